package app.live.ui;

import app.agency.AgencyComposablesKt;
import app.badge.BadgeUi;
import app.deleteaccount.SettingsScreenKt;
import app.ui.screens.ComposeUtils;
import wallet.WalletScreenKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Renders one of five sections that take no data; only the flags vary between calls.
 */
public final class SectionRenderLambda implements Function2 {
    public final int variant;
    public final int changedFlags;

    /**
     * i is changedFlags and i2 is variant. Any value outside 0 to 3 reaches securityBanner.
     */
    public SectionRenderLambda(int i, int i2) {
        this.variant = i2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                // These callees take the flags before the Composer argument, the reverse of every
                // other lambda in this package.
                ComposeUtils.ActivityWindowEffect(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer);
                break;
            case 1:
                AgencyComposablesKt.FeatureList(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer);
                break;
            case 2:
                SettingsScreenKt.SettingsDivider(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer);
                break;
            case 3:
                BadgeUi.ProfileDivider(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer);
                break;
            default:
                WalletScreenKt.securityBanner(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer);
                break;
        }
        return Unit.INSTANCE;
    }
}
