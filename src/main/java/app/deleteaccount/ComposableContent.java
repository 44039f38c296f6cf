/*
 * Restarts the settings screen composable. It stores every argument the screen takes and, when
 * Compose calls it with a composer, calls SettingsScreen again with them. The incoming change
 * value is read and dropped, and the flags come from the stored changed value instead.
 */
package app.deleteaccount;

import androidx.compose.runtime.Composer;
import appearance.AppearanceSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableContent implements Function2 {
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function1 handler;
    public final Function0 fourthAction;
    public final Function0 fifthAction;
    public final LogoutViewModel viewModel;
    public final AppearanceSettings appearanceSettings;
    /**
     * Change flags from the original call, replayed on each restart; defaultFlags is passed
     * through unchanged.
     */
    public final int changed;
    public final int defaultFlags;

    public ComposableContent(Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function1 handler,
            Function0 fourthAction, Function0 fifthAction, LogoutViewModel viewModel,
            AppearanceSettings appearanceSettings, int changed, int defaultFlags) {
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.handler = handler;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.viewModel = viewModel;
        this.appearanceSettings = appearanceSettings;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        Composer composer2 = (Composer) composer;
        ((Integer) changedArg).intValue();
        // Bit 0 is forced on (a stored 4 becomes 5) before updateChangedFlags adjusts the value.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SettingsScreenKt.SettingsScreen(firstAction, secondAction, thirdAction, handler, fourthAction, fifthAction,
                viewModel, appearanceSettings, composer2, updateChangedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
