package app.catalog

import app.home.HomeUiState

/** The state of the home feed grid. */
typealias CatalogUiState = HomeUiState
