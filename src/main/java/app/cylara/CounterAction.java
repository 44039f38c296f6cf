package app.cylara;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.graphics.Brush;
import app.auth.RegistrationScreensKt;
import app.earnings.ui.EarningsScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Action over one integer state holder. Most kinds change the value and return Unit, but kind 5
 * returns a Float.
 */
public final class CounterAction implements Function0 {

    // Selects how the counter state is changed.
    public final int kind;

    public final MutableIntState counter;

    public CounterAction(int kind, MutableIntState counter) {
        this.kind = kind;
        this.counter = counter;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Unit unit = Unit.INSTANCE;
                MutableIntState counter = this.counter;
                // Decrements only while the value is above 2: 3 becomes 2 and 2 stays 2. Values
                // below 2 are left as they are.
                if (counter.getIntValue() > 2) {
                    counter.setIntValue(counter.getIntValue() - 1);
                }
                return unit;
            }
            case 1: {
                Unit unit = Unit.INSTANCE;
                MutableIntState counter = this.counter;
                // Increments only below 9: 8 becomes 9 and 9 stays 9. Together with kind 0 this
                // keeps a value within 2 to 9.
                if (counter.getIntValue() < 9) {
                    counter.setIntValue(counter.getIntValue() + 1);
                }
                return unit;
            }
            case 2: {
                Unit unit = Unit.INSTANCE;
                // Kinds 2 and 4 both set step 1.
                RegistrationScreensKt.setStep(1, this.counter);
                return unit;
            }
            case 3: {
                Unit unit = Unit.INSTANCE;
                RegistrationScreensKt.setStep(2, this.counter);
                return unit;
            }
            case 4: {
                Unit unit = Unit.INSTANCE;
                RegistrationScreensKt.setStep(1, this.counter);
                return unit;
            }
            case 5:
                // Reads without changing the value. For example, 75 gives 0.75f, so the caller
                // must expect a Float, not Unit.
                return Float.valueOf(this.counter.getIntValue() / 100.0f);
            case 6: {
                Unit unit = Unit.INSTANCE;
                this.counter.setIntValue(0);
                return unit;
            }
            case 7: {
                Unit unit = Unit.INSTANCE;
                this.counter.setIntValue(1);
                return unit;
            }
            // Kinds 8 and default set 0 and 1, the same values as kinds 6 and 7.
            case 8: {
                Unit unit = Unit.INSTANCE;
                Brush brush = EarningsScreensKt.goldGradient;
                this.counter.setIntValue(0);
                return unit;
            }
            default: {
                Unit unit = Unit.INSTANCE;
                Brush brush = EarningsScreensKt.goldGradient;
                this.counter.setIntValue(1);
                return unit;
            }
        }
    }
}
