/*
 * Callback that, on invoke, calls leaveBattle on the EvriToViewModel with the stored callback and
 * then returns Unit.
 */
package app.evrito;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ViewModelAction implements Function0 {
    public final int kind;
    public final EvriToViewModel viewModel;
    public final Function0 callback;

    public ViewModelAction(EvriToViewModel viewModel, Function0 callback, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        viewModel.leaveBattle(callback);
        return Unit.INSTANCE;
    }
}
