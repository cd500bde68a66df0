/*
 * Holds identity document fields as public strings plus a parsed id, with a completeness check and
 * a reset to empty values.
 */
package cn.telvotec.mobile.opensdk.defines;

public class IdentityInfo {
    public String name;
    public String idNumber;
    public ParsedId parsedId;
    public String issueAuthority;
    public String validFrom;
    public String validTo;
    public String nation;

    /**
     * Returns true only when all seven fields are non-null and the six strings are non-empty;
     * parsedId just has to be non-null. A freshly reset instance returns false, since parsedId is
     * null and the strings are empty.
     */
    public boolean isComplete() {
        if ((name != null) && (idNumber != null) &&
            (parsedId != null) && (issueAuthority != null) &&
            (validFrom != null) && (validTo != null) &&
            (nation != null))
        {
            if (!name.equals("") && !idNumber.equals("") &&
                    !issueAuthority.equals("") && !validFrom.equals("")
                    && !validTo.equals("") && !nation.equals("")) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public void reset() {
        name = "";
        idNumber = "";
        parsedId = null;
        issueAuthority = "";
        validFrom = "";
        validTo = "";
        nation = "";
    }
}
