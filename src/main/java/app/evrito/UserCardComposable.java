/*
 * Captures the eleven arguments of one PlayerSlot call: user, coins, engine, three booleans, a
 * boxed Integer rank, a modifier, a click callback and two flag ints. When invoked with a
 * Composer, it calls ComposableFunction2EvriToComponents.PlayerSlot with them in constructor
 * order.
 */
package app.evrito;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.beauty.AgoraEngine;
import com.evmeto.live.data.remote.dto.SimpleUserDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UserCardComposable implements Function2 {
    public final SimpleUserDto user;
    public final long coins;
    /**
     * The AgoraEngine object is handed to PlayerSlot by reference, and this class never calls it.
     */
    public final AgoraEngine engine;
    public final boolean isSelf;
    public final boolean isHost;
    /**
     * Boxed Integer passed through as is, so a null rank reaches PlayerSlot unchanged.
     */
    public final Integer rank;
    public final boolean isVip;
    public final Modifier modifier;
    public final Function0 onClick;
    public final int changed;
    public final int defaultFlags;

    public UserCardComposable(SimpleUserDto user, long coins, AgoraEngine engine, boolean isSelf, boolean isHost, Integer rank, boolean isVip, Modifier modifier, Function0 onClick, int changed, int defaultFlags) {
        this.user = user;
        this.coins = coins;
        this.engine = engine;
        this.isSelf = isSelf;
        this.isHost = isHost;
        this.rank = rank;
        this.isVip = isVip;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // changed | 1 sets the lowest bit. For example, 12 becomes 13 before
        // RecomposeScopeImplKt.updateChangedFlags.
        int c = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // isSelf, isHost, rank and isVip sit between engine and modifier in the call, and
        // PlayerSlot takes defaultFlags last, after the composer and c.
        ComposableFunction2EvriToComponents.PlayerSlot(
                this.user, this.coins, this.engine,
                this.isSelf, this.isHost, this.rank, this.isVip,
                this.modifier, this.onClick, composer, c,
                this.defaultFlags);
        return Unit.INSTANCE;
    }
}
