/*
 * Builds fifteen I0.b_2 objects once, in the static initializer, each pairing a fixed int key and
 * a false flag with one content object. Eleven of the content objects come from TextButtonLabel
 * and four from the RewardLabelContent singletons.
 */
package app.cylara;

// Composable lambda singletons used by the audio room screens.
public abstract class ButtonComposables {

    public static final I0.b_2 lambda1;

    public static final I0.b_2 lambda2;

    public static final I0.b_2 lambda3;

    public static final I0.b_2 lambda4;

    public static final I0.b_2 lambda5;

    public static final I0.b_2 lambda6;

    public static final I0.b_2 lambda7;

    public static final I0.b_2 lambda8;

    public static final I0.b_2 lambda9;

    public static final I0.b_2 lambda10;

    public static final I0.b_2 lambda11;

    public static final I0.b_2 lambda12;

    public static final I0.b_2 lambda13;

    public static final I0.b_2 lambda14;

    public static final I0.b_2 lambda15;

    static {
        lambda1 = new I0.b_2(1918193851, false, TextButtonLabel.content1);
        // Reading a RewardLabelContent field here first runs that class's static block, so its
        // singleton already exists when it is passed in. celebrationEmoji is kind 5, which draws
        // through that class's default branch.
        lambda2 = new I0.b_2(-1103288331, false, RewardLabelContent.celebrationEmoji);
        lambda3 = new I0.b_2(-120157820, false, TextButtonLabel.content3);
        lambda4 = new I0.b_2(-468168279, false, TextButtonLabel.content4);
        lambda5 = new I0.b_2(1430461143, false, TextButtonLabel.content5);
        lambda6 = new I0.b_2(1753150241, false, TextButtonLabel.content6);
        lambda7 = new I0.b_2(606650328, false, TextButtonLabel.content7);
        lambda8 = new I0.b_2(105528611, false, TextButtonLabel.content8);
        lambda9 = new I0.b_2(-610960166, false, TextButtonLabel.content9);
        // leaveIcon is kind 2: the close icon at size 18 with the content description Leave.
        lambda10 = new I0.b_2(1332401622, false, RewardLabelContent.leaveIcon);
        lambda11 = new I0.b_2(1604325103, false, TextButtonLabel.content11);
        // giftEmoji is kind 3 and rewardTitle on the next line is kind 4. Every key in this block
        // is a distinct literal.
        lambda12 = new I0.b_2(-678657419, false, RewardLabelContent.giftEmoji);
        lambda13 = new I0.b_2(-756647690, false, RewardLabelContent.rewardTitle);
        lambda14 = new I0.b_2(-1391701806, false, TextButtonLabel.content14);
        lambda15 = new I0.b_2(518898825, false, TextButtonLabel.content15);
    }
}
