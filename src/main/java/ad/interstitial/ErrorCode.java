/*
 * Maps each local load or open failure kind to the Result value recorded in mediation event
 * statistics.
 */
package ad.interstitial;

import com.mediation.proto.events.Result;

public enum ErrorCode {
    ADAPTER_NOT_FOUND(Result.ADAPTER_NOT_FOUND),
    NO_FILL(Result.NO_FILL),
    ERROR(Result.ERROR),
    TIMEOUT(Result.TIMEOUT);
    
    public final Result adapterError;

    private ErrorCode(Result adapterErrorCode) {
        this.adapterError = adapterErrorCode;
    }
}
