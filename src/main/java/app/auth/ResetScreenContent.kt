package app.auth

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LockReset
import androidx.compose.material.icons.filled.Pin
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.cylara.CylaRaActionThunk
import app.evrito.EvriToUiState
import app.live.ui.LoadingIndicator
import app.live.ui.StateSetterLambda
import com.evmeto.live.data.remote.dto.SimpleUserDto

/**
 * Renders one of two layouts, picked by the constructor used. Variant 0 casts uiState.value to
 * AuthUiState and variant 1 to EvriToUiState, so a state of the other kind throws
 * ClassCastException during composition.
 */
class ResetScreenContent : Function3<Any?, Any?, Any?, Any?> {

    // 0: reset code and new password fields, 1: host picker in a bottom sheet
    val variant: Int
    val codeState: MutableState<*>
    val uiState: State<*>
    val passwordState: MutableState<*>

    /**
     * Variant 1. Kotlin picks this overload whenever the second argument is statically a
     * MutableState, since it is the more specific match. The other constructor needs that argument
     * typed as State.
     */
    constructor(uiState: MutableState<*>, codeState: MutableState<*>, passwordState: MutableState<*>) {
        variant = 1
        this.uiState = uiState
        this.codeState = codeState
        this.passwordState = passwordState
    }

    /**
     * p2 is the composer in both variants. Only variant 1 reads p3, and every path returns
     * Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val z2 = Unit
        val emptyMarker = Composer.Empty
        val modifierCompanion = Modifier
        when (variant) {
            0 -> {
                val innerComposer = p2 as Composer
                val columnMeasurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, innerComposer, 0)
                val compositeKeyHash = innerComposer.compoundKeyHash
                val compositionLocalContext = innerComposer.currentCompositionLocalMap
                val modifier = innerComposer.materializeModifier(modifierCompanion)
                val factory = ComposeUiNode.Constructor
                // Any applier other than Applier<*> ends in NullPointerException after
                // invalidApplier() runs.
                if (innerComposer.applier !is Applier<*>) {
                    invalidApplier()
                    throw NullPointerException()
                }
                // This startReusableNode() is matched by the endNode() at the end of this branch;
                // keep the two paired, with no early return between them.
                innerComposer.startReusableNode()
                if (innerComposer.inserting) {
                    innerComposer.createNode(factory)
                } else {
                    innerComposer.useNode()
                }
                Updater<ComposeUiNode>(innerComposer).set(columnMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(innerComposer).set(compositionLocalContext, ComposeUiNode.SetResolvedCompositionLocals)
                val updateLambda = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written when inserting is set or the stored value differs from
                // compositeKeyHash; otherwise the stored value is kept.
                if (innerComposer.inserting || innerComposer.rememberedValue() != compositeKeyHash) {
                    innerComposer.updateRememberedValue(compositeKeyHash)
                    innerComposer.apply(compositeKeyHash, updateLambda)
                }
                Updater<ComposeUiNode>(innerComposer).set(modifier, ComposeUiNode.SetModifier)
                // 14 goes before the code field and again before the password field; the strength
                // meter gets 12.
                val fieldSpacing = 14f
                Spacer(modifierCompanion.height(fieldSpacing.dp), innerComposer, 0)
                val codeField = codeState
                val codeVal = codeField.value as String
                innerComposer.startReplaceGroup(-1206482343)
                var codeSetter = innerComposer.rememberedValue()
                // The setter is created and stored only when the slot holds emptyMarker, that is
                // on the first pass. Later passes reuse the same StateSetterLambda object.
                if (codeSetter === emptyMarker) {
                    codeSetter = StateSetterLambda(codeField, 20)
                    innerComposer.updateRememberedValue(codeSetter)
                }
                val onCodeChange = codeSetter as (String) -> Unit
                innerComposer.endReplaceGroup()
                // Cached "Filled.Pin" icon, built on first use
                val pinIcon = Icons.Filled.Pin
                // With no "code" entry there is no error text. A present list goes through
                // firstOrNull, whose result may still be null.
                val codeErrors = (uiState.value as AuthUiState).fieldErrors["code"] as List<*>?
                LabeledRow(
                    codeVal, onCodeChange, "Reset code", null, "123456", pinIcon, 8, 0, false, false,
                    if (codeErrors != null) codeErrors.firstOrNull() as String? else null,
                    innerComposer, 1597872, 0, 904
                )
                Spacer(modifierCompanion.height(fieldSpacing.dp), innerComposer, 0)
                val passField = passwordState
                val passVal = passField.value as String
                innerComposer.startReplaceGroup(-1206465071)
                var passSetter = innerComposer.rememberedValue()
                if (passSetter === emptyMarker) {
                    passSetter = StateSetterLambda(passField, 21)
                    innerComposer.updateRememberedValue(passSetter)
                }
                val onPassChange = passSetter as (String) -> Unit
                innerComposer.endReplaceGroup()
                val passIcon = Icons.Filled.LockReset
                // Same rule as for the code field, keyed by "password".
                val passErrors = (uiState.value as AuthUiState).fieldErrors["password"] as List<*>?
                LabeledRow(
                    passVal, onPassChange, "New password", null, "At least 8 characters", passIcon, 7, 7, true, false,
                    if (passErrors != null) passErrors.firstOrNull() as String? else null,
                    innerComposer, 114844080, 0, 520
                )
                Spacer(modifierCompanion.height(12f.dp), innerComposer, 0)
                PasswordStrengthMeter(passField.value as String, innerComposer, 0)
                innerComposer.endNode()
            }
            else -> {
                val innerComposer2 = p2 as Composer
                val otherParams = (p3 as Number).toInt()
                // Takes skipToGroupEnd() only when bit 0x10 is set, bit 0x01 is clear and skipping
                // is true. p3 = 16 masks to 16 and may skip; p3 = 17 masks to 17 and always builds.
                if ((otherParams and 0x11) == 16 && innerComposer2.skipping) {
                    innerComposer2.skipToGroupEnd()
                } else {
                    val mod = modifierCompanion.padding(horizontal = 20f.dp).padding(bottom = 28f.dp)
                    val columnMeasurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, innerComposer2, 0)
                    val compositeKeyHash = innerComposer2.compoundKeyHash
                    val compositionLocalContext = innerComposer2.currentCompositionLocalMap
                    val modifier = innerComposer2.materializeModifier(mod)
                    val factory = ComposeUiNode.Constructor
                    // Checked once here and reused for every host row below.
                    val hasApplier = innerComposer2.applier is Applier<*>
                    if (!hasApplier) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    innerComposer2.startReusableNode()
                    if (innerComposer2.inserting) {
                        innerComposer2.createNode(factory)
                    } else {
                        innerComposer2.useNode()
                    }
                    Updater<ComposeUiNode>(innerComposer2).set(columnMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(innerComposer2).set(compositionLocalContext, ComposeUiNode.SetResolvedCompositionLocals)
                    val updateLambda = ComposeUiNode.SetCompositeKeyHash
                    if (innerComposer2.inserting || innerComposer2.rememberedValue() != compositeKeyHash) {
                        innerComposer2.updateRememberedValue(compositeKeyHash)
                        innerComposer2.apply(compositeKeyHash, updateLambda)
                    }
                    Updater<ComposeUiNode>(innerComposer2).set(modifier, ComposeUiNode.SetModifier)
                    Text(
                        "Who are you supporting?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, (innerComposer2.consume(LocalTypography) as Typography).titleMedium, innerComposer2, 6, 0, 65534
                    )
                    val spacing = 12f
                    Spacer(modifierCompanion.height(spacing.dp), innerComposer2, 0)
                    // Closed by the endReplaceGroup() after the loop; the column itself is closed
                    // by the endNode() that follows it.
                    innerComposer2.startReplaceGroup(1820074875)
                    // A null match gives null for both host entries.
                    val parsedMap = (uiState.value as EvriToUiState).match
                    val safeParsed = parsedMap?.hostA
                    val safeParsed2 = (uiState.value as EvriToUiState).match
                    // One clickable row per host that is present
                    val validHosts = arrayOf(safeParsed, safeParsed2?.hostB).filterNotNull() as ArrayList<SimpleUserDto>
                    for (hostDto in validHosts) {
                        val backCard = modifierCompanion.fillMaxWidth(1.0f).clip(RoundedCornerShape(16.dp))
                        innerComposer2.startReplaceGroup(-1182848884)
                        // The click action captures hostDto, so it is rebuilt whenever
                        // changed(hostDto) returns true, as well as on the first pass.
                        val saver = innerComposer2.changed(hostDto)
                        var currentMutable = innerComposer2.rememberedValue()
                        if (saver || currentMutable === emptyMarker) {
                            currentMutable = CylaRaActionThunk(hostDto, codeState, passwordState, 14)
                            innerComposer2.updateRememberedValue(currentMutable)
                        }
                        val actionFlag = currentMutable as () -> Unit
                        innerComposer2.endReplaceGroup()
                        val passwordModProp = backCard.clickable(onClick = actionFlag).padding(10f.dp)
                        val centerVertically = Alignment.CenterVertically
                        val rowMeasurePolicy = rowMeasurePolicy(Arrangement.Start, centerVertically, innerComposer2, 48)
                        val rowKeyHash = innerComposer2.compoundKeyHash
                        val iconCompLocal = innerComposer2.currentCompositionLocalMap
                        val iconMod = innerComposer2.materializeModifier(passwordModProp)
                        val addItemFactory = ComposeUiNode.Constructor
                        if (!hasApplier) {
                            invalidApplier()
                            throw NullPointerException()
                        }
                        innerComposer2.startReusableNode()
                        if (innerComposer2.inserting) {
                            innerComposer2.createNode(addItemFactory)
                        } else {
                            innerComposer2.useNode()
                        }
                        Updater<ComposeUiNode>(innerComposer2).set(rowMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(innerComposer2).set(iconCompLocal, ComposeUiNode.SetResolvedCompositionLocals)
                        val lambdaUpd2 = ComposeUiNode.SetCompositeKeyHash
                        if (innerComposer2.inserting || innerComposer2.rememberedValue() != rowKeyHash) {
                            innerComposer2.updateRememberedValue(rowKeyHash)
                            innerComposer2.apply(rowKeyHash, lambdaUpd2)
                        }
                        Updater<ComposeUiNode>(innerComposer2).set(iconMod, ComposeUiNode.SetModifier)
                        LoadingIndicator.avatar(
                            hostDto.avatar, 42, null, false, false, hostDto.vipFrame, null, innerComposer2, 48, 92
                        )
                        // Reuses spacing, 12, between the avatar and the name.
                        Spacer(modifierCompanion.width(spacing.dp), innerComposer2, 0)
                        Text(
                            hostDto.name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, (innerComposer2.consume(LocalTypography) as Typography).bodyLarge, innerComposer2, 0, 0, 65534
                        )
                        // Closes this host's row; there is one per iteration, so the count stays
                        // balanced however many hosts there are.
                        innerComposer2.endNode()
                    }
                    innerComposer2.endReplaceGroup()
                    innerComposer2.endNode()
                }
            }
        }
        return z2
    }

    /**
     * Variant 0. The second argument typed as State is what selects this constructor.
     */
    constructor(codeState: MutableState<*>, uiState: State<*>, passwordState: MutableState<*>) {
        variant = 0
        this.codeState = codeState
        this.uiState = uiState
        this.passwordState = passwordState
    }
}
