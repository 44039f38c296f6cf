/*
 * Holds two shared composable lambdas, each with a fixed key and tracking off, wrapping the LATER
 * and UPDATE labels.
 */
package app.deleteaccount;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ScreenComposables {
    public static final ComposableLambdaImpl headerSlot = new ComposableLambdaImpl(975568462, false, DialogButtonLabels.LATER);
    public static final ComposableLambdaImpl bodySlot = new ComposableLambdaImpl(1710011224, false, DialogButtonLabels.UPDATE);
}
