/*
 * Wraps the invite column and share section content of InviteSectionContent in two
 * ComposableLambdaImpl singletons, built once with fixed keys during class initialization.
 */
package app.agency;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class AgencyFooterComposables {

    public static final ComposableLambdaImpl inviteColumnContent;

    public static final ComposableLambdaImpl shareSectionContent;

    static {
        inviteColumnContent = new ComposableLambdaImpl(-2025914662, false, InviteSectionContent.inviteColumn);
        shareSectionContent = new ComposableLambdaImpl(-968990382, false, InviteSectionContent.shareSectionItem);
    }
}
