package app.chat;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import app.badge.BadgeUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The caller picks the target through $$default: 0 renders the date divider, and any other value
 * renders the profile header.
 */
public final class ToggleLambda implements Function2 {
    public final int $$default;
    public final boolean $expanded;
    public final Function0 $onDismiss;
    public final Function0 $onLongClick;
    public final Function0 $onTap;
    public final int $changed;

    /**
     * Argument order differs from field order: i becomes $changed and i2 selects the variant.
     */
    public ToggleLambda(boolean z, Function0 c, Function0 c2, Function0 c3, int i, int i2) {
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
                // Bit 0 of $changed is always set before updateChangedFlags. The unboxed obj2 value is
                // ignored.
                int i2 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                ChatComposables.renderDateDivider(this.$expanded, this.$onTap, this.$onLongClick, this.$onDismiss, (Composer) obj, i2);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                int i = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                Function0 c = this.$onTap;
                Function0 c2 = this.$onLongClick;
                Function0 c_ = this.$onDismiss;
                BadgeUi.ProfileHeader(this.$expanded, c, c2, c_, (Composer) obj, i);
                return Unit.INSTANCE;
        }
    }
}
