/*
 * Immutable holder of one long, read through zza(), with value-based equality, hashing and a
 * labelled toString.
 */
package com.google.android.datatransport.cct.a;

public final class zzl extends zzs {

  private final long zza;

  public zzl(long j) {
    this.zza = j;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof zzs)) {
      return false;
    }
    // Equality accepts any zzs, not only zzl, and compares nothing but the long returned by zza().
    return this.zza == ((zzs) obj).zza();
  }

  @Override
  public int hashCode() {
    // Folds the 64-bit value into 32 bits by XORing its high and low halves, then XORs with
    // 1000003; for a value of 1 this gives 1 ^ 1000003 = 1000002.
    return ((int) (this.zza ^ (this.zza >>> 32))) ^ 1000003;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder("LogResponse{nextRequestWaitMillis=");
    return builder.append(this.zza).append("}").toString();
  }

  @Override // com.google.android.datatransport.cct.a.zzs
  public long zza() {
    return this.zza;
  }
}
