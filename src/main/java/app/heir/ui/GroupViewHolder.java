/*
 * Finds and checks the six child views of one relation-group row when the holder is built. The
 * lookups are chained in a fixed order, and the first ID that finds nothing ends the chain. A
 * NullPointerException then names that view's resource, so the final fields are only ever set when
 * all six views exist. RelationGroupAdapter creates these holders for its group mode and fills the
 * fields on each bind.
 */
package app.heir.ui;

import android.content.res.Resources;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class GroupViewHolder extends RecyclerView.ViewHolder {
    public final TextView averageLabelView;

    public final TextView averageView;

    public final RecyclerView membersView;

    public final TextView noteView;

    public final TextView sizeView;

    public final TextView totalView;

    public GroupViewHolder(View view) {
        super(view);
        // missingId always holds the ID being looked up, so the exception names the first view
        // that is missing.
        int missingId;
        // Order matters: membersView is checked first, then note, size, total, average and average
        // label. With two views absent, only the first one in this order is reported.
        missingId = 2131362184;
        RecyclerView membersView = ViewBindings.findChildViewById(view, missingId);
        if (membersView != null) {
            missingId = 2131362416;
            TextView noteView = ViewBindings.findChildViewById(view, missingId);
            if (noteView != null) {
                missingId = 2131362420;
                TextView sizeView = ViewBindings.findChildViewById(view, missingId);
                if (sizeView != null) {
                    missingId = 2131362427;
                    TextView totalView = ViewBindings.findChildViewById(view, missingId);
                    if (totalView != null) {
                        missingId = 2131362428;
                        TextView averageView = ViewBindings.findChildViewById(view, missingId);
                        if (averageView != null) {
                            missingId = 2131362429;
                            TextView averageLabelView = ViewBindings.findChildViewById(view, missingId);
                            if (averageLabelView != null) {
                                // The root itself must be a TableLayout, or this cast throws
                                // ClassCastException before any field is set.
                                TableLayout tableLayout = (TableLayout)view;
                                this.totalView = totalView;
                                this.membersView = membersView;
                                this.sizeView = sizeView;
                                this.averageView = averageView;
                                this.averageLabelView = averageLabelView;
                                this.noteView = noteView;
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null, with missingId still holding the ID that
        // failed.
        Resources resources = view.getResources();
        // getResourceName gives the full package:type/entry name, so the message is readable
        // rather than a raw integer.
        String name = resources.getResourceName(missingId);
        String message = "Missing required view with ID: ".concat(name);
        throw new NullPointerException(message);
    }
}
