/*
 * Wraps four unrelated actions behind one zero-argument function, and the constructor that builds
 * it decides which action runs. Each constructor stores its arguments into the same five untyped
 * fields and sets caseIndex. invoke() branches on caseIndex and casts the fields back to the types
 * that constructor stored. Case 0 submits credentials, case 1 captures a photo into the cache
 * directory, case 2 saves profile fields, and any other index opens a UPI payment chooser.
 * MutableState values are read only inside invoke(), so each call uses their contents at that
 * moment.
 */
package app.auth

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.LifecycleCameraController
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.profile.EditProfileViewModel
import app.profile.edit.saveProfile
import app.wallet.formatAmount
import com.evmeto.live.data.remote.dto.CoinPackageDto
import com.evmeto.live.data.remote.dto.DepositInfoDto
import java.io.File
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AuthActions : () -> Unit {
    /**
     * Set once per constructor to 0, 1, 2 or 3; any value other than 0 to 2 falls through to the
     * payment branch.
     */
    val caseIndex: Int
    /**
     * Which argument lands in which field differs per constructor: for example, stateValue is the
     * phone toggle in case 0 but a Context in case 3. The casts in invoke() must match that
     * mapping.
     */
    val target: Any?
    val source: Any?
    val stateValue: Any?
    val extraState: Any?
    val extraValue: Any?

    constructor(
        viewModel: AuthViewModel,
        contact: String,
        usePhone: MutableState<Boolean>,
        input: MutableState<String>,
        password: MutableState<String>,
    ) {
        caseIndex = 0
        target = viewModel
        source = contact
        stateValue = usePhone
        extraState = input
        extraValue = password
    }

    constructor(
        context: Context,
        controller: LifecycleCameraController,
        executor: Executor,
        state: MutableState<Boolean>,
        onResult: (File) -> Unit,
    ) {
        // Here the executor is held in extraState and the result callback in extraValue.
        caseIndex = 1
        target = context
        source = controller
        extraState = executor
        stateValue = state
        extraValue = onResult
    }

    constructor(
        viewModel: EditProfileViewModel,
        firstName: MutableState<String>,
        lastName: MutableState<String>,
        bio: MutableState<String>,
        gender: MutableState<String>,
    ) {
        caseIndex = 2
        target = viewModel
        stateValue = firstName
        extraState = lastName
        extraValue = bio
        source = gender
    }

    constructor(
        selected: CoinPackageDto?,
        deposit: DepositInfoDto,
        scope: ColumnScope,
        context: Context,
        coroutineScope: CoroutineScope,
        snackbarHostState: SnackbarHostState,
    ) {
        caseIndex = 3
        target = selected
        source = deposit
        stateValue = context
        extraState = coroutineScope
        extraValue = snackbarHostState
    }

    override fun invoke() {
        when (caseIndex) {
            // Exactly one of email and phone is non-null. With usePhone false, email is the
            // contact string; with usePhone true, email is null and phone is input.value.
            0 -> (target as AuthViewModel).submit(
                password = (extraValue as MutableState<String>).value,
                email = if (!(stateValue as MutableState<Boolean>).value) source as String else null,
                phone = if ((stateValue as MutableState<Boolean>).value) (extraState as MutableState<String>).value else null,
            )

            1 -> {
                val capturing = stateValue as MutableState<Boolean>
                // The flag goes true before the capture starts, and both callbacks below set it
                // back to false, so it clears on success and on failure alike.
                capturing.value = true
                // Resets the flag before handing the saved file to the caller's callback.
                val onSaved: (File) -> Unit = { saved ->
                    capturing.value = false
                    (extraValue as (File) -> Unit)(saved)
                }
                val onFailed: (ImageCaptureException) -> Unit = { capturing.value = false }
                val target = target as Context
                // The millisecond timestamp in the name keeps successive captures from overwriting
                // each other in the cache directory.
                val out = File(
                    target.cacheDir,
                    "selfie_${System.currentTimeMillis()}.jpg"
                )
                (source as LifecycleCameraController).takePicture(
                    ImageCapture.OutputFileOptions.Builder(out).build(),
                    extraState as Executor,
                    object : ImageCapture.OnImageSavedCallback {
                        // Passes the file created above rather than anything read from
                        // outputFileResults.
                        override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) = onSaved(out)

                        override fun onError(exception: ImageCaptureException) = onFailed(exception)
                    },
                )
            }

            // Arguments follow constructor order: first name, last name, bio, gender (held in source).
            2 -> (target as EditProfileViewModel).saveProfile(
                (stateValue as MutableState<String>).value,
                (extraState as MutableState<String>).value,
                (extraValue as MutableState<String>).value,
                (source as MutableState<String>).value,
            )

            else -> {
                val context = stateValue as Context
                val deposit = source as DepositInfoDto
                val selected = target as CoinPackageDto?
                val pa = Uri.encode(deposit.upiId)
                val pn = Uri.encode("Example App")
                // If no package is selected or its price is null, the amount is formatted from
                // 0.0.
                val am = formatAmount(selected?.price ?: 0.0)
                val tn = Uri.encode("Example App coins")
                // The payee and notes are URI-encoded, and the currency is fixed to INR.
                val upi = "upi://pay?pa=$pa&pn=$pn&am=$am&cu=INR&tn=$tn"
                val uri = Uri.parse(upi)
                // startActivity can throw, for example when nothing resolves the intent;
                // runCatching turns that into the onFailure path instead of a crash.
                runCatching {
                    context.startActivity(
                        Intent.createChooser(
                            Intent(Intent.ACTION_VIEW, uri),
                            "Pay with",
                        )
                    )
                }.onFailure {
                    // No app could handle the payment link
                    (extraState as CoroutineScope).launch {
                        (extraValue as SnackbarHostState).showSnackbar("No UPI app found")
                    }
                }
            }
        }
    }
}
