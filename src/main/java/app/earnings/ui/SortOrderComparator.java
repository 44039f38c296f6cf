/*
 * Orders HostTaskLevelDto items by ascending getSortOrder. compareValues treats a null sort order
 * as less than any value.
 */
package app.earnings.ui;

import com.evmeto.live.data.remote.dto.HostTaskLevelDto;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class SortOrderComparator implements Comparator {
    @Override
    public final int compare(Object t1, Object t2) {
        return ComparisonsKt.compareValues(((HostTaskLevelDto) t1).getSortOrder(), ((HostTaskLevelDto) t2).getSortOrder());
    }
}
