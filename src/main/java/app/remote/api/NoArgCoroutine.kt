package app.remote.api

/** Fetches the application status with a no-arg call. */
internal suspend fun ApiHolder.noArgCoroutine() =
    api.getApplicationStatus()
