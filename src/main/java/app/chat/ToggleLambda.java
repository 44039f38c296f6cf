/*
 * Replays a composable taking a boolean and three a_2 callbacks; the last constructor parameter
 * picks the target, 0 for ChatComposables.renderDateDivider and any other value for
 * BadgeUi.ProfileHeader.
 */
package app.chat;

import A0.d_2;
import A0.v_2;

import F8.a_2;

import app.badge.BadgeUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {
    public final int $$default;
    public final boolean $expanded;
    public final a_2 $onDismiss;
    public final a_2 $onLongClick;
    public final a_2 $onTap;
    public final int $changed;

    /**
     * i is stored as $changed and i2 as the mode $$default; mixing them up changes both the flags
     * passed on and the branch taken.
     */
    public ToggleLambda(boolean z, a_2 c, a_2 c2, a_2 c3, int i, int i2) {
        this.$$default = i2;
        this.$expanded = z;
        this.$onTap = c;
        this.$onLongClick = c2;
        this.$onDismiss = c3;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$$default) {
            case 0:
                ((Integer) obj2).intValue();
                // Both branches set the low bit of $changed through d_2.e0 and pass the callbacks
                // in the same order, with obj cast to v_2.
                int i2 = d_2.e0(this.$changed | 1);
                ChatComposables.renderDateDivider(this.$expanded, this.$onTap, this.$onLongClick, this.$onDismiss, (v_2) obj, i2);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                int i = d_2.e0(this.$changed | 1);
                a_2 c = this.$onTap;
                a_2 c2 = this.$onLongClick;
                a_2 c_ = this.$onDismiss;
                BadgeUi.ProfileHeader(this.$expanded, c, c2, c_, (v_2) obj, i);
                return Unit.INSTANCE;
        }
    }
}
