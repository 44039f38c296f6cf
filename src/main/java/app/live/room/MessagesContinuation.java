/*
 * Holds the resume state for a suspended LiveRoomViewModel.mergeMessages call. On resume,
 * invokeSuspend stores the result, marks label and re-enters mergeMessages with a null first
 * argument and this continuation.
 */
package app.live.room;

import com.evmeto.live.data.remote.dto.RoomMessagesDto;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MessagesContinuation extends ContinuationImpl {
    public Iterator iterator;
    public int label;
    public Collection messageList;
    public Object result;
    public final /* synthetic */ LiveRoomViewModel this$0;
    public RoomMessagesDto messages;
    public Collection collection;
    public LiveRoomViewModel viewModel;

    public MessagesContinuation(LiveRoomViewModel liveRoomViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = liveRoomViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // label keeps its lower bits and only the sign bit is added, so 1 becomes
        // Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.mergeMessages(null, this);
    }
}
