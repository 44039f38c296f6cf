package app.evrito;

import F8.Function0;
import T8.MutableStateFlow;
import com.evmeto.live.data.remote.dto.LeaderboardEntryDto;
import r8.Unit;

/**
 * Writes the leaderboard entry's user name into the matchmaking UI state, then starts
 * MatchStatusCoroutine for roomId. The update comes first, so the coroutine starts with the name
 * already in place.
 */
public final class UserNameUpdater implements Function0 {

    public final PkMatchmakingViewModel viewModel;
    public final int roomId;
    public final LeaderboardEntryDto leaderboardEntry;

    public UserNameUpdater(PkMatchmakingViewModel viewModel, int roomId, LeaderboardEntryDto leaderboardEntry) {
        this.viewModel = viewModel;
        this.roomId = roomId;
        this.leaderboardEntry = leaderboardEntry;
    }

    @Override
    public final Object invoke() {
        // 1. Put the entry's user name into the UI state
        String name = leaderboardEntry.getUser().getName();
        MutableStateFlow flow = viewModel.uiState;
        Object oldState;
        Object newState;

        // Compare-and-set loop. If another writer changes uiState between the read and the write,
        // the copy is rebuilt from the newer value, so neither update is lost.
        do {
            oldState = flow.getValue();
            PkMatchmakingUiState currentState = ((PkMatchmakingUiState) oldState);
            newState = PkMatchmakingUiState.copy$default(currentState, true, null, null, null, name, null, 30);
        } while (!flow.compareAndSet(oldState, newState));

        // 2. Launch MatchStatusCoroutine
        Q8.H_2.y(
                androidx.lifecycle.S_2.l(viewModel),
                null,
                null,
                new MatchStatusCoroutine(
                        viewModel,
                        roomId,
                        null
                ),
                3);

        return Unit.INSTANCE;
    }
}
