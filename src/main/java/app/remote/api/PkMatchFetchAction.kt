package app.remote.api

import app.network.safeApiCall
import app.result.ApiResult
import com.evmeto.live.data.remote.dto.PkEndRequest
import com.evmeto.live.data.remote.dto.PkMatchDto

/**
 * Ends match matchId (pk/{id}/end); forfeit is true when the battle is left while still live. The
 * answer is the ended match, with its winner.
 */
suspend fun PkMatchFetchAction(repo: StoreRepository, matchId: Int, forfeit: Boolean): ApiResult<PkMatchDto> =
    safeApiCall { repo.api.endPk(matchId, PkEndRequest(forfeit)) }
