package app.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.actions.ViewModelAction
import app.live.ui.FormComponents
import app.live.ui.StateSetterLambda

class PasswordFields(
    val showMismatch: Boolean,
    val viewModel: PasswordViewModel,
    val canUpdate: Boolean,
    val password: MutableState<String>,
    val newPassword: MutableState<String>,
    val confirmPassword: MutableState<String>,
    uiState: MutableState<UiState>
) : Function3<PaddingValues, Composer, Int, Unit> {
    val uiState: State<UiState> = uiState

    override fun invoke(
        padding: PaddingValues,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // If the low two bits of changed are clear, fill them from composer.changed(padding): 0x4
        // when it reports true, 0x2 otherwise.
        if (dirty and 0x6 == 0) {
            dirty = dirty or (if (composer.changed(padding)) 0x4 else 0x2)
        }
        // 0x13 keeps those two bits plus 0x10 and 0x1. It equals 0x12 only when padding carries 0x2
        // and 0x10 is set. Only then may composer.skipping lead to composer.skipToGroupEnd()
        // instead of emitting the column.
        if (dirty and 0x13 == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val companion = Modifier
            val modifier = Modifier.fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState(0, composer, 0, 1))
                .padding(24f.dp)
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materializeModifier(modifier)
            val constructor = ComposeUiNode.Constructor
            // The column node can only be emitted through a layout-node applier
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // Write the key hash on insert (composer.inserting), or when the stored value differs
            // from compositeKeyHash.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)

            val currentValue = password.value
            val currentIcon = Icons.Filled.Lock
            // The setter is built only when the slot holds the empty marker, then stored with
            // updateRememberedValue. Later passes reuse that same instance.
            composer.startReplaceGroup(-1557851265)
            var onPasswordChange = composer.rememberedValue()
            val empty = Composer.Empty
            if (onPasswordChange === empty) {
                onPasswordChange = StateSetterLambda(password, 16)
                composer.updateRememberedValue(onPasswordChange)
            }
            @Suppress("UNCHECKED_CAST")
            val passwordSetter = onPasswordChange as (String) -> Unit
            composer.endReplaceGroup()
            FormComponents.inputField(
                currentValue, passwordSetter, "Current password", null, null, currentIcon, 7, 0, true, false, 0, false,
                null, composer, 102236592, 0, 7832
            )
            val spacing = 16f
            Spacer(companion.height(spacing.dp), composer, 0)

            val newValue = newPassword.value
            val newIcon = Icons.Filled.Lock
            composer.startReplaceGroup(-1557843457)
            var onNewPasswordChange = composer.rememberedValue()
            if (onNewPasswordChange === empty) {
                onNewPasswordChange = StateSetterLambda(newPassword, 17)
                composer.updateRememberedValue(onNewPasswordChange)
            }
            @Suppress("UNCHECKED_CAST")
            val newPasswordSetter = onNewPasswordChange as (String) -> Unit
            composer.endReplaceGroup()
            FormComponents.inputField(
                newValue, newPasswordSetter, "New password", null, null, newIcon, 7, 0, true, false, 0, false,
                null, composer, 102236592, 0, 7832
            )
            Spacer(companion.height(spacing.dp), composer, 0)

            val confirmValue = confirmPassword.value
            val confirmIcon = Icons.Filled.Lock
            // Only the confirm field receives an error text, and only while showMismatch is true.
            val mismatchError: String? = if (showMismatch) "Passwords do not match" else null
            composer.startReplaceGroup(-1557835777)
            var onConfirmChange = composer.rememberedValue()
            if (onConfirmChange === empty) {
                onConfirmChange = StateSetterLambda(confirmPassword, 18)
                composer.updateRememberedValue(onConfirmChange)
            }
            @Suppress("UNCHECKED_CAST")
            val confirmSetter = onConfirmChange as (String) -> Unit
            composer.endReplaceGroup()
            FormComponents.inputField(
                confirmValue, confirmSetter, "Confirm new password", null, null, confirmIcon, 7, 7, true, false, 0,
                false, mismatchError, composer, 114819504, 0, 3608
            )
            // 28f here separates the fields from the button, where the fields use 16f between each
            // other.
            Spacer(companion.height(28f.dp), composer, 0)

            composer.startReplaceGroup(-1557824395)
            val model = viewModel
            val viewModelChanged = composer.changedInstance(model)
            var onUpdate = composer.rememberedValue()
            // The action captures viewModel, so it is rebuilt when composer.changedInstance reports
            // the model changed, not only on first use.
            if (viewModelChanged || onUpdate === empty) {
                onUpdate = ViewModelAction(model, password, newPassword, 3)
                composer.updateRememberedValue(onUpdate)
            }
            @Suppress("UNCHECKED_CAST")
            val updateAction = onUpdate as () -> Unit
            composer.endReplaceGroup()
            // isLoading is read from uiState on every pass, so the button follows loading changes.
            val isLoading = uiState.value.isLoading
            FormComponents.primaryButton("Update password", updateAction, null, canUpdate, isLoading, null, composer, 6, 36)
            composer.endNode()
        }
    }
}
