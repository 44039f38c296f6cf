/*
 * Wraps a kotlin Function0 so it can be handed on as a Unit-returning callback, with an int tag
 * kept alongside it.
 */
package app.live.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Every kind runs the wrapped action once and returns Unit.INSTANCE. The action's own return value is
 * discarded.
 */
public final class RunAction implements Function0 {
    /**
     * Read only to pick a switch branch. Since every branch does the same work, any int, negative
     * or above 4, behaves the same.
     */
    public final int kind;
    public final Function0 action;

    /**
     * The action comes first and the tag second. A null action is accepted here and fails with a
     * NullPointerException only at invoke.
     */
    public RunAction(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0 -> {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 1 -> {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 2 -> {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 3 -> {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 4 -> {
                action.invoke();
                return Unit.INSTANCE;
            }
            default -> {
                action.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
