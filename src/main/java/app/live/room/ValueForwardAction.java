/*
 * Zero-argument action that calls onConfirm with the Integer captured at construction, which may
 * be null, and then returns Unit.
 */
package app.live.room;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueForwardAction implements Function0 {
    public final int kind;

    public final Function1 onConfirm;

    public final Integer value;

    public ValueForwardAction(Function1 onConfirm, Integer value, int kind) {

        this.kind = kind;
        this.onConfirm = onConfirm;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        Function1 onConfirm = this.onConfirm;
        Integer value = this.value;
        // The 0 branch and the default branch make the same call, so the kind value has no effect
        // on what is passed.
        switch (this.kind) {
            case 0:
                onConfirm.invoke(value);
                return Unit.INSTANCE;
            default:
                onConfirm.invoke(value);
                return Unit.INSTANCE;
        }
    }
}
