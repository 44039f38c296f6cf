/*
 * Restart wrapper for two composables: when invoked with a composer, it calls
 * AppNavHostKt.AppScaffold if variant is 0 and WalletScreenKt.walletHeader for any other variant,
 * passing on the two stored Function0 values and the stored flags.
 */
package app.navigation;

import wallet.WalletScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentWrapper implements Function2 {
    public final int variant;
    public final Function0 first;
    public final Function0 second;
    public final int flags;

    public ContentWrapper(Function0 first, Function0 second, int flags, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        int variant = this.variant;
        Composer composer2 = (Composer) composer;
        ((Integer) integer).intValue();
        switch (variant) {
            case 0: {
                // Bit 1 is ORed into the flags captured at construction, and the result is run
                // through updateChangedFlags; the integer passed to invoke has no effect on the
                // flags used.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AppNavHostKt.AppScaffold(this.first, this.second, composer2, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                WalletScreenKt.walletHeader(this.first, this.second, composer2, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
