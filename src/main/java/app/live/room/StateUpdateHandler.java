/*
 * Captures the arguments of LiveRoomScreenKt.LiveRoomScreen so the screen can be run again with
 * just a composer. invoke unboxes and drops its Integer argument, then calls LiveRoomScreen with
 * the stored values in constructor order, followed by the composer and two masks.
 */
package app.live.room;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StateUpdateHandler implements Function2 {
    public final /* synthetic */ int $kind;
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ int $$changed1;
    public final /* synthetic */ boolean $flag;
    public final /* synthetic */ Function1 $onBadgePicked;
    public final /* synthetic */ Function2 $onClean;
    public final /* synthetic */ Function0 $onClear;
    public final /* synthetic */ Function1 $onEffect;
    public final /* synthetic */ Function0 $onItem;
    public final /* synthetic */ Function1 $onSend;
    public final /* synthetic */ Function0 $queueResultAction;
    public final /* synthetic */ LiveRoomViewModel $viewModel;

    /**
     * The first int becomes $kind and is passed as LiveRoomScreen's first argument. The callbacks
     * arrive in a fixed order of Function0, Function0, Function1, Function2, Function0, Function1,
     * Function1, which invoke reproduces exactly, so changing one side means changing the other.
     */
    public /* synthetic */ StateUpdateHandler(int i, boolean z, Function0 function0, Function0 function02, Function1 function1, Function2 function2, Function0 function03, Function1 function12, Function1 function13, LiveRoomViewModel liveRoomViewModel, int i2, int i3) {
        this.$kind = i;
        this.$flag = z;
        this.$queueResultAction = function0;
        this.$onItem = function02;
        this.$onEffect = function1;
        this.$onClean = function2;
        this.$onClear = function03;
        this.$onBadgePicked = function12;
        this.$onSend = function13;
        this.$viewModel = liveRoomViewModel;
        this.$$changed = i2;
        this.$$changed1 = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        A0.v_2 composer = (A0.v_2) obj;
        ((Integer) obj2).intValue();
        // $$changed gets bit 0 set and goes through A0.d_2.e0, while $$changed1 is passed as it
        // is; for example, a $$changed of 8 is sent in as 9.
        LiveRoomScreenKt.LiveRoomScreen(this.$kind, this.$flag, this.$queueResultAction, this.$onItem, this.$onEffect, this.$onClean, this.$onClear, this.$onBadgePicked, this.$onSend, this.$viewModel, composer, A0.d_2.e0(this.$$changed | 1), this.$$changed1);
        return Unit.INSTANCE;
    }
}
