/*
 * Wraps the list-row loading placeholders as two-argument composable lambdas, one shared instance
 * per variant (0, 1, 2). Invoking an instance composes ListIconItemKt.ListIconItem with that
 * variant.
 */
package app.earnings.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The list-row loading placeholders (ListIconItem(variant) in ListIconItem.kt) as composable
 * lambdas: 90 dp, 56 dp and 64 dp rows.
 */
public final class ListIconItem implements Function2 {
    public static final ListIconItem TallSpacer = new ListIconItem(0);
    public static final ListIconItem ShortSpacer = new ListIconItem(1);
    public static final ListIconItem MediumSpacer = new ListIconItem(2);
    public final int variant;

    private ListIconItem(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // If the low two bits of the changed flags equal 2 and the composer may skip, the group is
        // skipped. Otherwise the placeholder is composed with changed flags 0.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ListIconItemKt.ListIconItem(this.variant, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
