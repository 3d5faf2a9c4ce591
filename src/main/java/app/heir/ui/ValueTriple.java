/*
 * Immutable value of three strings with equality by content: two instances are equal when every
 * field matches under Objects.equals, nulls included.
 */
package app.heir.ui;

import java.util.Objects;

public final class ValueTriple {
    public final String first;
    public final String second;
    public final String third;

    public ValueTriple(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ValueTriple &&
                Objects.equals(first, ((ValueTriple)o).first) &&
                Objects.equals(second, ((ValueTriple)o).second) &&
                Objects.equals(third, ((ValueTriple)o).third);
    }

    @Override
    public int hashCode() {
        // Equal triples give equal hashes, because the class hash added is the same for every
        // instance.
        return Objects.hash(first, second, third) * 31 + ValueTriple.class.hashCode();
    }

    @Override
    public String toString() {
        String[] objs = new String[]{first, second, third};
        // The names split into a, b and c, so toString gives, for example, ValueTriple[a=x,
        // b=null, c=z].
        String[] names = "a;b;c".length() == 0 ? new String[0] :"a;b;c".split(";");
        StringBuilder sb = new StringBuilder();
        sb.append(ValueTriple.class.getSimpleName()).append("[");
        for (int i = 0; i < names.length; i++) {
            sb.append(names[i]).append("=").append(objs[i]);
            if (i != names.length - 1) sb.append(", ");
        }
        sb.append("]");
        return sb.toString();
    }
}
