package billing

/**
 * Loading SKU details sets READY; failed setup or queries set ERROR.
 */
enum class LoadState {

    /**
     * This service provides no billing services.
     */
    NOT_SUPPORTED,

    /**
     * The service is still loading.
     */
    LOADING,

    /**
     * Something went wrong.
     */
    ERROR,

    /**
     * This service is ready for use.
     */
    READY
}
