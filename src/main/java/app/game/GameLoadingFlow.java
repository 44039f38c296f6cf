/*
 * Runs once as a coroutine body. When the game list state holds a stream URL, it passes that URL,
 * the selected game's name and the game's loading art to the ready callback, then clears two
 * fields of the view model's shared state. Nothing in it suspends, so the COROUTINE_SUSPENDED
 * marker is fetched but never returned. create copies the captured state, callback and view model
 * into a fresh instance for each run, and invoke runs that copy.
 */
package app.game;

import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;
import com.evmeto.live.data.remote.dto.GameDto;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class GameLoadingFlow extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State $stateHolder;
    public final Function3 $onGameReady;
    public final GamesViewModel $this_with;

    public GameLoadingFlow(State state, Function3 onGameReady, GamesViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.$stateHolder = state;
        this.$onGameReady = onGameReady;
        this.$this_with = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GameLoadingFlow(this.$stateHolder, this.$onGameReady, this.$this_with, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GameLoadingFlow) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The URL is read from the State snapshot, not from the view model flow. When it is null,
        // the method returns Unit without calling back or touching state.
        String gameId = ((GameListUiState) this.$stateHolder.getValue()).getStreamUrl();
        if (gameId != null) {
            GameDto gameDto = ((GameListUiState) this.$stateHolder.getValue()).getSelectedGame();
            String name = gameDto != null ? gameDto.getName() : null;
            // A missing game or a missing name becomes an empty string, so the callback always
            // receives three non-null strings.
            if (name == null) {
                name = "";
            }
            String loadingArt = gameDto != null ? gameDto.getLoadingArt() : null;
            String str = loadingArt != null ? loadingArt : "";
            this.$onGameReady.invoke(gameId, name, str);
            // Update the shared state with a compare-and-set retry loop
            final MutableStateFlow stateFlow = this.$this_with.get_state();
            Object value;
            GameListUiState current;
            // Copies every field except the eighth and ninth copy arguments, which become null.
            // Because the callback runs first, a callback that throws leaves those fields set.
            do {
                value = stateFlow.getValue();
                current = (GameListUiState) value;
            } while (!stateFlow.compareAndSet(value, current.copy(current.getGames(), current.getFilteredGames(), current.getCategory(), current.getSearchQuery(), current.getLoading(), current.getError(), current.getLaunchingSlug(), null, null, current.getPendingSearch())));
        }
        return Unit.INSTANCE;
    }
}
