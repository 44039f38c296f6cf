/*
 * Holds the PK screen's small UI pieces: a dialog action that closes the dialog and refreshes the
 * PK match, the end-battle dialog's button labels, and section headers for the PK lists.
 * PkComposables picks one of the two button labels by kind and forwards the composer call to it.
 * Two shared instances serve the confirm and dismiss slots.
 */
package app.evrito

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.ui.components.SectionHeader as SectionTitle
import app.theme.ThemeColors
import kotlinx.coroutines.launch

internal class ReturnToMyPageAction(
    private val battleViewModel: EvriToViewModel,
    private val dialogVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The dialog is hidden first; the refresh then runs in the view model's scope.
        dialogVisible.value = false
        battleViewModel.viewModelScope.launch { refreshPkMatchJob(battleViewModel) }
    }
}

internal val EndBattleButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "End battle", color = ThemeColors.EndBattleText)
}

internal val KeepGoingButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Keep going")
}

internal val PkEventsHeaderItem: @Composable LazyItemScope.() -> Unit = {
    SectionTitle("PK events")
}

internal val TopPkHostsHeaderItem: @Composable LazyItemScope.() -> Unit = {
    SectionTitle("Top PK hosts")
}

/**
 * The end-battle dialog's button contents under one class, as the compiled form names them (BattleButtonStyles):
 * kind 0 [EndBattleButtonContent], 1 [KeepGoingButtonContent].
 * Invoked as Function3 (scope, composer, changed), as a ComposableLambdaImpl calls a block with a receiver.
 */
class PkComposables(val kind: Int) : Function3<Any?, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: androidx.compose.runtime.Composer, changed: Int) {
        // Any kind other than 0 falls back to KeepGoingButtonContent.
        val content: Any = if (kind == 0) EndBattleButtonContent else KeepGoingButtonContent
        app.composition.composableAs<Function3<Any?, androidx.compose.runtime.Composer, Int, Unit>>(content)
            .invoke(scope, composer, changed)
    }

    companion object {
        /**
         * confirmButton shows "End battle" and dismissButton shows "Keep going".
         */
        @JvmField val confirmButton = PkComposables(0)
        @JvmField val dismissButton = PkComposables(1)
    }
}
