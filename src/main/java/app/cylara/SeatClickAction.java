/*
 * Calls the captured seat callback with the captured SeatDto; both $r8$classId branches do the
 * same thing, so the id has no effect on behavior.
 */
package app.cylara;

import com.evmeto.live.data.remote.dto.SeatDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Passes the captured seat to the seat click callback. */
public final class SeatClickAction implements Function0 {
    public final int $r8$classId;
    public final Function1 $onSeatClick;
    public final SeatDto $seat;

    public SeatClickAction(Function1 onArgFunction, SeatDto seatDto, int i) {
        this.$r8$classId = i;
        this.$onSeatClick = onArgFunction;
        this.$seat = seatDto;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // The callback's return value is discarded and Unit.INSTANCE returned instead.
                this.$onSeatClick.invoke(this.$seat);
                return Unit.INSTANCE;
            default:
                this.$onSeatClick.invoke(this.$seat);
                return Unit.INSTANCE;
        }
    }
}
