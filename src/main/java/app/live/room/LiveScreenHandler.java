/*
 * Captures the eighteen arguments of LiveRoomScreenKt.rewardDialog so the dialog can be run later
 * with just a composer. invoke unboxes and drops its Integer argument, then calls rewardDialog
 * with the stored values in constructor order, followed by the composer and the two change masks.
 */
package app.live.room;

import app.cylara.MenuMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LiveScreenHandler implements Function2 {
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ int $$changed1;
    public final /* synthetic */ MenuMode $config;
    public final /* synthetic */ Function0 $onBack;
    public final /* synthetic */ Function0 $onBadgePicked;
    public final /* synthetic */ Function1 $onBuy;
    public final /* synthetic */ Function0 $onClean;
    public final /* synthetic */ Function0 $onClear;
    public final /* synthetic */ Function0 $onContinue;
    public final /* synthetic */ Function0 $onEffect;
    public final /* synthetic */ Function0 $onHide;
    public final /* synthetic */ Function0 $onItem;
    public final /* synthetic */ Function1 $onOpen;
    public final /* synthetic */ Function1 $onSelect;
    public final /* synthetic */ Function0 $onSend;
    public final /* synthetic */ Function0 $onShow;
    public final /* synthetic */ boolean $visibility;
    public final /* synthetic */ boolean $visible;
    public final /* synthetic */ int $window;
    public final /* synthetic */ boolean visible$delegate;

    /**
     * The three booleans go to $visibility, $visible and visible$delegate. The nine Function0
     * arguments after the int fill $onShow through $onHide, and the last three callbacks become
     * $onBuy, $onItem and $onSelect. invoke reads them back in exactly this order, so the
     * constructor's argument order and rewardDialog's parameter order must stay aligned.
     */
    public /* synthetic */ LiveScreenHandler(MenuMode menuMode, Function1 function1, boolean z, boolean z2, boolean z3, int i, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function0 function07, Function0 function08, Function0 function09, Function1 function12, Function0 function010, Function1 function13, int i2, int i3) {
        this.$config = menuMode;
        this.$onOpen = function1;
        this.$visibility = z;
        this.$visible = z2;
        this.visible$delegate = z3;
        this.$window = i;
        this.$onShow = function0;
        this.$onSend = function02;
        this.$onEffect = function03;
        this.$onClean = function04;
        this.$onClear = function05;
        this.$onBadgePicked = function06;
        this.$onBack = function07;
        this.$onContinue = function08;
        this.$onHide = function09;
        this.$onBuy = function12;
        this.$onItem = function010;
        this.$onSelect = function13;
        this.$$changed = i2;
        this.$$changed1 = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        A0.v_2 composer = (A0.v_2) obj;
        ((Integer) obj2).intValue();
        // Only $$changed gets bit 0 set before both masks pass through A0.d_2.e0; for example, 4
        // becomes 5.
        LiveRoomScreenKt.rewardDialog(this.$config, this.$onOpen, this.$visibility, this.$visible, this.visible$delegate, this.$window, this.$onShow, this.$onSend, this.$onEffect, this.$onClean, this.$onClear, this.$onBadgePicked, this.$onBack, this.$onContinue, this.$onHide, this.$onBuy, this.$onItem, this.$onSelect, composer, A0.d_2.e0(this.$$changed | 1), A0.d_2.e0(this.$$changed1));
        return Unit.INSTANCE;
    }
}
