/*
 * Defers one of two composable calls that take a text and a callback, until invoke provides the
 * A0.v_2 argument. Both kinds forward the same values in the same order: flags with its lowest bit
 * set and passed through A0.d_2.e0, then extra unchanged, the state argument, the callback, the
 * modifier and the text.
 */
package app.live.ui;

import app.dispatch2.AppUtils;

public final class TextAction implements F8.e_2 {
    public final int kind;
    public final String text;
    public final F8.a_2 callback;
    public final M0.q_2 state;
    public final int flags;
    public final int extra;

    /**
     * Callback-before-modifier order builds kind 0, which is routed to
     * LoadingIndicator.TextButton.
     */
    public TextAction(String text, F8.a_2 callback, M0.q_2 state, int flags, int extra) {
        this.kind = 0;
        this.text = text;
        this.callback = callback;
        this.state = state;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object input, Object changed) {
        A0.v_2 parentState = (A0.v_2) input;
        switch (this.kind) {
            case 0: {
                int nextFlags = this.flags | 1;
                nextFlags = A0.d_2.e0(nextFlags);
                int callbackKey = this.extra;
                LoadingIndicator.TextButton(
                    nextFlags,
                    callbackKey,
                    parentState,
                    callback,
                    state,
                    text
                );
                return r8.B_2.a;
            }
            default: {
                int nextFlags = this.flags | 1;
                nextFlags = A0.d_2.e0(nextFlags);
                int remaining = this.extra;
                AppUtils.TextLink(
                    nextFlags,
                    remaining,
                    parentState,
                    callback,
                    state,
                    text
                );
                return r8.B_2.a;
            }
        }
    }

    /**
     * Modifier-before-callback order builds kind 1, which is routed to AppUtils.TextLink. Only the
     * parameter order separates it from the other constructor.
     */
    public TextAction(String text, M0.q_2 state, F8.a_2 onDismiss, int flags, int extra) {
        this.kind = 1;
        this.text = text;
        this.state = state;
        this.callback = onDismiss;
        this.flags = flags;
        this.extra = extra;
    }
}
