/*
 * When invoked, passes the captured raisedHand's userId to a callback; all four kind branches do
 * exactly the same thing.
 */
package app.cylara;

import app.live.room.RaisedHand;

public final class IntegerValueCallback implements F8.a_2 {

    public final int kind;

    public final F8.c_2 callback;

    public final RaisedHand raisedHand;

    /**
     * The constructor takes kind last, whereas ClickCallbackInvoker and CounterAction take it
     * first.
     */
    public IntegerValueCallback(F8.c_2 callback, RaisedHand raisedHand, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.raisedHand = raisedHand;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                RaisedHand raisedHand = this.raisedHand;
                // userId is read when invoke runs. A null raisedHand therefore throws
                // NullPointerException here, not at construction.
                this.callback.invoke(raisedHand.userId);
                return r8.B_2.a;
            }
            case 1: {
                RaisedHand raisedHand = this.raisedHand;
                this.callback.invoke(raisedHand.userId);
                return r8.B_2.a;
            }
            case 2: {
                RaisedHand raisedHand = this.raisedHand;
                this.callback.invoke(raisedHand.userId);
                return r8.B_2.a;
            }
            default: {
                RaisedHand raisedHand = this.raisedHand;
                this.callback.invoke(raisedHand.userId);
                return r8.B_2.a;
            }
        }
    }
}
