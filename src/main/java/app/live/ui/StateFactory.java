package app.live.ui;

import app.cylara.CylaRaScreenKt;
import app.live.ui2.CylaRaScreensKt;
import app.chat.ChatComposables;
import app.live.room.LiveRoomScreenKt;
import app.live.room.SeatUi;
import okhttp3.OkHttpClient;

/**
 * Zero-argument factory whose result is chosen by the seed stored in flags.
 */
public final class StateFactory implements F8.a_2 {
    public final int flags;

    public StateFactory(int seed) {
        this.flags = seed;
    }

    @Override
    public final Object invoke() {
        Object result = r8.B_2.a;
        // Several branches only read a static field, which loads its owning class.
        switch (this.flags) {
            case 0: {
                // Returns Boolean.FALSE regardless of what the field holds.
                A0.H_2 fallback = StateHolders.falseState;
                return Boolean.FALSE;
            }
            // Creates a new instance on every call.
            case 1:
                return new K5.s_2(14);
            // Case 2 leaves result untouched, so the final return yields r8.B_2.a.
            case 2:
                break;
            case 3:
                result = A0.d_2.R(
                    Destination.HOME,
                    A0.g0_2.f
                );
                break;
            case 4:
                return A0.d_2.R(
                    Boolean.FALSE,
                    A0.g0_2.f
                );
            case 5: {
                // Cases 5 to 10 return r8.B_2.a after the read.
                T0.G_2 accent = CylaRaScreenKt.seatGradientBrush;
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
                T0.G_2 avatarAccent = ChatComposables.avatarBorderBrush;
                return result;
            }
            case 10: {
                T0.G_2 accent = CylaRaScreensKt.borderBrush;
                return result;
            }
            case 11:
                return f9.C_2.b;
            case 12:
                return f9.v_2.b;
            case 13:
                return f9.s_2.b;
            case 14:
                return f9.z.b;
            case 15:
                return f9.g_2.b;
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
