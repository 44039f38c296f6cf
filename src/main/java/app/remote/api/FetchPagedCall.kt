/*
 * Each invoke calls searchUsers with the stored cursor and a fixed 20.
 */
package app.remote.api

internal class FetchPagedCall(
    private val owner: CoinSellerRepository,
    private val cursor: String,
) {
    suspend operator fun invoke() = owner.api.searchUsers(cursor, 20)
}
