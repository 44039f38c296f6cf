/*
 * Captures the arguments of one ContributionPanel call: a title, a content function, four
 * callbacks and a modifier. When invoked with a Composer, it calls
 * ComposableFunction2EvriToComponents.ContributionPanel with them in constructor order, followed
 * by the composer, the value from A0.d_2.e0(changed | 1), and defaultFlags unchanged.
 */
package app.evrito;

import A0.Composer;
import F8.Function0;
import F8.Function1;
import F8.Function2;
import M0.Modifier;
import r8.Unit;

public final class TitleComposableWrapper implements Function2 {
    public final String title;
    public final Function1 content;
    /**
     * The four actions are forwarded in order, action1 to action4, so swapping constructor
     * arguments swaps which callback ContributionPanel receives in each slot.
     */
    public final Function0 action1;
    public final Function0 action2;
    public final Function0 action3;
    public final Function0 action4;
    public final Modifier modifier;
    public final int changed;
    public final int defaultFlags;

    public TitleComposableWrapper(String title, Function1 content, Function0 action1, Function0 action2, Function0 action3, Function0 action4, Modifier modifier, int changed, int defaultFlags) {
        this.title = title;
        this.content = content;
        this.action1 = action1;
        this.action2 = action2;
        this.action3 = action3;
        this.action4 = action4;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int c = A0.d_2.e0(this.changed | 1);
        ComposableFunction2EvriToComponents.ContributionPanel(
                this.title, this.content,
                this.action1, this.action2, this.action3, this.action4,
                this.modifier, composer, c, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
