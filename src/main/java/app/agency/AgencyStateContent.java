/*
 * Restart lambda for AppUtils.RecruitmentLinkSection. It captures the section's name, two booleans
 * and four actions, and on each invoke passes them back unchanged, together with the first
 * argument cast to v_2 and a flags value derived from changed.
 */
package app.agency;

import A0.d_2;
import A0.v_2;
import app.dispatch2.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AgencyStateContent implements Function2 {
    public final int changed;
    public final boolean enabled;
    public final String name;
    public final boolean active;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final Function0 tertiaryAction;
    public final Function0 extraAction;

    public AgencyStateContent(String name, boolean enabled, boolean active, Function0 primaryAction, Function0 secondaryAction, Function0 tertiaryAction, Function0 extraAction, int changed) {
        this.name = name;
        this.enabled = enabled;
        this.active = active;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.tertiaryAction = tertiaryAction;
        this.extraAction = extraAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        v_2 composer = (v_2) composerArg;
        ((Integer) changedArg).intValue();
        // Setting the lowest bit before d_2.e0 turns a captured 0 into 1, while an odd value such
        // as 3 reaches e0 unchanged.
        int flags = d_2.e0(this.changed | 1);
        AppUtils.RecruitmentLinkSection(this.name, this.enabled, this.active, this.primaryAction, this.secondaryAction, this.tertiaryAction, this.extraAction, composer, flags);
        return Unit.INSTANCE;
    }
}
