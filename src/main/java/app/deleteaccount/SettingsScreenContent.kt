@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.deleteaccount

import android.content.Context
import appearance.AppearanceController
import app.live.ui.ContentSlotLambda
import com.evmeto.live.data.remote.dto.AppConfigDto
import app.agency.AgenciesItemContent
import handlers.ContextAction
import app.cylara.HomeContentLambda
import widgets.StateToggle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExitToApp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi

/**
 * Settings screen body, invoked with (padding, composer, changed flags). It lays out a scrolling
 * column of section cards, optional social links, a sign-out row and a footer.
 */
class SettingsScreenContent(
    @JvmField val onBack: () -> Unit,
    @JvmField val context: Context,
    @JvmField val onAccountClick: () -> Unit,
    unusedAction: () -> Unit,
    @JvmField val notificationsState: MutableState<*>,
    @JvmField val appearanceController: AppearanceController,
    themeState: MutableState<*>,
    @JvmField val onAboutItemClick: (Any?) -> Unit,
    @JvmField val onAboutAction: () -> Unit,
    appConfigState: MutableState<*>,
    @JvmField val signOutDialogState: MutableState<*>,
) : Function3<Any?, Any?, Any?, Any?> {
    @JvmField val themeState: State<*> = themeState
    @JvmField val appConfigState: State<*> = appConfigState

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val padding = o as PaddingValues
        val composer = o1 as Composer
        val changed = (o2 as Number).toInt()
        // If the caller did not report padding's state (low bits 0), ask the composer whether it
        // changed: 4 means changed, 2 means same.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed
        // The body is skipped only when the masked flags equal 18 (0x12: padding unchanged plus
        // bit 16) and the composer allows skipping.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            // Only the bottom inset comes from padding. The other sides are zero.
            val columnModifier = Modifier.fillMaxSize().padding(bottom = padding.calculateBottomPadding()).verticalScroll(rememberScrollState())
            val arrangement = Arrangement.Top
            val columnPolicy = columnMeasurePolicy(arrangement, Alignment.Start, composer, 0)
            val columnKey = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = composer.materialize(columnModifier)
            val nodeConstructor = ComposeUiNode.Constructor
            // Emitting a layout node requires this applier type, otherwise the call throws. The
            // result is reused for the row and the footer.
            val applierValid = composer.applier is Applier<*>
            if (!applierValid) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // While inserting, a new node is created; otherwise the existing node is reused.
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
            val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
            // The composite key is written only on insert or when the stored value differs.
            if (composer.inserting || composer.rememberedValue() != columnKey) {
                composer.updateRememberedValue(columnKey)
                composer.apply(columnKey, setCompositeKey)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
            SettingsComponents.TopBar(onBack, composer, 0)
            SettingsComponents.SectionTitle("Account", composer, 6)
            SettingsComponents.SectionCard(rememberComposableLambda(2111324739, true, HomeContentLambda(onAccountClick, 1)), composer, 6)
            SettingsComponents.SectionTitle("Notifications", composer, 6)
            SettingsComponents.SectionCard(rememberComposableLambda(-1033587860, true, AgenciesItemContent(notificationsState, 2)), composer, 6)
            SettingsComponents.SectionTitle("Appearance", composer, 6)
            SettingsComponents.SectionCard(rememberComposableLambda(643435467, true, ContentSlotLambda(7, appearanceController, themeState)), composer, 6)
            SettingsComponents.SectionTitle("About", composer, 6)
            SettingsComponents.SectionCard(rememberComposableLambda(-1974508502, true, ContentSlotLambda(8, onAboutItemClick, onAboutAction)), composer, 6)
            val appConfig = appConfigState.value as AppConfigDto?
            val socials = appConfig?.socials ?: emptyList()
            // This group is opened and closed even when there are no socials, so the slot
            // structure matches across recompositions.
            composer.startReplaceGroup(865380341)
            val hasSocials = !socials.isEmpty()
            val emptySlot = Composer.Empty
            if (hasSocials) {
                SettingsComponents.SectionTitle("Follow us", composer, 6)
                composer.startReplaceGroup(865385610)
                val context = this.context
                val contextChanged = composer.changedInstance(context)
                var openLink = composer.rememberedValue()
                // The cached link handler is rebuilt only when the context changes or nothing is
                // stored yet.
                if (contextChanged || openLink == emptySlot) {
                    openLink = ContextAction(context, 4)
                    composer.updateRememberedValue(openLink)
                }
                val onSocialClick = openLink as (Any?) -> Unit
                composer.endReplaceGroup()
                SocialLinksRow(socials, onSocialClick, null, composer, 0, 4)
            }
            composer.endReplaceGroup()
            val sectionSpacing = 24f
            Spacer(modifier.height(sectionSpacing.dp))
            val signOutSize = modifier.fillMaxWidth(1.0f).padding(horizontal = 16.dp).height(52.dp)
            val shape = CircleShape
            // Clipping comes before background and border, so both follow the same shape.
            val clipped = signOutSize.clip(shape)
            val localColors = LocalColorScheme
            val bordered = clipped.background((composer.consume(localColors) as ColorScheme).error.copy(alpha = 0.1f), RectangleShape).border(1.dp, (composer.consume(localColors) as ColorScheme).error.copy(alpha = 0.35f), shape)
            composer.startReplaceGroup(865409564)
            var signOutAction = composer.rememberedValue()
            // There are no keys here, so the toggle is created once and kept for the life of this
            // slot.
            if (signOutAction == emptySlot) {
                signOutAction = StateToggle(signOutDialogState, 10)
                composer.updateRememberedValue(signOutAction)
            }
            val onSignOutClick = signOutAction as () -> Unit
            composer.endReplaceGroup()
            val clickable = bordered.clickable(onClick = onSignOutClick)
            val rowPolicy = rowMeasurePolicy(Arrangement.Center, Alignment.CenterVertically, composer, 54)
            val rowKey = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = composer.materialize(clickable)
            if (!applierValid) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowKey) {
                composer.updateRememberedValue(rowKey)
                composer.apply(rowKey, setCompositeKey)
            }
            Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
            // The Filled.ExitToApp icon vector, built and cached by the icons library on first use.
            @Suppress("DEPRECATION")
            val exitIcon = Icons.Filled.ExitToApp
            val iconTint = (composer.consume(localColors) as ColorScheme).error
            Icon(exitIcon, null, modifier.size(18.dp), iconTint, composer, 432, 0)
            Spacer(modifier.width(8.dp))
            val signOutColor = (composer.consume(localColors) as ColorScheme).error
            val localTypography = LocalTypography
            val labelStyle = (composer.consume(localTypography) as Typography).titleSmall
            Text("Sign out", null, signOutColor, 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer,
                196614, 0, 65498)
            // Closes the sign-out row. The two closes at the end close the footer and then the
            // outer column, in reverse order of opening.
            composer.endNode()
            Spacer(modifier.height(sectionSpacing.dp))
            val footerModifier = modifier.fillMaxWidth(1.0f).padding(bottom = 32.dp)
            // The footer column uses a different horizontal alignment from the outer column but
            // the same arrangement.
            val footerPolicy = columnMeasurePolicy(arrangement, Alignment.CenterHorizontally, composer, 48)
            val footerKey = composer.compoundKeyHash
            val footerLocals = composer.currentCompositionLocalMap
            val footerMaterialized = composer.materialize(footerModifier)
            if (!applierValid) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(footerPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(footerLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != footerKey) {
                composer.updateRememberedValue(footerKey)
                composer.apply(footerKey, setCompositeKey)
            }
            Updater<ComposeUiNode>(composer).set(footerMaterialized, setModifier)
            Image(appLogoPainter(composer), null, modifier.size(36.dp), null, null, 0.0f, null, composer,
                432, 120)
            Spacer(modifier.height(4.dp))
            val versionStyle = (composer.consume(localTypography) as Typography).labelSmall
            Text("Example App 1.0.1 (2)", null, (composer.consume(localColors) as ColorScheme).onSurfaceVariant, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, versionStyle, composer, 0, 0, 65530)
            composer.endNode()
            composer.endNode()
        }
        return Unit
    }
}
