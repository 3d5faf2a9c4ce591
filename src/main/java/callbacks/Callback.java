package callbacks;

import java.util.concurrent.Executor;

/**
 * Where a PendingResult runs its listeners, like an Executor: Runnable::run runs them at once on
 * the thread that completes the result.
 */
public interface Callback extends Executor {
}
