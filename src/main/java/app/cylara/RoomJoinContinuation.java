/*
 * Carries state for CylaRaViewModel.updateRoomState across suspensions and re-enters that method
 * when the coroutine resumes.
 */
package app.cylara;

import com.evmeto.live.data.remote.dto.CylaRaDto;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state for {@link CylaRaViewModel#updateRoomState}. */
public final class RoomJoinContinuation extends ContinuationImpl {
    public CylaRaDto cylaRa;
    public int label;
    public final CylaRaViewModel owner;
    public Object result;
    public List roomSync;
    public CylaRaViewModel viewModel;

    public RoomJoinContinuation(CylaRaViewModel cylaRaViewModel, Continuation continuation) {
        super(continuation);
        this.owner = cylaRaViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit makes label negative, for example 1 becomes -2147483647, while the
        // low bits keep their old value; updateRoomState is then called with null arguments and
        // this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateRoomState(null, null, null, this);
    }
}
