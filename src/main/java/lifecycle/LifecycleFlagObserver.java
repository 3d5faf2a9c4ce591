package lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import m.w_2;

/**
 * Sets owner.e to true on ON_START and to false on ON_STOP, leaving it unchanged for every other
 * lifecycle event.
 */
public final class LifecycleFlagObserver implements LifecycleEventObserver {
    public final w_2 owner;

    public LifecycleFlagObserver(w_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        if (event == Lifecycle.Event.ON_START) {
            this.owner.e = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            this.owner.e = false;
        }
    }
}
