/*
 * Product fields read from billing-library SKU details.
 */
package billing

interface SkuDetails {
    val sku: String
    val description: String
    val price: String
    val title: String
}
