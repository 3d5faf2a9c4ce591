package future;


import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Sets the value of a WeakFuture. It holds the future and the listener and executor that get the
 * result; the future holds its owner only weakly, and a cancel clears all three here.
 */
public final class Owner {
    public Runnable listener;
    public Executor executor;
    public final AtomicReference<WeakFuture> future = new AtomicReference<>();

    /**
     * Makes the owner's future; the listener runs through the executor once it is set or
     * cancelled.
     */
    public Owner(Runnable listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
        WeakFuture weakFuture = new WeakFuture(this);
        weakFuture.addListener(listener, executor);
        this.future.set(weakFuture);
    }

    /**
     * Sets the future's value. False when it is already done, or was cancelled and so is no
     * longer held here.
     */
    public boolean set(Object value) {
        WeakFuture weakFuture = this.future.get();
        return weakFuture != null && weakFuture.delegate.set(value);
    }
}
