/*
 * Holds relation counts and settings across configuration changes. Fourteen RelationItems are
 * indexed by name in a HashMap, and that map's values seed the relations LiveData. Counts are read
 * back by name, and a missing name counts as zero. getLevel clamps the stored level before
 * returning it.
 */
package app.heir.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class RelationViewModel extends ViewModel {

    public Integer selectedIndex = 1;

    public final HashMap itemsByName = new HashMap<>();

    public final MutableLiveData relations = new MutableLiveData();

    public final MutableLiveData selection = new MutableLiveData();

    public final MutableLiveData status = new MutableLiveData();

    public int minDegree = 1;

    public int maxDegree = 3;

    public boolean loading = false;

    public boolean changed = false;

    public int level = 0;

    public RelationViewModel() {
        // The second constructor argument is dropped, so these entries differ from the others only
        // in name.
        List items = Arrays.asList(new RelationItem[]{new RelationItem("Sons"), new RelationItem("Daughter"), new RelationItem("Males"), new RelationItem("Females"), new RelationItem("Khal"), new RelationItem("Khaleh"), new RelationItem("KhalMother"), new RelationItem("KhalehMother"), new RelationItem("ammMother"), new RelationItem("ammehehMother"), new RelationItem("Grandfather", 0), new RelationItem("Grandmother", 0), new RelationItem("ParentalGrandfather", 0), new RelationItem("ParentalGrandmother", 0)});

        for (Object item : items) {
            // Names are the keys; a repeated name would replace the earlier item.
            this.itemsByName.put(((RelationItem)item).name, item);
        }

        // The list follows HashMap iteration order, not the order of the array above.
        this.relations.setValue(new ArrayList<>(itemsByName.values()));
    }

    public final int getCountByName(String name) {
        RelationItem item = (RelationItem)this.itemsByName.get(name);
        // Unknown names give 0 instead of failing, so getChildCount works even if a key is absent.
        return item != null ? item.count : 0;
    }

    public final int getLevel() {
        // The clamp writes back, e.g. a level of 7 is stored and returned as 5, and -2 becomes 0.
        if (this.level < 0) {
            this.level = 0;
        }

        if (this.level > 5) {
            this.level = 5;
        }

        return this.level;
    }

    /**
     * The children counted in the model: sons and daughters.
     */
    public final int getChildCount() {
        return getCountByName("Sons") + getCountByName("Daughter");
    }

    public final void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }
}
