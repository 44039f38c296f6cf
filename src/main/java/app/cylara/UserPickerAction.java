/*
 * Runs one of three click actions chosen by $r8$classId, with the two Object fields cast to
 * different types per id and the boolean flag switching between two outcomes in each. Id 0 writes
 * a category id or null into a MutableState, id 1 opens a host profile peek on a LiveRoomViewModel
 * or sets a status message, and any other id starts a VIP plan purchase or runs a fallback
 * callback.
 */
package app.cylara;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModelKt;
import app.live.room.LiveRoomUiState;
import app.live.room.LiveRoomViewModel;
import app.live.ui.PeekUser;
import app.vip.VipPurchaseHandler;
import app.vip.VipUiState;
import app.vip.VipViewModel;
import com.evmeto.live.data.remote.dto.CategoryDto;
import com.evmeto.live.data.remote.dto.SimpleUserDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class UserPickerAction implements Function0 {
    public final int $r8$classId;
    public final Object $userState;
    public final boolean $isStreaming;
    public final Object $user;

    /**
     * Parameter order is id, $user, $userState, then the flag; the wrong object type for an id
     * shows up only as ClassCastException in invoke.
     */
    public UserPickerAction(int i, Object obj, Object obj2, boolean z) {
        this.$r8$classId = i;
        this.$isStreaming = z;
        this.$user = obj;
        this.$userState = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // A set flag writes null; otherwise the CategoryDto's id is boxed and written.
                Integer valueOf = this.$isStreaming ? null : Integer.valueOf(((CategoryDto) this.$user).getId());
                ((MutableState) this.$userState).setValue(valueOf);
                return Unit.INSTANCE;
            case 1:
                boolean z = this.$isStreaming;
                LiveRoomViewModel liveRoomViewModel = (LiveRoomViewModel) this.$user;
                // While the flag is set only the status message changes and no profile is opened.
                if (z) {
                    liveRoomViewModel.setStatusMessage("End your stream to browse");
                } else {
                    State uiState = (State) this.$userState;
                    Number hostUserId = ((LiveRoomUiState) uiState.getValue()).getHostUserId();
                    // Without a host id nothing happens; otherwise the PeekUser gets the host id,
                    // the profile's name or an empty string when the profile or name is null, a
                    // nullable avatar and VIP frame, and true as its last argument.
                    if (hostUserId != null) {
                        int intValue = hostUserId.intValue();
                        SimpleUserDto peekUser$resolveHostProfile = ((LiveRoomUiState) uiState.getValue()).resolveHostProfile();
                        String name = peekUser$resolveHostProfile != null ? peekUser$resolveHostProfile.getName() : null;
                        if (name == null) {
                            name = "";
                        }
                        SimpleUserDto peekUser$resolveHostProfile2 = ((LiveRoomUiState) uiState.getValue()).resolveHostProfile();
                        String avatar = peekUser$resolveHostProfile2 != null ? peekUser$resolveHostProfile2.getAvatar() : null;
                        SimpleUserDto peekUser$resolveHostProfile3 = ((LiveRoomUiState) uiState.getValue()).resolveHostProfile();
                        liveRoomViewModel.handleMicUpdate(new PeekUser(intValue, name, avatar, peekUser$resolveHostProfile3 != null ? peekUser$resolveHostProfile3.getVipFrame() : null, true));
                    }
                }
                return Unit.INSTANCE;
            default:
                if (this.$isStreaming) {
                    VipViewModel vipViewModel = (VipViewModel) this.$user;
                    MutableStateFlow mutableStateFlow = vipViewModel.mutableState;
                    Integer num = ((VipUiState) mutableStateFlow.getValue()).selectedPlanId;
                    // No selected plan means no state change and no purchase.
                    if (num != null) {
                        int intValue2 = num.intValue();
                        Object value;
                        // Retry until the updated state is stored atomically.
                        do {
                            value = mutableStateFlow.getValue();
                        } while (!mutableStateFlow.compareAndSet(value, VipUiState.copy((VipUiState) value, null, null, null, null, 0L, true, false, null, null, 703)));
                        // The plan id passed here was read before the loop, not from the value
                        // that was stored.
                        BuildersKt.launch$default(ViewModelKt.getViewModelScope(vipViewModel), null, null, new VipPurchaseHandler(vipViewModel, intValue2, null), 3);
                    }
                } else {
                    ((Function0) this.$userState).invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
