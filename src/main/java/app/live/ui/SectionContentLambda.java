/*
 * Captures the inputs for one of four composables and calls it with the composer on invoke: an
 * action buttons row, an option selector, a game option row or a chat header. Each of the four
 * constructors fixes the variant and stores its values in the shared Object fields primary,
 * secondary and target, alongside index and two flag words. Invoke casts those fields back
 * according to the variant, so each constructor and its branch must stay paired whenever either
 * one changes.
 */
package app.live.ui;

import app.auth.AuthComponents;
import app.chat.ChatComposables;
import app.chat.ChatViewModel2;
import app.dispatch.GameSelectRow;
import app.game.GameClickCallback;

import java.util.List;

public final class SectionContentLambda implements F8.e_2 {
    public final int variant;
    /**
     * Holds the items List in variant 1, and an F8.a_2 action in variants 0, 2 and 3.
     */
    public final Object primary;
    public final int index;
    /**
     * Holds an action in variants 0 and 2, an F8.c_2 selection callback in variant 1, and a String
     * in variant 3.
     */
    public final Object secondary;
    /**
     * Holds an M0.q_2 modifier in variants 0 and 1, a GameClickCallback in variant 2, and a
     * ChatViewModel2 in variant 3.
     */
    public final Object target;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * For variant 1, the list is stored in primary although it is the last parameter.
     * OptionSelector receives the list first and then the index.
     */
    public SectionContentLambda(int index, int changedFlags, int defaultFlags, F8.c_2 onSelect, M0.q_2 modifier, List items) {
        this.variant = 1;
        this.primary = items;
        this.index = index;
        this.secondary = onSelect;
        this.target = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        A0.v_2 composer;
        int changed;
        switch (this.variant) {
            case 0:
                composer = (A0.v_2) obj;
                ((Integer) obj2).intValue();
                changed = A0.d_2.e0(this.changedFlags | 1);
                GameSelectRow.ActionButtonsRow((F8.a_2) this.primary, (F8.a_2) this.secondary, this.index, (M0.q_2) this.target, composer, changed, this.defaultFlags);
                return r8.B_2.a;
            case 1:
                composer = (A0.v_2) obj;
                ((Integer) obj2).intValue();
                changed = A0.d_2.e0(this.changedFlags | 1);
                AuthComponents.OptionSelector((List) this.primary, this.index, (F8.c_2) this.secondary, (M0.q_2) this.target, composer, changed, this.defaultFlags);
                return r8.B_2.a;
            case 2:
                composer = (A0.v_2) obj;
                ((Integer) obj2).intValue();
                changed = A0.d_2.e0(this.changedFlags | 1);
                GameSelectRow.GameOptionRow(this.index, (F8.a_2) this.primary, (F8.a_2) this.secondary, (GameClickCallback) this.target, composer, changed, this.defaultFlags);
                return r8.B_2.a;
            default:
                composer = (A0.v_2) obj;
                ((Integer) obj2).intValue();
                changed = A0.d_2.e0(this.changedFlags | 1);
                // ChatHeader takes the String from secondary before the action from primary, which
                // is the reverse of the slot order.
                ChatComposables.ChatHeader(this.index, (String) this.secondary, (F8.a_2) this.primary, (ChatViewModel2) this.target, composer, changed, this.defaultFlags);
                return r8.B_2.a;
        }
    }

    public SectionContentLambda(int index, F8.a_2 firstAction, F8.a_2 secondAction, GameClickCallback gameClickCallback, int changedFlags, int defaultFlags) {
        this.variant = 2;
        this.index = index;
        this.primary = firstAction;
        this.secondary = secondAction;
        this.target = gameClickCallback;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public SectionContentLambda(int index, String str, F8.a_2 action, ChatViewModel2 chatViewModel2, int changedFlags, int defaultFlags) {
        this.variant = 3;
        this.index = index;
        this.secondary = str;
        this.primary = action;
        this.target = chatViewModel2;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public SectionContentLambda(F8.a_2 firstAction, F8.a_2 secondAction, int index, M0.q_2 modifier, int changedFlags, int defaultFlags) {
        this.variant = 0;
        this.primary = firstAction;
        this.secondary = secondAction;
        this.index = index;
        this.target = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
