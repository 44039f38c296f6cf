/*
 * Builds five static lambda constants in the static initializer from shared renderer instances.
 * arenaTitle and backIcon wrap ComposableButtons kinds 3 and 4, which are the bold title text and
 * the back icon. arenaHeader and arenaList wrap PkComposables instances, and eventsItem wraps
 * PkEventsItemContent.INSTANCE.
 */
package app.evrito;

import I0.ComposableLambdaImpl;

public abstract class BattleButtonStyles2 {

    public static final ComposableLambdaImpl arenaTitle;
    public static final ComposableLambdaImpl backIcon;
    public static final ComposableLambdaImpl arenaHeader;
    public static final ComposableLambdaImpl arenaList;
    public static final ComposableLambdaImpl eventsItem;

    static {
        // The five int keys passed in this initializer are all distinct.
        ComposableButtons titleComposable = ComposableButtons.pkArenaTitle;
        arenaTitle = new ComposableLambdaImpl(333291364, false, titleComposable);

        ComposableButtons backComposable = ComposableButtons.backButton;
        backIcon = new ComposableLambdaImpl(191888805, false, backComposable);

        PkComposables headerComposable = PkComposables.arenaHeader;
        arenaHeader = new ComposableLambdaImpl(690333732, false, headerComposable);

        PkComposables listComposable = PkComposables.arenaList;
        arenaList = new ComposableLambdaImpl(-547470392, false, listComposable);

        PkEventsItemContent eventsComposable = PkEventsItemContent.INSTANCE;
        eventsItem = new ComposableLambdaImpl(1278042340, false, eventsComposable);
    }
}
