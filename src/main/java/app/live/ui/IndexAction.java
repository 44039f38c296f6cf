/*
 * Defers a composable that takes an index, a modifier and two ints, picking one of five target
 * functions by kind. Every branch sets the lowest bit of first, passes it through A0.d_2.e0 and
 * forwards second unchanged, so the branches differ only in which function they call.
 */
package app.live.ui;

import app.live.helpers.LiveUiHelpers;
import app.live.room.LiveRoomScreenKt;
import app.live.util.LiveUiUtilKt;

public final class IndexAction implements F8.e_2 {
    /**
     * Kinds 0 and 1 both call LoadingIndicator.Dots, and kinds 3 and 4 both call
     * LiveUiHelpers.IndexedImage. Kind 6 and any value outside 0 to 5 reach facePulseWarning.
     */
    public final int kind;
    public final int index;
    public final M0.q_2 state;
    public final int first;
    public final int second;

    /**
     * The last parameter becomes kind; the others map in order to index, state, first and second.
     */
    public IndexAction(int index, M0.q_2 modifier, int flags, int flags2, int seed) {
        this.kind = seed;
        this.index = index;
        this.state = modifier;
        this.first = flags;
        this.second = flags2;
    }

    @Override
    public final Object invoke(Object itemIndex, Object type) {
        // Whatever its parameter name, the first argument is the A0.v_2 handed to the target; the
        // second is not read.
        A0.v_2 parentState = (A0.v_2) itemIndex;
        switch (this.kind) {
            case 0: {
                // Example: a first of 6 becomes 7 before A0.d_2.e0, and a second of 0 passes
                // through as 0.
                int nextFlags = A0.d_2.e0(first | 1);
                LoadingIndicator.Dots(index, state, parentState, nextFlags, second);
                return r8.B_2.a;
            }
            case 1: {
                int nextFlags = A0.d_2.e0(first | 1);
                LoadingIndicator.Dots(index, state, parentState, nextFlags, second);
                return r8.B_2.a;
            }
            case 2: {
                int nextFlags = A0.d_2.e0(first | 1);
                LiveUiHelpers.IndexedIcon(index, state, parentState, nextFlags, second);
                return r8.B_2.a;
            }
            case 3: {
                int nextFlags = A0.d_2.e0(first | 1);
                LiveUiHelpers.IndexedImage(index, state, parentState, nextFlags, second);
                return r8.B_2.a;
            }
            case 4: {
                int nextFlags = A0.d_2.e0(first | 1);
                LiveUiHelpers.IndexedImage(index, state, parentState, nextFlags, second);
                return r8.B_2.a;
            }
            case 5: {
                int nextFlags = A0.d_2.e0(first | 1);
                LiveUiUtilKt.IndexedBadge(index, state, parentState, nextFlags, second);
                return r8.B_2.a;
            }
            default: {
                int nextFlags = A0.d_2.e0(first | 1);
                LiveRoomScreenKt.facePulseWarning(index, state, parentState, nextFlags, second);
                return r8.B_2.a;
            }
        }
    }
}
