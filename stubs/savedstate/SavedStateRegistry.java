// Stand-in for androidx.savedstate.SavedStateRegistry, reduced to its flag (saving state allowed), which the real
// class does not expose.
package savedstate;

public final class SavedStateRegistry {
    /**
     * True while the registry may save state: LifecycleFlagObserver sets it on ON_START and clears
     * it on ON_STOP.
     */
    public boolean allowingSavingState;
}
