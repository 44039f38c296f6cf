/*
 * Asks DividerColor.requestIdToken for an ID token; on success runs GoogleTokenLogin with it
 * inside viewModel.runWithLoading, and on failure shows the exception message or a fixed fallback
 * text.
 */
package app.auth

import android.content.Context
import app.google.DividerColor

suspend fun googleSignInCoroutine(context: Context, viewModel: AuthViewModel) {
    val tokenResult = DividerColor.requestIdToken(context)
    tokenResult
        .onSuccess { idToken ->
            viewModel.runWithLoading {
                GoogleTokenLogin(viewModel, idToken)
            }
        }
        .onFailure { e ->
            viewModel.showError(e.message ?: "Google Sign-In failed")
        }
}
