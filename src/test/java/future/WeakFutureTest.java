/*
 * Tests a future that refers to its owner only through a reference that the collector can clear.
 * The owner's set hands the value to get() and runs the listener through the owner's callback. A
 * cancel runs the listener and clears the owner's listener, executor and future reference, and it
 * still succeeds after the owner itself has been collected. The shared log records each callback
 * and listener run in order, so each test checks both what ran and in which order.
 */
package future;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Example: an owner sets its future's value; a cancel releases what the owner holds. */
@RunWith(RobolectricTestRunner.class)
public class WeakFutureTest {
    /**
     * JUnit makes a new test instance for each test method, so every test starts with an empty
     * log.
     */
    private final List<String> log = new ArrayList<>();

    @Test
    public void valueReachesGetAndTheListener() throws Exception {
        // The second argument is the callback that runs the listener: it logs "callback" first, so
        // the expected order callback, listener shows that the listener went through it.
        Owner owner = new Owner(() -> log.add("listener"), listener -> {
            log.add("callback");
            listener.run();
        });
        // The cancel test shows that this get() returns null once the future is cancelled.
        WeakFuture future = owner.future.get();
        assertFalse(future.isDone());
        assertTrue(owner.set("estate"));
        assertEquals("estate", future.get());
        assertEquals(List.of("callback", "listener"), log);
        // Set once: a second value and a late cancel change nothing.
        assertFalse(owner.set("other"));
        // A cancel after a set returns false and leaves the value in place.
        assertFalse(future.cancel(false));
        assertEquals("estate", future.get());
    }

    @Test
    public void cancelReleasesTheOwnersReferences() throws Exception {
        // Runnable::run runs the listener at once on the calling thread, so the log can be checked
        // straight after cancel.
        Owner owner = new Owner(() -> log.add("listener"), Runnable::run);
        WeakFuture future = owner.future.get();
        assertTrue(future.cancel(true));
        assertTrue(future.isCancelled());
        assertEquals(List.of("listener"), log);
        // After the cancel, the owner no longer holds the listener, the executor or the future.
        assertNull(owner.listener);
        assertNull(owner.executor);
        assertNull(owner.future.get());
        // Once cancelled, a set is refused, just as a second set is.
        assertFalse(owner.set("late"));
        try {
            // get() on a cancelled future throws CancellationException instead of returning a
            // value.
            future.get();
            throw new AssertionError("get() of a cancelled future returned");
        } catch (CancellationException expected) {
            // cancelled
        }
    }

    @Test
    public void collectedOwnerIsNoError() throws Exception {
        // The owner is never stored in a local variable, so only the future's ownerRef refers to
        // it and the collector may clear it.
        WeakFuture future = new Owner(() -> log.add("listener"), Runnable::run).future.get();
        // Up to 20 rounds of System.gc() and a 10 ms sleep, so at most about 200 ms, stopping as
        // soon as the reference is cleared.
        for (int i = 0; i < 20 && future.ownerRef.get() != null; i++) {
            System.gc();
            Thread.sleep(10);
        }
        assertNull(future.ownerRef.get());
        // With no owner left, the cancel still succeeds and the listener still runs once.
        assertTrue(future.cancel(false));
        assertTrue(future.isCancelled());
        assertEquals(List.of("listener"), log);
    }
}
