/*
 * Constant integer ids, 0 through 4, keyed by the names below.
 */
package com.selnovel.mylib;

public class BR {
    public static final int _all = 0;
    public static final int data = 1;
    public static final int ff = 2;
    public static final int memeber = 3;
    public static final int vm = 4;
}
