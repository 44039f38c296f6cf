package app.remote.api

import app.network.safeApiCall
import app.result.ApiResult
import com.evmeto.live.data.remote.dto.PkMatchDto

/**
 * A host seated in match matchId joins it, which starts the battle (pk/{id}/join); the answer is
 * the started match.
 */
suspend fun PkMatchStartAction(repo: StoreRepository, matchId: Int): ApiResult<PkMatchDto> =
    safeApiCall { repo.api.joinPk(matchId) }
