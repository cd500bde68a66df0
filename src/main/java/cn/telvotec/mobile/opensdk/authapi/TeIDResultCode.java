/*
 * Enumerates SDK result codes 0 to 14, each paired with a Chinese message, and finds a code by its
 * numeric index.
 */
package cn.telvotec.mobile.opensdk.authapi;

public enum TeIDResultCode {
   RC_00(0L, "操作成功"),
   RC_01(1L, "参数错误"),
   RC_02(2L, "eID业务请求包获取失败"),
   RC_03(3L, "eID业务指令透传失败"),
   RC_04(4L, "用户已取消"),
   RC_05(5L, "请先调用eID_BuildReqPacket"),
   RC_06(6L, "eIDCmd解析失败"),
   RC_07(7L, "eID通信类型选择策略不支持"),
   RC_08(8L, "eID开通失败"),
   RC_09(9L, "eID应用请求码获取失败"),
   RC_0A(10L, "eID状况列表获取失败"),
   RC_0B(11L, "请先调用eID_GeteIDStatusList"),
   RC_0C(12L, "eID能力标识获取失败"),
   RC_0D(13L, "需要更新钱包到最新版本"),
   RC_0E(14L, "用户未登录钱包");

   private String meaning;
   private long index;

   private TeIDResultCode(long index, String meaning) {
      this.index = index;
      this.setMeaning(meaning);
   }

   /**
    * Returns the first constant whose index matches, or null for any value outside 0 to 14;
    * getEnum(10) gives RC_0A, since the names use the hexadecimal digits of the index.
    */
   public static TeIDResultCode getEnum(long index) {
      TeIDResultCode[] codes = values();
      int length = codes.length;

      for(int i = 0; i < length; ++i) {
         TeIDResultCode code = codes[i];
         if (code.index == index) {
            return code;
         }
      }

      return null;
   }

   public final long getIndex() {
      return this.index;
   }

   public final String getMeaning() {
      return this.meaning;
   }

   /**
    * Changing the index of a shared constant alters later getEnum results for all callers.
    */
   public final void setIndex(long index) {
      this.index = index;
   }

   public final void setMeaning(String meaning) {
      this.meaning = meaning;
   }
}
