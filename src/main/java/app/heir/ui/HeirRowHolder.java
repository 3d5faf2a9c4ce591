/*
 * Holds the three text views of one table-row list item so an adapter can fill them without
 * looking them up again. The constructor finds them in order and, at the first one absent, throws
 * a NullPointerException naming that view's resource.
 */
package app.heir.ui;

import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

public final class HeirRowHolder extends RecyclerView.ViewHolder {

    public final TextView labelView, percentView, amountView;
    public HeirRowHolder(View itemView) {
        super(itemView);
        // id always holds the ID of the lookup in progress, so the exception below names the first
        // view that was missing.
        int id = 2131362421;
        TextView labelView = ViewBindings.findChildViewById(itemView, 2131362421);
        if (labelView != null) {
            id = 2131362422;
            TextView percentView = ViewBindings.findChildViewById(itemView, 2131362422);
            if (percentView != null) {
                id = 2131362423;
                TextView amountView = ViewBindings.findChildViewById(itemView, 2131362423);
                if (amountView != null) {
                    // The cast requires the item view itself to be a TableRow, or it throws
                    // ClassCastException.
                    TableRow row = (TableRow) itemView;
                    this.amountView = amountView;
                    this.percentView = percentView;
                    this.labelView = labelView;
                    return;
                }
            }
        }
        String resourceName = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
