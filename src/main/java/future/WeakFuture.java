/*
 * A ListenableFuture that hands all future behavior to a Delegate and holds its Owner only through
 * a WeakReference, so the future does not keep the owner reachable. Each method forwards to the
 * delegate. cancel also cleans up the owner, but only when the delegate actually cancelled and the
 * owner has not been collected: it clears the owner's listener and executor and sets the owner's
 * future to null.
 */
package future;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class WeakFuture implements ListenableFuture {
    public final Delegate delegate;
    public final WeakReference ownerRef;

    public WeakFuture(Owner owner) {
        // The delegate receives this wrapper, so it can refer back to the public future.
        this.delegate = new Delegate(this);
        this.ownerRef = new WeakReference(owner);
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Returns null once the owner has been garbage collected, and in that case only the
        // delegate is cancelled.
        Owner owner = (Owner) ownerRef.get();
        boolean didCancel = delegate.cancel(mayInterruptIfRunning);
        // Release the owner's references once cancelled.
        if (didCancel && owner != null) {
            owner.listener = null;
            owner.executor = null;
            owner.future.set(null);
        }
        return didCancel;
    }

    @Override
    public final Object get() throws InterruptedException {
        return delegate.get();
    }

    @Override
    public final boolean isCancelled() {
        // Reads the delegate's state directly: the future counts as cancelled only while that
        // state is a CancelledState.
        return delegate.state instanceof CancelledState;
    }

    @Override
    public final boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public final String toString() {
        return delegate.toString();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        return delegate.get(timeout, unit);
    }
}
