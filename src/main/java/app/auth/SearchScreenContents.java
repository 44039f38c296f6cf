/*
 * Wraps the shared SearchScreen and IconScreen bodies in ComposableLambdaImpl objects, each with
 * its own fixed key and tracking turned off.
 */
package app.auth;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SearchScreenContents {
    public static final ComposableLambdaImpl searchText = new ComposableLambdaImpl(-1108436747, false, ScreenContent2.SearchScreen);
    public static final ComposableLambdaImpl icon = new ComposableLambdaImpl(-11118858, false, ScreenContent2.IconScreen);
}
