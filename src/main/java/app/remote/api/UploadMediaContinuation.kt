package app.remote.api

import api.DepositApi
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The package id is sent as plain text, so 25 becomes "25". A null or blank UTR reference is sent
 * as null.
 */
suspend fun uploadMediaContinuation(
    api: DepositApi,
    packageId: Int,
    utrReference: String?,
    paymentProof: MultipartBody.Part,
) =
    api.createDeposit(
        packageId.toString().toRequestBody(TextRequestFactory.textMediaType),
        utrReference?.trim()?.takeIf { it.isNotBlank() }?.toRequestBody(TextRequestFactory.textMediaType),
        paymentProof,
    )
