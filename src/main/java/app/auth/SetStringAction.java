/*
 * Writes the captured $option string into $titleText$delegate when invoked. All four switch
 * branches end with that same setValue call and return Unit.
 */
package app.auth;

import A0.m0_2;
import app.live.room.LiveRoomScreenKt;
import app.profile.edit.EditProfileScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

public final class SetStringAction implements Function0 {
    public final String $option;
    public final m0_2 $titleText$delegate;
    public final int $switching_field;

    public SetStringAction(String str, m0_2 mutableState, int i) {
        this.$switching_field = i;
        this.$option = str;
        this.$titleText$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        String str = this.$option;
        m0_2 mutableState = this.$titleText$delegate;
        // Before the write, branch 0 reads RegistrationScreensKt.GENDER_OPTIONS, branches 1 and 2
        // read LiveRoomScreenKt.contentPadding, and the default reads
        // EditProfileScreenKt.genderOptions. None of these values reaches setValue, so the stored
        // string does not depend on $switching_field.
        switch (this.$switching_field) {
            case 0:
                List<String> list = RegistrationScreensKt.GENDER_OPTIONS;
                mutableState.setValue(str);
                return unit;
            case 1:
                float padding = LiveRoomScreenKt.contentPadding;
                mutableState.setValue(str);
                return unit;
            case 2:
                float padding2 = LiveRoomScreenKt.contentPadding;
                mutableState.setValue(str);
                return unit;
            default:
                List<String> list2 = EditProfileScreenKt.genderOptions;
                mutableState.setValue(str);
                return unit;
        }
    }
}
