/*
 * Builds two shared ComposableLambdaImpl instances once, at class load, each with a fixed key and
 * the tracked flag off, wrapping the SearchState and NavUtils singletons as their bodies.
 */
package app.chat;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons {
    public static final ComposableLambdaImpl primaryLambda;
    public static final ComposableLambdaImpl secondaryLambda;

    static {
        SearchState searchState = SearchState.INSTANCE;
        primaryLambda = new ComposableLambdaImpl(979178902, false, searchState);
        NavUtils navUtils = NavUtils.INSTANCE;
        secondaryLambda = new ComposableLambdaImpl(-1049061803, false, navUtils);
    }
}
