/*
 * Captures every argument of UserProfileSheetKt.UserProfileSheet: the PeekUser, three booleans and
 * four Function0 actions. It repeats that call whenever it is invoked with a Compose Composer.
 * There is no variant, and the second argument is unboxed as an Integer and then ignored.
 */
package app.live.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenFlagsLambda implements Function2 {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    public final PeekUser user;
    public final int changedFlags;

    /**
     * The booleans and actions are stored and forwarded in constructor order. Swapping same-typed
     * arguments at the call site changes what the sheet receives without causing any type error.
     */
    public ScreenFlagsLambda(PeekUser peekUser, boolean z, boolean z2, boolean z3, Function0 action, Function0 action2, Function0 action3, Function0 action4, int i) {
        this.user = peekUser;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.thirdFlag = z3;
        this.firstAction = action;
        this.secondAction = action2;
        this.thirdAction = action3;
        this.fourthAction = action4;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        UserProfileSheetKt.UserProfileSheet(this.user, this.firstFlag, this.secondFlag, this.thirdFlag, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, composer, changed);
        return Unit.INSTANCE;
    }
}
