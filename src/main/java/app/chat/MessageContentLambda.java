/*
 * Replays one of two card composables with captured arguments: $$default is 0 after the MessageDto
 * constructor and calls ChatComposables.renderMessageItem, and 1 after the StoreItemDto
 * constructor and calls ComposeUtils.StoreItemCard. The two modes share fields, so $message and
 * $time$1 hold different types depending on which constructor ran.
 */
package app.chat;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import app.ui.screens.ComposeUtils;

import com.evmeto.live.data.remote.dto.MessageDto;
import com.evmeto.live.data.remote.dto.StoreItemDto;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MessageContentLambda implements Function2 {
    public final int $$default;
    public final boolean $isMine;
    /**
     * Holds a String time in mode 0 but a Function0 in mode 1; invoke casts it by mode, so the
     * mode and the stored type must match.
     */
    public final Object $time$1;
    public final Object $message;
    public final boolean $isEdited;
    public final boolean $isRead;
    public final Function0 $onEdit;
    public final int $changed;

    public MessageContentLambda(MessageDto messageDto, boolean z, String str, boolean z2, boolean z3, Function0 c_, int i) {
        this.$$default = 0;
        this.$message = messageDto;
        this.$isMine = z;
        this.$time$1 = str;
        this.$isRead = z2;
        this.$isEdited = z3;
        this.$onEdit = c_;
        this.$changed = i;
    }

    /**
     * Here the booleans fill $isRead and $isEdited and the first Function0 fills $onEdit only as
     * storage; they reach StoreItemCard in constructor order, with the second Function0 kept in
     * $time$1.
     */
    public MessageContentLambda(StoreItemDto storeItemDto, boolean z, boolean z2, boolean z3, Function0 c_, Function0 c_2, int i) {
        this.$$default = 1;
        this.$message = storeItemDto;
        this.$isMine = z;
        this.$isRead = z2;
        this.$isEdited = z3;
        this.$onEdit = c_;
        this.$time$1 = c_2;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$$default) {
            case 1:
                ((Integer) obj2).intValue();
                // Sets the low bit of $changed before updateChangedFlags; the Integer argument is
                // only unboxed, so a null throws.
                int i = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                boolean z = this.$isRead;
                boolean z2 = this.$isEdited;
                Function0 c_ = this.$onEdit;
                ComposeUtils.StoreItemCard((StoreItemDto) this.$message, this.$isMine, z, z2, c_, (Function0) this.$time$1, (Composer) obj, i);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                ChatComposables.renderMessageItem((MessageDto) this.$message, this.$isMine, (String) this.$time$1, this.$isRead, this.$isEdited, this.$onEdit, (Composer) obj, i2);
                return Unit.INSTANCE;
        }
    }
}
