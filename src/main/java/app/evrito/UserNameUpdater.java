/*
 * Action that records a leaderboard entry's user name in PkMatchmakingViewModel's uiState, then
 * starts MatchStatusCoroutine for the stored room id in the view model's viewModelScope. The state
 * write finishes before the launch, so the coroutine starts after the new state is in place.
 */
package app.evrito;

import androidx.lifecycle.ViewModelKt;
import com.evmeto.live.data.remote.dto.LeaderboardEntryDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class UserNameUpdater implements Function0<Unit> {

    public final PkMatchmakingViewModel viewModel;
    public final int roomId;
    public final LeaderboardEntryDto leaderboardEntry;

    public UserNameUpdater(PkMatchmakingViewModel viewModel, int roomId, LeaderboardEntryDto leaderboardEntry) {
        this.viewModel = viewModel;
        this.roomId = roomId;
        this.leaderboardEntry = leaderboardEntry;
    }

    @Override
    public final Unit invoke() {
        // 1. Put the entry's user name into the UI state
        String name = leaderboardEntry.getUser().getName();
        MutableStateFlow flow = viewModel.uiState;
        Object oldState;
        Object newState;

        // Read-copy-compareAndSet loop: if another writer changes uiState between getValue and
        // compareAndSet, the swap fails and the copy is rebuilt from the newer state, so no
        // concurrent update is lost.
        do {
            oldState = flow.getValue();
            PkMatchmakingUiState currentState = ((PkMatchmakingUiState) oldState);
            // The copy sets its first argument to true, the sixth to name and the last to null,
            // and carries over matchId, leaderboard, events and loading.
            newState = currentState.copy(true, currentState.getMatchId(), currentState.getLeaderboard(), currentState.getEvents(), currentState.getLoading(), name, null);
        } while (!flow.compareAndSet(oldState, newState));

        // 2. Launch MatchStatusCoroutine
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(viewModel),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new MatchStatusCoroutine(
                        viewModel,
                        roomId,
                        null
                ));

        return Unit.INSTANCE;
    }
}
