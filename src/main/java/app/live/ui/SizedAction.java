/*
 * Holds the arguments of LoadingIndicator.LabeledButton and makes the call when invoke receives
 * the A0.v_2 argument; the second invoke argument is not read.
 */
package app.live.ui;

public final class SizedAction implements F8.e_2 {
    public final String name;
    public final F8.a_2 callback;
    public final M0.q_2 state;
    public final boolean flagA;
    public final boolean flagB;
    public final Z0.f_2 style;
    public final int width;
    public final int height;

    public SizedAction(
        String name, F8.a_2 callback, M0.q_2 state,
        boolean flagA, boolean flagB, Z0.f_2 style, int width, int height
    ) {
        this.name = name;
        this.callback = callback;
        this.state = state;
        this.flagA = flagA;
        this.flagB = flagB;
        this.style = style;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object input, Object extra) {
        A0.v_2 parentState = (A0.v_2) input;
        // The value in width is the one that gets its lowest bit set before A0.d_2.e0, while
        // height goes through unchanged as the last argument.
        int nextFlags = this.width | 1;
        nextFlags = A0.d_2.e0(nextFlags);
        LoadingIndicator.LabeledButton(
            name, callback, state,
            flagA, flagB, style,
            parentState,
            nextFlags,
            height
        );
        return r8.B_2.a;
    }
}
