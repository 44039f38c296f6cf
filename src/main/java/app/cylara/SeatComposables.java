package app.cylara;

/**
 * Holds the two composable singletons that wrap the placeholder label and the send icon.
 */
public abstract class SeatComposables {

    public static final I0.b_2 lambda1;

    public static final I0.b_2 lambda2;

    static {
        lambda1 = new I0.b_2(609588001, false, RewardLabelContent.placeholderLabel);
        lambda2 = new I0.b_2(471942787, false, RewardLabelContent.sendIcon);
    }
}
