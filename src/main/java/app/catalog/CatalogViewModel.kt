package app.catalog

import app.home.HomeViewModel

/** The view model of the home feed grid. */
typealias CatalogViewModel = HomeViewModel
