/*
 * Chains two no-argument callbacks into one: invoking it runs $state, then $onSend, and returns
 * Unit.
 */
package app.live.room;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SequentialAction implements Function0 {
    public final /* synthetic */ int $kind;
    public final /* synthetic */ Function0 $onSend;
    public final /* synthetic */ Function0 $state;

    /**
     * The first argument is stored as $state and the second as $onSend, so the argument order at a
     * call site decides which callback runs first.
     */
    public /* synthetic */ SequentialAction(Function0 function0, Function0 function02, int i) {
        this.$kind = i;
        this.$state = function0;
        this.$onSend = function02;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every $kind, 0 through 9 and any other value, runs the same two calls in the same order,
        // so the kind tells instances apart and never changes behavior.
        switch (this.$kind) {
            case 0:
                // The calls run one after the other with no catch, so if $state throws, $onSend is
                // never run.
                this.$state.invoke();
                this.$onSend.invoke();
                return Unit.INSTANCE;
            case 1:
                this.$state.invoke();
                this.$onSend.invoke();
                return Unit.INSTANCE;
            case 2:
                this.$state.invoke();
                this.$onSend.invoke();
                return Unit.INSTANCE;
            case 3:
                this.$state.invoke();
                this.$onSend.invoke();
                return Unit.INSTANCE;
            case 4:
                this.$state.invoke();
                this.$onSend.invoke();
                return Unit.INSTANCE;
            case 5:
                this.$state.invoke();
                this.$onSend.invoke();
                return Unit.INSTANCE;
            case 6:
                this.$state.invoke();
                this.$onSend.invoke();
                return Unit.INSTANCE;
            case 7:
                this.$state.invoke();
                this.$onSend.invoke();
                return Unit.INSTANCE;
            case 8:
                this.$state.invoke();
                this.$onSend.invoke();
                return Unit.INSTANCE;
            case 9:
                this.$state.invoke();
                this.$onSend.invoke();
                return Unit.INSTANCE;
            default:
                this.$state.invoke();
                this.$onSend.invoke();
                return Unit.INSTANCE;
        }
    }
}
