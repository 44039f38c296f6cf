/*
 * Restart lambda for ActionPanel.render. It captures two actions, an AgencyBrowseViewModel and
 * flags, and on each invoke passes them along with the first argument cast to v_2 and a recomputed
 * change value.
 */
package app.agency;

import A0.d_2;
import A0.v_2;
import app.panel.ActionPanel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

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
        // Both branches run identical steps, so kind 0 and every other kind render exactly the
        // same thing.
        switch (this.kind) {
            case 0:
                v_2 composer = (v_2) composerArg;
                ((Integer) changedArg).intValue();
                // The captured changed value has its lowest bit forced on before d_2.e0; for
                // example 4 becomes 5, and 5 stays 5.
                int updatedFlags = d_2.e0(this.changed | 1);
                ActionPanel.render(this.primaryAction, this.secondaryAction, this.viewModel, composer, updatedFlags, this.flags);
                return Unit.INSTANCE;
            default:
                v_2 composer2 = (v_2) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags2 = d_2.e0(this.changed | 1);
                ActionPanel.render(this.primaryAction, this.secondaryAction, this.viewModel, composer2, updatedFlags2, this.flags);
                return Unit.INSTANCE;
        }
    }
}
