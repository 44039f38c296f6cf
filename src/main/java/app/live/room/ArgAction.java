/*
 * Wraps a one-argument callback and a chat line into a no-argument action: invoking it passes the
 * stored RoomChatLine to arg and returns Unit.
 */
package app.live.room;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ArgAction implements Function0 {
    public final /* synthetic */ int $kind;
    public final /* synthetic */ Function1 arg;
    public final /* synthetic */ RoomChatLine message;

    public /* synthetic */ ArgAction(Function1 function1, RoomChatLine roomChatLine, int i) {
        this.$kind = i;
        this.arg = function1;
        this.message = roomChatLine;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // $kind picks the branch, but both branches make the same call, so any kind value gives
        // the same effect.
        switch (this.$kind) {
            case 0:
                this.arg.invoke(this.message);
                return Unit.INSTANCE;
            default:
                this.arg.invoke(this.message);
                return Unit.INSTANCE;
        }
    }
}
