/*
 * Stores a text, a selected flag, a click action and a changed mask. On invoke it passes them,
 * with the composer, to one of seven composables chosen by kind. All seven take the same argument
 * shape (text, selected, onClick, composer, mask), so one class serves GameSelectRow.Row and Chip,
 * AppUtils.LoadingRow and LanguageTag, LiveUiUtilKt.ActionLabel, ComposeUtils.UserTitleBadge and
 * android.support.v4.media.session.b_2.B.
 */
package app.cylara;

import app.dispatch.GameSelectRow;
import app.dispatch2.AppUtils;
import app.liveui.LiveUiUtilKt;
import app.ui.screens.ComposeUtils;

public final class TextContentWrapper implements F8.e_2 {

    // Selects which composable this instance restarts.
    public final int kind;

    public final String text;

    public final boolean selected;

    public final F8.a_2 onClick;

    public final int changed;

    /**
     * kind is the last constructor argument. Values 0 to 5 each select one branch, and every other
     * value falls through to ComposeUtils.UserTitleBadge.
     */
    public TextContentWrapper(String text, boolean selected, F8.a_2 onClick, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        int kind = this.kind;
        A0.v_2 composer = (A0.v_2) obj;
        ((Integer) flags).intValue();
        switch (kind) {
            case 0: {
                // Every branch sets the low bit on a local copy before A0.d_2.e0. The stored
                // changed field is never modified, so each replay starts from the same mask.
                int updatedChanged = A0.d_2.e0(this.changed | 1);
                GameSelectRow.Row(this.text, this.selected, this.onClick, composer, updatedChanged);
                return r8.B_2.a;
            }
            case 1: {
                int updatedChanged = A0.d_2.e0(this.changed | 1);
                GameSelectRow.Chip(this.text, this.selected, this.onClick, composer, updatedChanged);
                return r8.B_2.a;
            }
            case 2: {
                int updatedChanged = A0.d_2.e0(this.changed | 1);
                AppUtils.LoadingRow(this.text, this.selected, this.onClick, composer, updatedChanged);
                return r8.B_2.a;
            }
            case 3: {
                int updatedChanged = A0.d_2.e0(this.changed | 1);
                android.support.v4.media.session.b_2.B(this.text, this.selected, this.onClick, composer, updatedChanged);
                return r8.B_2.a;
            }
            case 4: {
                int updatedChanged = A0.d_2.e0(this.changed | 1);
                AppUtils.LanguageTag(this.text, this.selected, this.onClick, composer, updatedChanged);
                return r8.B_2.a;
            }
            case 5: {
                int updatedChanged = A0.d_2.e0(this.changed | 1);
                LiveUiUtilKt.ActionLabel(this.text, this.selected, this.onClick, composer, updatedChanged);
                return r8.B_2.a;
            }
            default: {
                int updatedChanged = A0.d_2.e0(this.changed | 1);
                ComposeUtils.UserTitleBadge(this.text, this.selected, this.onClick, composer, updatedChanged);
                return r8.B_2.a;
            }
        }
    }
}
