package app.agency;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.panel.ActionPanel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for ActionPanel.render. Both kinds run identical code, so kind has no effect on
 * what is drawn.
 */
public final class AgencyBannerContent implements Function2 {
    public final Function0 secondaryAction;
    public final int flags;
    public final AgencyBrowseViewModel viewModel;
    public final int kind;
    public final int changed;
    public final Function0 primaryAction;

    public AgencyBannerContent(Function0 primaryAction, Function0 secondaryAction, AgencyBrowseViewModel viewModel, int changed, int flags, int kind) {
        this.kind = kind;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.viewModel = viewModel;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Bit 0 of the captured changed value is forced on. flags is passed through
                // unchanged as the last argument, and changedArg must be an Integer but is
                // ignored.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ActionPanel.render(this.primaryAction, this.secondaryAction, this.viewModel, composer, updatedFlags, this.flags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ActionPanel.render(this.primaryAction, this.secondaryAction, this.viewModel, composer2, updatedFlags2, this.flags);
                return Unit.INSTANCE;
        }
    }
}
