/*
 * Closes a dialog by writing to a captured MutableState and then runs a captured callback, with
 * $r8$classId choosing the value written. The state is always written before the callback runs, so
 * the callback sees the cleared value if it reads that state. Ids 0, 1, 5 and 8 write
 * Boolean.FALSE; every other id, including any above 8 or below 0, writes null.
 */
package app.cylara;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Clears a dialog state and then runs the given callback. */
public final class ResetStateAction implements Function0 {
    public final int $r8$classId;
    public final Function0 $onDonePayment;
    public final MutableState $showPaymentModal$delegate;

    public ResetStateAction(Function0 zeroArgAction, MutableState mutableState, int i) {
        this.$r8$classId = i;
        this.$onDonePayment = zeroArgAction;
        this.$showPaymentModal$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        // Every branch returns the same Unit.INSTANCE, so callers get no signal of which case ran.
        Unit unit = Unit.INSTANCE;
        Function0 zeroArgAction = this.$onDonePayment;
        MutableState mutableState = this.$showPaymentModal$delegate;
        switch (this.$r8$classId) {
            case 0:
                mutableState.setValue(Boolean.FALSE);
                zeroArgAction.invoke();
                return unit;
            case 1:
                mutableState.setValue(Boolean.FALSE);
                zeroArgAction.invoke();
                return unit;
            // Cases 2, 3 and 4 read CylaRaScreenKt.roomBackground before clearing, so the first
            // such call may run that class's static setup before the state changes.
            case 2: {
                // Triggers class initialization of CylaRaScreenKt.
                var screenStyle = CylaRaScreenKt.roomBackground;
                mutableState.setValue(null);
                zeroArgAction.invoke();
                return unit;
            }
            case 3: {
                // Triggers class initialization of CylaRaScreenKt.
                var screenStyle = CylaRaScreenKt.roomBackground;
                mutableState.setValue(null);
                zeroArgAction.invoke();
                return unit;
            }
            case 4: {
                // Triggers class initialization of CylaRaScreenKt.
                var screenStyle = CylaRaScreenKt.roomBackground;
                mutableState.setValue(null);
                zeroArgAction.invoke();
                return unit;
            }
            case 5:
                mutableState.setValue(Boolean.FALSE);
                zeroArgAction.invoke();
                return unit;
            // Cases 6 and 7 match the default branch but skip the roomBackground read.
            case 6:
                mutableState.setValue(null);
                zeroArgAction.invoke();
                return unit;
            case 7:
                mutableState.setValue(null);
                zeroArgAction.invoke();
                return unit;
            case 8:
                mutableState.setValue(Boolean.FALSE);
                zeroArgAction.invoke();
                return unit;
            default:
                mutableState.setValue(null);
                zeroArgAction.invoke();
                return unit;
        }
    }
}
