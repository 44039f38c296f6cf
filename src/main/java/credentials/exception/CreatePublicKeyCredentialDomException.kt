package credentials.exception

import createexceptions.CredentialException
import weberrors.CreatePublicKeyCredentialDomError

/**
 * Exception whose type is the create-public-key-credential DOM exception type followed by
 * the value of the given [CreatePublicKeyCredentialDomError].
 */
class CreatePublicKeyCredentialDomException private constructor(
    errorMessage: CharSequence?,
    type: String,
) : CredentialException(errorMessage, type) {

    /**
     * The type is the fixed DOM exception prefix, a slash, then the error's requestJson; the
     * private constructor receives that joined string.
     */
    constructor(
        domError: CreatePublicKeyCredentialDomError,
        errorMessage: CharSequence?,
    ) : this(
        errorMessage,
        "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/" + domError.requestJson,
    )

    init {
        require(type.isNotEmpty()) { "type must not be empty" }
    }
}
