/*
 * Sorts PayTypeBean items ascending by mSortNo, with compareValues ranking a null sort number
 * ahead of every non-null value.
 */
package gotone.eagle.pos.util

import gotone.eagle.pos.database.PayTypeBean

import java.util.Comparator

class UserAppCompanionGetPayTypeListInlinedSortByClosure2 : Comparator<PayTypeBean> {
    override fun compare(o: PayTypeBean, o1: PayTypeBean): Int {
        return compareValues(o.mSortNo, o1.mSortNo)
    }
}
