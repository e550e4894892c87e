package ad.interstitial;

import sdk.model.mediation.stats.ResultCode;

/**
 * Local failure reasons, each mapped to a ResultCode for reporting.
 */
public enum ErrorCode {
    ADAPTER_NOT_FOUND(ResultCode.ADAPTER_NOT_FOUND),
    NO_FILL(ResultCode.NO_FILL),
    ERROR(ResultCode.ERROR),
    TIMEOUT(ResultCode.TIMEOUT);
    
    public final ResultCode adapterError;

    private ErrorCode(ResultCode adapterErrorCode) {
        this.adapterError = adapterErrorCode;
    }
}
