/*
 * Holds TeIDInfo entries in which no two share an idcarrier value.
 */
package cn.telvotec.mobile.opensdk.openapi.resp;

import cn.telvotec.mobile.opensdk.core.common.Logger;

import java.util.List;

public class TeIDInfoList {

    public List<TeIDInfo> infoList = null;

    /**
     * Since infoList starts null, reset leaves it null, so add only logs until a caller assigns a
     * list to this public field.
     */
    public TeIDInfoList() {
        reset();
    }

    public void add(TeIDInfo info) {
        boolean find = false;
        if (null == infoList) {
            Logger.log("add failed since null == infoList");
            return;
        }
        
        // Adding a second entry whose idcarrier equals one already held keeps the first and drops
        // the new one; the new entry's idcarrier must be non-null.
        for (TeIDInfo idInfo : infoList) {
            if (info.getIdcarrier().equals(idInfo.getIdcarrier())) {
                find = true;
                break;
            }
        }
        
        if (!find) {
            infoList.add(info);
        }
    }

    /**
     * Clears the list before dropping the reference, so any other holder of the same list sees it
     * emptied.
     */
    public void reset() {
        if (null != infoList) {
            infoList.clear();
            infoList = null;
        }
    }
}
