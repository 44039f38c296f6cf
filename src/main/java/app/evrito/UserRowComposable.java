/*
 * Captures the arguments of one HostInfo call: a user, coins, an isHost flag, a modifier and a
 * click callback. When invoked with a Composer, it calls
 * ComposableFunction2EvriToComponents.HostInfo with them, then the composer, the flag value and
 * defaultFlags.
 */
package app.evrito;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import com.evmeto.live.data.remote.dto.SimpleUserDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UserRowComposable implements Function2 {
    /**
     * user, modifier and onClick are passed by reference as given, and this class reads none of
     * them itself.
     */
    public final SimpleUserDto user;
    public final long coins;
    public final boolean isHost;
    public final Modifier modifier;
    public final Function0 onClick;
    public final int changed;
    public final int defaultFlags;

    public UserRowComposable(SimpleUserDto user, long coins, boolean isHost, Modifier modifier, Function0 onClick, int changed, int defaultFlags) {
        this.user = user;
        this.coins = coins;
        this.isHost = isHost;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Lowest bit forced on. For example, changed 6 becomes 7 before RecomposeScopeImplKt.updateChangedFlags.
        int c = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // defaultFlags is forwarded unchanged while changed goes through updateChangedFlags, so
        // only changed gets the forced low bit.
        ComposableFunction2EvriToComponents.HostInfo(
                this.user, this.coins, this.isHost,
                this.modifier, this.onClick, composer, c,
                this.defaultFlags);
        return Unit.INSTANCE;
    }
}
