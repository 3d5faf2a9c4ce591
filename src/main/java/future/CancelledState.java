package future;

import java.util.concurrent.CancellationException;

/**
 * The state of a Delegate that was cancelled before it got a value. get() then throws.
 */
public final class CancelledState {
    public CancellationException toException() {
        return new CancellationException("Task was cancelled.");
    }
}
