/*
 * Wraps a name string as a value whose equality and hash depend on that name alone.
 */
package a4;

import A0.o_2;

import java.util.Objects;

public final class c_2 {
    public final String a;

    public c_2(final String name) {
        // Rejecting null here lets equals and hashCode call methods on the name with no further
        // checks.
        Objects.requireNonNull(name, "name is null");
        this.a = name;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof c_2) {
            final c_2 other = (c_2) obj;
            return a.equals(other.a);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return a.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return o_2.l(new StringBuilder("Encoding{name=\""), a, "\"}");
    }
}
