/*
 * Binds a two-argument callback to a fixed Integer so it can run with no arguments, adding a
 * Boolean chosen by $kind as the second argument.
 */
package app.live.room;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BooleanCallbackAction implements Function0 {
    public final /* synthetic */ int $kind;
    public final /* synthetic */ Function2 callback;
    public final /* synthetic */ Integer value;

    public /* synthetic */ BooleanCallbackAction(Function2 function2, Integer num, int i) {
        this.$kind = i;
        this.callback = function2;
        this.value = num;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 sends FALSE, and every other kind, negative or positive, sends TRUE; for example,
        // kind 1 calls callback(value, TRUE).
        switch (this.$kind) {
            case 0:
                this.callback.invoke(this.value, Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.value, Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
