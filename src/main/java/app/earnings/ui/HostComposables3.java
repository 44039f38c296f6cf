/*
 * Holds four more composable lambdas as static fields, each built once during class initialization
 * around a member of RewardsContent, ListIconItem or RewardsScreenSlot.
 */
package app.earnings.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class HostComposables3 {
    public static final ComposableLambdaImpl actionLambda;
    static {
        RewardsContent noStepsNotice = RewardsContent.NoStepsNotice;
        actionLambda = new ComposableLambdaImpl(608997389, false, noStepsNotice);
    }

    public static final ComposableLambdaImpl iconLambda;
    static {
        ListIconItem mediumSpacer = ListIconItem.MediumSpacer;
        // iconLambda wraps ListIconItem.MediumSpacer, not an icon member, so go by the body rather
        // than the field name.
        iconLambda = new ComposableLambdaImpl(1083849736, false, mediumSpacer);
    }

    public static final ComposableLambdaImpl subtitleLambda;
    static {
        RewardsContent itemSpacer = RewardsContent.ItemSpacer;
        // subtitleLambda likewise wraps RewardsContent.ItemSpacer rather than a subtitle member.
        subtitleLambda = new ComposableLambdaImpl(-1103581761, false, itemSpacer);
    }

    public static final ComposableLambdaImpl titleLambda;
    static {
        RewardsScreenSlot backButtonDefault = RewardsScreenSlot.backButtonDefault;
        titleLambda = new ComposableLambdaImpl(1680596747, false, backButtonDefault);
    }

}
