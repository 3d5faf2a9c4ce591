/*
 * OK handler for the rename dialog opened by a swipe. It reads the typed text when clicked and
 * renames the Relation at the position captured at swipe time. It then has the adapter rebind that
 * row.
 */
package app.heir.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class RelationNameDialogListener implements DialogInterface.OnClickListener {

    public final EditText input;

    public final ArrayList relations;

    public final int position;

    public final RecyclerView.Adapter owner;

    public RelationNameDialogListener(EditText input, ArrayList relations, int position, RecyclerView.Adapter owner) {
        super();
        this.input = input;
        this.relations = relations;
        this.position = position;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Empty input keeps the current name, which the dialog shows as the hint.
        if (!this.input.getText().toString().isEmpty()) {
            ((Relation)this.relations.get(this.position)).setName(this.input.getText().toString());
        }
        // Runs in both cases, so the swiped row is redrawn even when nothing was renamed.
        this.owner.notifyItemChanged(this.position);
    }
}
