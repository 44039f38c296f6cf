/*
 * Supplies a float read from a Compose State at call time, so the caller gets the state's current
 * value rather than a copy taken when the lambda was built.
 */
package app.live.ui;

import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;

public final class FloatValueLambda implements Function0 {
    public final int kind;
    public final State lazyValue;

    public FloatValueLambda(State lazyValue, int kind) {
        this.kind = kind;
        this.lazyValue = lazyValue;
    }

    @Override
    public final Object invoke() {
        // Each branch reads the state on this call and unboxes it as a Number, so the value must
        // be numeric: an Integer 3 yields 3.0f and a Double 0.5 yields 0.5f; anything else throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return Float.valueOf(((Number) this.lazyValue.getValue()).floatValue());
            default:
                return Float.valueOf(((Number) this.lazyValue.getValue()).floatValue());
        }
    }
}
