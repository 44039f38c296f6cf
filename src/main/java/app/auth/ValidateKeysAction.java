/*
 * Coroutine body that reads the keys of the current UiState's fieldErrors. It sets
 * $currentScreen$delegate to step 1 or step 2 depending on which fields have errors, and leaves it
 * alone when there are none.
 */
package app.auth;

import A0.l1_2;
import A0.r0_2;
import app.ui.screens.ComposeUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;
import java.util.Set;

public final class ValidateKeysAction extends SuspendLambda implements Function2 {
    public final l1_2 $uiState$delegate;
    public final r0_2 $currentScreen$delegate;

    public ValidateKeysAction(l1_2 uiState, r0_2 currentScreen, Continuation continuation) {
        super(2, continuation);
        this.$uiState$delegate = uiState;
        this.$currentScreen$delegate = currentScreen;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ValidateKeysAction(this.$uiState$delegate, this.$currentScreen$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke returns invokeSuspend's own result, which is Unit on every path of this body.
        return ((ValidateKeysAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeUtils.throwIfFailure(obj);
        List<String> list = RegistrationScreensKt.GENDER_OPTIONS;
        Set keys = ((UiState) this.$uiState$delegate.getValue()).fieldErrors.keySet();
        // With no errors the step is left as it is, so step 2 is set only when at least one error
        // exists and none of its keys is in SENSITIVE_FIELDS.
        if (keys.isEmpty()) {
            return Unit.INSTANCE;
        }
        // Step 1 when any key is one of the sensitive fields, otherwise step 2.
        for (Object key : keys) {
            // Keys are cast to String, so a non-String key throws ClassCastException. For keys A
            // and B where only B is in SENSITIVE_FIELDS, the loop passes A, matches B and sets
            // step 1, whatever the iteration order.
            if (RegistrationScreensKt.SENSITIVE_FIELDS.contains((String) key)) {
                RegistrationScreensKt.setStep(1, this.$currentScreen$delegate);
                return Unit.INSTANCE;
            }
        }
        RegistrationScreensKt.setStep(2, this.$currentScreen$delegate);
        return Unit.INSTANCE;
    }
}
