package app.work2

import androidx.work.Logger

/** Log tag of the work constraints tracker. */
internal object ConstraintsTrackerTags {
    /**
     * Built through Logger.tagWithPrefix so it carries the library's shared tag prefix.
     */
    val TAG: String = Logger.tagWithPrefix("WorkConstraintsTracker")
}
