/*
 * Defers one of two toggle composable calls that take a boolean, one stored object and two ints.
 * Kind 0 treats the object as a modifier for LiveUiHelpers.ToggleIndicator, and kind 1 treats it
 * as an F8.a_2 callback for AppUtils.ToggleButton.
 */
package app.live.ui;

import app.live.helpers.LiveUiHelpers;
import app.dispatch2.AppUtils;

public final class ToggleAction implements F8.e_2 {
    public final int kind;
    public final int flags;
    public final boolean state;
    public final Object callback;
    public final int extra;

    /**
     * Int-first overload, which builds kind 1 with a callback as the stored object.
     */
    public ToggleAction(int flags, int extra, F8.a_2 accept, boolean state) {
        this.kind = 1;
        this.flags = flags;
        this.state = state;
        this.callback = accept;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object input, Object changed) {
        A0.v_2 parentState = (A0.v_2) input;
        switch (this.kind) {
            case 0: {
                // Kind 0 sets the lowest bit of flags and forwards extra unchanged.
                int nextFlags = flags | 1;
                nextFlags = A0.d_2.e0(nextFlags);
                LiveUiHelpers.ToggleIndicator(
                    state,
                    (M0.q_2) callback,
                    parentState,
                    nextFlags,
                    extra
                );
                return r8.B_2.a;
            }
            default: {
                // Kind 1 swaps the roles: extra gets the lowest bit and goes through A0.d_2.e0,
                // while flags is passed unchanged as the first argument.
                int nextFlags = extra | 1;
                nextFlags = A0.d_2.e0(nextFlags);
                int callbackKey = flags;
                AppUtils.ToggleButton(
                    callbackKey,
                    nextFlags,
                    parentState,
                    (F8.a_2) callback,
                    state
                );
                return r8.B_2.a;
            }
        }
    }

    /**
     * Boolean-first overload, which builds kind 0 with a modifier as the stored object.
     */
    public ToggleAction(boolean state, M0.q_2 modifier, int flags, int extra) {
        this.kind = 0;
        this.state = state;
        this.callback = modifier;
        this.flags = flags;
        this.extra = extra;
    }
}
