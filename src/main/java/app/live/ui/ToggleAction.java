package app.live.ui;

import app.live.helpers.LiveUiHelpers;
import app.dispatch2.AppUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * kind is fixed by the constructor: the int-first one gives 1 and the boolean-first one gives 0.
 * callback holds an Modifier for kind 0 and an Function0 for kind 1.
 */
public final class ToggleAction implements Function2 {
    public final int kind;
    public final int flags;
    public final boolean state;
    public final Object callback;
    public final int extra;

    public ToggleAction(int flags, int extra, Function0 accept, boolean state) {
        this.kind = 1;
        this.flags = flags;
        this.state = state;
        this.callback = accept;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object input, Object changed) {
        Composer parentState = (Composer) input;
        switch (this.kind) {
            case 0: {
                int nextFlags = flags | 1;
                nextFlags = RecomposeScopeImplKt.updateChangedFlags(nextFlags);
                LiveUiHelpers.ToggleIndicator(
                    state,
                    (Modifier) callback,
                    parentState,
                    nextFlags,
                    extra
                );
                return Unit.INSTANCE;
            }
            default: {
                // In kind 1, extra carries the flags and flags is passed as a plain value. This is
                // the reverse of kind 0.
                int nextFlags = extra | 1;
                nextFlags = RecomposeScopeImplKt.updateChangedFlags(nextFlags);
                int callbackKey = flags;
                AppUtils.ToggleButton(
                    callbackKey,
                    nextFlags,
                    parentState,
                    (Function0) callback,
                    state
                );
                return Unit.INSTANCE;
            }
        }
    }

    public ToggleAction(boolean state, Modifier modifier, int flags, int extra) {
        this.kind = 0;
        this.state = state;
        this.callback = modifier;
        this.flags = flags;
        this.extra = extra;
    }
}
