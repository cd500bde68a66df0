/*
 * Records whether a financial card feature is enabled and which card type applies, with a nested
 * enum mapping each type to an integer code; reset returns the two fields to disabled and unknown.
 */
package cn.telvotec.mobile.opensdk.defines;

public class FinancialCardInfo {

    /**
     * Codes run from 0x01 to 0x05 in declaration order, with TYPE_UNKNOWN (5) as the value reset
     * falls back to.
     */
    public enum CardType {
        /// <summary>
        /// 借记卡
        /// </summary>
        TYPE_DEBIT_CARD(0x01),       //借记卡
        /// <summary>
        /// 普通贷记卡
        /// </summary>
        TYPE_CREDIT_CARD(0x02),      //普通贷记卡
        /// <summary>
        /// 准贷记卡
        /// </summary>
        TYPE_SEMI_CREDIT_CARD(0x03), //准贷记卡
        /// <summary>
        /// 现金卡
        /// </summary>
        TYPE_CASH_CARD(0x04),        //现金卡
        /// <summary>
        /// 未知卡
        /// </summary>
        TYPE_UNKNOWN(0x05);          //未知卡

        private int value;

        CardType(int value) {
            this.value = value;
        }

        public final int getValue() { return value; }
    }

    private boolean enabled;
    private CardType cardType;

    public FinancialCardInfo() {
        enabled = false;
        cardType = CardType.TYPE_UNKNOWN;
        reset();
    }

    /**
     * The argument is stored without a check, so a null here makes getCardType return null until
     * reset.
     */
    public void setCardType(CardType type) {
        cardType = type;
    }

    public CardType getCardType() {
        return cardType;
    }

    public void setEnabled(boolean enable) {
        enabled = enable;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void reset() {
        enabled = false;
        cardType = CardType.TYPE_UNKNOWN;
    }
}
