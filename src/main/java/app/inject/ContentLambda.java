/*
 * Shared root content, reached through ComposableHolder.content. Unless Compose may skip the
 * group, it composes the app's navigation graph and then the app-update dialog, giving null for
 * each leading argument.
 */
package app.inject;

import androidx.compose.runtime.Composer;

import app.deleteaccount.AppUpdateDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.navigation.AppNavHostKt;

public final class ContentLambda implements Function2 {
    public static final ContentLambda INSTANCE = new ContentLambda();

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer p = (Composer) p0;
        // Nothing changed and skipping is allowed: skip this group
        if ((((Number) p1).intValue() & 3) == 2 && p.getSkipping()) {
            p.skipToGroupEnd();
        } else {
            AppNavHostKt.AppNavGraph(null, null, null, null, null, null, p, 0, 63);
            // Called after the graph, so the dialog comes after it within this group.
            AppUpdateDialogKt.AppUpdateDialog(null, p, 0, 1);
        }
        return Unit.INSTANCE;
    }
}
