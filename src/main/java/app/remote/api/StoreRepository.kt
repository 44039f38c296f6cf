package app.remote.api

import api.HomeApi
import api.PkApi
import app.network.safeApiCall
import app.network.safeEmptyApiCall
import app.network.safePagedCall
import com.evmeto.live.data.remote.dto.PkInviteRequest

/**
 * Extension calls use api (PkApi); homeApi is kept alongside for other callers.
 */
class StoreRepository(
    val api: PkApi,
    val homeApi: HomeApi,
) {
    /** One page of the PK battles listed on home (home/pk). */
    suspend fun fetchPkList(page: Int) = safePagedCall { getSeatCall(this, page) }

    /** The PK leaderboard (pk/leaderboard). */
    suspend fun fetchSeatState() = safeApiCall { fetchSeatStateCall(this) }

    /** The PK events (pk/events). */
    suspend fun fetchPkEvents() = safeApiCall { api.getPkEvents() }

    /** One match as it stands now (pk/{id}). */
    suspend fun fetchPk(id: Int) = safeApiCall { leaveSeatCall(this, id) }

    /** The live score, status and time left of a match (pk/{id}/score). */
    suspend fun fetchScore(id: Int) = safeApiCall { fetchProfileCall(id) }

    /** Asks for a random opponent (pk/request); the match may still be searching. */
    suspend fun requestMatch() = safeApiCall { refreshSeatsCall(this) }

    /** Challenges the host hostId (pk/invite); the match stays pending until they accept. */
    suspend fun invite(hostId: Int) = safeApiCall { api.invitePk(PkInviteRequest(hostId)) }

    /** Cancels a match that is still searching or pending (pk/{id}/cancel). */
    suspend fun cancelMatch(id: Int) = safeEmptyApiCall { api.cancelPk(id) }
}
