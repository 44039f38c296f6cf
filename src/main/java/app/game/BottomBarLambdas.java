/*
 * Holds three shared composable lambdas. Each is built once from a MenuLabelContent singleton
 * under its own fixed integer key, so callers reuse one instance for the games label, the back
 * icon and the all label.
 */
package app.game;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class BottomBarLambdas {
    public static final ComposableLambdaImpl gamesBarLambda = new ComposableLambdaImpl(-44018347, false, MenuLabelContent.gamesContent);
    public static final ComposableLambdaImpl backBarLambda = new ComposableLambdaImpl(-137026828, false, MenuLabelContent.backContent);
    public static final ComposableLambdaImpl allBarLambda = new ComposableLambdaImpl(-818041278, false, MenuLabelContent.allContent);
}
