package app.agency

/** Content shared by several lazy lists, chosen by kind; kind 4 is the invitations header, 6 the empty home feed. */
typealias StateContent = AgencyDashboardItems
