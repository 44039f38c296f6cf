/*
 * Calls one of five composables that take only a flag word and the composer, chosen by variant.
 * The choices are the activity window effect, the feature list, the settings divider, the profile
 * divider, or the security banner for any other value. Here the derived flag word is passed before
 * the composer, not after it.
 */
package app.live.ui;

import app.agency.AgencyComposablesKt;
import app.badge.BadgeUi;
import app.deleteaccount.SettingsScreenKt;
import app.ui.screens.ComposeUtils;
import wallet.WalletScreenKt;

public final class SectionRenderLambda implements F8.e_2 {
    public final int variant;
    public final int changedFlags;

    /**
     * The flags come first and the variant second: i is changedFlags and i2 is variant.
     */
    public SectionRenderLambda(int i, int i2) {
        this.variant = i2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        A0.v_2 composer = (A0.v_2) obj;
        ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                ComposeUtils.ActivityWindowEffect(A0.d_2.e0(this.changedFlags | 1), composer);
                break;
            case 1:
                AgencyComposablesKt.FeatureList(A0.d_2.e0(this.changedFlags | 1), composer);
                break;
            case 2:
                SettingsScreenKt.SettingsDivider(A0.d_2.e0(this.changedFlags | 1), composer);
                break;
            case 3:
                BadgeUi.ProfileDivider(A0.d_2.e0(this.changedFlags | 1), composer);
                break;
            default:
                WalletScreenKt.securityBanner(A0.d_2.e0(this.changedFlags | 1), composer);
                break;
        }
        return r8.B_2.a;
    }
}
