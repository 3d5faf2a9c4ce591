package app.heir.ui;

import java.util.function.Function;

/**
 * Sort key for NAME_ORDER: a relation's name, the text that setName writes and getName returns.
 */
public final class RelationNameKey implements Function {
    @Override
    public final Object apply(Object object) {
        return ((Relation)object).getName();
    }
}
