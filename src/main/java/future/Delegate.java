package future;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The settable future behind a WeakFuture. state is null while it is pending and is set once: to
 * the value (NULL_VALUE stands for null) or to a CancelledState. Listeners added while it is
 * pending run through their executors when it is set; later ones run at once.
 */
public final class Delegate {
    private static final Object NULL_VALUE = new Object();

    /** The future this delegate completes; toString says whether its owner is still there. */
    public final WeakFuture future;
    public volatile Object state;
    private final List<Runnable> listeners = new ArrayList<>();
    private final List<Executor> executors = new ArrayList<>();

    public Delegate(WeakFuture future) {
        this.future = future;
    }

    public boolean set(Object value) {
        return finish(value == null ? NULL_VALUE : value);
    }

    public boolean cancel(boolean mayInterruptIfRunning) {
        // Nothing runs inside a delegate, so there is no thread to interrupt.
        return finish(new CancelledState());
    }

    private boolean finish(Object newState) {
        List<Runnable> pendingListeners;
        List<Executor> pendingExecutors;
        synchronized (this) {
            if (this.state != null) {
                return false;
            }
            this.state = newState;
            notifyAll();
            pendingListeners = new ArrayList<>(this.listeners);
            pendingExecutors = new ArrayList<>(this.executors);
            this.listeners.clear();
            this.executors.clear();
        }
        // Run outside the lock, so a listener may read the result.
        for (int i = 0; i < pendingListeners.size(); i++) {
            pendingExecutors.get(i).execute(pendingListeners.get(i));
        }
        return true;
    }

    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (this.state == null) {
                this.listeners.add(listener);
                this.executors.add(executor);
                return;
            }
        }
        executor.execute(listener);
    }

    public synchronized Object get() throws InterruptedException {
        while (this.state == null) {
            wait();
        }
        return valueOf(this.state);
    }

    public synchronized Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        while (this.state == null) {
            long left = deadline - System.nanoTime();
            if (left <= 0) {
                throw new TimeoutException("Waited " + timeout + " " + unit);
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return valueOf(this.state);
    }

    public boolean isDone() {
        return this.state != null;
    }

    private static Object valueOf(Object state) {
        if (state instanceof CancelledState) {
            throw ((CancelledState) state).toException();
        }
        return state == NULL_VALUE ? null : state;
    }

    @Override
    public String toString() {
        Object current = this.state;
        if (current instanceof CancelledState) {
            return super.toString() + "[status=CANCELLED]";
        }
        if (current != null) {
            return super.toString() + "[status=SUCCESS, result=[" + valueOf(current) + "]]";
        }
        // Pending: once the owner is collected nothing can set the value any more.
        String owner = this.future.ownerRef.get() == null ? "owner collected" : "owner alive";
        return super.toString() + "[status=PENDING, " + owner + "]";
    }
}
