/*
 * Holds one named relation with a count that starts at zero and an unselected flag.
 * RelationViewModel stores these keyed by name.
 */
package app.heir.ui;

public final class RelationItem {
    public final String name;

    public int count;

    public boolean selected;

    // The second argument is ignored.
    public RelationItem(String name, int flags) {
        this.name = name;
        this.count = 0;
        this.selected = false;
    }

    public RelationItem(String name) {
        this.name = name;
        this.count = 0;
        this.selected = false;
    }
}
