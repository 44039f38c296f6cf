/*
 * Turns a zero-argument invoke into a one-argument callback call, using a constant chosen by kind,
 * so one class can serve many click handlers. The callback must accept whatever value its kind
 * sends: a Boolean, a string, null, BeautySettings.ENABLED_PRESET or a MenuMode.
 */
package app.cylara;

import app.beauty.BeautySettings;

public final class ClickCallbackInvoker implements F8.a_2 {

    // Selects which value is passed to the callback.
    public final int kind;

    public final F8.c_2 callback;

    public ClickCallbackInvoker(int kind, F8.c_2 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Several kinds send the same value. Kinds 0 and 17 send TRUE, 1 and 18 send FALSE, and 4,
        // 8, 9 and 10 send null. Kinds 5, 20 and 22 send 'level', and 6 and 21 send 'rank'.
        switch (this.kind) {
            case 0:
                this.callback.invoke(Boolean.TRUE);
                return r8.B_2.a;
            case 1:
                this.callback.invoke(Boolean.FALSE);
                return r8.B_2.a;
            case 2:
                this.callback.invoke("terms");
                return r8.B_2.a;
            case 3:
                this.callback.invoke("privacy");
                return r8.B_2.a;
            case 4:
                this.callback.invoke(null);
                return r8.B_2.a;
            case 5:
                this.callback.invoke("level");
                return r8.B_2.a;
            case 6:
                this.callback.invoke("rank");
                return r8.B_2.a;
            case 7:
                this.callback.invoke(BeautySettings.ENABLED_PRESET);
                return r8.B_2.a;
            case 8:
                this.callback.invoke(null);
                return r8.B_2.a;
            case 9:
                this.callback.invoke(null);
                return r8.B_2.a;
            case 10:
                this.callback.invoke(null);
                return r8.B_2.a;
            case 11:
                // Kinds 11 through 16 each map to one MenuMode, in this order: MORE, REWARDS,
                // RANK, STORE, VIP, WALLET.
                this.callback.invoke(MenuMode.MORE);
                return r8.B_2.a;
            case 12:
                this.callback.invoke(MenuMode.REWARDS);
                return r8.B_2.a;
            case 13:
                this.callback.invoke(MenuMode.RANK);
                return r8.B_2.a;
            case 14:
                this.callback.invoke(MenuMode.STORE);
                return r8.B_2.a;
            case 15:
                this.callback.invoke(MenuMode.VIP);
                return r8.B_2.a;
            case 16:
                this.callback.invoke(MenuMode.WALLET);
                return r8.B_2.a;
            case 17:
                this.callback.invoke(Boolean.TRUE);
                return r8.B_2.a;
            case 18:
                this.callback.invoke(Boolean.FALSE);
                return r8.B_2.a;
            case 19:
                // Kind 19 sends an empty string, not null, so the callback must handle both cases
                // separately.
                this.callback.invoke("");
                return r8.B_2.a;
            case 20:
                this.callback.invoke("level");
                return r8.B_2.a;
            case 21:
                this.callback.invoke("rank");
                return r8.B_2.a;
            case 22:
                this.callback.invoke("level");
                return r8.B_2.a;
            // Any kind not listed sends 'rank'. This covers 23, every value above 23 and every
            // negative value, so an unexpected kind still calls the callback rather than throwing.
            default:
                this.callback.invoke("rank");
                return r8.B_2.a;
        }
    }
}
