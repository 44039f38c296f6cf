/*
 * Shows one line of text describing a seat from the viewer's side. The message is chosen from the
 * captured flags and the SeatDto.
 */
package app.cylara;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import app.compat.ComposeBridge;
import app.util.StringConcatHelper;
import com.evmeto.live.data.remote.dto.SeatDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SeatStatusText implements Function2 {

    public final boolean isOwnSeat;

    public final SeatDto seat;

    public final boolean isHost;

    public final boolean canSpeak;

    public SeatStatusText(boolean isOwnSeat, SeatDto seat, boolean isHost, boolean canSpeak) {
        this.isOwnSeat = isOwnSeat;
        this.seat = seat;
        this.isHost = isHost;
        this.canSpeak = canSpeak;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        String stringConcat;
        Composer composer = (Composer) obj;
        if ((((Number) flags).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean isOwnSeat = this.isOwnSeat;
            SeatDto seat = this.seat;
            // The order of checks matters. The viewer's own seat is tested before occupancy, so a
            // seat the viewer holds never reads as someone else speaking, and an occupied seat is
            // reported before a locked one.
            if (isOwnSeat) {
                // StringConcatHelper.concat receives the seat number, a prefix and a period.
                stringConcat = StringConcatHelper.concat(seat.getSeatNumber(), "You are on seat ", ".");
            } else if (seat.isOccupied()) {
                stringConcat = StringConcatHelper.concat(seat.getSeatNumber(), "Speaking on seat ", ".");
            } else if (seat.isLocked()) {
                stringConcat = "This seat is locked.";
            } else {
                // A free seat shows the plain message when the viewer is host or may speak, and
                // otherwise shows the hint to ask the host.
                stringConcat = this.isHost || this.canSpeak ? "This seat is free." : "This seat is open. Ask the host to let you speak.";
            }
            ComposeBridge.text(stringConcat, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
