package J;

import java.util.function.Function;

import app.heir.ui.RelationNameKey;
import app.heir.ui.RelationOrderKey;

/**
 * The sort keys of a Relation: kind 5 (Relation.NAME_KEY) gives its name, kind 6
 * (Relation.COUNT_KEY) its sort index.
 */
public final class a_2 implements Function {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override // java.util.function.Function
    public final Object apply(Object relation) {
        if (this.kind == 5) {
            return new RelationNameKey().apply(relation);
        }
        return new RelationOrderKey().applyAsInt(relation);
    }
}
