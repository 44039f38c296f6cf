/*
 * Receives a date picked in an Android DatePickerDialog and writes it into $dob$delegate as a
 * zero-padded year-month-day string.
 */
package app.auth;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.compose.runtime.MutableState;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import kotlin.Pair;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final MutableState $dob$delegate;

    public DateSetListener(MutableState mutableState) {
        this.$dob$delegate = mutableState;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        // DatePicker months start at 0, so one is added. Locale.US keeps the digits ASCII, and
        // month index 0 with day 5 render as 01 and 05.
        String str = String.format(Locale.US, "%04d-%02d-%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i), Integer.valueOf(i2 + 1), Integer.valueOf(i3)}, 3));
        List<Pair<String, String>> list = RegistrationScreensKt.getGENDER_OPTIONS();
        this.$dob$delegate.setValue(str);
    }
}
