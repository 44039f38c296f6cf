package app.live.ui;

import app.cylara.CylaRaScreenKt;
import app.live.ui2.CylaRaScreensKt;
import app.chat.ChatComposables;
import app.live.room.LiveRoomScreenKt;
import app.live.room.SeatUi;
import okhttp3.OkHttpClient;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.graphics.Brush;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

/**
 * Zero-argument factory whose result is chosen by the seed stored in flags.
 */
public final class StateFactory implements Function0 {
    public final int flags;

    public StateFactory(int seed) {
        this.flags = seed;
    }

    @Override
    public final Object invoke() {
        Object result = Unit.INSTANCE;
        // Several branches only read a static field, which loads its owning class.
        switch (this.flags) {
            case 0: {
                // Returns Boolean.FALSE regardless of what the field holds.
                DynamicProvidableCompositionLocal fallback = StateHolders.falseState;
                return Boolean.FALSE;
            }
            // Creates a new instance on every call.
            case 1:
                return new K5.s_2(14);
            // Case 2 leaves result untouched, so the final return yields Unit.INSTANCE.
            case 2:
                break;
            case 3:
                result = SnapshotStateKt.mutableStateOf(
                    Destination.HOME,
                    SnapshotStateKt.structuralEqualityPolicy()
                );
                break;
            case 4:
                return SnapshotStateKt.mutableStateOf(
                    Boolean.FALSE,
                    SnapshotStateKt.structuralEqualityPolicy()
                );
            case 5: {
                // Cases 5 to 10 return Unit.INSTANCE after the read.
                Brush accent = CylaRaScreenKt.seatGradientBrush;
                return result;
            }
            case 6: {
                float margin = LiveRoomScreenKt.ScreenPadding;
                return result;
            }
            case 7: {
                float margin = LiveRoomScreenKt.ScreenPadding;
                return result;
            }
            case 8: {
                int defaultIndex = SeatUi.defaultIndex;
                return result;
            }
            case 9: {
                Brush avatarAccent = ChatComposables.avatarBorderBrush;
                return result;
            }
            case 10: {
                Brush accent = CylaRaScreensKt.borderBrush;
                return result;
            }
            case 11:
                return JsonPrimitiveSerializer.INSTANCE.getDescriptor();
            case 12:
                return JsonNullSerializer.INSTANCE.getDescriptor();
            case 13:
                return f9.s_2.b;
            case 14:
                return JsonObjectSerializer.INSTANCE.getDescriptor();
            case 15:
                return JsonArraySerializer.INSTANCE.getDescriptor();
            case 16:
                // Each invocation creates a separate OkHttpClient, with its own connection pool
                // and dispatcher.
                return new OkHttpClient();
            default:
                // Seeds below 0 or above 16 yield null.
                return null;
        }
        return result;
    }
}
