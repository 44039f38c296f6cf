package app.catalog

import app.remote.api.HomeTab

/** Fixed values of the home feed grid. */
object CatalogDefaults {
    /** The tabs the home feed offers, in order; NEARBY is not among them. */
    val categories: List<HomeTab> = listOf(HomeTab.FOLLOWING, HomeTab.EXPLORE, HomeTab.NEW)
}
