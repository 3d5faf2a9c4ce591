package app.heir.ui;

import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Bundles the fragment, the combined list and its adapter for the touch helper built in
 * RelationsFragment.
 */
public final class TouchCallbackState extends ItemTouchHelper.Callback {

    public final RelationsFragment fragment;

    public final ArrayList items;

    public final RecyclerView.Adapter adapter;

    public TouchCallbackState(RelationsFragment relationsFragment, ArrayList arrayList, RecyclerView.Adapter adapter) {
        this.fragment = relationsFragment;
        this.items = arrayList;
        this.adapter = adapter;
    }

    /**
     * Results are dragged up or down and swiped to either side.
     */
    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                ItemTouchHelper.START | ItemTouchHelper.END);
    }

    /**
     * A drag moves the result to the target's place in the list and in the adapter.
     */
    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getBindingAdapterPosition();
        int to = target.getBindingAdapterPosition();
        this.items.add(to, this.items.remove(from));
        this.adapter.notifyItemMoved(from, to);
        return true;
    }

    /**
     * A swipe asks for a new name. OK renames the result, cancel puts the row back unchanged.
     */
    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getBindingAdapterPosition();
        EditText input = new EditText(this.fragment.requireContext());
        input.setHint(((Relation) this.items.get(position)).getName());
        new AlertDialog.Builder(this.fragment.requireContext())
                .setTitle(R.string.rename_result)
                .setView(input)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new RelationNameDialogListener(input, this.items, position, this.adapter))
                .setNegativeButton(android.R.string.cancel, new DialogDismissListener(this.adapter, position))
                .show();
    }
}
