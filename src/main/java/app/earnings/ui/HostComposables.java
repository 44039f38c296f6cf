/*
 * Holds five composable lambdas as static fields. Each is built once during class initialization
 * around a member of RewardsContent, ListIconItem or RewardsScreenSlot, which serves as its body.
 * The field names do not follow the wrapped member, so read each block to see what a field holds.
 */
package app.earnings.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class HostComposables {
    public static final ComposableLambdaImpl footerLambda;
    static {
        RewardsContent emptyRewardsNotice = RewardsContent.EmptyRewardsNotice;
        // The integer is the key the lambda is created with, and false turns tracking off. The
        // field is final, so this single instance is shared by every reader.
        footerLambda = new ComposableLambdaImpl(10280780, false, emptyRewardsNotice);
    }

    public static final ComposableLambdaImpl hostTabLambda;
    static {
        ListIconItem tallSpacer = ListIconItem.TallSpacer;
        hostTabLambda = new ComposableLambdaImpl(-341623019, false, tallSpacer);
    }

    public static final ComposableLambdaImpl introLambda;
    static {
        RewardsScreenSlot liveRewardsTitle = RewardsScreenSlot.liveRewardsTitle;
        introLambda = new ComposableLambdaImpl(1354802180, false, liveRewardsTitle);
    }

    public static final ComposableLambdaImpl rankLambda;
    static {
        RewardsScreenSlot backToRewards = RewardsScreenSlot.backToRewards;
        rankLambda = new ComposableLambdaImpl(-1617526331, false, backToRewards);
    }

    public static final ComposableLambdaImpl seatLambda;
    static {
        RewardsContent rewardsHeader = RewardsContent.RewardsHeader;
        seatLambda = new ComposableLambdaImpl(1206238814, false, rewardsHeader);
    }

}
