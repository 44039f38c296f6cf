package app.earnings.ui;

/**
 * Four more shared holders, each created once at class load with its own integer key, false, and a
 * fixed content constant.
 */
public abstract class HostComposables3 {
    public static final I0.b_2 actionLambda;
    static {
        RewardsContent noStepsNotice = RewardsContent.NoStepsNotice;
        actionLambda = new I0.b_2(608997389, false, noStepsNotice);
    }

    public static final I0.b_2 iconLambda;
    static {
        ListIconItem mediumSpacer = ListIconItem.MediumSpacer;
        iconLambda = new I0.b_2(1083849736, false, mediumSpacer);
    }

    public static final I0.b_2 subtitleLambda;
    static {
        RewardsContent itemSpacer = RewardsContent.ItemSpacer;
        subtitleLambda = new I0.b_2(-1103581761, false, itemSpacer);
    }

    public static final I0.b_2 titleLambda;
    static {
        RewardsScreenSlot backButtonDefault = RewardsScreenSlot.backButtonDefault;
        titleLambda = new I0.b_2(1680596747, false, backButtonDefault);
    }

}
