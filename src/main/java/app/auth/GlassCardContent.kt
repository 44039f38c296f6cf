package app.auth

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import app.live.ui.StateSetterLambda

class GlassCardContent(
    val isEmailReadOnly: Boolean,
    val emailState: MutableState<*>,
    val matchState: State<*>,
    val codeState: MutableState<*>,
    val passwordState: MutableState<*>
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val columnScope = p1 as ColumnScope
        val composer = p2 as Composer
        val changes = (p3 as Number).toInt()
        // If bits 6 are empty, adds 4 when changed(columnScope) is true, else 2. For example,
        // changes = 0 with changed true gives 4.
        val dirtyFlag = if ((changes and 6) == 0) {
            changes or (if (composer.changed(columnScope)) 4 else 2)
        } else {
            changes
        }
        // Needs 0x10 and 0x02 set and 0x01 clear. changes = 16 with changed false gives 18, so
        // skipToGroupEnd() runs when skipping is true.
        if ((dirtyFlag and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val emailValState = emailState
            val emailVal = emailValState.value as String
            composer.startReplaceGroup(795231927)
            var valueToComposeSide = composer.rememberedValue()
            if (valueToComposeSide === Composer.Empty) {
                valueToComposeSide = StateSetterLambda(emailValState, 19)
                composer.updateRememberedValue(valueToComposeSide)
            }
            @Suppress("UNCHECKED_CAST")
            val valToRightSide = valueToComposeSide as (String) -> Unit
            composer.endReplaceGroup()

            val iVLoader = Icons.Filled.Email
            val fldLabel = "Email"
            val placeHolder = "you@example.com"
            val drawableResId = 0
            val queryCursorArg = false
            val queryMatcherIsErrored = !isEmailReadOnly

            val serverQueryField = "email"
            val serverErrors = (matchState.value as AuthUiState).fieldErrors[serverQueryField] as List<*>?
            val serverQueryValue = if (serverErrors != null) serverErrors.firstOrNull() as String? else null

            LabeledRow(
                emailVal,
                valToRightSide,
                fldLabel,
                null,
                placeHolder,
                iVLoader,
                6,
                drawableResId,
                queryCursorArg,
                queryMatcherIsErrored,
                serverQueryValue,
                composer,
                1597872,
                0,
                392
            )

            val p_sub_1 = fadeIn()
            val enterSliding = p_sub_1.plus(expandVertically())
            // matchState is typed State, so this selects variant 0. Variant 0 reads it as
            // AuthUiState, like the email errors above.
            val mainContentFragment = ResetScreenContent(codeState, matchState, passwordState)
            val compLamb = rememberComposableLambda(1314879417, true, mainContentFragment, composer, 54)

            // Passes only bits 0x2 to 0x8 of dirtyFlag. For example, dirtyFlag 4 gives 0x180c04.
            columnScope.AnimatedVisibility(
                isEmailReadOnly,
                null,
                enterSliding,
                null,
                null,
                compLamb,
                composer,
                (dirtyFlag and 0xe) or 0x180c00,
                26
            )
        }
        return Unit
    }
}
