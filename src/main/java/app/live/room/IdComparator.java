/*
 * Raw Comparator whose fixed kind sets the expected element type. Both arguments must match the
 * type that kind expects, or the cast throws ClassCastException.
 */
package app.live.room;

import com.evmeto.live.data.remote.dto.RoomGiftDto;
import com.evmeto.live.data.remote.dto.SeatDto;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

/**
 * Orders gifts by id or seats by seat number, depending on the kind.
 */
public final class IdComparator implements Comparator {
    public final int kind;

    public IdComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                // Kotlin's compareValues orders null before any non-null value and otherwise uses
                // natural ordering, so this sorts in ascending order.
                return ComparisonsKt.compareValues(((RoomGiftDto) first).getId(), ((RoomGiftDto) second).getId());
            default:
                return ComparisonsKt.compareValues(((SeatDto) first).getSeatNumber(), ((SeatDto) second).getSeatNumber());
        }
    }
}
