/*
 * Replays AppUpdateDialog for a view model on recomposition. Every kind value leads to the same
 * call with the same arguments, so kind tells instances apart but does not change what runs.
 */
package app.deleteaccount;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ForwardContent implements Function2 {
    public final int kind;
    public final AppUpdateViewModel viewModel;
    public final int changed;
    public final int defaultFlags;

    /**
     * defaultFlags passes through to the dialog untouched.
     */
    public ForwardContent(AppUpdateViewModel viewModel, int changed, int defaultFlags, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        int kind = this.kind;
        Composer composer2 = (Composer) composer;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0: {
                // Bit 0 of the stored flags is forced on (0 becomes 1) and updateChangedFlags
                // adjusts the result; the incoming argument is ignored.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                AppUpdateDialogKt.AppUpdateDialog(viewModel, composer2, updateChangedFlags, defaultFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                AppUpdateDialogKt.AppUpdateDialog(viewModel, composer2, updateChangedFlags, defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
