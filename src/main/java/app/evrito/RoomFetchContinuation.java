/*
 * Continuation object for EvriToViewModel.onPkMatchUpdated: on resume it keeps the value in
 * result, sets the top bit of resultFlags, and calls onPkMatchUpdated again with null and itself.
 */
package app.evrito;

import com.evmeto.live.data.remote.dto.LiveRoomDto;
import w8.Continuation;
import y8.ContinuationImpl;

public final class RoomFetchContinuation extends ContinuationImpl {
    public EvriToViewModel viewModel;
    public LiveRoomDto liveRoom;
    public LiveRoomDto previousRoom;
    public Object result;
    public int resultFlags;
    public final EvriToViewModel owner;

    public RoomFetchContinuation(EvriToViewModel evriToViewModel, Continuation $completion) {
        super($completion);
        this.owner = evriToViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the state machine as resumed
        this.resultFlags |= Integer.MIN_VALUE;
        return EvriToViewModel.onPkMatchUpdated(this.owner, null, this);
    }
}
