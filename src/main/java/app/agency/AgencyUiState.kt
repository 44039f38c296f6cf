package app.agency

/** The host side of agencies: membership, invitations and joining, as the agency screen shows it. */
typealias AgencyUiState = AgencyBrowseUiState
