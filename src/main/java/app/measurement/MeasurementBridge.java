/*
 * Adapts a zzdy instance to the Z0_2 interface by forwarding each call to it, with no checks,
 * caching or state beyond the wrapped reference. Arguments and return values pass through
 * unchanged.
 */
package app.measurement;

import S4.Z0_2;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdy;

import java.util.List;
import java.util.Map;

public final class MeasurementBridge implements Z0_2 {
    /**
     * Set once in the constructor; every method delegates to it.
     */
    public final zzdy measurement;

    public MeasurementBridge(zzdy measurement) {
        this.measurement = measurement;
    }

    /**
     * e and g both take two strings and a Bundle but reach different methods, zza and zzb.
     */
    @Override
    public final void e(String str, String str2, Bundle bundle) {
        this.measurement.zza(str, str2, bundle);
    }

    @Override
    public final Map f(String str, String str2, boolean z) {
        return this.measurement.zza(str, str2, z);
    }

    @Override
    public final void g(String str, String str2, Bundle bundle) {
        this.measurement.zzb(str, str2, bundle);
    }

    @Override
    public final List h(String str, String str2) {
        return this.measurement.zza(str, str2);
    }

    @Override
    public final int zza(String str) {
        return this.measurement.zza(str);
    }

    @Override
    public final void zzb(String str) {
        this.measurement.zzb(str);
    }

    @Override
    public final void zzc(String str) {
        this.measurement.zzc(str);
    }

    /**
     * Names do not line up from here: zzf returns zza(), and zzg through zzj return zzf() through
     * zzi(), so follow the bodies rather than the names when changing the mapping.
     */
    @Override
    public final long zzf() {
        return this.measurement.zza();
    }

    @Override
    public final String zzg() {
        return this.measurement.zzf();
    }

    @Override
    public final String zzh() {
        return this.measurement.zzg();
    }

    @Override
    public final String zzi() {
        return this.measurement.zzh();
    }

    @Override
    public final String zzj() {
        return this.measurement.zzi();
    }

    @Override
    public final void zza(Bundle bundle) {
        this.measurement.zza(bundle);
    }
}
