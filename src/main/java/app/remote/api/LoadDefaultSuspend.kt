/*
 * Calls getLiveProgress with no arguments on the owner's api and returns the result untyped.
 */
package app.remote.api

suspend fun loadDefaultSuspend(owner: HostRepository): Any {
    return owner.api.getLiveProgress()
}
