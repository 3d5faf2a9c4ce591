package E1;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the results screen (fragment_relations): o is the root, p the icon that goes back
 * and q the list of results.
 */
public final class h {
    public final ConstraintLayout o;

    public final ImageView p;

    public final RecyclerView q;

    /**
     * The binding class is shared by several layouts; kind 20 is the results screen.
     */
    public final int kind;

    public h(ConstraintLayout root, ImageView icon, RecyclerView list, int kind) {
        this.o = root;
        this.p = icon;
        this.q = list;
        this.kind = kind;
    }
}
