/*
 * A restart lambda for EarningsScreensKt.RequestWithdrawalForm that calls it again with the
 * captured back and submit callbacks, view model and flags. Both switch branches make the same
 * call with the same arguments, so the variant value does not change what runs.
 */
package app.earnings.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PairLambda implements Function2 {
    public final int variant;
    public final Function0 onBack;
    public final Function0 onSubmit;
    public final HostProfileViewModel viewModel;
    public final int changed;
    public final int defaults;

    /**
     * The last constructor argument is the variant. i becomes changed and i2 becomes defaults.
     */
    public PairLambda(Function0 onBack, Function0 onSubmit, HostProfileViewModel hostProfileViewModel, int i, int i2, int i3) {
        this.variant = i3;
        this.onBack = onBack;
        this.onSubmit = onSubmit;
        this.viewModel = hostProfileViewModel;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                Function0 onBack = this.onBack;
                Function0 onSubmit = this.onSubmit;
                HostProfileViewModel hostProfileViewModel = this.viewModel;
                // updateChangedFlags receives changed with bit 1 set. defaults passes through
                // unchanged, so the restart uses the same defaulted-parameter mask as the original
                // call.
                EarningsScreensKt.RequestWithdrawalForm(onBack, onSubmit, hostProfileViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                Function0 onBack2 = this.onBack;
                Function0 onSubmit2 = this.onSubmit;
                HostProfileViewModel hostProfileViewModel2 = this.viewModel;
                EarningsScreensKt.RequestWithdrawalForm(onBack2, onSubmit2, hostProfileViewModel2, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
