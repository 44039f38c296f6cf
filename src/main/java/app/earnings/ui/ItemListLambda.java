/*
 * A restart lambda reused for three composables, chosen by variant. Variant 0 calls
 * EarningsScreensKt.PresetAmountRow with a list, a selected amount and a selection callback.
 * Variant 1 calls SeatLayout.renderSeatStatus, and any other value calls SeatLayout.showRiseFlash.
 * content and detail are typed Object so one class can carry each variant's arguments, and invoke
 * casts them back.
 */
package app.earnings.ui;

import app.live.room.SeatLayout;

import java.util.List;

public final class ItemListLambda implements F8.e_2 {
    public final int variant;
    public final Object content;
    public final Object detail;
    public final long value;
    public final int changed;

    /**
     * This constructor fixes the variant at 0, so content must be a List and detail an F8.c_2 for
     * the casts in invoke to pass.
     */
    public ItemListLambda(List list, long j, F8.c_2 onSelect, int i) {
        this.variant = 0;
        this.content = list;
        this.value = j;
        this.detail = onSelect;
        this.changed = i;
    }

    /**
     * Here the variant comes last and detail is a String. Pass 1 with a Z0.f_2 content, or any
     * other value with a g0.u_2 content; a mismatch throws ClassCastException in invoke.
     */
    public ItemListLambda(Object obj, String str, long j, int i, int i2) {
        this.variant = i2;
        this.content = obj;
        this.detail = str;
        this.value = j;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                A0.v_2 composer = (A0.v_2) obj;
                ((Integer) obj2).intValue();
                List list = (List) this.content;
                long j = this.value;
                F8.c_2 onSelect = (F8.c_2) this.detail;
                EarningsScreensKt.PresetAmountRow(list, j, onSelect, composer, A0.d_2.e0(this.changed | 1));
                return r8.B_2.a;
            case 1:
                A0.v_2 composer2 = (A0.v_2) obj;
                ((Integer) obj2).intValue();
                Z0.f_2 fontFamily = (Z0.f_2) this.content;
                String str = (String) this.detail;
                long j2 = this.value;
                SeatLayout.renderSeatStatus(fontFamily, str, j2, composer2, A0.d_2.e0(this.changed | 1));
                return r8.B_2.a;
            default:
                A0.v_2 composer3 = (A0.v_2) obj;
                ((Integer) obj2).intValue();
                g0.u_2 flash = (g0.u_2) this.content;
                String str2 = (String) this.detail;
                long j3 = this.value;
                SeatLayout.showRiseFlash(flash, str2, j3, composer3, A0.d_2.e0(this.changed | 1));
                return r8.B_2.a;
        }
    }
}
