/*
 * Passes the nullable timestamp unchanged to getRedemptionInfo and returns the result as Any.
 */
package app.remote.api

suspend fun suspendWithLongId(owner: HostRepository, timestamp: Long?): Any {
    return owner.api.getRedemptionInfo(timestamp)
}
