/*
 * Runs once as a coroutine body. When the observed game state has a game id, it publishes the id
 * paired with the game's name into a MutableState, then nulls two fields of the GameClickCallback
 * state flow. Nothing in it suspends. create rebuilds the lambda with the same captured values for
 * each run, and invoke runs it with Unit.
 */
package app.game;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import com.evmeto.live.data.remote.dto.GameDto;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class GameTitleLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State $gameState;
    public final GameClickCallback this$0;
    public final MutableState $gameTitle$delegate;

    public GameTitleLoader(State state, GameClickCallback viewModel, MutableState delegate, Continuation continuation) {
        super(2, continuation);
        this.$gameState = state;
        this.this$0 = viewModel;
        this.$gameTitle$delegate = delegate;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GameTitleLoader(this.$gameState, this.this$0, this.$gameTitle$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GameTitleLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Reads the State snapshot twice, once for the id and once for the game. A null id ends
        // the run with no write to either state.
        String gameId = ((GameStateHolder) this.$gameState.getValue()).gameId;
        if (gameId != null) {
            GameDto gameDto = ((GameStateHolder) this.$gameState.getValue()).game;
            String nameOrDefault = gameDto != null ? gameDto.getName() : null;
            // A missing game or name falls back to an empty string, so the Pair never holds a null
            // name.
            if (nameOrDefault == null) {
                nameOrDefault = "";
            }
            Pair title = new Pair(gameId, nameOrDefault);
            // The title is written before the flow update, so observers of the delegate see the
            // title even if the later update is delayed by contention.
            this.$gameTitle$delegate.setValue(title);
            // Update the shared state with a compare-and-set retry loop
            final MutableStateFlow stateFlow = this.this$0.state;
            Object value;
            GameStateHolder current;
            // Keeps the games, launchingSlug and error fields and nulls the third and fourth copy
            // arguments, retrying whenever another writer changes the flow between read and
            // compareAndSet.
            do {
                value = stateFlow.getValue();
                current = (GameStateHolder) value;
            } while (!stateFlow.compareAndSet(value, current.copy(current.games, current.launchingSlug, null, null, current.error)));
        }
        return Unit.INSTANCE;
    }
}
