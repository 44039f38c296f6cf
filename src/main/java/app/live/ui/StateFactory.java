/*
 * Works as a zero-argument factory whose result is chosen by flags on every call. StateHolders
 * uses seeds 0 and 1 as the default-value factories of its composition locals. Other seeds yield
 * fresh snapshot state holders, kotlinx.serialization JSON descriptors, a new OkHttpClient, Unit
 * or null.
 */
package app.live.ui;

import app.chat.ChatComposables;
import okhttp3.OkHttpClient;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.graphics.Brush;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

public final class StateFactory implements Function0 {
    /**
     * Fixed at construction and read only by invoke. Values 0 to 16 have cases, and anything else,
     * negative included, returns null.
     */
    public final int flags;

    public StateFactory(int seed) {
        this.flags = seed;
    }

    @Override
    public final Object invoke() {
        Object result = Unit.INSTANCE;
        switch (this.flags) {
            case 0: {
                DynamicProvidableCompositionLocal fallback = StateHolders.falseState;
                return Boolean.FALSE;
            }
            case 1:
                return new NoOpCallback();
            // Case 2 leaves result untouched, so the final return yields Unit.INSTANCE.
            case 2:
                break;
            case 3:
                // Creates a new mutable state starting at NavTab.HOME on every call. Under
                // structural equality, writing an equal value does not count as a change.
                result = SnapshotStateKt.mutableStateOf(
                    NavTab.HOME,
                    SnapshotStateKt.structuralEqualityPolicy()
                );
                break;
            case 4:
                // A new holder on each call, so two calls never share the same Boolean state.
                return SnapshotStateKt.mutableStateOf(
                    Boolean.FALSE,
                    SnapshotStateKt.structuralEqualityPolicy()
                );
            case 5: {
                // Cases 5 to 10 are empty callbacks: they return Unit.INSTANCE.
                return result;
            }
            case 6: {
                return result;
            }
            case 7: {
                return result;
            }
            case 8: {
                return result;
            }
            case 9: {
                return result;
            }
            case 10: {
                return result;
            }
            case 11:
                // Cases 11, 12, 14 and 15 return the descriptor of a kotlinx.serialization JSON
                // serializer singleton.
                return JsonPrimitiveSerializer.INSTANCE.getDescriptor();
            case 12:
                return JsonNullSerializer.INSTANCE.getDescriptor();
            case 13:
                // JsonLiteralSerializer's descriptor (that serializer is internal to kotlinx.serialization).
                return SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING.INSTANCE);
            case 14:
                return JsonObjectSerializer.INSTANCE.getDescriptor();
            case 15:
                return JsonArraySerializer.INSTANCE.getDescriptor();
            case 16:
                // Builds a client with default settings on every call; nothing here caches or
                // shares it.
                return new OkHttpClient();
            default:
                // Seeds outside 0 to 16 end here.
                return null;
        }
        // Only cases 2 and 3 reach this return, yielding Unit and the NavTab state respectively.
        return result;
    }
}
