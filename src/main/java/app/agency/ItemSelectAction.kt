package app.agency

/** The select handlers of country, game and participant rows (see [AgencyEventHandler]). */
typealias ItemSelectAction = AgencyEventHandler
