package app.agency

/** The view model of the host side of agencies (membership, invitations, joining by code). */
typealias AgencyViewModel = MembershipInviteHost
