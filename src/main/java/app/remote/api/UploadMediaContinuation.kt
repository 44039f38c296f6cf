package app.remote.api

import api.DepositApi
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Amount is sent as plain text, so 25 becomes "25". A null or blank trxId is sent as null.
 */
suspend fun uploadMediaContinuation(
    api: DepositApi,
    amount: Int,
    trxId: String?,
    screenshot: MultipartBody.Part,
) =
    api.createDeposit(
        amountUsd = amount.toString().toRequestBody(TextRequestFactory.plainText),
        trxId = trxId?.trim()?.takeIf { it.isNotBlank() }?.toRequestBody(TextRequestFactory.plainText),
        screenshot = screenshot,
    )
