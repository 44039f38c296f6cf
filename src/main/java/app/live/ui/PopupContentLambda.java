/*
 * Holds three untyped slots plus a flag word. On invoke it casts the slots to the argument types
 * of one of eight composables, picked by variant, and calls it with the composer. The two
 * constructors fill the slots differently, so each branch's casts hold only if the object was
 * built with the constructor whose layout that branch expects.
 */
package app.live.ui;

import app.beauty.BeautySettings;
import app.earnings.ui.EarningsScreensKt;
import app.gift.sheet.GiftSheetKt;
import app.host.ui.UiUtils;
import app.liveutil.LiveUiUtilKt;
import app.notification.NotificationUi;
import app.evrito.EvriToComponents;

import com.evmeto.live.data.remote.dto.HomePopupDto;
import com.evmeto.live.data.remote.dto.HostLadderDto;
import com.evmeto.live.data.remote.dto.NotificationDto;
import com.evmeto.live.data.remote.dto.SimpleUserDto;

import java.util.List;

public final class PopupContentLambda implements F8.e_2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changedFlags;

    /**
     * Puts obj2 in second and the F8.a_2 action in third. This matches branches 0, 3, 4, 6 and the
     * default, which read third as an F8.a_2.
     */
    public PopupContentLambda(Object obj, Object obj2, F8.a_2 action, int i, int i2) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
        this.third = action;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are cast before the switch, so a wrong composer type fails whatever the
        // variant is; the Integer is unboxed and discarded.
        A0.v_2 composer = (A0.v_2) obj;
        ((Integer) obj2).intValue();
        int changed;
        switch (this.variant) {
            case 0:
                changed = A0.d_2.e0(this.changedFlags | 1);
                UiUtils.HomePopupDialog((HomePopupDto) this.first, (F8.c_2) this.second, (F8.a_2) this.third, composer, changed);
                break;
            case 1:
                changed = A0.d_2.e0(this.changedFlags | 1);
                // Argument order differs from slot order: third, an Integer that may be null, goes
                // before the callback held in second.
                GiftSheetKt.categoryChips((List) this.first, (Integer) this.third, (F8.c_2) this.second, composer, changed);
                break;
            case 2:
                changed = A0.d_2.e0(this.changedFlags | 1);
                EarningsScreensKt.LadderSummary((HostLadderDto) this.first, (HostLadderDto) this.third, (F8.c_2) this.second, composer, changed);
                break;
            case 3:
                changed = A0.d_2.e0(this.changedFlags | 1);
                LiveUiUtilKt.SettingsDialog((BeautySettings) this.first, (F8.c_2) this.second, (F8.a_2) this.third, composer, changed);
                break;
            case 4:
                changed = A0.d_2.e0(this.changedFlags | 1);
                // Here third is passed before second.
                NotificationUi.NotificationItem((NotificationDto) this.first, (F8.a_2) this.third, (F8.a_2) this.second, composer, changed);
                break;
            case 5:
                changed = A0.d_2.e0(this.changedFlags | 1);
                EvriToComponents.VersusRow((SimpleUserDto) this.first, (SimpleUserDto) this.third, (F8.c_2) this.second, composer, changed);
                break;
            case 6:
                changed = A0.d_2.e0(this.changedFlags | 1);
                EvriToComponents.ResultBanner((String) this.first, (Boolean) this.second, (F8.a_2) this.third, composer, changed);
                break;
            default:
                changed = A0.d_2.e0(this.changedFlags | 1);
                EvriToComponents.ActionButton((String) this.first, (String) this.second, (F8.a_2) this.third, composer, changed);
                break;
        }
        return r8.B_2.a;
    }

    /**
     * Puts obj2 in third and the function in second. This matches branches 1, 2 and 5, which read
     * third as data: an Integer, a HostLadderDto or a SimpleUserDto.
     */
    public PopupContentLambda(Object obj, Object obj2, r8.e_2 function, int i, int i2) {
        this.variant = i2;
        this.first = obj;
        this.third = obj2;
        this.second = function;
        this.changedFlags = i;
    }
}
