/*
 * Captures every argument of DividerColor.ProgressButton so the call can run later from invoke,
 * which takes its A0.v_2 from the first argument and does not read the second.
 */
package app.live.ui;

import app.ui.common.DividerColor;

public final class FloatAction implements F8.e_2 {
    public final String name;
    public final M0.q_2 state;
    public final boolean enabled;
    public final int count;
    public final float scale;
    public final F8.a_2 callback;
    public final int width;
    public final int height;

    public FloatAction(
        String code,
        M0.q_2 modifier,
        boolean enabled,
        int count,
        float scale,
        F8.a_2 accept,
        int width,
        int flags
    ) {
        this.name = code;
        this.state = modifier;
        this.enabled = enabled;
        this.count = count;
        this.scale = scale;
        this.callback = accept;
        this.width = width;
        // The constructor's flags parameter is stored here in height.
        this.height = flags;
    }

    @Override
    public final Object invoke(Object input, Object extra) {
        A0.v_2 parentState = (A0.v_2) input;
        // The value stored in width is the one that gets its lowest bit set and passes through
        // A0.d_2.e0. The value stored in height is passed unchanged as the last argument.
        int nextFlags = width | 1;
        nextFlags = A0.d_2.e0(nextFlags);
        int callbackKey = height;
        DividerColor.ProgressButton(
            name,
            state,
            enabled,
            count,
            scale,
            callback,
            parentState,
            nextFlags,
            callbackKey
        );
        return r8.B_2.a;
    }
}
