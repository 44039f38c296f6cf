/*
 * Writes a new value into one shared MutableState, picking the rule by an integer mode fixed at
 * construction. Most modes cast the incoming value to String and filter or cap it before storing.
 * Other modes store a Boolean, Int, Uri or Long, or remove an entry from a list already held in
 * the state. Each cast is unchecked, so the caller must pass the type its mode expects; a wrong
 * type makes the cast throw.
 */
package app.auth

import android.net.Uri
import androidx.compose.runtime.MutableState
import app.components.ListEntry
import java.util.Locale

// Each mode applies the update rule of a different input field to its state.
internal class InputFieldUpdater(
    private val state: MutableState<Any?>,
    private val mode: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        // Any mode not listed below falls through to the else branch.
        when (mode) {
            0 -> {
                val text = value as String
                // Input longer than 5 is rejected, not cut, so pasting 6 characters leaves the
                // previous value in place.
                if (text.length <= 5) {
                    state.value = text
                }
            }
            1 -> {
                val input = value as String
                // Digits are kept first and then capped, so "12-34ab5" becomes "12345".
                state.value = input.filter { it.isDigit() }.take(14)
            }
            2 -> state.value = (value as String).trim()
            3 -> state.value = (value as String).take(30)
            4 -> state.value = value as String
            5 -> state.value = (value as String).filter { it.isDigit() }.take(10)
            6 -> state.value = (value as String).take(120)
            // The incoming value is ignored, and the state is always reset to false.
            7 -> state.value = false
            8 -> state.value = value as Uri
            9 -> state.value = value as Boolean
            10 -> state.value = value as Int
            11 -> state.value = (value as String).take(30)
            12 -> state.value = (value as String).take(200)
            13 -> state.value = (value as String).take(200)
            14 -> state.value = (value as String).filter { it.isDigit() }.take(9)
            // The Long is stored as its decimal text, so 42L becomes "42".
            15 -> state.value = (value as Long).toString()
            16 -> state.value = value as Boolean
            17 -> {
                val text = value as String
                // Like mode 0 with a limit of 60: longer input is dropped whole.
                if (text.length <= 60) {
                    state.value = text
                }
            }
            18 -> state.value = value as String
            19 -> {
                val id = value as Long
                // The state must already hold a List<ListEntry>; every entry with a matching id is
                // removed, and an unknown id yields a new list with the same entries.
                state.value = (state.value as List<ListEntry>).filterNot { it.id == id }
            }
            // Stored without a cast, so any value, null included, is accepted.
            20 -> state.value = value
            21 -> state.value = (value as String).take(300)
            22 -> state.value = value as String
            23 -> state.value = value as String
            24 -> state.value = value as String
            25 -> state.value = (value as String).take(30)
            26 -> state.value = (value as String).take(160)
            else -> {
                // Locale.ROOT keeps the uppercasing independent of the device locale; "ab1c"
                // becomes "AB1C", then "ABC", then "AB".
                val upper = (value as String).uppercase(Locale.ROOT)
                state.value = upper.filter { it.isLetter() }.take(2)
            }
        }
    }
}
