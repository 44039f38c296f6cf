/*
 * Calls getDeposit on the owner's api with count, returning the result as Any.
 */
package app.remote.api

internal suspend fun loadCountSuspend(owner: TextRequestFactory, count: Int): Any {
    return owner.api.getDeposit(count)
}
