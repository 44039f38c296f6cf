package app.chat;

import A0.m0_2;
import A0.n_2;
import A0.v_2;

import F8.a_2;
import F8.c_2;

import app.auth.InputFieldUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldComposable implements Function2 {
    public final boolean $isBlocked;
    public final a_2 $onSend;
    public final m0_2 $text$delegate;

    public TextFieldComposable(boolean z, a_2 c_, m0_2 mutableState) {
        this.$isBlocked = z;
        this.$onSend = c_;
        this.$text$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        v_2 composer = (v_2) obj;
        // If the low two bits of the flags equal 2 and G() is true, V() is called and nothing is
        // composed. Otherwise the input is built.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.G()) {
            composer.V();
        } else {
            m0_2 mutableState = this.$text$delegate;
            String str = (String) mutableState.getValue();
            composer.b0(141507396);
            Object rememberedValue = composer.Q();
            // The updater is created only when the slot is empty and is then stored with l0. Later
            // runs reuse the same callback bound to $text$delegate.
            if (rememberedValue == n_2.a) {
                rememberedValue = new InputFieldUpdater(mutableState, 22);
                composer.l0(rememberedValue);
            }
            c_2 c_ = (c_2) rememberedValue;
            composer.r(false);
            ChatComposables.renderMessageInput(str, c_, this.$isBlocked, this.$onSend, composer, 48);
        }
        return Unit.INSTANCE;
    }
}
