/*
 * Stores mode in the view model's roomId, then starts either ActivateAudienceMode or
 * DeactivateAudienceMode in the scope given by S_2.l(viewModel), depending on the audience flag.
 * It never suspends; invoke runs it at once on a fresh copy from create.
 */
package app.live.room;

import F8.Function2;
import Q8.BuildersKt;
import Q8.CoroutineScope;
import androidx.lifecycle.S_2;
import r8.Unit;
import w8.Continuation;
import x8.CoroutineSingletons;
import y8.SuspendLambda;

public final class ModeChangeEffect extends SuspendLambda implements Function2 {
    public final boolean audience;
    public final RoomViewModel viewModel;
    public final int mode;

    /**
     * Arguments arrive as mode, view model, continuation, audience, which differs from the field
     * order. create passes them in this same order.
     */
    public ModeChangeEffect(int mode, RoomViewModel viewModel, Continuation continuation, boolean audience) {
        super(2, continuation);
        this.audience = audience;
        this.viewModel = viewModel;
        this.mode = mode;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RoomViewModel viewModel = this.viewModel;
        ModeChangeEffect effect = new ModeChangeEffect(this.mode, viewModel, continuation, this.audience);
        return effect;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ModeChangeEffect effect = (ModeChangeEffect) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        H8.a_2.throwOnFailure(result);
        // Both branches assign roomId before launch, so the new job starts with roomId already
        // equal to mode. launch returns without waiting, and failures of the launched job are not
        // seen here.
        if (this.audience) {
            this.viewModel.roomId = this.mode;
            BuildersKt.launch(S_2.l(this.viewModel), null, null, new ActivateAudienceMode(this.viewModel, this.mode, null), 3);
        } else {
            this.viewModel.roomId = this.mode;
            BuildersKt.launch(S_2.l(this.viewModel), null, null, new DeactivateAudienceMode(this.viewModel, this.mode, null), 3);
        }
        return Unit.INSTANCE;
    }
}
