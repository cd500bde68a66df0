package gotone.eagle.pos.database

class CardEditType {
    companion object {
        /**
         * These are plain Int codes, so keep each value distinct when adding one.
         */
        const val LOSS = 0  //挂失
        const val BIND = 1  //绑定
        const val FREEZE = 2  //冻结
        const val UNFREEZE = 3  //解冻
        const val SUPPLY = 4  //补卡
        const val OPEN_CARD = 5  //开卡
    }
}
