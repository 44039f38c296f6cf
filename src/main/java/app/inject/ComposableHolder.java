/*
 * Holds one shared composable lambda around ContentLambda.INSTANCE, which ScreenContentLambda
 * passes to its locals provider.
 */
package app.inject;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableHolder {
    public static final ComposableLambdaImpl content = new ComposableLambdaImpl(-515717414, false, ContentLambda.INSTANCE);
}
