// Stand-in for a Google Mobile Ads internal protobuf enum (not served by any registry):
// each level carries its wire number, I() returns it, d() checks numbers.
package com.google.android.gms.internal.ads;

import java.util.function.IntPredicate;

public enum n1 {
    LEVEL_UNSPECIFIED(0),
    LEVEL_ONE(1),
    LEVEL_TWO(2);

    public final int number;

    n1(int number) {
        this.number = number;
    }

    public final int I() {
        return this.number;
    }

    /** Verifier: accepts exactly the numbers of the declared levels. */
    public static IntPredicate d() {
        return number -> {
            for (n1 level : values()) {
                if (level.number == number) {
                    return true;
                }
            }
            return false;
        };
    }
}
