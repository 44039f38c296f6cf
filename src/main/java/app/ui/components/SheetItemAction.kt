package app.ui.components

import androidx.compose.runtime.MutableState

/**
 * Click of an option in a picker sheet: makes [option] the selection and closes the sheet.
 * [kind] is the variant the caller asks for; only the pick-and-close one (1) exists.
 */
class SheetItemAction(
    private val option: String,
    private val sheetState: MutableState<Boolean>,
    private val selection: MutableState<String>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        selection.value = option
        sheetState.value = false
    }
}
