/*
 * Serves two nested lists from one class. The outer instance, in group mode, casts each item to
 * Relation. It binds the group's name, total, optional average and note, then builds a fresh mode
 * 0 adapter over the relation's members for the row's inner RecyclerView. Inner rows read the
 * three strings of a ValueTriple. They colour themselves by row parity and theme, highlight text
 * that contains given string resources, and hide empty parts. Both modes replay the same animation
 * on every bind.
 */
package app.heir.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter with two layouts chosen by mode. Mode 0 binds heir rows from ValueTriple items. Any other
 * mode binds relation groups, and each group nests a mode 0 adapter for its members.
 */
public final class RelationGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed per instance, so all rows of one adapter share one layout. viewType is never
     * consulted.
     */
    public final int mode;

    /**
     * Not copied: TouchCallbackState moves and renames entries in this same list, then notifies
     * the adapter.
     */
    public final List items;

    public final Context context;

    public RelationGroupAdapter(List items, Context context, int mode) {
        super();
        this.mode = mode;
        this.items = items;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return this.items.size();
            default:
                return ((ArrayList)this.items).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0: {
                HeirRowHolder heirRowHolder = (HeirRowHolder) holder;
                ValueTriple itemData = (ValueTriple) this.items.get(position);
                TextView amountView = heirRowHolder.amountView;
                amountView.setText("");
                amountView.setText(itemData.first);
                TextView percentView = heirRowHolder.percentView;
                String second = itemData.second;
                percentView.setText(second);
                View itemView = heirRowHolder.itemView;
                Context itemViewContext = itemView.getContext();
                // Night mode is on when the uiMode night bits equal 32.
                boolean nightMode = (this.context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
                // The colour pair shifts with the theme. The ID used for even rows by day is used
                // for odd rows at night, e.g. position 4 by day and position 5 at night get the
                // same background.
                int purpleDark = nightMode ? 2131099682 : 2131099758;
                int purple = nightMode ? 2131099758 : 2131100442;
                if (position % 2 == 0) {
                    itemView.setBackgroundColor(ContextCompat.getColor(itemViewContext, purpleDark));
                } else {
                    itemView.setBackgroundColor(ContextCompat.getColor(itemViewContext, purple));
                }
                TextView labelView = heirRowHolder.labelView;
                // Only odd rows at night get this text colour. It is the same ID as the night
                // even-row background. The highlight checks below run afterwards, so a matched
                // text keeps the highlight colour.
                if (nightMode && position % 2 != 0) {
                    amountView.setTextColor(ContextCompat.getColor(itemViewContext, 2131099682));
                    percentView.setTextColor(ContextCompat.getColor(itemViewContext, 2131099682));
                    labelView.setTextColor(ContextCompat.getColor(itemViewContext, 2131099682));
                }
                // This is a substring test, not equality, so the resource text anywhere in the
                // amount triggers the highlight.
                if (itemData.first.contains(this.context.getString(2131951789))) {
                    amountView.setTextColor(ContextCompat.getColor(itemViewContext, 2131099757));
                }
                if (second.contains(this.context.getString(2131952026))) {
                    percentView.setTextColor(ContextCompat.getColor(itemViewContext, 2131099757));
                }
                String labelText = this.context.getString(2131951870);
                String third = itemData.third;
                if (third.contains(labelText)) {
                    labelView.setTextColor(ContextCompat.getColor(itemViewContext, 2131099757));
                }
                // The percent view is judged by the text it now shows, so an empty second string
                // hides it.
                if (percentView.getText().toString().isEmpty()) {
                    percentView.setVisibility(View.GONE);
                } else {
                    percentView.setVisibility(View.VISIBLE);
                }
                // Only the exact text "0.0" hides the label; "0" or "0.00" would still be shown.
                if (third.equals("0.0")) {
                    labelView.setVisibility(View.GONE);
                } else {
                    labelView.setVisibility(View.VISIBLE);
                    labelView.setText(third);
                }
                // The animation is started on every bind, so a rebind after a rename or cancelled
                // swipe plays it again.
                itemView.startAnimation(AnimationUtils.loadAnimation(itemView.getContext(), 2130771981));
                break;
            }
            default: {
                GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
                Relation relation = (Relation) ((ArrayList) this.items).get(position);
                List memberItems = relation.getMembers();
                // Every bind builds a new inner adapter and single-column grid, replacing any left
                // on a recycled holder.
                RelationGroupAdapter adapter = new RelationGroupAdapter(memberItems, this.context, 0);
                GridLayoutManager layoutManager = new GridLayoutManager(this.context, 1);
                RecyclerView memberListView = groupViewHolder.membersView;
                memberListView.setLayoutManager(layoutManager);
                memberListView.setAdapter(adapter);
                memberListView.setHasFixedSize(true);
                float averageValue = relation.getAverage();
                TextView averageView = groupViewHolder.averageView;
                // Zero and negative averages hide both the value and its label.
                if (averageValue > 0.0F) {
                    averageView.setText(String.valueOf(relation.getAverage()));
                    groupViewHolder.averageLabelView.setVisibility(View.VISIBLE);
                    averageView.setVisibility(View.VISIBLE);
                } else {
                    groupViewHolder.averageLabelView.setVisibility(View.GONE);
                    averageView.setVisibility(View.GONE);
                }
                String note = relation.getNote();
                TextView noteView = groupViewHolder.noteView;
                // A null or empty note hides the view, so no stale note from a recycled row stays
                // visible.
                if (note != null && !note.isEmpty()) {
                    noteView.setText(note);
                    noteView.setVisibility(View.VISIBLE);
                } else {
                    noteView.setVisibility(View.GONE);
                }
                // The view held as sizeView receives the relation's name, and totalView its total.
                // String.valueOf keeps a null name from throwing.
                groupViewHolder.sizeView.setText(String.valueOf(relation.getName()));
                groupViewHolder.totalView.setText(String.valueOf(relation.getTotal()));
                View itemView = groupViewHolder.itemView;
                itemView.startAnimation(AnimationUtils.loadAnimation(itemView.getContext(), 2130771981));
                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout depends only on the mode: mode 0 inflates the heir row, any other mode the
        // group row.
        switch (this.mode) {
            case 0: {
                View heirGridItemView = LayoutInflater.from(parent.getContext()).inflate(2131558429, parent, false);
                return new HeirRowHolder(heirGridItemView);
            }
            default: {
                View relationGroupItemView = LayoutInflater.from(parent.getContext()).inflate(2131558521, parent, false);
                return new GroupViewHolder(relationGroupItemView);
            }
        }
    }
}
