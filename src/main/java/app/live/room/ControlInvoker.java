package app.live.room;

import wallet.PaymentScreensKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ControlInvoker implements Function2 {
    public final Function0 onTap;

    public final Function2 action;

    public final int count;

    public final int kind;

    public ControlInvoker(Function0 onTap, Function2 action, int count, int kind) {

        this.kind = kind;
        this.onTap = onTap;
        this.action = action;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Kind 0 shows SubmitDialog, and any other kind shows ClickableBorderedBox. Both get the
        // same two callbacks and count with its low bit set, so 2 becomes 3 and 3 stays 3.
        switch (this.kind) {
            case 0: {
                int count = this.count;
                int changed = count | 1;
                LiveRoomScreenKt.SubmitDialog(this.onTap, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(changed));
                return Unit.INSTANCE;
            }
            default: {
                int count = this.count;
                int changed = count | 1;
                PaymentScreensKt.ClickableBorderedBox(this.onTap, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(changed));
                return Unit.INSTANCE;
            }
        }
    }
}
