/*
 * On resume, this object keeps the result and ORs Integer.MIN_VALUE into flags, so the top bit is
 * set whatever flags held. It then calls RoomViewModel.applySync2 with the view model, null and
 * itself.
 */
package app.live.room;

import com.evmeto.live.data.remote.dto.RoomSync;

public final class RoomSyncContinuation extends y8.c_2 {
    public final RoomViewModel viewModel;

    public RoomViewModel cachedVm;

    public RoomSync sync;

    public Object result;

    public int flags;

    public RoomSyncContinuation(RoomViewModel viewModel, w8.d_2 continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return RoomViewModel.applySync2(this.viewModel, null, this);
    }
}
