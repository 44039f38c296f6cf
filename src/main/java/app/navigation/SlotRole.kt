package app.navigation

/** The content of "live_host/{roomId}" (0), "splash" (1) and "welcome" (2), as ContentBuilder names it. */
typealias SlotRole = NavComposables
