package app.cylara;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restarts the audio room screen composable with its captured arguments. */
public final class RoomPanelLambda implements Function2 {
    public final int $roomId;
    public final boolean $canSpeak;
    public final Function0 $activeScreen;
    public final Function0 $currentRoute;
    public final Function1 $onRefresh;
    public final Function2 $content;
    public final Function0 $onSendChatMessage;
    public final Function1 $chatMessage;
    public final CylaRaViewModel $viewModel;
    public final int $$default;
    public final int $$changed;

    /**
     * i2 is stored as $$changed and i3 as $$default. Swapping the two masks would change which
     * parameters are treated as changed or defaulted.
     */
    public RoomPanelLambda(int i, boolean z, Function0 zeroArgAction, Function0 zeroArgAction2,
                                    Function1 onArgFunction, Function2 function2, Function0 zeroArgAction3,
                                    Function1 onArgFunction2, CylaRaViewModel cylaRaViewModel, int i2, int i3) {
        this.$roomId = i;
        this.$canSpeak = z;
        this.$activeScreen = zeroArgAction;
        this.$currentRoute = zeroArgAction2;
        this.$onRefresh = onArgFunction;
        this.$content = function2;
        this.$onSendChatMessage = zeroArgAction3;
        this.$chatMessage = onArgFunction2;
        this.$viewModel = cylaRaViewModel;
        this.$$changed = i2;
        this.$$default = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 forces the restarted call to run. $$default is passed unchanged.
        int e0 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        CylaRaViewModel cylaRaViewModel = this.$viewModel;
        // The arguments are passed in the order CylaRaScreen declares them.
        CylaRaScreenKt.CylaRaScreen(this.$roomId, this.$canSpeak, this.$activeScreen, this.$currentRoute, this.$onRefresh, this.$content, this.$onSendChatMessage, this.$chatMessage, cylaRaViewModel, composer, e0, this.$$default);
        return Unit.INSTANCE;
    }
}
