package app.agency;

import androidx.compose.runtime.Composer;

import app.dispatch.GameSelectRow;
import app.gift.sheet.GiftSheetKtKt;

import com.evmeto.live.data.remote.dto.GiftDto;
import com.evmeto.live.data.remote.dto.SupportMessageDto;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Item content of items(List) in a lazy list or grid: renders the item at the given index with the
 * renderer kind picks. kind 3: a gift store grid cell (GiftDto); 9: a support ticket message
 * (SupportMessageDto). Other callers' kinds (1, 7) have no renderer here yet and draw nothing.
 */
public final class WalletRowContent implements Function4 {
    public final List items;
    public final int kind;

    public WalletRowContent(List items, int kind) {
        this.items = items;
        this.kind = kind;
    }

    /**
     * Arguments are the item scope, the index, the composer and the changed flags. The scope and
     * index fill bits 0x06 and 0x30 of the flags when the caller left them zero; with nothing
     * changed (flags & 0x93 == 0x92) and a skipping composer the item is skipped.
     */
    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        Composer composerValue = (Composer) composer;
        int position = ((Number) index).intValue();
        int flags = ((Number) changed).intValue();
        int localFlags = flags;
        if ((flags & 6) == 0) {
            localFlags = (composerValue.changed(scope) ? 4 : 2) | flags;
        }
        if ((flags & 0x30) == 0) {
            localFlags |= composerValue.changed(position) ? 32 : 16;
        }
        if ((localFlags & 0x93) == 0x92 && composerValue.getSkipping()) {
            composerValue.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The index must lie in items, and the item must be of the kind's type.
        Object item = this.items.get(position);
        switch (this.kind) {
            case 3:
                // The gift sheet's cell, shown unselected: the grid only lists the gifts.
                GiftSheetKtKt.giftItem((GiftDto) item, false, () -> Unit.INSTANCE, composerValue, 0);
                break;
            case 9:
                GameSelectRow.SupportMessageItem((SupportMessageDto) item, composerValue, 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
