/*
 * Holds the arguments of an indexed composable call and forwards them when invoke receives the
 * A0.v_2 argument. Kind 0 passes a modifier to LoadingIndicator.IndexedIndicator, and kind 1
 * passes a String label to BadgeImageKt.BadgeImage.
 */
package app.live.ui;

import app.image.BadgeImageKt;

public final class FlagAction implements F8.e_2 {
    public final int kind;
    public final int index;
    /**
     * A modifier for kind 0 and a String for kind 1; invoke casts it according to the kind.
     */
    public final Object state;
    public final boolean enabled;
    public final int count;
    public final int extra;

    public FlagAction(int index, M0.q_2 state, boolean enabled, int count, int extra) {
        this.kind = 0;
        this.index = index;
        this.state = state;
        this.enabled = enabled;
        this.count = count;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object input, Object changed) {
        A0.v_2 parentState = (A0.v_2) input;
        switch (this.kind) {
            case 0: {
                // count, not extra, is the value whose lowest bit is set before A0.d_2.e0; extra
                // is forwarded as is.
                int nextFlags = this.count | 1;
                nextFlags = A0.d_2.e0(nextFlags);
                LoadingIndicator.IndexedIndicator(index, (M0.q_2) state, enabled, parentState, nextFlags, extra);
                return r8.B_2.a;
            }
            default: {
                int nextFlags = count | 1;
                nextFlags = A0.d_2.e0(nextFlags);
                BadgeImageKt.BadgeImage((String) state, index, enabled, parentState, nextFlags, extra);
                return r8.B_2.a;
            }
        }
    }

    /**
     * The String overload is the only way to build kind 1.
     */
    public FlagAction(String label, int index, boolean enabled, int count, int extra) {
        this.kind = 1;
        this.state = label;
        this.index = index;
        this.enabled = enabled;
        this.count = count;
        this.extra = extra;
    }
}
