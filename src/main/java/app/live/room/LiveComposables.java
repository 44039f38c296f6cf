/*
 * Holds one shared composable lambda wrapping StreamDialogContent.ToolbarContent, built once when
 * the class is first initialised.
 */
package app.live.room;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class LiveComposables {
    public static final ComposableLambdaImpl defaultContent;

    static {
        StreamDialogContent content = StreamDialogContent.ToolbarContent;
        defaultContent = new ComposableLambdaImpl(1239622337, false, content);
    }
}
