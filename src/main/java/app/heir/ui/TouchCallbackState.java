package app.heir.ui;

import java.util.ArrayList;

import u0.M_2;
import u0.y_2;

/**
 * Bundles the fragment, the combined list and its adapter for the touch helper built in
 * RelationsFragment.
 */
public final class TouchCallbackState extends y_2 {

    public final RelationsFragment fragment;

    public final ArrayList items;

    public final M_2 adapter;

    public TouchCallbackState(RelationsFragment relationsFragment, ArrayList arrayList, M_2 adapter) {
        this.fragment = relationsFragment;
        this.items = arrayList;
        this.adapter = adapter;
        this.a = -1;
    }
}
