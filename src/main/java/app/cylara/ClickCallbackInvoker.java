package app.cylara;

import app.beauty.BeautySettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * No-argument action that calls a one-argument callback with a fixed value picked by kind, so one
 * class serves many click handlers.
 */
public final class ClickCallbackInvoker implements Function0 {

    // Selects which value is passed to the callback.
    public final int kind;

    public final Function1 callback;

    public ClickCallbackInvoker(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Several kinds pass the same value: 0 and 17 pass true, 1 and 18 pass false, 5, 20 and 22
        // pass "level". The value must match what the paired callback expects.
        switch (this.kind) {
            case 0:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke("terms");
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke("privacy");
                return Unit.INSTANCE;
            case 4:
                // Kinds 4 and 8 to 10 pass null, so their callbacks must accept a null argument.
                this.callback.invoke(null);
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke("level");
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke("rank");
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke(BeautySettings.ENABLED_PRESET);
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke(null);
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke(null);
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke(null);
                return Unit.INSTANCE;
            case 11:
                this.callback.invoke(MenuMode.MORE);
                return Unit.INSTANCE;
            case 12:
                this.callback.invoke(MenuMode.REWARDS);
                return Unit.INSTANCE;
            case 13:
                this.callback.invoke(MenuMode.RANK);
                return Unit.INSTANCE;
            case 14:
                this.callback.invoke(MenuMode.STORE);
                return Unit.INSTANCE;
            case 15:
                this.callback.invoke(MenuMode.VIP);
                return Unit.INSTANCE;
            case 16:
                this.callback.invoke(MenuMode.WALLET);
                return Unit.INSTANCE;
            case 17:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 18:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 19:
                // An empty string is passed here, not null.
                this.callback.invoke("");
                return Unit.INSTANCE;
            case 20:
                this.callback.invoke("level");
                return Unit.INSTANCE;
            case 21:
                this.callback.invoke("rank");
                return Unit.INSTANCE;
            case 22:
                this.callback.invoke("level");
                return Unit.INSTANCE;
            // Any kind above 22, and any negative kind, falls through to "rank".
            default:
                this.callback.invoke("rank");
                return Unit.INSTANCE;
        }
    }
}
