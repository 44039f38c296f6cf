package app.auth;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import app.ui.screens.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Four shared singletons picked by index: 0 search text, 1 icon, 2 change-password text, 3 back
 * arrow.
 */
public final class ScreenContent2 implements Function2 {
    public static final ScreenContent2 BackScreen;
    public static final ScreenContent2 ChangePasswordScreen;
    public static final ScreenContent2 IconScreen;
    public static final ScreenContent2 SearchScreen;
    public final int $switching_field;

    static {
        SearchScreen = new ScreenContent2(0);
        IconScreen = new ScreenContent2(1);
        ChangePasswordScreen = new ScreenContent2(2);
        BackScreen = new ScreenContent2(3);
    }

    /**
     * The constructor is public. Any index outside 0–2 draws the back arrow.
     */
    public ScreenContent2(int i) {
        this.$switching_field = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case skips drawing when nothing changed and the composer allows skipping.
        switch (this.$switching_field) {
            case 0:
                Composer composer = (Composer) obj;
                // Only the low two bits of the second argument count: 2 and 6 pass this test,
                // while 0, 1 and 3 do not.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                TextKt.Text("Search", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Unlike case 3, the second argument here is null rather than a label.
                IconKt.Icon(SearchKt.getSearch(Icons.Filled.INSTANCE), null, null, 0L, composer2, 48, 12);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                TextKt.Text("Change password", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                IconKt.Icon(ComposeUtils.getArrowBackIcon(), "Back", null, 0L, composer4, 48, 12);
                return Unit.INSTANCE;
        }
    }
}
