package app.live.room

/** A user's raised hand in the room. */
data class RaisedHand(val userId: Int, val username: String, val avatar: String?)
