package app.cylara;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.components.BadgeImageKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls BadgeImageKt.ParticipantPanel again with the exact arguments captured
 * from the first call.
 */
public final class ParticipantPanelContent implements Function2 {

    public final Function0 onSecondClick;

    public final Function0 onThirdClick;

    public final Function0 onFourthClick;

    public final Function0 onFifthClick;

    public final Function0 onSixthClick;

    public final Function0 onSeventhClick;

    public final Modifier modifier;

    public final int changed;

    public final int changed1;

    public final int defaults;

    public final boolean firstFlag;

    public final boolean secondFlag;

    public final boolean thirdFlag;

    public final boolean fourthFlag;

    public final int count;

    public final String text;

    public final Function1 onValueChange;

    public final Function0 onFirstClick;

    public ParticipantPanelContent(boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, int count, String text, Function1 onValueChange, Function0 onFirstClick, Function0 onSecondClick, Function0 onThirdClick, Function0 onFourthClick, Function0 onFifthClick, Function0 onSixthClick, Function0 onSeventhClick, Modifier modifier, int changed, int changed1, int defaults) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.count = count;
        this.text = text;
        this.onValueChange = onValueChange;
        this.onFirstClick = onFirstClick;
        this.onSecondClick = onSecondClick;
        this.onThirdClick = onThirdClick;
        this.onFourthClick = onFourthClick;
        this.onFifthClick = onFifthClick;
        this.onSixthClick = onSixthClick;
        this.onSeventhClick = onSeventhClick;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        ((Integer) flags).intValue();
        // Bit 0 of changed is set before it goes through RecomposeScopeImplKt.updateChangedFlags.
        // changed1 goes through without that bit.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // Arguments are positional and many share a type. Swapping two flags or two callbacks
        // still compiles but changes behaviour, so the order must follow ParticipantPanel's
        // parameters.
        BadgeImageKt.ParticipantPanel(this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.count, this.text, this.onValueChange, this.onFirstClick, this.onSecondClick, this.onThirdClick, this.onFourthClick, this.onFifthClick, this.onSixthClick, this.onSeventhClick, this.modifier, composer, updatedChanged, updatedChanged1, this.defaults);
        return Unit.INSTANCE;
    }
}
