/*
 * Maps a Relation to its sort index, the int key of Relation.COUNT_ORDER.
 */
package app.heir.ui;

import java.util.function.ToIntFunction;

public final class RelationOrderKey implements ToIntFunction {
    @Override
    public final int applyAsInt(Object object) {
        return ((Relation)object).getSortIndex();
    }
}
