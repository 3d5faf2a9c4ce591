package app.heir.ui;

import java.util.Comparator;

/**
 * Holds no instances. Loading this class initialises the comparators in Relation.
 */
public abstract class RelationDefaults {
    public static final int DEFAULT_COUNT;

    static {
        DEFAULT_COUNT = 0;
        // Reading the comparator initialises the Relation interface.
        Comparator nameOrder = Relation.NAME_ORDER;
    }
}
