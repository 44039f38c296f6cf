/*
 * Replays MainTabsScreen on recomposition with the seventeen values captured at construction: four
 * handlers, a content lambda, seven actions, the selected tab, the badge view model and three flag
 * ints. Beyond deriving the two change-flag words, it holds no logic.
 */
package app.deleteaccount;

import androidx.compose.runtime.Composer;
import app.live.ui.NavTab;
import app.live.ui3.LiveComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class GameScreenContent implements Function2 {
    public final Function1 firstHandler;
    public final Function1 secondHandler;
    public final Function1 thirdHandler;
    public final Function2 content;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    public final Function0 fifthAction;
    public final Function0 sixthAction;
    public final Function0 seventhAction;
    public final Function1 fourthHandler;
    public final NavTab navTab;
    public final NotificationBadgeViewModel badgeViewModel;
    /**
     * First change-flag word for MainTabsScreen's parameters.
     */
    public final int changed;
    /**
     * Second change-flag word, covering the later parameters.
     */
    public final int changed1;
    public final int defaultFlags;

    public GameScreenContent(Function1 firstHandler, Function1 secondHandler, Function1 thirdHandler, Function2 content,
            Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction,
            Function0 fifthAction, Function0 sixthAction, Function0 seventhAction, Function1 fourthHandler,
            NavTab navTab, NotificationBadgeViewModel badgeViewModel, int changed, int changed1, int defaultFlags) {
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
        this.thirdHandler = thirdHandler;
        this.content = content;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.sixthAction = sixthAction;
        this.seventhAction = seventhAction;
        this.fourthHandler = fourthHandler;
        this.navTab = navTab;
        this.badgeViewModel = badgeViewModel;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        Composer composer2 = (Composer) composer;
        ((Integer) changedArg).intValue();
        // Only the first word gets bit 0 forced on (8 becomes 9); the second goes through
        // updateChangedFlags as stored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // Argument order must match MainTabsScreen's signature exactly, because most values are
        // Function0 or Function1 and a swap would still compile.
        LiveComposablesKt.MainTabsScreen(firstHandler, secondHandler, thirdHandler, content, firstAction, secondAction,
                thirdAction, fourthAction, fifthAction, sixthAction, seventhAction, fourthHandler, navTab,
                badgeViewModel, composer2, updateChangedFlags, updateChangedFlags1, defaultFlags);
        return Unit.INSTANCE;
    }
}
