package lifecycle;

import androidx.lifecycle.LifecycleOwner;

import m.w_2;

/**
 * A LifecycleOwner that also hands out its w_2 through getState.
 */
public interface StateOwner extends LifecycleOwner {
    w_2 getState();
}
