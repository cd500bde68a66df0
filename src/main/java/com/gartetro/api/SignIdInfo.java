/*
 * Plain holder of seven public string fields, part0 to part6, with no logic.
 */
package com.gartetro.api;

public final class SignIdInfo {

    public String part0;

    public String part1;

    public String part2;

    public String part3;

    public String part4;

    public String part5;

    public String part6;
}
