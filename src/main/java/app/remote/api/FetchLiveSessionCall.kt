/*
 * Wraps the owner's getLedger request as an argument-free suspending call.
 */
package app.remote.api

internal class FetchLiveSessionCall(
    private val owner: CoinSellerRepository,
) {
    suspend operator fun invoke() = owner.api.getLedger()
}
