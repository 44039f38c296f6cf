/*
 * Carries state for the static CylaRaViewModel.applyRoomSync across suspensions and calls it again
 * when the coroutine resumes.
 */
package app.cylara;

import com.evmeto.live.data.remote.dto.RoomSync;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state for {@link CylaRaViewModel#applyRoomSync}. */
public final class RoomSyncContinuation extends ContinuationImpl {
    public CylaRaViewModel viewModel;
    public RoomSync roomSync;
    public Object result;
    public int label;
    public final CylaRaViewModel owner;

    public RoomSyncContinuation(CylaRaViewModel cylaRaViewModel, Continuation continuation) {
        super(continuation);
        this.owner = cylaRaViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing with Integer.MIN_VALUE sets only the sign bit, so a label of 2 becomes
        // -2147483646; the method is then re-entered with owner, a null sync and this object.
        this.label |= Integer.MIN_VALUE;
        return CylaRaViewModel.applyRoomSync(this.owner, null, this);
    }
}
