package app.cylara;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

// Composable lambda singletons used by the audio room screens.
public abstract class ButtonComposables {

    public static final ComposableLambdaImpl lambda1;

    public static final ComposableLambdaImpl lambda2;

    public static final ComposableLambdaImpl lambda3;

    public static final ComposableLambdaImpl lambda4;

    public static final ComposableLambdaImpl lambda5;

    public static final ComposableLambdaImpl lambda6;

    public static final ComposableLambdaImpl lambda7;

    public static final ComposableLambdaImpl lambda8;

    public static final ComposableLambdaImpl lambda9;

    public static final ComposableLambdaImpl lambda10;

    public static final ComposableLambdaImpl lambda11;

    public static final ComposableLambdaImpl lambda12;

    public static final ComposableLambdaImpl lambda13;

    public static final ComposableLambdaImpl lambda14;

    public static final ComposableLambdaImpl lambda15;

    static {
        // Each field is final and assigned once here, so every read returns the same object. Each
        // constructor call uses a different integer.
        lambda1 = new ComposableLambdaImpl(1918193851, false, TextButtonLabel.content1);
        // lambda2, lambda10, lambda12 and lambda13 reuse RewardLabelContent instances. The rest
        // wrap TextButtonLabel content.
        lambda2 = new ComposableLambdaImpl(-1103288331, false, RewardLabelContent.celebrationEmoji);
        lambda3 = new ComposableLambdaImpl(-120157820, false, TextButtonLabel.content3);
        lambda4 = new ComposableLambdaImpl(-468168279, false, TextButtonLabel.content4);
        lambda5 = new ComposableLambdaImpl(1430461143, false, TextButtonLabel.content5);
        lambda6 = new ComposableLambdaImpl(1753150241, false, TextButtonLabel.content6);
        lambda7 = new ComposableLambdaImpl(606650328, false, TextButtonLabel.content7);
        lambda8 = new ComposableLambdaImpl(105528611, false, TextButtonLabel.content8);
        lambda9 = new ComposableLambdaImpl(-610960166, false, TextButtonLabel.content9);
        lambda10 = new ComposableLambdaImpl(1332401622, false, RewardLabelContent.leaveIcon);
        lambda11 = new ComposableLambdaImpl(1604325103, false, TextButtonLabel.content11);
        lambda12 = new ComposableLambdaImpl(-678657419, false, RewardLabelContent.giftEmoji);
        lambda13 = new ComposableLambdaImpl(-756647690, false, RewardLabelContent.rewardTitle);
        lambda14 = new ComposableLambdaImpl(-1391701806, false, TextButtonLabel.content14);
        lambda15 = new ComposableLambdaImpl(518898825, false, TextButtonLabel.content15);
    }
}
