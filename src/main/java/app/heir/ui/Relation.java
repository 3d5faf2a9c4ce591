package app.heir.ui;

import java.util.Comparator;
import java.util.List;

/**
 * NAME_ORDER sorts by RelationNameKey and COUNT_ORDER by getSortIndex, both ascending.
 */
public interface Relation {
    Comparator NAME_ORDER = Comparator.comparing(new RelationNameKey());

    RelationSortKey NAME_KEY = new RelationSortKey(5);

    Comparator COUNT_ORDER = Comparator.comparingInt(new RelationOrderKey());

    RelationSortKey COUNT_KEY = new RelationSortKey(6);

    int getSortIndex();

    int getTotal();

    float getAverage();

    void setName(String name);

    String getNote();

    List getMembers();

    /**
     * The name is the label given at construction or by setName, and the adapter shows it unchanged.
     */
    String getName();
}
