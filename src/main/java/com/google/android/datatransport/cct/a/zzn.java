/*
 * Immutable pair of a nullable network type and a nullable mobile subtype with value equality and
 * hashing. The nested builder collects either field through its overloaded zza setters, and its
 * no-argument zza creates the instance from whatever was set.
 */
package com.google.android.datatransport.cct.a;

import androidx.annotation.Nullable;

public final class zzn extends zzt {
  @Nullable
  private final zzt.zzb mobileSubtype;
  @Nullable
  private final zzt.zzc networkType;

  public zzn(@Nullable zzt.zzc networkType, @Nullable zzt.zzb mobileSubtype) {
    this.networkType = networkType;
    this.mobileSubtype = mobileSubtype;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof zzt) {
      // Each field matches when both sides are null or when equals holds, so two instances with
      // both fields null are equal.
      if (networkType != null ? networkType.equals(((zzn) obj).networkType) : ((zzn) obj).networkType == null) {
        if (mobileSubtype != null ? mobileSubtype.equals(((zzn) obj).mobileSubtype) : ((zzn) obj).mobileSubtype == null) {
          return true;
        }
      }
      return false;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Null fields hash as 0; with both null, (0 ^ 1000003) * 1000003 overflows int and wraps to
    // -721379959, which the final XOR with 0 leaves unchanged.
    int hashCode = ((networkType == null ? 0 : networkType.hashCode()) ^ 1000003) * 1000003;
    return hashCode ^ (mobileSubtype == null ? 0 : mobileSubtype.hashCode());
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder("NetworkConnectionInfo{networkType=");
    builder.append(this.networkType);
    builder.append(", mobileSubtype=");
    builder.append(this.mobileSubtype);
    builder.append("}");
    return builder.toString();
  }

  @Override // com.google.android.datatransport.cct.a.zzt
  @Nullable
  public zzt.zzb zzb() {
    return this.mobileSubtype;
  }

  @Override // com.google.android.datatransport.cct.a.zzt
  @Nullable
  public zzt.zzc zzc() {
    return this.networkType;
  }

  public static final class zza extends zzt.zza {
    private zzt.zzb mobileSubtype;
    private zzt.zzc networkType;

    @Override // com.google.android.datatransport.cct.a.zzt.zza
    public zzt.zza zza(@Nullable zzt.zzb zzb) {
      // Each setter returns the builder so calls chain; a setter that is never called leaves its
      // field null, which the constructor accepts.
      this.mobileSubtype = zzb;
      return this;
    }

    @Override // com.google.android.datatransport.cct.a.zzt.zza
    public zzt.zza zza(@Nullable zzt.zzc zzc) {
      this.networkType = zzc;
      return this;
    }

    @Override // com.google.android.datatransport.cct.a.zzt.zza
    public zzt zza() {
      // Arguments are passed in constructor order, network type first, so the two fields are not
      // swapped.
      return new zzn(this.networkType, this.mobileSubtype);
    }
  }
}
