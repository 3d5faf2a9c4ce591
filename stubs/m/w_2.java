// Stand-in name: the shrunk name of androidx.savedstate.SavedStateRegistry, reduced to its flag e (saving state allowed).
package m;

public final class w_2 {
    /**
     * True while the registry may save state: LifecycleFlagObserver sets it on ON_START and clears
     * it on ON_STOP.
     */
    public boolean e;
}
