/*
 * Holds one zzdy reference, set at construction and never reassigned.
 */
package app.wrap;

import com.google.android.gms.internal.measurement.zzdy;

public final class MeasurementHolder
{
    public final zzdy value;

    public MeasurementHolder(zzdy value)
    {
        this.value = value;
    }
}
