/*
 * Builds a plain-text share message from an agency name and a code and opens it through an
 * ACTION_SEND chooser. Kind 0 and all other kinds each use their own wording, subject and chooser
 * title. A null code does nothing at all.
 */
package app.agency

import android.content.Context
import android.content.Intent

/** Opens the system share sheet with an agency invite code (kind 0) or a partnership link. */
class ShareInviteAction(
    val kind: Int,
    val context: Context,
    val code: String?,
    val agencyName: String,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                if (code != null) {
                    val share = buildString {
                        // A blank name drops the whole greeting, so only the line "Use invite
                        // code: " followed by the code is shared.
                        if (!agencyName.isBlank()) {
                            append("Join ")
                            append(agencyName)
                            append(" on Starlit!\n\n")
                        }
                        append("Use invite code: ").append(code)
                    }
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, share)
                        putExtra(Intent.EXTRA_SUBJECT, "Starlit agency invite")
                    }
                    context.startActivity(Intent.createChooser(shareIntent, "Share invite code"))
                }
            }
            else -> {
                if (code != null) {
                    // Unlike kind 0, a blank name is replaced by a generic phrase instead of being
                    // left out, and the code follows "Apply here:" as the place to apply.
                    val part = if (agencyName.isBlank()) {
                        "our agency"
                    } else {
                        agencyName
                    }
                    val share = "Partner with $part on Starlit.\n\nApply here: $code"
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, share)
                        putExtra(Intent.EXTRA_SUBJECT, "Starlit agency partnership")
                    }
                    context.startActivity(Intent.createChooser(shareIntent, "Share invite link"))
                }
            }
        }
    }
}
