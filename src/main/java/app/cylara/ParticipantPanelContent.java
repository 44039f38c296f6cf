/*
 * Keeps every argument of BadgeImageKt.ParticipantPanel and replays them in order each time invoke
 * runs with a composer. The arguments are four flags, a count, a text, a value-change callback,
 * seven click actions, a modifier and three int masks.
 */
package app.cylara;

import app.components.BadgeImageKt;

public final class ParticipantPanelContent implements F8.e_2 {

    public final F8.a_2 onSecondClick;

    public final F8.a_2 onThirdClick;

    public final F8.a_2 onFourthClick;

    public final F8.a_2 onFifthClick;

    public final F8.a_2 onSixthClick;

    public final F8.a_2 onSeventhClick;

    public final M0.q_2 modifier;

    public final int changed;

    public final int changed1;

    public final int defaults;

    public final boolean firstFlag;

    public final boolean secondFlag;

    public final boolean thirdFlag;

    public final boolean fourthFlag;

    public final int count;

    public final String text;

    public final F8.c_2 onValueChange;

    public final F8.a_2 onFirstClick;

    /**
     * Fields are declared in a different order from these parameters. invoke passes them in this
     * constructor order, which must match the ParticipantPanel parameter list.
     */
    public ParticipantPanelContent(boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, int count, String text, F8.c_2 onValueChange, F8.a_2 onFirstClick, F8.a_2 onSecondClick, F8.a_2 onThirdClick, F8.a_2 onFourthClick, F8.a_2 onFifthClick, F8.a_2 onSixthClick, F8.a_2 onSeventhClick, M0.q_2 modifier, int changed, int changed1, int defaults) {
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
        A0.v_2 composer = (A0.v_2) obj;
        ((Integer) flags).intValue();
        // Only changed gets its low bit set before A0.d_2.e0. changed1 goes through A0.d_2.e0
        // without that bit, and defaults is passed as stored, so the three masks are not treated
        // alike.
        int updatedChanged = A0.d_2.e0(this.changed | 1);
        int updatedChanged1 = A0.d_2.e0(this.changed1);
        BadgeImageKt.ParticipantPanel(this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.count, this.text, this.onValueChange, this.onFirstClick, this.onSecondClick, this.onThirdClick, this.onFourthClick, this.onFifthClick, this.onSixthClick, this.onSeventhClick, this.modifier, composer, updatedChanged, updatedChanged1, this.defaults);
        return r8.B_2.a;
    }
}
