/*
 * Holds the rewards screens' list items and button contents as two-argument composable lambdas,
 * one shared instance for each variant 0 to 5. Invoking an instance composes
 * RewardsContentKt.RewardsContent with its stored variant.
 */
package app.earnings.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The rewards screens' list items and button contents (RewardsContent(variant) in RewardsContent.kt)
 * as composable lambdas, one shared instance per variant, for the composable-lambda holders.
 */
public final class RewardsContent implements Function2 {
    public static final RewardsContent RewardsHeader = new RewardsContent(0);
    public static final RewardsContent EmptyRewardsNotice = new RewardsContent(1);
    public static final RewardsContent RemoveDetailsLabel = new RewardsContent(2);
    public static final RewardsContent TasksHeaderItem = new RewardsContent(3);
    public static final RewardsContent ItemSpacer = new RewardsContent(4);
    public static final RewardsContent NoStepsNotice = new RewardsContent(5);
    public final int variant;

    private RewardsContent(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // If the low two bits of the changed flags equal 2 and the composer may skip, the group is
        // skipped. Otherwise the variant's content is composed with changed flags 0.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            RewardsContentKt.RewardsContent(this.variant, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
