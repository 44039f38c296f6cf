package app.screens

import app.live.ui.ContentSlotLambda

/** Slot content bound to a receiver and a state, chosen by its case index. */
typealias BoundContent = ContentSlotLambda
