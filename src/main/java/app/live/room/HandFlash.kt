package app.live.room

/** A raised hand together with the time it was recorded. */
data class HandFlash(
    val hand: RaisedHand,
    val at: Long = System.currentTimeMillis()
)
