/*
 * Holds two ComposableLambdaImpl singletons with fixed int keys and tracking off. They draw
 * RewardLabelContent kinds 0 and 1.
 */
package app.cylara;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SeatComposables {

    public static final ComposableLambdaImpl lambda1;

    public static final ComposableLambdaImpl lambda2;

    static {
        lambda1 = new ComposableLambdaImpl(609588001, false, RewardLabelContent.placeholderLabel);
        lambda2 = new ComposableLambdaImpl(471942787, false, RewardLabelContent.sendIcon);
    }
}
