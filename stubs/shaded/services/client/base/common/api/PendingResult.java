// Stand-in for Play services' PendingResult under the shaded name: holds the call's result.
package shaded.services.client.base.common.api;

public class PendingResult<R> {
    public R result;

    public void setResult(R result) {
        this.result = result;
    }
}
