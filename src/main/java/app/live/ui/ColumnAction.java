/*
 * Delays one of two text-button composable calls until invoke supplies the A0.v_2 argument. Both
 * kinds hold the same font, text, F8.a_2 callback, modifier and two ints. Both set the lowest bit
 * of flags and pass it through A0.d_2.e0, while width is forwarded unchanged.
 */
package app.live.ui;

import app.auth.AuthComponents;

public final class ColumnAction implements F8.e_2 {
    public final int kind;
    public final Z0.f_2 state;
    public final String name;
    public final F8.a_2 callback;
    public final M0.q_2 state2;
    public final int flags;
    public final int width;

    /**
     * Font-first parameter order selects kind 1, which renders through
     * AuthComponents.AuthTextButton.
     */
    public ColumnAction(Z0.f_2 font, String name, F8.a_2 onDismiss, M0.q_2 modifier, int flags, int width) {
        this.kind = 1;
        this.state = font;
        this.name = name;
        this.callback = onDismiss;
        this.state2 = modifier;
        this.flags = flags;
        this.width = width;
    }

    @Override
    public final Object invoke(Object input, Object extra) {
        // No branch reads the second invoke argument.
        A0.v_2 parentState = (A0.v_2) input;
        switch (this.kind) {
            case 0: {
                int nextFlags = this.flags | 1;
                nextFlags = A0.d_2.e0(nextFlags);
                String text = name;
                F8.a_2 callback2 = callback;
                M0.q_2 modifier = state2;
                Z0.f_2 font = state;
                // Arguments go in the target's order: flags, width, state, callback, modifier,
                // font, then text.
                LoadingIndicator.StyledTextButton(nextFlags, width, parentState, callback2, modifier, font, text);
                return r8.B_2.a;
            }
            default: {
                int nextFlags = this.flags | 1;
                nextFlags = A0.d_2.e0(nextFlags);
                Z0.f_2 font = state;
                String text = name;
                F8.a_2 handler = callback;
                M0.q_2 modifier = state2;
                AuthComponents.AuthTextButton(nextFlags, width, parentState, handler, modifier, font, text);
                return r8.B_2.a;
            }
        }
    }

    /**
     * Name-first parameter order selects kind 0, which renders through
     * LoadingIndicator.StyledTextButton. The argument order is the only thing that tells the two
     * constructors apart.
     */
    public ColumnAction(String name, F8.a_2 onBack, M0.q_2 modifier, Z0.f_2 font, int flags, int width) {
        this.kind = 0;
        this.name = name;
        this.callback = onBack;
        this.state2 = modifier;
        this.state = font;
        this.flags = flags;
        this.width = width;
    }
}
