/*
 * Adapts a composable call with captured arguments into a Function2 that receives a Composer and
 * an int. Kind 0 draws the badge image, and every other kind draws the game select item, with the
 * same game, visibility flag and click callback.
 */
package app.game;

import A0.d_2;
import androidx.compose.runtime.Composer;
import app.badge.BadgeImageKt;
import app.dispatch.GameSelectRow;
import com.evmeto.live.data.remote.dto.GameDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GameContentWrapper implements Function2 {
    public final int kind;
    public final GameDto dto;
    public final boolean visible;
    public final Function0 onClick;
    public final int changed;

    public GameContentWrapper(GameDto gameDto, boolean z, Function0 onClick, int i, int i2) {
        this.kind = i2;
        this.dto = gameDto;
        this.visible = z;
        this.onClick = onClick;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Integer) obj2).intValue();
                // The low bit is forced on in the stored changed flags before they go to d_2.e0.
                // The incoming int is unboxed but not otherwise used.
                BadgeImageKt.BadgeImage(this.dto, this.visible, this.onClick, (Composer) obj, d_2.e0(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                GameSelectRow.GameSelectItem(this.dto, this.visible, this.onClick, (Composer) obj, d_2.e0(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
