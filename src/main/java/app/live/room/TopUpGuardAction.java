/*
 * Zero-argument action that, when guard is set, posts a fixed status message on the view model and
 * skips onAllowed. When guard is clear, it only calls onAllowed.
 */
package app.live.room;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Blocks top-up while the user is streaming; otherwise runs the action.
 */
public final class TopUpGuardAction implements Function0 {
    public final int kind;

    public final boolean guard;

    public final LiveRoomViewModel viewModel;

    public final Function0 onAllowed;

    public TopUpGuardAction(boolean guard, LiveRoomViewModel viewModel, Function0 onAllowed, int kind) {
        this.kind = kind;
        this.guard = guard;
        this.viewModel = viewModel;
        this.onAllowed = onAllowed;
    }

    @Override
    public final Object invoke() {
        boolean guard = this.guard;
        LiveRoomViewModel roomViewModel = this.viewModel;
        // Kind 0 and any other kind run the same steps, so kind does not change behaviour. guard
        // is a final constructor value, so it does not follow later changes in streaming state.
        switch (this.kind) {
            case 0:
                if (guard) {
                    roomViewModel.setStatusMessage("End your stream to top up");
                } else {
                    this.onAllowed.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (guard) {
                    roomViewModel.setStatusMessage("End your stream to top up");
                } else {
                    this.onAllowed.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
