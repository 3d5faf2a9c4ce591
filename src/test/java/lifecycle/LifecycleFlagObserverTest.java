/*
 * Drives a LifecycleRegistry by hand through create, start, resume, pause, stop and destroy. It
 * checks that a LifecycleFlagObserver sets the registry's allowingSavingState flag only between
 * start and stop. The anonymous StateOwner hands the same registry to the observer and to the
 * asserts.
 */
package lifecycle;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import savedstate.SavedStateRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Example: a StateOwner whose registry flag follows its lifecycle through the observer. */
@RunWith(RobolectricTestRunner.class)
public class LifecycleFlagObserverTest {
    private final SavedStateRegistry registry = new SavedStateRegistry();
    /**
     * Assigned in the test rather than here, because LifecycleRegistry needs the owner, and
     * getLifecycle reads this field each time it is called.
     */
    private LifecycleRegistry lifecycle;
    private final StateOwner owner = new StateOwner() {
        @Override
        public SavedStateRegistry getState() {
            return registry;
        }

        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }
    };

    @Test
    public void startSetsTheFlagAndStopClearsIt() {
        lifecycle = new LifecycleRegistry(owner);
        // The observer is added before ON_CREATE, so it receives every event that follows.
        lifecycle.addObserver(new LifecycleFlagObserver(owner.getState()));
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        // Create alone leaves the flag unset.
        assertFalse(registry.allowingSavingState);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        assertTrue(registry.allowingSavingState);
        // Resume and pause leave it set.
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        assertTrue(registry.allowingSavingState);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        // Stop clears the flag, and destroy after it keeps the flag cleared.
        assertFalse(registry.allowingSavingState);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        assertFalse(registry.allowingSavingState);
    }
}
