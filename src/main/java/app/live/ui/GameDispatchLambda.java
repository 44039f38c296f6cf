package app.live.ui;

import app.auth.AuthViewModel;
import app.composables.EvriToComponents;
import app.game.GamePlayViewModel;
import app.live.room.HandFlash;
import app.live.room.LiveRoomScreenKt;
import app.uiutil.LiveUiUtilKt;
import com.evmeto.live.data.remote.dto.GameDto;
import wallet.WalletScreenKt;
import wallet.WalletViewModel;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The mode picks the composable and decides how the five Object fields are cast. Wrong types throw
 * ClassCastException only when invoke runs.
 */
public final class GameDispatchLambda implements Function2 {
    // Selects which composable this lambda calls.
    public final int mode;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;
    public final int flags;
    public final int changedFlags;

    /**
     * Fixes mode 3 for animatedOverlay, which receives the fields in order from first to fifth.
     */
    public GameDispatchLambda(HandFlash firstArg, Function1 secondArg, Function0 thirdArg, Function0 fourthArg, Modifier fifthArg, int flags, int changedFlags) {
        this.mode = 3;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    /**
     * Parameters come in the same order that invoke passes them for every mode except 3: first,
     * second, fifth, third, fourth. A caller passing (a, b, c, d, e) therefore has a, b, c, d, e
     * arrive at the target in that order.
     */
    public GameDispatchLambda(Object firstArg, Object secondArg, Object fifthArg, Object thirdArg, Object fourthArg, int flags, int changedFlags, int mode) {
        this.mode = mode;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.fifthArg = fifthArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.flags = flags; this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Passed on untouched in every mode; only flags gets its low bit set before updateChangedFlags.
        int obfuscatedBit = changedFlags;
        switch (mode) {
            case 0: {
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                LiveUiUtilKt.AssetImage((String) firstArg, (String) secondArg, (Modifier) fifthArg, (ContentScale) thirdArg, (ColorFilter) fourthArg, composer, flags2, obfuscatedBit);
                break;
            }
            case 1: {
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                EvriToComponents.AuthPanel(
                (Function0)firstArg,
                (Function0)secondArg,
                (Function0)fifthArg,
                (Function0)thirdArg,
                (AuthViewModel)fourthArg,
                composer,
                flags2,
                obfuscatedBit);
                break;
            }
            case 2: {
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // secondArg must be an Integer or null here, since the cast lets null through.
                LiveUiUtilKt.GameDetailDialog((GameDto)firstArg, (Integer) secondArg, (Function0) fifthArg, (Function0)thirdArg, (GamePlayViewModel)fourthArg, composer, flags2, obfuscatedBit);
                break;
            }
            case 3: {
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                LiveRoomScreenKt.animatedOverlay((HandFlash) firstArg, (Function1)secondArg, (Function0)thirdArg, (Function0)fourthArg, (Modifier) fifthArg, composer, flags2, obfuscatedBit);
                break;
            }
            default: {
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                WalletScreenKt.WalletScreen((Function0)firstArg, (Function0)secondArg, (Function0)fifthArg, (Function0)thirdArg, (WalletViewModel)fourthArg, composer, flags2, obfuscatedBit);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
