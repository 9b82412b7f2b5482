/*
 * Data holder that only code in this package can construct: a long, a ParcelFileDescriptor and an
 * Integer-to-Long ArrayMap, plus two nested field-only classes, one of which nests a list of its
 * own type.
 */
package com.shockwave.pdfium;

import android.os.ParcelFileDescriptor;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IL1Iii_2 {
    long IL1Iii;
    ParcelFileDescriptor ILil;
    final Map<Integer, Long> I1I = new ArrayMap<>();

    public static class ILil_2 {
        String I1I;
        String IL1Iii;
        String ILil;
        String Ilil;
        String I丨L;
        String I丨iL;
        String iI丨LLL1;
        String l丨Li1LL;
    }

    public static class IL1Iii_3 {
        long I1I;
        String ILil;
        long I丨L;
        private List<IL1Iii_3> IL1Iii = new ArrayList<>();

        /**
         * Returns the live list rather than a copy, so callers add children through it.
         */
        public List<IL1Iii_3> IL1Iii() {
            return this.IL1Iii;
        }
    }

    IL1Iii_2() {
    }
}
