package app.live.ui;

import app.cylara.CylaRaScreenKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Variant 0 renders GoLiveButton. Every other value renders SayHiBanner, with the same action and
 * modifier.
 */
public final class ActionContentLambda implements Function2 {
    public final Function0 action;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;
    public final int variant;

    /**
     * i is changedFlags, i2 defaultFlags and i3 variant. defaultFlags is passed on as stored,
     * without the bit that changedFlags gets.
     */
    public ActionContentLambda(Function0 action, Modifier modifier, int i, int i2, int i3) {
        this.variant = i3;
        this.action = action;
        this.modifier = modifier;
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
                LiveNavBarKt.GoLiveButton(this.action, this.modifier, composer, changed, this.defaultFlags);
                break;
            default:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CylaRaScreenKt.SayHiBanner(this.action, this.modifier, composer, changed, this.defaultFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
