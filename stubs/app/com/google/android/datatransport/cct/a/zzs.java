// The smallest abstract type with the members that the first commit's zzl and zzn override (the
// served transport-backend-cct holds no such type in this form).
package com.google.android.datatransport.cct.a;

public abstract class zzs {
    public abstract long zza();
}
