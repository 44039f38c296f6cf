/*
 * Maps an integer index to a fixed button caption and draws it as Text inside a button's row. The
 * companion holds one prebuilt instance for each index from 0 to 10, so callers can pass a shared
 * object as button content.
 */
package app.cylara

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

// Text button label content, selected by the label index.
class TextButtonLabel(val _dispatch: Int) : @Composable RowScope.() -> Unit {

    /**
     * The RowScope receiver p1 is never used; the text is emitted directly.
     */
    @Composable
    override fun invoke(p1: RowScope) {
        // Indexes 0 through 9 each have their own caption; any other value falls to "Close", so
        // 10, -1 and 42 all show "Close".
        val label: String = when (_dispatch) {
            0 -> "Nice!"
            1 -> "OK"
            2 -> "Decline"
            3 -> "Accept"
            4 -> "Message"
            5 -> "View full profile"
            6 -> "Remove from seat"
            7 -> "Lock all seats"
            8 -> "Unlock all seats"
            9 -> "Ask to speak"
            else -> "Close"
        }
        // Only "Ask to speak" is drawn in SemiBold; every other caption uses the default weight.
        if (_dispatch == 9) {
            Text(text = label, fontWeight = FontWeight.SemiBold)
        } else {
            Text(text = label)
        }
    }

    /**
     * Each instance holds nothing but its index, so one shared object can serve as the label of
     * many buttons at once.
     */
    companion object {
        @JvmField val Nice = TextButtonLabel(0)
        @JvmField val Ok = TextButtonLabel(1)
        @JvmField val Decline = TextButtonLabel(2)
        @JvmField val Accept = TextButtonLabel(3)
        @JvmField val Message = TextButtonLabel(4)
        @JvmField val ViewProfile = TextButtonLabel(5)
        @JvmField val RemoveFromSeat = TextButtonLabel(6)
        @JvmField val LockAllSeats = TextButtonLabel(7)
        @JvmField val UnlockAllSeats = TextButtonLabel(8)
        @JvmField val AskToSpeak = TextButtonLabel(9)
        @JvmField val Close = TextButtonLabel(10)
    }
}
