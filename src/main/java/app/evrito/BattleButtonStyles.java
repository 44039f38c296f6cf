/*
 * Holds five composable lambdas as static constants, built once when the class is loaded. Each
 * wraps a shared ComposableButtons or PkComposables instance, so the lambda body is whatever that
 * instance's invoke draws. For ComposableButtons the body is chosen by its kind: leaveButton (kind
 * 0), for example, gives the close icon.
 */
package app.evrito;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class BattleButtonStyles {

    public static final ComposableLambdaImpl leaveIcon;
    public static final ComposableLambdaImpl confirmButton;
    public static final ComposableLambdaImpl dismissButton;
    public static final ComposableLambdaImpl endBattleTitle;
    public static final ComposableLambdaImpl higherScoreText;

    static {
        ComposableButtons leaveComposable = ComposableButtons.leaveButton;
        // The first int is the lambda's key and false leaves it untracked; each constant here has
        // its own key.
        leaveIcon = new ComposableLambdaImpl(2101811570, false, leaveComposable);

        PkComposables confirmComposable = PkComposables.confirmButton;
        confirmButton = new ComposableLambdaImpl(580456417, false, confirmComposable);

        PkComposables dismissComposable = PkComposables.dismissButton;
        dismissButton = new ComposableLambdaImpl(670516707, false, dismissComposable);

        ComposableButtons endDialog = ComposableButtons.endBattleDialog;
        endBattleTitle = new ComposableLambdaImpl(-961824408, false, endDialog);

        ComposableButtons higherScoreDialog = ComposableButtons.higherScoreDialog;
        higherScoreText = new ComposableLambdaImpl(1230689385, false, higherScoreDialog);
    }
}
