/*
 * Pairs each content singleton from InviteSectionContent or AgencyActionContent with a fixed
 * integer key in a ComposableLambdaImpl, all built once in the static initializer. Each label
 * field draws the text chosen by the kind of the AgencyActionContent it wraps; for example,
 * rejectLabelContent draws "Reject this application?".
 */
package app.agency;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/** Composable lambda singletons used by the agency screens. */
public abstract class AgencyScreenComposables {

    public static final ComposableLambdaImpl overviewContent;

    public static final ComposableLambdaImpl sentInvitesContent;

    public static final ComposableLambdaImpl agencyLinkContent;

    public static final ComposableLambdaImpl invitationsContent;

    public static final ComposableLambdaImpl sentAwaitingContent;

    /**
     * rejectTextContent wraps a button from InviteSectionContent, while rejectLabelContent wraps
     * AgencyActionContent.rejectLabel, so the two are separate lambdas.
     */
    public static final ComposableLambdaImpl rejectTextContent;
    public static final ComposableLambdaImpl cancelTextOtherContent;
    public static final ComposableLambdaImpl rejectLabelContent;
    public static final ComposableLambdaImpl reasonLabelContent;
    public static final ComposableLambdaImpl sendInviteTextContent;
    public static final ComposableLambdaImpl cancelTextContent;
    public static final ComposableLambdaImpl inviteAgencyLabelContent;
    public static final ComposableLambdaImpl codeIdLabelContent;

    /**
     * The Alt variants wrap different InviteSectionContent members from those behind
     * sendInviteTextContent and cancelTextContent.
     */
    public static final ComposableLambdaImpl sendInviteTextAltContent;
    public static final ComposableLambdaImpl cancelTextAltContent;
    public static final ComposableLambdaImpl inviteHostLabelContent;
    public static final ComposableLambdaImpl usernameLabelContent;

    static {
        overviewContent = new ComposableLambdaImpl(720558348, false, InviteSectionContent.overviewItem);
        sentInvitesContent = new ComposableLambdaImpl(951904309, false, InviteSectionContent.sentInvitesItem);
        agencyLinkContent = new ComposableLambdaImpl(-666078477, false, InviteSectionContent.agencyLinkItem);
        invitationsContent = new ComposableLambdaImpl(2010906033, false, InviteSectionContent.invitationsItem);
        sentAwaitingContent = new ComposableLambdaImpl(-945569008, false, InviteSectionContent.sentAwaitingItem);
        rejectTextContent = new ComposableLambdaImpl(-1921503145, false, InviteSectionContent.rejectTextButton);
        cancelTextOtherContent = new ComposableLambdaImpl(-940752363, false, InviteSectionContent.cancelTextButtonOther);
        // Wraps kind 6, which draws "Reject this application?".
        rejectLabelContent = new ComposableLambdaImpl(1608348144, false, AgencyActionContent.rejectLabel);
        // Wraps kind 7, which AgencyActionContent's default branch draws as "Reason (optional)".
        reasonLabelContent = new ComposableLambdaImpl(-1255976385, false, AgencyActionContent.reasonLabel);
        sendInviteTextContent = new ComposableLambdaImpl(-746193683, false, InviteSectionContent.sendInviteTextButton);
        cancelTextContent = new ComposableLambdaImpl(1412890411, false, InviteSectionContent.cancelTextButton);
        // Wraps kind 2, which draws "Invite an agency".
        inviteAgencyLabelContent = new ComposableLambdaImpl(-315348922, false, AgencyActionContent.inviteAgencyLabel);
        // Wraps kind 3, which draws "Code, id, or @username".
        codeIdLabelContent = new ComposableLambdaImpl(1778197717, false, AgencyActionContent.codeIdLabel);
        sendInviteTextAltContent = new ComposableLambdaImpl(-930949654, false, InviteSectionContent.sendInviteTextButtonAlt);
        cancelTextAltContent = new ComposableLambdaImpl(-513060952, false, InviteSectionContent.cancelTextButtonAlt);
        // Wraps kind 4, which draws "Invite a host".
        inviteHostLabelContent = new ComposableLambdaImpl(1178993539, false, AgencyActionContent.inviteHostLabel);
        // Wraps kind 5, which draws "Username or @username".
        usernameLabelContent = new ComposableLambdaImpl(988993490, false, AgencyActionContent.usernameLabel);
    }
}
