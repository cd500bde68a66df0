/*
 * Enumerates eID ability states, each pairing a numeric index with a Chinese description, and maps
 * an index back to its constant by a linear scan.
 */
package cn.telvotec.mobile.opensdk.authapi;

public enum TeIDAbilitiesTag {
   TEID_NOT_AVAILABLE_NOT_SUPPORT_ALL(0L, "不支持eID和eID数字身份"),
   TEID_NOT_AVAILABLE_SUPPORT_EID_DIGITAL_ID(1L, "仅支持eID数字身份且未开通"),
   @Deprecated
   TEID_NOT_AVAILABLE_SUPPORT_EID(2L, "仅支持eID且未开通"),
   TEID_NOT_AVAILABLE_SUPPORT_ALL(4L, "支持eID数字身份和eID且未开通两者"),
   TEID_AVAILABLE_SUPPORT_EID(16L, "仅支持eID且已开通"),
   TEID_AVAILABLE_SUPPORT_EID_DIGITAL_ID(18L, "仅支持eID数字身份且已开通"),
   TEID_AVAILABLE_EID_DIGITAL_ID(20L, "支持eID数字身份和eID且仅开通了eID数字身份"),
   TEID_AVAILABLE_EID(24L, "支持eID数字身份和eID且仅开通了eID"),
   TEID_AVAILABLE_EID_DIGITAL_ID_AND_EID(32L, "已开通eID数字身份和eID");

   private long index;
   private String meaning;

   private TeIDAbilitiesTag(long index, String meaning) {
      this.index = index;
      this.meaning = meaning;
   }

   /**
    * Scans values() in declaration order and returns the first constant whose index equals the
    * argument, or null when none matches; getEnum(18) gives TEID_AVAILABLE_SUPPORT_EID_DIGITAL_ID,
    * while getEnum(3) gives null because the indices skip values.
    */
   public static TeIDAbilitiesTag getEnum(long index) {
      TeIDAbilitiesTag[] tags = values();
      int length = tags.length;
      TeIDAbilitiesTag none = null;

      TeIDAbilitiesTag tag = null;
      boolean found = false;
      for(int i = 0; i < length; ++i) {
         tag = tags[i];
         if (tag.index == index) {
            found = true;
            break;
         }
      }

      if (!found) {
         tag = none;
      }

      return tag;
   }

   public final long getIndex() {
      return this.index;
   }

   public final String getMeaning() {
      return this.meaning;
   }

   /**
    * Constants are shared singletons, so a new index here holds for every caller and for later
    * getEnum lookups.
    */
   public final void setIndex(long index) {
      this.index = index;
   }

   public final void setMeaning(String meaning) {
      this.meaning = meaning;
   }
}
