/*
 * Carries state for CylaRaViewModel.createChatMessage across suspensions and calls that method
 * again when the coroutine resumes.
 */
package app.cylara;

import com.evmeto.live.data.remote.dto.SimpleUserDto;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state for {@link CylaRaViewModel#createChatMessage}. */
public final class RoomStartContinuation extends ContinuationImpl {
    public int label;
    public long timeMillis;
    public SimpleUserDto user;
    public String name;
    public boolean isMuted;
    public Object result;
    public final CylaRaViewModel viewModel;

    public RoomStartContinuation(CylaRaViewModel cylaRaViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = cylaRaViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes 0L, null, null, false and false in place of the real arguments, with
        // this object as the continuation, after result is stored and label's top bit is set.
        return this.viewModel.createChatMessage(0L, null, null, false, false, this);
    }
}
