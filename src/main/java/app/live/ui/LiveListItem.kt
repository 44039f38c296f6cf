package app.live.ui

import app.country.Country

/** A row of the country picker list, keyed by its code (SelectorLambda 1, ContentBuilder kind 2). */
typealias LiveListItem = Country
