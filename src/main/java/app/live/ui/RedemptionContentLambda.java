package app.live.ui;

import app.dispatch.GameSelectRow;
import app.earnings.ui.EarningsScreensKt;
import app.live.room.SeatUi;

import com.evmeto.live.data.remote.dto.RedemptionInfoDto;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Three renderers share these fields. The five-argument constructor always sets variant 2, and the
 * six-argument one takes variant from its last argument.
 */
public final class RedemptionContentLambda implements Function2 {
    public final Object content;
    public final long value;
    public final Function0 action;
    public final Object extra;
    public final int changedFlags;
    public final int variant;

    /**
     * Here extra holds a second action; in the other constructor it holds a String.
     */
    public RedemptionContentLambda(long j, RedemptionInfoDto redemptionInfoDto, Function0 action, Function0 action2, int i) {
        this.variant = 2;
        this.value = j;
        this.content = redemptionInfoDto;
        this.action = action;
        this.extra = action2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        int changed;
        // Built with the six-argument constructor, a variant of 2 or more reaches the default
        // branch. That branch casts a ImageVector content to RedemptionInfoDto, which throws unless
        // content is null.
        switch (this.variant) {
            case 0:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                GameSelectRow.RedemptionCard((ImageVector) this.content, (String) this.extra, this.value, this.action, composer, changed);
                break;
            case 1:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SeatUi.drawSeatLabel((ImageVector) this.content, (String) this.extra, this.value, this.action, composer, changed);
                break;
            default:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // WithdrawScreen takes value first; the other two callees take it third.
                EarningsScreensKt.WithdrawScreen(this.value, (RedemptionInfoDto) this.content, this.action, (Function0) this.extra, composer, changed);
                break;
        }
        return Unit.INSTANCE;
    }

    public RedemptionContentLambda(ImageVector content, String str, long j, Function0 action, int i, int i2) {
        this.variant = i2;
        this.content = content;
        this.extra = str;
        this.value = j;
        this.action = action;
        this.changedFlags = i;
    }
}
