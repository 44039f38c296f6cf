/*
 * Keeps eleven composable lambdas as static fields. Each is built once during class initialization
 * around a member of RewardsScreenSlot, RewardsContent or ListIconItem, which serves as its body.
 * Field names do not match the wrapped member (badgeLambda wraps withdrawalsTitle, for example),
 * so go by each block's body rather than its name.
 */
package app.earnings.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class HostComposables2 {
    public static final ComposableLambdaImpl contentLambda;
    static {
        RewardsScreenSlot backToHost = RewardsScreenSlot.backToHost;
        // The first argument is the key the lambda is created with, and false turns tracking off.
        // Because the field is final and static, every reader shares this one instance for the
        // life of the class.
        contentLambda = new ComposableLambdaImpl(923971874, false, backToHost);
    }

    public static final ComposableLambdaImpl badgeLambda;
    static {
        RewardsScreenSlot withdrawalsTitle = RewardsScreenSlot.withdrawalsTitle;
        badgeLambda = new ComposableLambdaImpl(-137300140, false, withdrawalsTitle);
    }

    public static final ComposableLambdaImpl chipLambda;
    static {
        ListIconItem shortSpacer = ListIconItem.ShortSpacer;
        // chipLambda is the only field in this class whose body comes from ListIconItem.
        chipLambda = new ComposableLambdaImpl(801861085, false, shortSpacer);
    }

    public static final ComposableLambdaImpl buttonLambda;
    static {
        RewardsScreenSlot enterDiamondsTitle = RewardsScreenSlot.enterDiamondsTitle;
        buttonLambda = new ComposableLambdaImpl(1936008422, false, enterDiamondsTitle);
    }

    public static final ComposableLambdaImpl dividerLambda;
    static {
        RewardsScreenSlot diamondLabel = RewardsScreenSlot.diamondLabel;
        dividerLambda = new ComposableLambdaImpl(1851198951, false, diamondLabel);
    }

    public static final ComposableLambdaImpl emptyLambda;
    static {
        RewardsContent removeDetailsLabel = RewardsContent.RemoveDetailsLabel;
        // emptyLambda and tierLambda are the two fields here backed by RewardsContent. Apart from
        // chipLambda, the other eight use RewardsScreenSlot.
        emptyLambda = new ComposableLambdaImpl(-710730466, false, removeDetailsLabel);
    }

    public static final ComposableLambdaImpl tierLambda;
    static {
        RewardsContent tasksHeaderItem = RewardsContent.TasksHeaderItem;
        tierLambda = new ComposableLambdaImpl(717943106, false, tasksHeaderItem);
    }

    public static final ComposableLambdaImpl headerLambda;
    static {
        RewardsScreenSlot becomeHostTitle = RewardsScreenSlot.becomeHostTitle;
        headerLambda = new ComposableLambdaImpl(-994589151, false, becomeHostTitle);
    }

    public static final ComposableLambdaImpl levelRowLambda;
    static {
        RewardsScreenSlot backToEarnings = RewardsScreenSlot.backToEarnings;
        levelRowLambda = new ComposableLambdaImpl(658707153, false, backToEarnings);
    }

    public static final ComposableLambdaImpl rankRowLambda;
    static {
        RewardsScreenSlot earningsTitle = RewardsScreenSlot.earningsTitle;
        rankRowLambda = new ComposableLambdaImpl(1769228752, false, earningsTitle);
    }

    public static final ComposableLambdaImpl progressLambda;
    static {
        RewardsScreenSlot earningsDetail = RewardsScreenSlot.earningsDetail;
        // Changing which member a field wraps changes what every reader of that shared field gets.
        progressLambda = new ComposableLambdaImpl(-791094677, false, earningsDetail);
    }

}
