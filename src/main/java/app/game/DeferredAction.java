/*
 * Packs a no-argument action driven by an int and a target object, so callers can hand one
 * Function0 to UI code instead of a closure. The first constructor always builds the
 * MutableIntState setter. The second takes a view model plus an explicit kind that selects one of
 * five actions: the game play state update, opening a chat conversation, starting a PK match,
 * loading settings, or reopening a support ticket. invoke casts target to the type its kind
 * requires, so a mismatched kind and target fail with ClassCastException only when the action
 * runs.
 */
package app.game;

import androidx.compose.runtime.MutableIntState;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import app.chat.ChatViewModel;
import kotlin.ranges.RangesKt;
import app.evrito.EvriToViewModel;
import app.evrito.PkMatchInitializer;
import app.profile.edit.SettingsViewModel;
import app.support.ReopenTicketAction;
import app.support.SupportTicketViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class DeferredAction implements Function0 {
    /**
     * Kind 1 always comes from the MutableIntState constructor, and the view model constructor may
     * pass any kind.
     */
    public final int kind;
    public final Object target;
    public final int value;

    public DeferredAction(int i, MutableIntState intState) {
        this.kind = 1;
        this.value = i;
        this.target = intState;
    }

    /**
     * The int is stored as value and the second int as kind; callers must pass a view model whose
     * type matches that kind's branch in invoke.
     */
    public DeferredAction(ViewModel viewModel, int i, int i2) {
        this.kind = i2;
        this.target = viewModel;
        this.value = i;
    }

    @Override
    public final Object invoke() {
        // kind selects which target type and action this instance runs
        switch (this.kind) {
            case 0:
                // Retries until compareAndSet succeeds, so a concurrent state change is never
                // overwritten. Only the third copy argument changes, clamped to 0..9: for example,
                // 12 becomes 9, -3 becomes 0 and 5 stays 5.
                final MutableStateFlow stateFlow = ((GamePlayViewModel) this.target).get_state();
                Object value;
                GamePlayUiState current;
                do {
                    value = stateFlow.getValue();
                    current = (GamePlayUiState) value;
                } while (!stateFlow.compareAndSet(value, current.copy(current.getGame(), current.getBet(), RangesKt.coerceIn(this.value, 0, 9), current.getBalance(), current.getPlaying(), current.getPending(), current.getResult(), current.getError())));
                return Unit.INSTANCE;
            case 1:
                ((MutableIntState) this.target).setIntValue(this.value);
                return Unit.INSTANCE;
            case 2:
                ((ChatViewModel) this.target).openConversation(this.value);
                return Unit.INSTANCE;
            // The id is set synchronously before PkMatchInitializer is launched in the view model
            // scope, so it is already in place when the coroutine starts.
            case 3:
                EvriToViewModel evriToViewModel = (EvriToViewModel) this.target;
                int i = this.value;
                evriToViewModel.setPkId(i);
                BuildersKt.launch(ViewModelKt.getViewModelScope(evriToViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PkMatchInitializer(evriToViewModel, i, null));
                return Unit.INSTANCE;
            case 4:
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.target;
                settingsViewModel.getClass();
                settingsViewModel.load(this.value);
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 to 4 lands here. The reopen runs in viewModelScope, so it
                // is cancelled if the view model is cleared first.
                SupportTicketViewModel supportTicketViewModel = (SupportTicketViewModel) this.target;
                supportTicketViewModel.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(supportTicketViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReopenTicketAction(supportTicketViewModel, this.value));
                return Unit.INSTANCE;
        }
    }
}
