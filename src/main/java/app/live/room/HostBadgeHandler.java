/*
 * Captures every argument of LiveRoomScreenKt.RoomCard so the card can be composed again later
 * from a composer alone. invoke drops the value of its Integer argument and calls RoomCard with
 * the stored values in the order the constructor received them, followed by the composer and the
 * three int flags.
 */
package app.live.room;

import com.evmeto.live.data.remote.dto.HostBadgesDto;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HostBadgeHandler implements Function2 {
    public final /* synthetic */ HostBadgesDto $badges;
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ int $$changed1;
    public final /* synthetic */ int $$default;
    public final /* synthetic */ Integer $avatar;
    public final /* synthetic */ String $hostId;
    public final /* synthetic */ String $hostName;
    public final /* synthetic */ int $index;
    public final /* synthetic */ String $label;
    public final /* synthetic */ List $items;
    public final /* synthetic */ String $secondary;
    public final /* synthetic */ Function0 $onClick;
    public final /* synthetic */ Function1 $onItem;
    public final /* synthetic */ Function0 $onFollow;
    public final /* synthetic */ Function0 $onPay;
    public final /* synthetic */ Function0 $onMessage;
    public final /* synthetic */ String $subtitle;
    public final /* synthetic */ String $title;

    /**
     * Argument order matters here. The four Function0 arguments after the int are stored as
     * $onPay, $onClick, $onFollow and $onMessage, and invoke passes them to RoomCard in that same
     * order, so swapping them at a call site swaps the handlers.
     */
    public /* synthetic */ HostBadgeHandler(String str, String str2, HostBadgesDto hostBadgesDto, Integer num, String str3, String str4, String str5, int i, Function0 function0, Function0 function02, Function0 function03, Function0 function04, List list, Function1 function1, String str6, int i2, int i3, int i4) {
        this.$hostName = str;
        this.$hostId = str2;
        this.$badges = hostBadgesDto;
        this.$avatar = num;
        this.$title = str3;
        this.$subtitle = str4;
        this.$label = str5;
        this.$index = i;
        this.$onPay = function0;
        this.$onClick = function02;
        this.$onFollow = function03;
        this.$onMessage = function04;
        this.$items = list;
        this.$onItem = function1;
        this.$secondary = str6;
        this.$$changed = i2;
        this.$$changed1 = i3;
        this.$$default = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        A0.v_2 composer = (A0.v_2) obj;
        ((Integer) obj2).intValue();
        // Only $$changed gets bit 0 set, and it and $$changed1 are passed through A0.d_2.e0, while
        // $$default goes through untouched; for example, $$changed 2 is sent in as 3.
        LiveRoomScreenKt.RoomCard(this.$hostName, this.$hostId, this.$badges, this.$avatar, this.$title, this.$subtitle, this.$label, this.$index, this.$onPay, this.$onClick, this.$onFollow, this.$onMessage, this.$items, this.$onItem, this.$secondary, composer, A0.d_2.e0(this.$$changed | 1), A0.d_2.e0(this.$$changed1), this.$$default);
        return Unit.INSTANCE;
    }
}
