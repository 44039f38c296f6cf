package app.cylara;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.dispatch.GameSelectRow;
import app.dispatch2.AppUtils;
import app.liveui.LiveUiUtilKt;
import app.ui.screens.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for seven composables that all take text, a selected flag and a click action, in
 * that order. The kind picks which one.
 */
public final class TextContentWrapper implements Function2 {

    // Selects which composable this instance restarts.
    public final int kind;

    public final String text;

    public final boolean selected;

    public final Function0 onClick;

    public final int changed;

    public TextContentWrapper(String text, boolean selected, Function0 onClick, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) flags).intValue();
        // A new kind needs its own case before default. Otherwise it silently restarts
        // UserTitleBadge.
        switch (kind) {
            case 0: {
                // Every branch sets bit 0 of changed before
                // RecomposeScopeImplKt.updateChangedFlags. Only the target differs.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GameSelectRow.Row(this.text, this.selected, this.onClick, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 1: {
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GameSelectRow.Chip(this.text, this.selected, this.onClick, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 2: {
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppUtils.LoadingRow(this.text, this.selected, this.onClick, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 3: {
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LiveUiUtilKt.CategoryChip(this.text, this.selected, this.onClick, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 4: {
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppUtils.LanguageTag(this.text, this.selected, this.onClick, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 5: {
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LiveUiUtilKt.ActionLabel(this.text, this.selected, this.onClick, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            // Kinds 6 and above, and negative kinds, all land here.
            default: {
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ComposeUtils.UserTitleBadge(this.text, this.selected, this.onClick, composer, updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
