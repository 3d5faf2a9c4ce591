// Stand-in name: kotlin.coroutines.intrinsics.IntrinsicsKt (intercepted); hands on to it.
package interception;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class IntrinsicsEx {
    public static Continuation intercepted(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}
