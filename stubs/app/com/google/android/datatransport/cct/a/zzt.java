// The smallest abstract type with the members that the first commit's zzl and zzn override (the
// served transport-backend-cct holds no such type in this form).
package com.google.android.datatransport.cct.a;

public abstract class zzt {
    public abstract zzb zzb();

    public abstract zzc zzc();

    public enum zzb {
    }

    public enum zzc {
    }

    public abstract static class zza {
        public abstract zza zza(zzb zzb);

        public abstract zza zza(zzc zzc);

        public abstract zzt zza();
    }
}
