/*
 * Runs onOpen and then navigates by passing a fixed route string to navigate, with $kind choosing
 * the route.
 */
package app.live.room;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TabNavigationAction implements Function0 {
    public final /* synthetic */ int $kind;
    public final /* synthetic */ Function1 navigate;
    public final /* synthetic */ Function0 onOpen;

    public /* synthetic */ TabNavigationAction(Function0 function0, Function1 function1, int i) {
        this.$kind = i;
        this.onOpen = function0;
        this.navigate = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 goes to "transactions", kind 1 to "host_withdraw", and every other kind,
        // negatives included, to "host_apply". onOpen always runs before navigate.
        switch (this.$kind) {
            case 0:
                this.onOpen.invoke();
                this.navigate.invoke("transactions");
                return Unit.INSTANCE;
            case 1:
                this.onOpen.invoke();
                this.navigate.invoke("host_withdraw");
                return Unit.INSTANCE;
            default:
                this.onOpen.invoke();
                this.navigate.invoke("host_apply");
                return Unit.INSTANCE;
        }
    }
}
