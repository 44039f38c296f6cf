/*
 * Holds four composable lambdas, each wrapping an InviteSectionContent singleton under a fixed
 * integer key with the flag false. The fields are set once, when the class initializes.
 */
package app.agency;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class AgencyDialogComposables {

    public static final ComposableLambdaImpl shareButtonContent;

    public static final ComposableLambdaImpl newLinkButtonContent;

    public static final ComposableLambdaImpl approveButtonContent;

    public static final ComposableLambdaImpl rejectButtonContent;

    static {
        shareButtonContent = new ComposableLambdaImpl(-83125657, false, InviteSectionContent.shareButton);
        newLinkButtonContent = new ComposableLambdaImpl(-1986102258, false, InviteSectionContent.newLinkOutlinedButton);
        approveButtonContent = new ComposableLambdaImpl(-431862174, false, InviteSectionContent.approveButton);
        rejectButtonContent = new ComposableLambdaImpl(-472353504, false, InviteSectionContent.rejectOutlinedButton);
    }
}
