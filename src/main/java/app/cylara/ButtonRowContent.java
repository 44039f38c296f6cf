/*
 * Captures every argument of BadgeImageKt.ButtonRow so that the call can run again later with a
 * new composer. invoke passes the stored values back in the same order, adding only the composer
 * and an updated changed mask.
 */
package app.cylara;

import app.components.BadgeImageKt;

public final class ButtonRowContent implements F8.e_2 {

    public final Z0.f_2 icon;

    public final String text;

    public final String secondaryText;

    public final boolean enabled;

    public final long color;

    public final int count;

    public final T0.r_2 style;

    public final F8.a_2 onClick;

    public ButtonRowContent(Z0.f_2 icon, String text, String secondaryText, boolean enabled, long color, int count, T0.r_2 style, F8.a_2 onClick, int changed, int defaults) {
        this.icon = icon;
        this.text = text;
        this.secondaryText = secondaryText;
        this.enabled = enabled;
        this.color = color;
        this.count = count;
        this.style = style;
        this.onClick = onClick;
        // changed and defaults are stored as given. Only changed is adjusted on each replay.
        this.changed = changed;
        this.defaults = defaults;
    }

    public final int changed;

    public final int defaults;

    @Override
    public final Object invoke(Object obj, Object flags) {
        A0.v_2 composer = (A0.v_2) obj;
        ((Integer) flags).intValue();
        // Sets the low bit of changed before passing it through A0.d_2.e0, while defaults goes
        // through untouched. The flags argument is unboxed but never used, so a non-Integer throws
        // ClassCastException.
        int updatedChanged = A0.d_2.e0(this.changed | 1);
        BadgeImageKt.ButtonRow(this.icon, this.text, this.secondaryText, this.enabled, this.color, this.count, this.style, this.onClick, composer, updatedChanged, this.defaults);
        return r8.B_2.a;
    }
}
