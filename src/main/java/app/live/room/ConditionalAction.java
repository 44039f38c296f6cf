/*
 * No-argument action that sets the visibility state to true when flag is set, and otherwise asks
 * the view model to run fallback through launchAfter.
 */
package app.live.room;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {
    public final /* synthetic */ int $kind;
    public final /* synthetic */ boolean flag;
    public final /* synthetic */ Function0 fallback;
    public final /* synthetic */ MutableState visibility;
    public final /* synthetic */ LiveRoomViewModel viewModel;

    public /* synthetic */ ConditionalAction(boolean z, LiveRoomViewModel liveRoomViewModel, Function0 function0, MutableState mutableState, int i) {
        this.$kind = i;
        this.flag = z;
        this.viewModel = liveRoomViewModel;
        this.fallback = function0;
        this.visibility = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // flag is fixed at construction, so each instance always takes the same branch; $kind only
        // picks between two branches that do the same thing.
        switch (this.$kind) {
            case 0:
                // The true branch only sets visibility through LiveRoomScreenKt.setFlag and never
                // touches fallback.
                if (this.flag) {
                    LiveRoomScreenKt.setFlag(this.visibility, true);
                } else {
                    this.viewModel.launchAfter(this.fallback);
                }
                return Unit.INSTANCE;
            default:
                if (this.flag) {
                    LiveRoomScreenKt.setFlag(this.visibility, true);
                } else {
                    this.viewModel.launchAfter(this.fallback);
                }
                return Unit.INSTANCE;
        }
    }
}
