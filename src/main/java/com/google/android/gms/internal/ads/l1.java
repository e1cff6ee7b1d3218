/*
 * Keeps one record with three optional parts: an int taken from an n1, a q1 and an s1. Each part
 * is marked as set by a bit in zzf. The static helpers forward to the instance setters, and class
 * loading registers a shared default instance with u5. e0 switches on the ordinal of an mi7 value
 * and returns, in turn, a byte flag, null, a u5.H result, a fresh l1, a new k1, the default
 * instance, or a ji7 created on first use and cached in zze.
 */
package com.google.android.gms.internal.ads;

import unnamed.ik7;
import unnamed.ji7;
import unnamed.mi7;
import unnamed.mk7;

public final class l1 extends  u5<l1, k1> implements ik7 {
    private static final l1 zzd;
    /**
     * Written only under the class lock in the ordinal-6 branch; volatile lets the unlocked first
     * read there see a fully built object.
     */
    private static volatile mk7<l1> zze;
    public static final int zza = 1;
    public static final int zzb = 2;
    public static final int zzc = 3;
    /**
     * Bit flags: 1 for zzg, 2 for zzh, 4 for zzi, so setting all three leaves 7. Setters only add
     * bits and never clear them.
     */
    private int zzf;
    private int zzg;
    private q1 zzh;
    private s1 zzi;

    static {
        l1 defaultInstance = new l1();
        zzd = defaultInstance;
        u5.Z(l1.class, defaultInstance);
    }

    public static void p0(l1 instance, n1 level) {
        instance.k0(level);
    }

    public static void i0(l1 instance, q1 primaryConfig) {
        instance.l0(primaryConfig);
    }

    public static void j0(l1 instance, s1 secondaryConfig) {
        instance.m0(secondaryConfig);
    }

    public final void k0(n1 value) {
        this.zzg = value.I();
        this.zzf |= 1;
    }

    public final void l0(q1 value) {
        // getClass() throws NullPointerException on null before any field or bit is changed.
        value.getClass();
        this.zzh = value;
        this.zzf |= 2;
    }

    public final void m0(s1 value) {
        value.getClass();
        this.zzi = value;
        this.zzf |= 4;
    }

    public static k1 n0() {
        return (k1) zzd.v();
    }

    public static l1 o0() {
        return zzd;
    }

    @Override
    public final Object e0(mi7 method, Object arg1, Object arg2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{
                        "",
                        "",
                        n1.d(),
                        "",
                        ""
                };
                return u5.H(zzd, "", objects);
            case 3:
                return new l1();
            case 4:
                return new k1(null);
            case 5:
                return zzd;
            case 6:
                if (zze == null) {
                    synchronized (l1.class) {
                        // Checked again inside the lock so two racing threads create only one ji7.
                        if (zze == null) {
                            zze = new ji7(zzd);
                        }
                    }
                }
                return zze;
        }
        // Any ordinal outside 0 to 6 ends here.
        throw new UnsupportedOperationException();
    }
}
