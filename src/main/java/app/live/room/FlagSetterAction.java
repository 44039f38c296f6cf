/*
 * Zero-argument action that performs one fixed write to a single held state and returns r8.B_2.a.
 * Kind is fixed in the constructor and covers 0 to 28 plus a default, so each instance always
 * performs the same write.
 */
package app.live.room;

import app.evrito.EvriToComponents;

/**
 * Sets or clears a state value; the kind selects which value is written.
 */
public final class FlagSetterAction implements F8.a_2 {
    /**
     * Kinds 0 to 2, 11 to 14 and 20 to 23 write TRUE. Kinds 3 to 9, 18, 25, 26, 28 and any value
     * outside 0 to 28 write FALSE. Kinds 16, 17 and 24 write null.
     */
    public final int kind;

    /**
     * Every write goes to this one object. Because kinds 16, 17 and 24 store null, the state can
     * hold null as well as a Boolean after those kinds run.
     */
    public final A0.m0_2 state;

    public FlagSetterAction(A0.m0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        r8.B_2 unit = r8.B_2.a;
        A0.m0_2 mutableState = this.state;
        switch (this.kind) {
            case 0:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 1:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 2:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 3:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 4:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 5:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 6:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 7:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 8:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 9:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 10:
                // Kinds 10 and 15 do not call setValue directly. They pass the state and false to
                // LiveRoomScreenKt.setFlag, so the resulting value depends on that function.
                LiveRoomScreenKt.setFlag(mutableState, false);
                return unit;
            case 11:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 12:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 13:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 14:
                float padding = LiveRoomScreenKt.screenPadding;
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 15:
                LiveRoomScreenKt.setFlag(mutableState, false);
                return unit;
            case 16:
                // Clears the state to null rather than to FALSE; kinds 17 and 24 do the same.
                mutableState.setValue(null);
                return unit;
            case 17:
                mutableState.setValue(null);
                return unit;
            case 18:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 19:
                // Kinds 19 and 27 pass the state and false to EvriToComponents.setFlag instead of
                // the LiveRoomScreenKt helper used by kinds 10 and 15.
                EvriToComponents.setFlag(mutableState, false);
                return unit;
            case 20:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 21:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 22:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 23:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 24:
                mutableState.setValue(null);
                return unit;
            case 25:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 26:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 27:
                EvriToComponents.setFlag(mutableState, false);
                return unit;
            case 28:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            // Any kind not listed above, including negative values and values above 28, falls
            // through to here and writes FALSE, so an unlisted kind does not throw.
            default:
                mutableState.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
