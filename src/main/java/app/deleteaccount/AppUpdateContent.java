/*
 * Renders update-prompt text as a Compose content lambda. Kind 0 shows a heading that names the
 * latest version, and every other kind shows the server message or a default line. Both branches
 * read the same AppUpdateDto and skip work when Compose reports that nothing changed.
 */
package app.deleteaccount;

import app.compat.ComposeBridge;
import androidx.compose.runtime.Composer;
import com.evmeto.live.data.remote.dto.AppUpdateDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class AppUpdateContent implements Function2 {
    /**
     * Picks the branch in invoke: 0 for the version heading, anything else for the message body.
     */
    public final int kind;
    public final AppUpdateDto dto;

    public AppUpdateContent(AppUpdateDto dto, int kind) {
        this.kind = kind;
        this.dto = dto;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0:
                // Low two bits equal to 2 together with a skipping composer means the inputs are
                // unchanged, so the group is skipped; for example, changed 2 skips, while changed
                // 3 renders.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String latestVersionName = dto.getLatestVersionName();
                    // The double negation is just isBlank, so a blank name such as "  " counts as
                    // missing and the plain "Update available" title is shown.
                    if (latestVersionName == null || !!StringsKt.isBlank(latestVersionName)) {
                        latestVersionName = null;
                    }
                    ComposeBridge.text(latestVersionName != null ? "Update available (v" + latestVersionName + ")"
                            : "Update available", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            default:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String message = dto.getMessage();
                    if (message != null) {
                        // A blank message falls back to the default text, just as a null message
                        // does.
                        if (!!StringsKt.isBlank(message)) {
                            message = null;
                        }
                        if (message == null) {
                            message = "A new version of Amora is available. Please update to continue.";
                        }
                    } else {
                        message = "A new version of Amora is available. Please update to continue.";
                    }
                    ComposeBridge.text(message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
