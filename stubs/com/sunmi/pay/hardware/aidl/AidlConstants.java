package com.sunmi.pay.hardware.aidl;

/**
 * Stand-in for the Sunmi PayLib SDK's AidlConstants (vendor AAR, not on any registry): only the card type the
 * app asks the reader to search for. The number is this stand-in's own; the app only hands it back to
 * {@link com.sunmi.pay.hardware.aidlv2.readcard.ReadCardOptV2}.
 */
public class AidlConstants {
    public enum CardType {
        MIFARE(8);

        private final int value;

        CardType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
