/*
 * Applies one of several fixed updates, chosen by kind, to a shared A0.r0_2 counter that is read
 * with g() and written with h(). Most kinds return r8.B_2.a. Kind 5 changes nothing and returns a
 * Float computed from the counter.
 */
package app.cylara;

import app.auth.RegistrationScreensKt;
import app.earnings.ui.EarningsScreensKt;

public final class CounterAction implements F8.a_2 {

    // Selects how the counter state is changed.
    public final int kind;

    public final A0.r0_2 counter;

    public CounterAction(int kind, A0.r0_2 counter) {
        this.kind = kind;
        this.counter = counter;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                r8.B_2 unit = r8.B_2.a;
                A0.r0_2 counter = this.counter;
                // Steps down by one only while the value is above 2. So 3 becomes 2, 2 stays 2,
                // and a value already below 2 is left alone.
                if (counter.g() > 2) {
                    counter.h(counter.g() - 1);
                }
                return unit;
            }
            case 1: {
                r8.B_2 unit = r8.B_2.a;
                A0.r0_2 counter = this.counter;
                // Steps up by one only while the value is below 9. So 8 becomes 9, and 9 stays 9.
                if (counter.g() < 9) {
                    counter.h(counter.g() + 1);
                }
                return unit;
            }
            case 2: {
                r8.B_2 unit = r8.B_2.a;
                // Kinds 2 and 4 both pass step 1 to RegistrationScreensKt.setStep, while kind 3
                // passes step 2.
                RegistrationScreensKt.setStep(1, this.counter);
                return unit;
            }
            case 3: {
                r8.B_2 unit = r8.B_2.a;
                RegistrationScreensKt.setStep(2, this.counter);
                return unit;
            }
            case 4: {
                r8.B_2 unit = r8.B_2.a;
                RegistrationScreensKt.setStep(1, this.counter);
                return unit;
            }
            case 5:
                // Scales the stored int to a fraction: 75 gives 0.75f. The divisor is a float, so
                // there is no integer truncation.
                return Float.valueOf(this.counter.g() / 100.0f);
            case 6: {
                r8.B_2 unit = r8.B_2.a;
                // Kinds 6 and 8 set the counter to 0. Kind 7 and every other kind, including 9 and
                // above or any negative value, set it to 1.
                this.counter.h(0);
                return unit;
            }
            case 7: {
                r8.B_2 unit = r8.B_2.a;
                this.counter.h(1);
                return unit;
            }
            case 8: {
                r8.B_2 unit = r8.B_2.a;
                T0.G_2 brush = EarningsScreensKt.goldGradient;
                this.counter.h(0);
                return unit;
            }
            default: {
                r8.B_2 unit = r8.B_2.a;
                T0.G_2 brush = EarningsScreensKt.goldGradient;
                this.counter.h(1);
                return unit;
            }
        }
    }
}
