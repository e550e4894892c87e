package billing

/** The billing manager under the name some callers use. */
typealias BillingService = BillingManager
