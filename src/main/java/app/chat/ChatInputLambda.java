/*
 * Holds the arguments of one BadgeImageKt.ChatInputField call and replays them each time it is
 * invoked with a v_2 and an Integer, so the same field can be drawn again with its captured value,
 * callback and flags.
 */
package app.chat;

import A0.d_2;
import A0.v_2;

import F8.c_2;

import app.badge.BadgeImageKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChatInputLambda implements Function2 {
    public final int $$default;
    public final int $$dirty;
    public final c_2 $onValueChange;
    public final boolean $readOnly;
    public final String $value;
    public final int $changed;

    public ChatInputLambda(int i, int i2, String str, c_2 c, boolean z, int i3) {
        this.$$default = i;
        this.$$dirty = i2;
        this.$value = str;
        this.$onValueChange = c;
        this.$readOnly = z;
        this.$changed = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The Integer argument is only unboxed and then dropped, so a null there throws; the saved
        // $changed goes on with its lowest bit forced to 1.
        int i = d_2.e0(this.$changed | 1);
        BadgeImageKt.ChatInputField(this.$$default, this.$$dirty, this.$value, this.$onValueChange, this.$readOnly, (v_2) obj, i);
        return Unit.INSTANCE;
    }
}
