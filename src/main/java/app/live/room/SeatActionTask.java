/*
 * No-argument seat action. It reads the seat number from the stored SeatDto and builds an
 * UpdateErrorJob (kind 0) or a RoomErrorContinuation (any other kind) for that seat with the view
 * model. It hands that job to Q8.H_2.y and then sets seatState to null.
 */
package app.live.room;

import com.evmeto.live.data.remote.dto.SeatDto;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SeatActionTask implements Function0 {
    public final /* synthetic */ int $kind;
    public final /* synthetic */ SeatDto seat;
    public final /* synthetic */ MutableState seatState;
    public final /* synthetic */ LiveRoomViewModel viewModel;

    public /* synthetic */ SeatActionTask(LiveRoomViewModel liveRoomViewModel, SeatDto seatDto, MutableState mutableState, int i) {
        this.$kind = i;
        this.viewModel = liveRoomViewModel;
        this.seat = seatDto;
        this.seatState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$kind) {
            case 0:
                int seatNumber = this.seat.getSeatNumber();
                LiveRoomViewModel liveRoomViewModel = this.viewModel;
                // getClass() is called for its effect of failing at once with a
                // NullPointerException when viewModel is null.
                liveRoomViewModel.getClass();
                Q8.H_2.y(androidx.lifecycle.S_2.l(liveRoomViewModel), null, null, new UpdateErrorJob(liveRoomViewModel, seatNumber, null), 3);
                // seatState is cleared right after Q8.H_2.y returns, the same way in both
                // branches.
                seatState.setValue(null);
                return Unit.INSTANCE;
            default:
                int seatNumber2 = this.seat.getSeatNumber();
                LiveRoomViewModel liveRoomViewModel2 = this.viewModel;
                liveRoomViewModel2.getClass();
                Q8.H_2.y(androidx.lifecycle.S_2.l(liveRoomViewModel2), null, null, new RoomErrorContinuation(liveRoomViewModel2, seatNumber2, null), 3);
                seatState.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
