/*
 * Asks the api to delete the account, optionally sending a reason with the request.
 */
package app.remote.api

import com.evmeto.live.data.remote.ApiResponse
import com.evmeto.live.data.remote.dto.AccountDeletionDto
import com.evmeto.live.data.remote.dto.DeleteAccountRequest

/**
 * The reason is trimmed and sent as null when blank, so "  " becomes null and " spam " becomes
 * "spam".
 */
suspend fun deleteAccountCall(holder: ApiClient, reason: String?): ApiResponse<AccountDeletionDto> =
    holder.api.requestAccountDeletion(
        DeleteAccountRequest(
            reason = reason?.trim()?.takeIf { it.isNotBlank() },
        ),
    )
