/*
 * Runs one room control chosen by $r8$classId against the captured CylaRaViewModel and a captured
 * MutableState that holds the pending dialog or, for id 4, the typed text. Most ids either call
 * the view model directly or start a coroutine in its viewModelScope, then update the state;
 * launch returns without waiting for the job, so the state change happens whatever the job's
 * outcome.
 */
package app.cylara;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;
import app.live.ui.StateCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;

/** Room control actions that call into the view model and update the pending dialog state. */
public final class RoomControlAction implements Function0 {
    public final int $r8$classId;
    public final CylaRaViewModel $viewModel;
    public final MutableState $pendingState;

    public RoomControlAction(CylaRaViewModel cylaRaViewModel, MutableState mutableState, int i) {
        this.$r8$classId = i;
        this.$viewModel = cylaRaViewModel;
        this.$pendingState = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        CylaRaViewModel cylaRaViewModel = this.$viewModel;
        MutableState mutableState = this.$pendingState;
        switch (this.$r8$classId) {
            case 0:
                cylaRaViewModel.startListening();
                mutableState.setValue(null);
                return unit;
            case 1:
                // Null context and start with mask 3 make launch use its defaults for both.
                BuildersKt.launch$default(ViewModelKt.getViewModelScope(cylaRaViewModel), null, null, new ConversationUpdater(cylaRaViewModel, null), 3);
                mutableState.setValue(null);
                return unit;
            case 2:
                // Id 2 leaves the state alone here and hands it to a StateCallback built with 16,
                // which RoomLeaveHandler receives.
                StateCallback stateCallback = new StateCallback(mutableState, 16);
                BuildersKt.launch$default(ViewModelKt.getViewModelScope(cylaRaViewModel), null, null, new RoomLeaveHandler(cylaRaViewModel, stateCallback, null), 3);
                return unit;
            case 3:
                // Id 3 clears the state before resetState, the reverse of id 0's order.
                mutableState.setValue(null);
                cylaRaViewModel.resetState();
                return unit;
            case 4: {
                // Triggers class initialization of CylaRaScreenKt.
                var screenStyle = CylaRaScreenKt.roomBackground;
                // The state must hold a String here or the cast throws ClassCastException; after
                // sending, it is reset to the empty string rather than null.
                cylaRaViewModel.sendMessage((String) mutableState.getValue());
                mutableState.setValue("");
                return unit;
            }
            case 5: {
                // Ids 5 and 6 do the same work: start PageLoader, then set the state to TRUE.
                BuildersKt.launch$default(ViewModelKt.getViewModelScope(cylaRaViewModel), null, null, new PageLoader(cylaRaViewModel, null), 3);
                // Triggers class initialization of CylaRaScreenKt.
                var screenStyle = CylaRaScreenKt.roomBackground;
                mutableState.setValue(Boolean.TRUE);
                return unit;
            }
            case 6: {
                BuildersKt.launch$default(ViewModelKt.getViewModelScope(cylaRaViewModel), null, null, new PageLoader(cylaRaViewModel, null), 3);
                // Triggers class initialization of CylaRaScreenKt.
                var screenStyle = CylaRaScreenKt.roomBackground;
                mutableState.setValue(Boolean.TRUE);
                return unit;
            }
            // Any id above 6 or below 0 clears the state and then starts DialogActionHandler.
            default: {
                // Triggers class initialization of CylaRaScreenKt.
                var screenStyle = CylaRaScreenKt.roomBackground;
                mutableState.setValue(null);
                BuildersKt.launch$default(ViewModelKt.getViewModelScope(cylaRaViewModel), null, null, new DialogActionHandler(cylaRaViewModel, null), 3);
                return unit;
            }
        }
    }
}
