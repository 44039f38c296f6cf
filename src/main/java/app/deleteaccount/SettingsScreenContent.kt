/*
 * Renders the settings screen as one column inside the given padding. The column holds a top bar,
 * the Account, Notifications, Appearance and About sections, an optional Follow us section built
 * from the app config's social links, a bordered Sign out row, and a footer with a version label.
 * The constructor captures callbacks and state holders, and b receives the padding, the composer
 * and a changed-flags number, then emits everything in one pass. Three layout nodes are opened
 * (the column, the sign-out row and the footer column), and each is closed by composer.r(true) in
 * reverse order. Two callbacks are remembered in composer slots, and the exit icon vector is built
 * once and kept in a static field.
 */
package app.deleteaccount

import A0.l1_2
import A0.m0_2
import android.content.Context
import appearance.AppearanceController
import cards.PairedContent
import com.evmeto.live.data.remote.dto.AppConfigDto
import components.ToggleCardContent
import g0.j0_2
import g0.o0_2
import handlers.ContextAction
import w0.H0_2
import w0.O3_2
import w0.V3_2
import w0.W3_2
import widgets.ActionCardContent
import widgets.StateToggle

class SettingsScreenContent(
    @JvmField val onBack: F8.a_2,
    @JvmField val context: Context,
    @JvmField val onAccountClick: F8.a_2,
    unusedAction: F8.a_2,
    @JvmField val notificationsState: m0_2,
    @JvmField val appearanceController: AppearanceController,
    themeState: m0_2,
    @JvmField val onAboutItemClick: F8.c_2,
    @JvmField val onAboutAction: F8.a_2,
    appConfigState: m0_2,
    @JvmField val signOutDialogState: m0_2,
) : F8.f_2 {
    @JvmField val themeState: l1_2 = themeState
    /**
     * appConfigState is only read through value, as a nullable AppConfigDto.
     */
    @JvmField val appConfigState: l1_2 = appConfigState

    override fun b(o: Any?, o1: Any?, o2: Any?): Any? {
        val padding = o as j0_2
        val composer = o1 as A0.v_2
        val changed = (o2 as Number).toInt()
        // For example, changed = 0 leaves bits 6 clear, so dirty becomes 4 or 2 depending on
        // composer.g(padding). changed = 16 with g returning false gives dirty = 18.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.g(padding)) 4 else 2) else changed
        // Only when the masked dirty value equals 18 (bit 16 and bit 2 set, bit 1 clear) and
        // composer.G() returns true is the whole body replaced by composer.V(); dirty = 2 always
        // renders.
        if ((dirty and 0x13) == 18 && composer.G()) {
            composer.V()
        } else {
            val modifier = M0.n_2.a
            val columnModifier = o3.f_2.f0(
                androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.d_2.c, 0.0f, 0.0f, 0.0f, padding.a(), 7),
                o3.f_2.Z(composer)
            )
            val arrangement = g0.l_2.c
            val columnPolicy = g0.w_2.a(arrangement, M0.b_2.c0, composer, 0)
            val columnKey = composer.P
            val columnLocals = composer.n()
            val columnMaterialized = M0.a_2.d(composer, columnModifier)
            val nodeConstructor = l1.j_2.b
            // Checked once and reused by all three node blocks; when the check fails, A0.d_2.M()
            // is called and a NullPointerException is thrown before any node is opened.
            val applierValid = composer.a is A0.e_2
            if (!applierValid) {
                A0.d_2.M()
                throw NullPointerException()
            }
            composer.f0()
            // composer.O chooses between m(nodeConstructor) and o0(), and the same flag forces the
            // composite-key update below, which also runs when composer.Q() differs from
            // columnKey.
            if (composer.O) {
                composer.m(nodeConstructor)
            } else {
                composer.o0()
            }
            val setMeasurePolicy = l1.j_2.f
            A0.d_2.a0(composer, setMeasurePolicy, columnPolicy)
            val setLocals = l1.j_2.e
            A0.d_2.a0(composer, setLocals, columnLocals)
            val setCompositeKey = l1.j_2.g
            if (composer.O || composer.Q() != columnKey) {
                V8.o_2.u(columnKey, composer, columnKey, setCompositeKey)
            }
            val setModifier = l1.j_2.d
            A0.d_2.a0(composer, setModifier, columnMaterialized)
            // The call order here fixes the vertical order of the sections; each section helper is
            // called with the same flag value 6.
            SettingsComponents.TopBar(onBack, composer, 0)
            SettingsComponents.SectionTitle("Account", composer, 6)
            SettingsComponents.SectionCard(I0.c_2.c(2111324739, ActionCardContent(onAccountClick, 1), composer), composer, 6)
            SettingsComponents.SectionTitle("Notifications", composer, 6)
            SettingsComponents.SectionCard(I0.c_2.c(-1033587860, ToggleCardContent(notificationsState, 2), composer), composer, 6)
            SettingsComponents.SectionTitle("Appearance", composer, 6)
            SettingsComponents.SectionCard(I0.c_2.c(643435467, PairedContent(7, appearanceController, themeState), composer), composer, 6)
            SettingsComponents.SectionTitle("About", composer, 6)
            SettingsComponents.SectionCard(I0.c_2.c(-1974508502, PairedContent(8, onAboutItemClick, onAboutAction), composer), composer, 6)
            val appConfig = appConfigState.value as AppConfigDto?
            val socials = appConfig?.socials ?: emptyList()
            // Every composer.b0 group below is closed by a matching composer.r(false): 865385610
            // inside the branch, and 865380341 after the if so it closes on both paths.
            composer.b0(865380341)
            val hasSocials = !socials.isEmpty()
            val emptySlot = A0.n_2.a
            if (hasSocials) {
                SettingsComponents.SectionTitle("Follow us", composer, 6)
                composer.b0(865385610)
                val context = this.context
                val contextChanged = composer.i(context)
                var openLink = composer.Q()
                // The stored ContextAction is reused unless composer.i(context) reports a change
                // or the slot still holds the empty marker A0.n_2.a; in either case a new action
                // for the current context is stored with composer.l0.
                if (contextChanged || openLink == emptySlot) {
                    openLink = ContextAction(context, 4)
                    composer.l0(openLink)
                }
                val onSocialClick = openLink as F8.c_2
                composer.r(false)
                android.support.v4.media.session.b_2.y(socials, onSocialClick, null, composer, 0, 4)
            }
            composer.r(false)
            // The same 24 spacing is used above and below the sign-out row.
            val sectionSpacing = 24f
            g0.e_2.b(composer, androidx.compose.foundation.layout.d_2.h(modifier, sectionSpacing))
            val signOutSize = androidx.compose.foundation.layout.d_2.h(
                androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.d_2.f(modifier, 1.0f), 16f, 0.0f, 2),
                52f
            )
            val shape = n0.e_2.a
            val clipped = H8.a_2.z(signOutSize, shape)
            val localColors = w0.X_2.a
            // The background and the border both take the color field w, with factors 0.1 and
            // 0.35, and the clip shape is reused for the border.
            val bordered = a.a_2.w(
                androidx.compose.foundation.a_2.b(clipped, T0.w_2.c((composer.l(localColors) as w0.V_2).w, 0.1f), T0.O_2.a),
                1f,
                T0.w_2.c((composer.l(localColors) as w0.V_2).w, 0.35f),
                shape
            )
            composer.b0(865409564)
            var signOutAction = composer.Q()
            // Unlike openLink, the StateToggle has no input check, so it is built only when the
            // slot holds the empty marker and is reused after that.
            if (signOutAction == emptySlot) {
                signOutAction = StateToggle(signOutDialogState, 10)
                composer.l0(signOutAction)
            }
            val onSignOutClick = signOutAction as F8.a_2
            composer.r(false)
            val clickable = androidx.compose.foundation.a_2.f(bordered, false, null, onSignOutClick, 7)
            // The row goes through the same node-opening steps as the column, reusing the
            // constructor and setters captured earlier.
            val rowPolicy = o0_2.b(g0.l_2.e, M0.b_2.a0, composer, 54)
            val rowKey = composer.P
            val rowLocals = composer.n()
            val rowMaterialized = M0.a_2.d(composer, clickable)
            if (!applierValid) {
                A0.d_2.M()
                throw NullPointerException()
            }
            composer.f0()
            if (composer.O) {
                composer.m(nodeConstructor)
            } else {
                composer.o0()
            }
            A0.d_2.a0(composer, setMeasurePolicy, rowPolicy)
            A0.d_2.a0(composer, setLocals, rowLocals)
            if (composer.O || composer.Q() != rowKey) {
                V8.o_2.u(rowKey, composer, rowKey, setCompositeKey)
            }
            A0.d_2.a0(composer, setModifier, rowMaterialized)
            // Builds and caches the exit icon vector on first use.
            var exitIcon = u0.e_2.d
            // u0.e_2.d is shared by every call, so the path commands below run only while it is
            // null. They form two runs, each ending in path.b().
            if (exitIcon == null) {
                val builder = Z0.e_2("Filled.ExitToApp", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                Z0.G_2.a
                val fill = T0.W_2(T0.w_2.b)
                val path = L3.c_2(1)
                path.i(10.09f, 15.59f)
                path.g(11.5f, 17.0f)
                path.h(5.0f, -5.0f)
                path.h(-5.0f, -5.0f)
                path.h(-1.41f, 1.41f)
                path.g(12.67f, 11.0f)
                path.e(3.0f)
                path.m(2.0f)
                path.f(9.67f)
                path.h(-2.58f, 2.59f)
                path.b()
                path.i(19.0f, 3.0f)
                path.e(5.0f)
                path.d(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                path.m(4.0f)
                path.f(2.0f)
                path.l(5.0f)
                path.f(14.0f)
                path.m(14.0f)
                path.e(5.0f)
                path.m(-4.0f)
                path.e(3.0f)
                path.m(4.0f)
                path.d(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                path.f(14.0f)
                path.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                path.l(5.0f)
                path.d(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                path.b()
                // The filled path is added to the builder, and the built vector is stored in the
                // static field before use.
                Z0.e_2.a(builder, path.a, 0, fill)
                exitIcon = builder.b()
                u0.e_2.d = exitIcon
            }
            val iconTint = (composer.l(localColors) as w0.V_2).w
            // The icon uses the same color field w as the border and the label, at size 18.
            H0_2.b(exitIcon, null, androidx.compose.foundation.layout.d_2.n(modifier, 18f), iconTint, composer, 432, 0)
            g0.e_2.b(composer, androidx.compose.foundation.layout.d_2.r(modifier, 8f))
            val signOutColor = (composer.l(localColors) as w0.V_2).w
            val localTypography = W3_2.a
            val labelStyle = (composer.l(localTypography) as V3_2).i
            O3_2.b("Sign out", null, signOutColor, 0L, null, z1.k.f, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer,
                196614, 0, 65498)
            // Closes the sign-out row opened above; the footer column is opened only after this.
            composer.r(true)
            g0.e_2.b(composer, androidx.compose.foundation.layout.d_2.h(modifier, sectionSpacing))
            val footerModifier = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.d_2.f(modifier, 1.0f),
                0.0f, 0.0f, 0.0f, 32f, 7)
            // The footer column reuses the top-level arrangement with a different alignment and a
            // bottom offset of 32.
            val footerPolicy = g0.w_2.a(arrangement, M0.b_2.d0, composer, 48)
            val footerKey = composer.P
            val footerLocals = composer.n()
            val footerMaterialized = M0.a_2.d(composer, footerModifier)
            if (!applierValid) {
                A0.d_2.M()
                throw NullPointerException()
            }
            composer.f0()
            if (composer.O) {
                composer.m(nodeConstructor)
            } else {
                composer.o0()
            }
            A0.d_2.a0(composer, setMeasurePolicy, footerPolicy)
            A0.d_2.a0(composer, setLocals, footerLocals)
            if (composer.O || composer.Q() != footerKey) {
                V8.o_2.u(footerKey, composer, footerKey, setCompositeKey)
            }
            A0.d_2.a0(composer, setModifier, footerMaterialized)
            d1.c_2.g(K4.f_2.D(composer), null, androidx.compose.foundation.layout.d_2.n(modifier, 36f), null, null, 0.0f, null, composer,
                432, 120)
            g0.e_2.b(composer, androidx.compose.foundation.layout.d_2.h(modifier, 4f))
            val versionStyle = (composer.l(localTypography) as V3_2).o
            // The version label uses the color field s and the typography field o, unlike the
            // sign-out label.
            O3_2.b("Example App 1.0.1 (2)", null, (composer.l(localColors) as w0.V_2).s, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, versionStyle, composer, 0, 0, 65530)
            // Closes the footer column first and then the outer column, the reverse of the order
            // in which they were opened.
            composer.r(true)
            composer.r(true)
        }
        return Unit
    }
}
