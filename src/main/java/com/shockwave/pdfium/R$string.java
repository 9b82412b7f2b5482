/*
 * Holds the resource id constant for app_name, and the private constructor blocks instantiation.
 */
package com.shockwave.pdfium;

public final class R$string {
    public static final int app_name = 2131886108;

    private R$string() {
    }
}
