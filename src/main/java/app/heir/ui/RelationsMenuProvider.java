/*
 * Inflates the results screen's menu; when one of its two sort items is picked, it sorts the
 * adapter's own item list in place with Relation's name or count comparator and then tells the
 * adapter to redraw.
 */
package app.heir.ui;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;

import java.util.Collections;

/**
 * Menu of the results screen (kind 1): its two items sort the shown results by name or by order.
 */
public final class RelationsMenuProvider implements MenuProvider {
    public final int kind;

    public final RelationsFragment fragment;

    public RelationsMenuProvider(int kind, RelationsFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.relations_menu, menu);
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == R.id.sort_by_name) {
            Collections.sort(this.fragment.adapter.items, Relation.NAME_ORDER);
        } else if (id == R.id.sort_by_order) {
            Collections.sort(this.fragment.adapter.items, Relation.COUNT_ORDER);
        } else {
            // Any other item is not handled here, so false lets the host or other menu providers
            // handle it.
            return false;
        }
        // The sort reorders the list the adapter already holds, so every row may now show a
        // different item.
        this.fragment.adapter.notifyDataSetChanged();
        return true;
    }
}
