/*
 * Holds four shared composable lambdas, each with its own fixed key. Two wrap ScreenContent
 * singletons, and two wrap the MenuLabelContent leave-game prompt and round-end warning used by a
 * leave confirmation.
 */
package app.game;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ScreenLambdas {
    public static final ComposableLambdaImpl firstScreenLambda = new ComposableLambdaImpl(366147706, false, ScreenContent.firstContent);
    public static final ComposableLambdaImpl secondScreenLambda = new ComposableLambdaImpl(496012284, false, ScreenContent.secondContent);
    public static final ComposableLambdaImpl leaveScreenLambda = new ComposableLambdaImpl(-1694250687, false, MenuLabelContent.leaveContent);
    public static final ComposableLambdaImpl roundEndScreenLambda = new ComposableLambdaImpl(518165250, false, MenuLabelContent.roundEndContent);
}
