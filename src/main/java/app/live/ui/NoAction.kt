package app.live.ui

/** A banner action that leads nowhere: unknown type, or a missing or malformed value. */
object NoAction : NavAction
