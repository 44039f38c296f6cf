package app.agency

/** One row of a lazy list, chosen by kind (countries, participants, messages …). */
typealias ListRowContent = ListItemContent
