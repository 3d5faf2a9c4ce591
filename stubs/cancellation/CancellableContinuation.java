// Stand-in name: kotlinx.coroutines.CancellableContinuationImpl, taking (resumeMode, delegate) as the code passes them; the real class does the work.
package cancellation;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class CancellableContinuation extends CancellableContinuationImpl {
    public CancellableContinuation(int resumeMode, Continuation delegate) {
        super(delegate, resumeMode);
    }
}
