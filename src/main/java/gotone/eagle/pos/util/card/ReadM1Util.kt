package gotone.eagle.pos.util.card

object ReadM1Util {
    /**
     * piccCardA/B的密钥
     */
    val key = "A0A1A2A3A4A5"  // Our pro p2 cardNumber key
    val keyB = "D3F7D3F7D3F7"  // Our pro p2 cardNumber key B
}
