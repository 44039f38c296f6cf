package app.live.ui;

import java.util.Comparator;

/**
 * Orders CountryOption values by name. Any other element type throws ClassCastException.
 */
public final class ByNameComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return u0.a_2.a(((CountryOption) first).name, ((CountryOption) second).name);
    }
}
