package lifecycle;

import androidx.lifecycle.LifecycleOwner;

import savedstate.SavedStateRegistry;

/**
 * A LifecycleOwner that also hands out its SavedStateRegistry through getState.
 */
public interface StateOwner extends LifecycleOwner {
    SavedStateRegistry getState();
}
