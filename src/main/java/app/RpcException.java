/*
 * A checked error that keeps the underlying parse failure as its cause.
 */
package app;

/** The ad server answered, but not with a message the caller can read. */
public class RpcException extends Exception {
    public RpcException(String message, Throwable cause) {
        super(message, cause);
    }
}
