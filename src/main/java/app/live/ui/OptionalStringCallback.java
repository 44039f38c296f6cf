/*
 * Adapts a one-argument callback and a string into a no-argument function, with the constructor's
 * argument order setting the variant. The order (value, callback) gives variant 0, and the order
 * (callback, value) gives variant 1, which passes the string even when it is null.
 */
package app.live.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OptionalStringCallback implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final String value;

    public OptionalStringCallback(String value, Function1 callback) {
        this.variant = 0;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                String str = this.value;
                // A null value skips the callback entirely, in variant 0 only.
                if (str != null) {
                    this.callback.invoke(str);
                }
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
        }
    }

    public OptionalStringCallback(Function1 callback, String value) {
        this.variant = 1;
        this.callback = callback;
        this.value = value;
    }
}
