/*
 * Credential request option for an ID token. Both bundles passed to the base class are built from
 * the same three values, and an empty server client id throws at construction.
 */
package app.compat

import credential.CredentialRequestOption
import idtoken.IdTokenBundles

class GoogleIdTokenOptions(
    val serverClientId: String,
    val forceRefresh: Boolean,
    val requestEmail: Boolean
) : CredentialRequestOption(
    IdTokenBundles.toBundle(serverClientId, forceRefresh, requestEmail),
    IdTokenBundles.toBundle(serverClientId, forceRefresh, requestEmail),
    requestEmail,
    emptySet(), 500
) {
    val hostedDomain: String? = null
    val forceCodeForRefreshToken: Boolean = false
    val accountName: String? = null
    val scopes: List<String>? = null

    init {
        require(serverClientId.isNotEmpty()) { "serverClientId should not be empty" }
    }
}
