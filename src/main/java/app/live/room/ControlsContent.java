/*
 * Re-emits one ChoiceCard call from captured arguments. Each invoke passes the same dialog state,
 * index, selected and enabled flags and content lambda, with the composer supplied by the caller.
 */
package app.live.room;

import A0.Composer;
import F8.Function0;
import F8.Function2;
import r8.Unit;
import ui.LiveUiUtilKt;

public final class ControlsContent implements Function2 {
    public final AccountApiHolder dialogState;
    public final int index;
    public final boolean selected;
    public final boolean enabled;
    public final Function0 content;
    public final int changed;

    public ControlsContent(AccountApiHolder dialogState, int index, boolean selected, boolean enabled, Function0 content, int changed) {
        this.dialogState = dialogState;
        this.index = index;
        this.selected = selected;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The second argument is unboxed but ignored. The flags come from the captured changed
        // value with its lowest bit set, passed through updateChangedFlags.
        int updatedFlags = A0.d_2.updateChangedFlags(this.changed | 1);
        LiveUiUtilKt.ChoiceCard(this.dialogState, this.index, this.selected, this.enabled, this.content, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
