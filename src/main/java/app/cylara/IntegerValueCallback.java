package app.cylara;

import app.live.room.RaisedHand;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Action that passes the raised hand's userId to a callback. All four kinds do the same thing.
 */
public final class IntegerValueCallback implements Function0 {

    public final int kind;

    public final Function1 callback;

    public final RaisedHand raisedHand;

    public IntegerValueCallback(Function1 callback, RaisedHand raisedHand, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.raisedHand = raisedHand;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                RaisedHand raisedHand = this.raisedHand;
                // userId is read when the action runs, not when it is built. raisedHand must be
                // non-null or this throws NullPointerException.
                this.callback.invoke(raisedHand.userId);
                return Unit.INSTANCE;
            }
            case 1: {
                RaisedHand raisedHand = this.raisedHand;
                this.callback.invoke(raisedHand.userId);
                return Unit.INSTANCE;
            }
            case 2: {
                RaisedHand raisedHand = this.raisedHand;
                this.callback.invoke(raisedHand.userId);
                return Unit.INSTANCE;
            }
            default: {
                RaisedHand raisedHand = this.raisedHand;
                this.callback.invoke(raisedHand.userId);
                return Unit.INSTANCE;
            }
        }
    }
}
