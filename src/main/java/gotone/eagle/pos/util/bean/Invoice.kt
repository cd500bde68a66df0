/*
 * Immutable pair holding invoice prompt text and its QR code string.
 */
package gotone.eagle.pos.util.bean

data class Invoice(
    val openInvoicePrompt: String,
    val openInvoiceQRCode: String
)
