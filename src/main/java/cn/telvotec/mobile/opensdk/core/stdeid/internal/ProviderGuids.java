/*
 * Holds two fixed GUID strings as public constants, one for a reader provider and one for a card
 * provider.
 */
package cn.telvotec.mobile.opensdk.core.stdeid.internal;

public class ProviderGuids {

    public static final String READER_PROVIDER_GUID = "{A677D82B-35F5-4094-BC41-883EC0F67D79}";
    public static final String CARD_PROVIDER_GUID = "{4A7A26B1-ABA5-48ef-8B6A-24A4BA42E787}";
}
