/*
 * Orders CountryOption objects by their name field using Kotlin's compareValues, which sorts a
 * null name before any non-null one.
 */
package app.live.ui;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class ByNameComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((CountryOption) first).name, ((CountryOption) second).name);
    }
}
