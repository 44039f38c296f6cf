/*
 * Holds twelve style values as static final fields, each built once when the class is first
 * initialized; being abstract with no instance members, it is only read through these fields.
 * Every field is constructed the same way, from a fixed int, the flag false and a content value.
 * Six of them take that content from ButtonVariant and six from ButtonSize.
 */
package app.live.room;

/**
 * Composable lambdas that are created once and shared.
 */
public abstract class ButtonStyles {
    /**
     * The int and the false flag are passed as written. The content field is read from
     * ButtonVariant or ButtonSize while this class initializes, so the reference it holds at that
     * moment is the one kept here.
     */
    public static final I0.b_2 defaultStyle = new I0.b_2(
            -1947817676,
            false,
            ButtonVariant.defaultContent);

    public static final I0.b_2 outlineStyle = new I0.b_2(
            777610990,
            false,
            ButtonSize.outlineContent);

    public static final I0.b_2 ghostStyle = new I0.b_2(
            2123365197,
            false,
            ButtonSize.ghostContent);

    public static final I0.b_2 filledStyle = new I0.b_2(
            -72865753,
            false,
            ButtonVariant.filledContent);

    public static final I0.b_2 dangerStyle = new I0.b_2(
            -1931273815,
            false,
            ButtonVariant.dangerContent);

    public static final I0.b_2 successStyle = new I0.b_2(
            742081006,
            false,
            ButtonSize.successContent);

    public static final I0.b_2 warningStyle = new I0.b_2(
            1960360623,
            false,
            ButtonSize.warningContent);

    public static final I0.b_2 infoStyle = new I0.b_2(
            -159522757,
            false,
            ButtonVariant.infoContent);

    public static final I0.b_2 linkStyle = new I0.b_2(
            -118103231,
            false,
            ButtonSize.linkContent);

    public static final I0.b_2 mutedStyle = new I0.b_2(
            -159688554,
            false,
            ButtonSize.mutedContent);

    public static final I0.b_2 disabledStyle = new I0.b_2(
            -1790541030,
            false,
            ButtonVariant.disabledContent);

    public static final I0.b_2 accentStyle = new I0.b_2(
            1251714893,
            false,
            ButtonVariant.accentContent);
}
