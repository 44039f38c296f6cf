/*
 * Carries the thirteen value arguments of LoadingIndicator.InputField plus three ints, and makes
 * the call when invoke supplies the A0.v_2 argument.
 */
package app.live.ui;

public final class ParamAction implements F8.e_2 {
    public final String title;
    public final F8.c_2 callback;
    public final String subtitle;
    public final M0.q_2 state;
    public final String label;
    public final Z0.f_2 style;
    public final int width;
    public final int height;
    public final boolean visible;
    public final boolean enabled;
    public final int padding;
    public final boolean bold;
    public final String hint;
    /**
     * first, second and third hold the three trailing ints of the target call, in order after the
     * A0.v_2.
     */
    public final int first;
    public final int second;
    public final int third;

    public ParamAction(
        String title, F8.c_2 callback,
        String subtitle, M0.q_2 state,
        String label, Z0.f_2 style,
        int width, int height,
        boolean visible, boolean enabled,
        int padding, boolean bold,
        String hint, int first, int second,
        int third
    ) {
        this.title = title;
        this.callback = callback;
        this.subtitle = subtitle;
        this.state = state;
        this.label = label;
        this.style = style;
        this.width = width;
        this.height = height;
        this.visible = visible;
        this.enabled = enabled;
        this.padding = padding;
        this.bold = bold;
        this.hint = hint;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object input, Object extra) {
        A0.v_2 parentState = (A0.v_2) input;
        // Only first gets its lowest bit set. second still passes through A0.d_2.e0 without the
        // bit, and third is forwarded raw. Example: a first of 8 and a second of 8 become 9 and 8
        // before A0.d_2.e0.
        int nextFlags = this.first | 1;
        nextFlags = A0.d_2.e0(nextFlags);
        int secondFlags = A0.d_2.e0(this.second);
        int callbackKey = third;
        // Arguments are passed in field declaration order, so the constructor and the fields must
        // stay aligned with InputField's parameters.
        LoadingIndicator.InputField(
            title,
            callback,
            subtitle,
            state,
            label,
            style,
            width,
            height,
            visible,
            enabled,
            padding,
            bold,
            hint,
            parentState,
            nextFlags,
            secondFlags,
            callbackKey
        );
        return r8.B_2.a;
    }
}
