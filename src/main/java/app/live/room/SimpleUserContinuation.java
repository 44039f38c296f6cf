/*
 * Each resume saves the result and sets the highest bit of flags. It then re-enters
 * viewModel.buildComment with the fixed arguments 0L, null, null, false and false, plus this
 * object last, and returns that call's result.
 */
package app.live.room;

import com.evmeto.live.data.remote.dto.SimpleUserDto;

public final class SimpleUserContinuation extends y8.c_2 {
    public final RoomViewModel viewModel;

    public SimpleUserDto user;

    public long userId;

    public String name;

    public boolean isOnline;

    public Object result;

    public int flags;

    public SimpleUserContinuation(RoomViewModel viewModel, w8.d_2 continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.viewModel.buildComment(0L, null, null, false, false, this);
    }
}
