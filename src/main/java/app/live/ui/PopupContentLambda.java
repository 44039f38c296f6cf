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
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Eight renderers over three untyped slots. Which slot holds the function depends on the
 * constructor used.
 */
public final class PopupContentLambda implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changedFlags;

    /**
     * obj2 goes to second and the action to third.
     */
    public PopupContentLambda(Object obj, Object obj2, Function0 action, int i, int i2) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
        this.third = action;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changed;
        switch (this.variant) {
            case 0:
                changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                UiUtils.HomePopupDialog((HomePopupDto) this.first, (Function1) this.second, (Function0) this.third, composer, changed);
                break;
            case 1:
                changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // third is cast to Integer; a null there passes the cast.
                GiftSheetKt.categoryChips((List) this.first, (Integer) this.third, (Function1) this.second, composer, changed);
                break;
            case 2:
                changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                EarningsScreensKt.LadderSummary((HostLadderDto) this.first, (HostLadderDto) this.third, (Function1) this.second, composer, changed);
                break;
            case 3:
                changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                LiveUiUtilKt.SettingsDialog((BeautySettings) this.first, (Function1) this.second, (Function0) this.third, composer, changed);
                break;
            case 4:
                changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // third is passed before second here, so the constructor's action argument reaches
                // NotificationItem first.
                NotificationUi.NotificationItem((NotificationDto) this.first, (Function0) this.third, (Function0) this.second, composer, changed);
                break;
            case 5:
                changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                EvriToComponents.VersusRow((SimpleUserDto) this.first, (SimpleUserDto) this.third, (Function1) this.second, composer, changed);
                break;
            case 6:
                changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                EvriToComponents.ResultBanner((String) this.first, (Boolean) this.second, (Function0) this.third, composer, changed);
                break;
            // Every variant of 7 or more renders ActionButton.
            default:
                changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                EvriToComponents.ActionButton((String) this.first, (String) this.second, (Function0) this.third, composer, changed);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * This constructor puts obj2 in third and the function in second. Branches 1, 2 and 5 read
     * their callback from second and their other value from third, so they rely on this layout.
     */
    public PopupContentLambda(Object obj, Object obj2, Function function, int i, int i2) {
        this.variant = i2;
        this.first = obj;
        this.third = obj2;
        this.second = function;
        this.changedFlags = i;
    }
}
