/*
 * One mutable static string, null until some caller assigns it.
 */
package com.syvetor.yyw.sa;

/** The tag of the entry that opened the current page, for the analytics. */
public final class SaConfig {

    public static String sourceTag;

    private SaConfig() {
    }
}
