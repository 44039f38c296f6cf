package util

import retrofit2.Retrofit

/** Shared body of the API bindings: create a Retrofit service with Kotlin's null checks. */
object CollectionHashMixer {
    /**
     * Creates service from retrofit. parameterName and expression name the checked values in the
     * NullPointerException thrown for a null retrofit or a null result.
     */
    fun createChecked(retrofit: Any?, parameterName: String, service: Class<*>, expression: String): Any {
        if (retrofit == null) {
            throw NullPointerException("Parameter specified as non-null is null: parameter $parameterName")
        }
        return (retrofit as Retrofit).create(service) ?: throw NullPointerException("$expression must not be null")
    }
}
