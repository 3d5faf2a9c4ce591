/*
 * Handles the check box for one relation: a toggle updates that item in the fragment's view model,
 * publishes the items again and refreshes the total in the fragment's count text.
 */
package app.heirs.ui;

import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.HashMap;

import app.heir.ui.RelationItem;
import app.heir.ui.RelationViewModel;

public final class CheckBoxListener implements CompoundButton.OnCheckedChangeListener {
    public final HeirSetupFragment fragment;
    public final String key;

    public CheckBoxListener(HeirSetupFragment fragment, String key) {
        this.fragment = fragment;
        this.key = key;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        HeirSetupFragment heirSetupFragment = this.fragment;
        RelationViewModel relationViewModel = heirSetupFragment.stepModel;
        HashMap hashMap = relationViewModel.itemsByName;
        // A key that is not in the map leaves the model untouched, but the total is still
        // refreshed.
        RelationItem relationItem = (RelationItem) hashMap.get(this.key);
        if (relationItem != null) {
            relationItem.count = 0;
            relationItem.selected = isChecked;
            // Each toggle builds a new list, so observers receive a fresh instance. Its order
            // follows the HashMap.
            relationViewModel.relations.setValue(new ArrayList<>(hashMap.values()));
        }
        heirSetupFragment.countText.setText(String.valueOf(heirSetupFragment.getTotal()));
    }
}
