package app.evrito;

import w8.Continuation;
import y8.ContinuationImpl;

/**
 * Continuation for EvriToViewModel.finishEvriTo. invokeSuspend stores the resumed value and
 * calls finishEvriTo again, passing this same object.
 */
public final class RoomStateContinuation extends ContinuationImpl {
    public EvriToViewModel viewModel;
    public Object result;
    public int resultFlags;
    public final EvriToViewModel owner;

    public RoomStateContinuation(EvriToViewModel evriToViewModel, Continuation $completion) {
        super($completion);
        this.owner = evriToViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the state machine as resumed
        this.resultFlags |= Integer.MIN_VALUE;
        return EvriToViewModel.finishEvriTo(this.owner, this);
    }
}
