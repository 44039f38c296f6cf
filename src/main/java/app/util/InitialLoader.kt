package app.util

import kotlinx.coroutines.Job

/**
 * The slot entry of LatestValueCollector: the [job] of the caller that installed it and the [data]
 * it works on. A later caller waits for [job] before it runs.
 */
class InitialLoader<T>(val job: Job, val data: T)
