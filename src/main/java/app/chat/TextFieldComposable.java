/*
 * Composable body for the chat message input: it reads the current text from a MutableState, wraps
 * that state in a remembered InputFieldUpdater as the change callback, and passes both, with the
 * blocked flag and send action, to ChatComposables.renderMessageInput.
 */
package app.chat;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.auth.InputFieldUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldComposable implements Function2 {
    public final boolean $isBlocked;
    public final Function0 $onSend;
    public final MutableState $text$delegate;

    public TextFieldComposable(boolean z, Function0 c_, MutableState mutableState) {
        this.$isBlocked = z;
        this.$onSend = c_;
        this.$text$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the two low flag bits equal 2 and the composer allows skipping, the previous output
        // is kept and nothing below runs.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MutableState mutableState = this.$text$delegate;
            String str = (String) mutableState.getValue();
            composer.startReplaceGroup(141507396);
            // The updater is created only when the slot is empty, so later recompositions reuse
            // one Function1 instance bound to the same state.
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new InputFieldUpdater(mutableState, 22);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 c_ = (Function1) rememberedValue;
            composer.endReplaceGroup();
            ChatComposables.renderMessageInput(str, c_, this.$isBlocked, this.$onSend, composer, 48);
        }
        return Unit.INSTANCE;
    }
}
