package lifecycle;

import androidx.lifecycle.s_2;

import m.w_2;

/**
 * An s_2 that also hands out its w_2 through getState.
 */
public interface StateOwner extends s_2 {
    w_2 getState();
}
