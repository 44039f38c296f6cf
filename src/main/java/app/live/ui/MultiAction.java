package app.live.ui;

import app.badge.BadgeUi;
import app.navigation.AppNavHostKt;
import androidx.navigation.NavHostController;
import app.deleteaccount.SessionViewModel;
import app.deleteaccount.VipViewModel;
import app.viewmodel.AuthViewModel;
import app.viewmodel.DeepLinkViewModel;
import app.viewmodel.SessionStatusViewModel;
import notifications.NotificationViewModel;
import app.notification.ui.NotificationScreenKt;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Up to six object slots whose meaning depends on kind. Each branch casts them differently, so a
 * slot filled for one kind throws ClassCastException if read as another.
 */
public final class MultiAction implements Function2 {
    public final int kind;
    public final Object callback;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int index;
    public final int count;

    /**
     * Always yields kind 2. callback holds onClose and fifth holds the view model.
     */
    public MultiAction(
        Function0 onClose,
        Function1 first,
        Function1 second,
        Function2 third,
        Function1 fourth,
        NotificationViewModel viewModel,
        int index,
        int count
    ) {
        this.kind = 2;
        this.callback = onClose;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = viewModel;
        this.index = index;
        this.count = count;
    }

    /**
     * In every kind, index becomes the flag word with bit 0 set before updateChangedFlags, and count is passed
     * through as the last argument.
     */
    @Override
    public final Object invoke(Object input, Object extra) {
        Composer parentState = (Composer) input;
        switch (this.kind) {
            case 0: {
                int nextFlags = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                LoadingIndicator.InfoCard(
                    (ImageVector) this.first,
                    (String) this.second,
                    (String) this.third,
                    (Modifier) this.fifth,
                    (String) this.fourth,
                    (Function0) this.callback,
                    parentState,
                    nextFlags,
                    this.count
                );
                return Unit.INSTANCE;
            }
            case 1: {
                int nextFlags = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                // Kind 1 can only be built through the generic constructor. Its slots must hold
                // the AppNavGraph argument types in the order cast here, with callback holding the
                // SessionStatusViewModel.
                AppNavHostKt
                    .AppNavGraph(
                        (NavHostController) this.first,
                        (VipViewModel) this.second,
                        (SessionViewModel) this.third,
                        (AuthViewModel) this.fourth,
                        (DeepLinkViewModel) this.fifth,
                        (SessionStatusViewModel) this.callback,
                        parentState,
                        nextFlags,
                        this.count
                    );
                return Unit.INSTANCE;
            }
            case 2: {
                int nextFlags = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                NotificationScreenKt
                    .NotificationScreen(
                        (Function0) this.callback,
                        (Function1) this.first,
                        (Function1) this.second,
                        (Function2) this.third,
                        (Function1) this.fourth,
                        (NotificationViewModel) this.fifth,
                        parentState,
                        nextFlags,
                        this.count
                    );
                return Unit.INSTANCE;
            }
            // Kinds 3 and above, and negative kinds, land here. fourth must be a List rather than
            // the String that kind 0 expects.
            default: {
                int nextFlags = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                BadgeUi.BadgeCard(
                    (ImageVector) this.first,
                    (String) this.second,
                    (String) this.third,
                    (List) this.fourth,
                    (Modifier) this.fifth,
                    (Function0) this.callback,
                    parentState,
                    nextFlags,
                    this.count
                );
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Always yields kind 0. label goes into fourth and the modifier into fifth, matching the casts
     * in the kind 0 branch.
     */
    public MultiAction(
        ImageVector font,
        String title,
        String subtitle,
        Modifier modifier,
        String label,
        Function0 onClick,
        int index,
        int count
    ) {
        this.kind = 0;
        this.first = font;
        this.second = title;
        this.third = subtitle;
        this.fifth = modifier;
        this.fourth = label;
        this.callback = onClick;
        this.index = index;
        this.count = count;
    }

    /**
     * seed becomes kind with no range check. The caller alone guarantees that the slot contents
     * match that kind's casts.
     */
    public MultiAction(
        Object first,
        Object second,
        Object third,
        Object fourth,
        Object fifth,
        Object callback,
        int index,
        int count,
        int seed
    ) {
        this.kind = seed;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.callback = callback;
        this.index = index;
        this.count = count;
    }
}
