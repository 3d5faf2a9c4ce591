/*
 * Cancel handler for the rename dialog. It keeps the adapter and the row position captured at
 * swipe time, leaves the data untouched and only has that row rebound, so the swiped view is
 * redrawn.
 */
package app.heir.ui;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

    public final RecyclerView.Adapter owner;

    public final int dialogPosition;

    public DialogDismissListener(RecyclerView.Adapter owner, int position) {
        super();
        this.owner = owner;
        this.dialogPosition = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.owner.notifyItemChanged(this.dialogPosition);
    }
}
