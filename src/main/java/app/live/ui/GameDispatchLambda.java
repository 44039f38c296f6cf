/*
 * Holds up to five arguments and two flag ints. When invoked with an A0.v_2 as its first argument,
 * it forwards them to one of five composables chosen by mode: AssetImage, AuthPanel,
 * GameDetailDialog, animatedOverlay or WalletScreen. The constructors only store values; all calls
 * happen in invoke, which casts each stored Object back to the type its target expects and then
 * returns r8.B_2.a.
 */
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

public final class GameDispatchLambda implements F8.e_2 {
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
     * Fixes mode to 3, so the stored values feed animatedOverlay in the order first, second,
     * third, fourth, fifth.
     */
    public GameDispatchLambda(HandFlash firstArg, F8.c_2 secondArg, F8.a_2 thirdArg, F8.a_2 fourthArg, M0.q_2 fifthArg, int flags, int changedFlags) {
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
     * Parameter order differs from field order. The third parameter lands in fifthArg, which modes
     * 0, 1, 2 and the default pass as the third call argument, so for those modes callers supply
     * arguments in call order.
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
        A0.v_2 composer = (A0.v_2) composerArg;
        int obfuscatedBit = changedFlags;
        // Any mode other than 0 to 3, negatives included, reaches WalletScreen. Each branch sets
        // the low bit of flags before A0.d_2.e0 and passes changedFlags as stored. For example,
        // flags 4 becomes 5, while 5 stays 5.
        switch (mode) {
            case 0: {
                int flags2 = A0.d_2.e0(flags | 1);
                LiveUiUtilKt.AssetImage((String) firstArg, (String) secondArg, (M0.q_2) fifthArg, (j1.l_2) thirdArg, (T0.n_2) fourthArg, composer, flags2, obfuscatedBit);
                break;
            }
            case 1: {
                int flags2 = A0.d_2.e0(flags | 1);
                EvriToComponents.AuthPanel(
                (F8.a_2)firstArg,
                (F8.a_2)secondArg,
                (F8.a_2)fifthArg,
                (F8.a_2)thirdArg,
                (AuthViewModel)fourthArg,
                composer,
                flags2,
                obfuscatedBit);
                break;
            }
            case 2: {
                int flags2 = A0.d_2.e0(flags | 1);
                // secondArg is cast to Integer, so null passes the cast but any other non-Integer
                // value throws ClassCastException.
                LiveUiUtilKt.GameDetailDialog((GameDto)firstArg, (Integer) secondArg, (F8.a_2) fifthArg, (F8.a_2)thirdArg, (GamePlayViewModel)fourthArg, composer, flags2, obfuscatedBit);
                break;
            }
            case 3: {
                int flags2 = A0.d_2.e0(flags | 1);
                LiveRoomScreenKt.animatedOverlay((HandFlash) firstArg, (F8.c_2)secondArg, (F8.a_2)thirdArg, (F8.a_2)fourthArg, (M0.q_2) fifthArg, composer, flags2, obfuscatedBit);
                break;
            }
            default: {
                int flags2 = A0.d_2.e0(flags | 1);
                WalletScreenKt.WalletScreen((F8.a_2)firstArg, (F8.a_2)secondArg, (F8.a_2)fifthArg, (F8.a_2)thirdArg, (WalletViewModel)fourthArg, composer, flags2, obfuscatedBit);
                break;
            }
        }
        return r8.B_2.a;
    }
}
