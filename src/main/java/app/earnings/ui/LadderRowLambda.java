/*
 * A restart lambda that calls UiUtils.HostLadderCard again with the captured ladder, selected flag
 * and modifier when its scope recomposes.
 */
package app.earnings.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.host.ui.UiUtils;
import com.evmeto.live.data.remote.dto.HostLadderDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LadderRowLambda implements Function2 {
    public final HostLadderDto ladder;
    public final boolean selected;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public LadderRowLambda(HostLadderDto hostLadderDto, boolean z, Modifier modifier, int i, int i2) {
        this.ladder = hostLadderDto;
        this.selected = z;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // changed gets bit 1 set before updateChangedFlags. defaults goes through as captured, so
        // the restarted call keeps the same defaulted-parameter mask as the first call.
        UiUtils.HostLadderCard(this.ladder, this.selected, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
