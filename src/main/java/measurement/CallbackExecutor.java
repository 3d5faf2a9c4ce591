package measurement;

import java.util.concurrent.Executor;

/**
 * Runs the platform's callback at once on the thread that delivers it.
 */
public final class CallbackExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
