package app.remote.api

import api.LegalApi
import app.network.safeApiCall

/** The terms and the privacy policy; every call comes back as an ApiResult. */
class LegalRepository(val api: LegalApi) {

    suspend fun fetchTerms() = safeApiCall { api.getTermsConditions() }

    suspend fun fetchPrivacy() = safeApiCall { api.getPrivacyPolicy() }
}
