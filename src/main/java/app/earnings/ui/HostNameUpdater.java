/*
 * A callback that reads the current value of a UI state holder, derives one value from it and
 * writes that value into output. Index 0 writes the smallest of up to three diamond and coin
 * limits as a decimal string. The other indexes write one host of the current match, or null when
 * there is no match. Each call reads the state afresh, so output reflects the state at the moment
 * of invocation.
 */
package app.earnings.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Brush;
import app.evrito.EvriToUiState;
import com.evmeto.live.data.remote.dto.PkMatchDto;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * The index picks what to read and write. Index 0 reads a WithdrawUiState and every other index
 * reads a EvriToUiState; pairing the wrong state type throws ClassCastException.
 */
public final class HostNameUpdater implements Function0 {
    public final int index;
    public final State stateRef;
    public final MutableState output;

    public HostNameUpdater(State stateRef, MutableState output, int index) {
        this.index = index;
        this.stateRef = stateRef;
        this.output = output;
    }

    @Override
    public final Object invoke() {
        Unit result = Unit.INSTANCE;
        final MutableState outputState = this.output;
        final State uiStateHolder = this.stateRef;

        switch (this.index) {
            case 0:
                Brush brush = EarningsScreensKt.brush;
                // filterNotNull drops whichever of the max-coins and remaining-daily limits are
                // null, and minOrThrow then takes the least. Effective diamonds is a boxed
                // primitive and is never null, so the list is never empty. Example: diamonds 500,
                // max coins 300 and remaining daily null give 300, written as "300".
                Number selected = (Number) CollectionsKt.minOrThrow(ArraysKt.filterNotNull(new Long[]{
                                    Long.valueOf(((WithdrawUiState) uiStateHolder.getValue()).getEffectiveDiamonds()),
                                    ((WithdrawUiState) uiStateHolder.getValue()).getMaxCoins(),
                                    ((WithdrawUiState) uiStateHolder.getValue()).getRemainingDailyCoins()
                                }));
                long value = selected.longValue();
                String text = String.valueOf(value);
                outputState.setValue(text);
                break;
            case 1:
                PkMatchDto match1 = ((EvriToUiState) uiStateHolder.getValue()).getMatch();
                // A null match writes null rather than leaving the old text, so clearing the match
                // also clears the name.
                outputState.setValue(match1 != null ? match1.getHostA() : null);
                break;
            case 2:
                PkMatchDto match2 = ((EvriToUiState) uiStateHolder.getValue()).getMatch();
                outputState.setValue(match2 != null ? match2.getHostB() : null);
                break;
            // Case 3 repeats case 1 and reads host A.
            case 3:
                PkMatchDto match3 = ((EvriToUiState) uiStateHolder.getValue()).getMatch();
                outputState.setValue(match3 != null ? match3.getHostA() : null);
                break;
            // The default branch covers index 4 and up as well as negative values, and all of them
            // read host B, as case 2 does.
            default:
                PkMatchDto match4 = ((EvriToUiState) uiStateHolder.getValue()).getMatch();
                outputState.setValue(match4 != null ? match4.getHostB() : null);
        }
        return result;
    }
}
