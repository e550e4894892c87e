// Stand-in for the InMobi SDK's request status (com.inmobi.ads.InMobiAdRequestStatus).
package com.inmobi.ads;

public class InMobiAdRequestStatus {
    /**
     * Only two status codes exist here, while the SDK's enum has many more.
     */
    public enum StatusCode { NO_FILL, REQUEST_PENDING }

    StatusCode statusCode;
    String message;

    public StatusCode getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
