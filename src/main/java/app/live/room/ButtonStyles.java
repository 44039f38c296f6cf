package app.live.room;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Composable lambdas that are created once and shared.
 */
public abstract class ButtonStyles {
    /**
     * Each field is built once when the class loads and the same instance is shared by every
     * caller. All twelve integer keys differ, every entry passes false, and the content comes from
     * either ButtonVariant or ButtonSize, so check which holder has a style before adding or
     * moving one.
     */
    public static final ComposableLambdaImpl defaultStyle = new ComposableLambdaImpl(
            -1947817676,
            false,
            ButtonVariant.defaultContent);

    public static final ComposableLambdaImpl outlineStyle = new ComposableLambdaImpl(
            777610990,
            false,
            ButtonSize.outlineContent);

    public static final ComposableLambdaImpl ghostStyle = new ComposableLambdaImpl(
            2123365197,
            false,
            ButtonSize.ghostContent);

    public static final ComposableLambdaImpl filledStyle = new ComposableLambdaImpl(
            -72865753,
            false,
            ButtonVariant.filledContent);

    public static final ComposableLambdaImpl dangerStyle = new ComposableLambdaImpl(
            -1931273815,
            false,
            ButtonVariant.dangerContent);

    public static final ComposableLambdaImpl successStyle = new ComposableLambdaImpl(
            742081006,
            false,
            ButtonSize.successContent);

    public static final ComposableLambdaImpl warningStyle = new ComposableLambdaImpl(
            1960360623,
            false,
            ButtonSize.warningContent);

    public static final ComposableLambdaImpl infoStyle = new ComposableLambdaImpl(
            -159522757,
            false,
            ButtonVariant.infoContent);

    public static final ComposableLambdaImpl linkStyle = new ComposableLambdaImpl(
            -118103231,
            false,
            ButtonSize.linkContent);

    public static final ComposableLambdaImpl mutedStyle = new ComposableLambdaImpl(
            -159688554,
            false,
            ButtonSize.mutedContent);

    public static final ComposableLambdaImpl disabledStyle = new ComposableLambdaImpl(
            -1790541030,
            false,
            ButtonVariant.disabledContent);

    public static final ComposableLambdaImpl accentStyle = new ComposableLambdaImpl(
            1251714893,
            false,
            ButtonVariant.accentContent);
}
