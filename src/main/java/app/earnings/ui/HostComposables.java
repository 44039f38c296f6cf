package app.earnings.ui;

/**
 * These holders are built once when the class loads and are shared by all users. Each pairs its
 * own integer key with a fixed content constant.
 */
public abstract class HostComposables {
    public static final I0.b_2 footerLambda;
    static {
        RewardsContent emptyRewardsNotice = RewardsContent.EmptyRewardsNotice;
        footerLambda = new I0.b_2(10280780, false, emptyRewardsNotice);
    }

    public static final I0.b_2 hostTabLambda;
    static {
        ListIconItem tallSpacer = ListIconItem.TallSpacer;
        hostTabLambda = new I0.b_2(-341623019, false, tallSpacer);
    }

    public static final I0.b_2 introLambda;
    static {
        RewardsScreenSlot liveRewardsTitle = RewardsScreenSlot.liveRewardsTitle;
        introLambda = new I0.b_2(1354802180, false, liveRewardsTitle);
    }

    public static final I0.b_2 rankLambda;
    static {
        RewardsScreenSlot backToRewards = RewardsScreenSlot.backToRewards;
        rankLambda = new I0.b_2(-1617526331, false, backToRewards);
    }

    public static final I0.b_2 seatLambda;
    static {
        RewardsContent rewardsHeader = RewardsContent.RewardsHeader;
        seatLambda = new I0.b_2(1206238814, false, rewardsHeader);
    }

}
