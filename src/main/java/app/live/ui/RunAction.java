package app.live.ui;

/**
 * Every kind runs the wrapped action once and returns r8.B_2.a. The action's own return value is
 * discarded.
 */
public final class RunAction implements F8.a_2 {
    public final int kind;
    public final F8.a_2 action;

    public RunAction(F8.a_2 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // The branches are identical, so kind changes nothing about the behaviour.
        switch (this.kind) {
            case 0 -> {
                action.invoke();
                return r8.B_2.a;
            }
            case 1 -> {
                action.invoke();
                return r8.B_2.a;
            }
            case 2 -> {
                action.invoke();
                return r8.B_2.a;
            }
            case 3 -> {
                action.invoke();
                return r8.B_2.a;
            }
            case 4 -> {
                action.invoke();
                return r8.B_2.a;
            }
            default -> {
                action.invoke();
                return r8.B_2.a;
            }
        }
    }
}
