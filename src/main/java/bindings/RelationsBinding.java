package bindings;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the results screen (fragment_relations): its root, the icon that goes back and
 * the list of results.
 */
public final class RelationsBinding {
    public final ConstraintLayout root;

    public final ImageView backIcon;

    public final RecyclerView resultsList;

    /**
     * The binding class is shared by several layouts; kind 20 is the results screen.
     */
    public final int kind;

    public RelationsBinding(ConstraintLayout root, ImageView icon, RecyclerView list, int kind) {
        this.root = root;
        this.backIcon = icon;
        this.resultsList = list;
        this.kind = kind;
    }
}
