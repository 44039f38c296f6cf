package app.country

/** A country of the country picker (code and name). */
typealias Country = app.live.ui.CountryOption
