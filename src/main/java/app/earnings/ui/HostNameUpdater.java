package app.earnings.ui;

import app.evrito.EvriToUiState;
import com.evmeto.live.data.remote.dto.PkMatchDto;

/**
 * The index picks what to read and write. Index 0 reads a WithdrawUiState and every other index
 * reads a EvriToUiState; pairing the wrong state type throws ClassCastException.
 */
public final class HostNameUpdater implements F8.a_2 {
    public final int index;
    public final A0.l1_2 stateRef;
    public final A0.m0_2 output;

    public HostNameUpdater(A0.l1_2 stateRef, A0.m0_2 output, int index) {
        this.index = index;
        this.stateRef = stateRef;
        this.output = output;
    }

    @Override
    public final Object invoke() {
        r8.B_2 result = r8.B_2.a;
        final A0.m0_2 outputState = this.output;
        final A0.l1_2 uiStateHolder = this.stateRef;

        switch (this.index) {
            case 0:
                T0.G_2 brush = EarningsScreensKt.brush;
                // Diamonds, max coins and remaining coins go into one Long array. The number
                // chosen from it is written to output as decimal text.
                Number selected = (Number) s8.m_2.D0(s8.k.u0(new Long[]{
                                    Long.valueOf(((WithdrawUiState) uiStateHolder.getValue()).getDiamonds()),
                                    ((WithdrawUiState) uiStateHolder.getValue()).getMaxCoins(),
                                    ((WithdrawUiState) uiStateHolder.getValue()).getRemainingCoins()
                                }));
                long value = selected.longValue();
                String text = String.valueOf(value);
                outputState.setValue(text);
                break;
            case 1:
                // A null match writes null to output instead of keeping the previous text.
                PkMatchDto match1 = ((EvriToUiState) uiStateHolder.getValue()).match;
                outputState.setValue(match1 != null ? match1.getHostA() : null);
                break;
            case 2:
                PkMatchDto match2 = ((EvriToUiState) uiStateHolder.getValue()).match;
                outputState.setValue(match2 != null ? match2.getHostB() : null);
                break;
            // Index 3 repeats index 1, and every index of 4 or more repeats index 2.
            case 3:
                PkMatchDto match3 = ((EvriToUiState) uiStateHolder.getValue()).match;
                outputState.setValue(match3 != null ? match3.getHostA() : null);
                break;
            default:
                PkMatchDto match4 = ((EvriToUiState) uiStateHolder.getValue()).match;
                outputState.setValue(match4 != null ? match4.getHostB() : null);
        }
        return result;
    }
}
