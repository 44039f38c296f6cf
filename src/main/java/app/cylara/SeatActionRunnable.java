/*
 * Performs one seat menu action chosen by $r8$classId on a captured SeatDto, starting the matching
 * handler coroutine in the view model's viewModelScope. Every branch clears the captured pending
 * state afterwards, so the menu closes even when no job is started. Seat values are read from the
 * captured SeatDto when invoke runs, not when the action is built.
 */
package app.cylara;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;
import com.evmeto.live.data.remote.dto.SeatDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;

/** Seat menu actions: launches the matching view model task and closes the menu. */
public final class SeatActionRunnable implements Function0 {
    public final int $r8$classId;
    public final CylaRaViewModel $viewModel;
    public final SeatDto $seat;
    public final MutableState $pendingState;

    public SeatActionRunnable(CylaRaViewModel cylaRaViewModel, SeatDto seatDto, MutableState mutableState, int i) {
        this.$r8$classId = i;
        this.$viewModel = cylaRaViewModel;
        this.$seat = seatDto;
        this.$pendingState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                SeatDto seatDto = this.$seat;
                boolean isLocked = seatDto.isLocked();
                CylaRaViewModel cylaRaViewModel = this.$viewModel;
                // Id 0 toggles the lock: a locked seat gets UnlockSeatHandler and an unlocked one
                // gets LockSeatHandler, both with the seat number.
                if (isLocked) {
                    int seatNumber = seatDto.getSeatNumber();
                    BuildersKt.launch$default(ViewModelKt.getViewModelScope(cylaRaViewModel), null, null, new UnlockSeatHandler(cylaRaViewModel, seatNumber, null), 3);
                } else {
                    int seatNumber = seatDto.getSeatNumber();
                    BuildersKt.launch$default(ViewModelKt.getViewModelScope(cylaRaViewModel), null, null, new LockSeatHandler(cylaRaViewModel, seatNumber, null), 3);
                }
                this.$pendingState.setValue(null);
                return Unit.INSTANCE;
            case 1:
                int seatNumber1 = this.$seat.getSeatNumber();
                BuildersKt.launch$default(ViewModelKt.getViewModelScope(this.$viewModel), null, null, new MuteSeatHandler(this.$viewModel, seatNumber1, null), 3);
                this.$pendingState.setValue(null);
                return Unit.INSTANCE;
            case 2:
                SeatDto seatDto2 = this.$seat;
                int seatNumber2 = seatDto2.getSeatNumber();
                // The handler gets the opposite of the current flag, so a muted seat is sent false
                // and an unmuted one true.
                boolean muted = !seatDto2.isMuted();
                BuildersKt.launch$default(ViewModelKt.getViewModelScope(this.$viewModel), null, null, new SetSeatMutedHandler(seatNumber2, this.$viewModel, null, muted), 3);
                this.$pendingState.setValue(null);
                return Unit.INSTANCE;
            default:
                Number userId = this.$seat.getUserId();
                // When getUserId returns null no job starts, but the state is still cleared below.
                if (userId != null) {
                    int intValue = userId.intValue();
                    BuildersKt.launch$default(ViewModelKt.getViewModelScope(this.$viewModel), null, null, new JoinGuestHandler(this.$viewModel, intValue, null), 3);
                }
                this.$pendingState.setValue(null);
                return Unit.INSTANCE;
        }
    }

    /**
     * A second constructor takes the seat and view model in swapped order but fills the same
     * fields, so either call order builds the same action.
     */
    public SeatActionRunnable(SeatDto seatDto, CylaRaViewModel cylaRaViewModel, MutableState mutableState, int i) {
        this.$r8$classId = i;
        this.$seat = seatDto;
        this.$viewModel = cylaRaViewModel;
        this.$pendingState = mutableState;
    }
}
