package future;

import callbacks.Callback;
import results.Listener;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Sets the value of a WeakFuture. It holds the future and the listener and callback that get the
 * result; the future holds its owner only weakly, and a cancel clears all three here.
 */
public final class Owner {
    public Listener listener;
    public Callback callback;
    public final AtomicReference<WeakFuture> future = new AtomicReference<>();

    /**
     * Makes the owner's future; the listener runs through the callback once it is set or
     * cancelled.
     */
    public Owner(Listener listener, Callback callback) {
        this.listener = listener;
        this.callback = callback;
        WeakFuture weakFuture = new WeakFuture(this);
        weakFuture.complete(listener, callback);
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
