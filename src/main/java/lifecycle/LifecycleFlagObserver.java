package lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import savedstate.SavedStateRegistry;

/**
 * Sets registry.allowingSavingState to true on ON_START and to false on ON_STOP, leaving it
 * unchanged for every other lifecycle event.
 */
public final class LifecycleFlagObserver implements LifecycleEventObserver {
    public final SavedStateRegistry registry;

    public LifecycleFlagObserver(SavedStateRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Intrinsics.checkNotNullParameter(this.registry, "this$0");
        if (event == Lifecycle.Event.ON_START) {
            this.registry.allowingSavingState = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            this.registry.allowingSavingState = false;
        }
    }
}
