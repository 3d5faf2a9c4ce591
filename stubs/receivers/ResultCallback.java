// Stand-in name: androidx.core.os's Continuation.asOutcomeReceiver(): resumes the continuation with the result or the error.
package receivers;

import android.os.OutcomeReceiver;

import androidx.core.os.OutcomeReceiverKt;

import kotlin.coroutines.Continuation;

public final class ResultCallback implements OutcomeReceiver {
    private final OutcomeReceiver receiver;

    public ResultCallback(Continuation continuation) {
        this.receiver = OutcomeReceiverKt.asOutcomeReceiver(continuation);
    }

    @Override
    public void onResult(Object result) {
        this.receiver.onResult(result);
    }

    @Override
    public void onError(Throwable error) {
        this.receiver.onError(error);
    }
}
