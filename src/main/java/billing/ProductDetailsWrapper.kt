package billing

/**
 * Exposes the billing library's SKU details as [SkuDetails].
 */
class ProductDetailsWrapper(
    private val details: com.android.billingclient.api.SkuDetails
) : SkuDetails {
    /**
     * Each property reads the wrapped details on every access; nothing is cached.
     */
    override val sku: String get() = details.sku
    override val description: String get() = details.getDescription()
    override val price: String get() = details.getPrice()
    override val title: String get() = details.getTitle()
}
