package app.heir.ui;

import java.util.function.Function;

/**
 * The sort keys of a Relation: kind 5 (Relation.NAME_KEY) gives its name, kind 6
 * (Relation.COUNT_KEY) its sort index.
 */
public final class RelationSortKey implements Function {
    public final int kind;

    public RelationSortKey(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object relation) {
        if (this.kind == 5) {
            return new RelationNameKey().apply(relation);
        }
        return new RelationOrderKey().applyAsInt(relation);
    }
}
