package app.live.room;

/**
 * Passes the captured value to onConfirm each time it runs.
 */
public final class ValueForwardAction implements F8.a_2 {
    public final int kind;

    public final F8.c_2 onConfirm;

    public final Integer value;

    public ValueForwardAction(F8.c_2 onConfirm, Integer value, int kind) {

        this.kind = kind;
        this.onConfirm = onConfirm;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        F8.c_2 onConfirm = this.onConfirm;
        Integer value = this.value;
        switch (this.kind) {
            case 0:
                onConfirm.invoke(value);
                return r8.B_2.a;
            default:
                onConfirm.invoke(value);
                return r8.B_2.a;
        }
    }
}
