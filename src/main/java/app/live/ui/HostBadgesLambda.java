package app.live.ui;

import app.badge.BadgeUi;

import com.evmeto.live.data.remote.dto.HostBadgesDto;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Every variant makes the identical HostBadgesRow call, so variant never changes the output; only
 * the stored arguments do.
 */
public final class HostBadgesLambda implements Function2 {
    public final HostBadgesDto badges;
    public final int changedFlags;
    public final long color;
    public final boolean selected;
    public final int defaultFlags;
    public final Modifier modifier;
    public final float size;
    public final int variant;

    /**
     * The argument order differs from the field order: f is size, j is color, i is changedFlags,
     * i2 is defaultFlags and i3 is variant.
     */
    public HostBadgesLambda(HostBadgesDto hostBadgesDto, Modifier modifier, float f, boolean z, long j, int i, int i2, int i3) {
        this.variant = i3;
        this.badges = hostBadgesDto;
        this.modifier = modifier;
        this.size = f;
        this.selected = z;
        this.color = j;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        int changed;
        switch (this.variant) {
            case 0:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                BadgeUi.HostBadgesRow(this.badges, this.modifier, this.size, this.selected, this.color, composer, changed, this.defaultFlags);
                break;
            default:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                BadgeUi.HostBadgesRow(this.badges, this.modifier, this.size, this.selected, this.color, composer, changed, this.defaultFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
