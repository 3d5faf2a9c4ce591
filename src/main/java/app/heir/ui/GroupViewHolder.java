package app.heir.ui;

import android.content.res.Resources;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

/**
 * Looks up the six views of a group row once, so binding does no tree search.
 */
public final class GroupViewHolder extends RecyclerView.ViewHolder {
    public final TextView averageLabelView;

    public final TextView averageView;

    public final RecyclerView membersView;

    public final TextView noteView;

    public final TextView sizeView;

    public final TextView totalView;

    public GroupViewHolder(View view) {
        super(view);
        // i always holds the ID being looked up, so the exception names the first view that is
        // missing.
        int i;
        i = 2131362184;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, i);
        if (recyclerView != null) {
            i = 2131362416;
            TextView textView4 = ViewBindings.findChildViewById(view, i);
            if (textView4 != null) {
                i = 2131362420;
                TextView textView3 = ViewBindings.findChildViewById(view, i);
                if (textView3 != null) {
                    i = 2131362427;
                    TextView textView2 = ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        i = 2131362428;
                        TextView textView = ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            i = 2131362429;
                            TextView textView5 = ViewBindings.findChildViewById(view, i);
                            if (textView5 != null) {
                                // The root view must be a TableLayout, or the cast throws
                                // ClassCastException.
                                TableLayout tableLayout = (TableLayout)view;
                                // Field names follow the lookups by ID, not the numbering of the
                                // local variables.
                                this.totalView = textView2;
                                this.membersView = recyclerView;
                                this.sizeView = textView3;
                                this.averageView = textView;
                                this.averageLabelView = textView5;
                                this.noteView = textView4;
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. Construction fails with "Missing required view
        // with ID: " followed by the resource name.
        Resources resources = view.getResources();
        String name = resources.getResourceName(i);
        String str = "Missing required view with ID: ".concat(name);
        NullPointerException nPE = new NullPointerException(str);
        throw nPE;
    }
}
