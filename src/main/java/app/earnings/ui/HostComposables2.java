package app.earnings.ui;

/**
 * Same pattern as HostComposables. Each static block runs once, in text order, when the class
 * first loads, and the resulting holder is shared by every caller.
 */
public abstract class HostComposables2 {
    public static final I0.b_2 contentLambda;
    static {
        RewardsScreenSlot backToHost = RewardsScreenSlot.backToHost;
        // Integer keys are unique across all three holder classes. Copying a block without
        // changing its key would give two holders the same key.
        contentLambda = new I0.b_2(923971874, false, backToHost);
    }

    public static final I0.b_2 badgeLambda;
    static {
        RewardsScreenSlot withdrawalsTitle = RewardsScreenSlot.withdrawalsTitle;
        badgeLambda = new I0.b_2(-137300140, false, withdrawalsTitle);
    }

    public static final I0.b_2 chipLambda;
    static {
        ListIconItem shortSpacer = ListIconItem.ShortSpacer;
        chipLambda = new I0.b_2(801861085, false, shortSpacer);
    }

    public static final I0.b_2 buttonLambda;
    static {
        RewardsScreenSlot enterDiamondsTitle = RewardsScreenSlot.enterDiamondsTitle;
        buttonLambda = new I0.b_2(1936008422, false, enterDiamondsTitle);
    }

    public static final I0.b_2 dividerLambda;
    static {
        RewardsScreenSlot diamondLabel = RewardsScreenSlot.diamondLabel;
        dividerLambda = new I0.b_2(1851198951, false, diamondLabel);
    }

    public static final I0.b_2 emptyLambda;
    static {
        RewardsContent removeDetailsLabel = RewardsContent.RemoveDetailsLabel;
        emptyLambda = new I0.b_2(-710730466, false, removeDetailsLabel);
    }

    public static final I0.b_2 tierLambda;
    static {
        RewardsContent tasksHeaderItem = RewardsContent.TasksHeaderItem;
        tierLambda = new I0.b_2(717943106, false, tasksHeaderItem);
    }

    public static final I0.b_2 headerLambda;
    static {
        RewardsScreenSlot becomeHostTitle = RewardsScreenSlot.becomeHostTitle;
        headerLambda = new I0.b_2(-994589151, false, becomeHostTitle);
    }

    public static final I0.b_2 levelRowLambda;
    static {
        RewardsScreenSlot backToEarnings = RewardsScreenSlot.backToEarnings;
        levelRowLambda = new I0.b_2(658707153, false, backToEarnings);
    }

    public static final I0.b_2 rankRowLambda;
    static {
        RewardsScreenSlot earningsTitle = RewardsScreenSlot.earningsTitle;
        rankRowLambda = new I0.b_2(1769228752, false, earningsTitle);
    }

    public static final I0.b_2 progressLambda;
    static {
        RewardsScreenSlot earningsDetail = RewardsScreenSlot.earningsDetail;
        progressLambda = new I0.b_2(-791094677, false, earningsDetail);
    }

}
