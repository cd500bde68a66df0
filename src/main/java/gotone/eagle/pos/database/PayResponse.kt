/*
 * Wraps one read-only prePayTn string, which OrderRechargeRes carries as its payResponse.
 */
package gotone.eagle.pos.database

data class PayResponse(
    val prePayTn: String
)
