// Stand-in for Play services' completion listener: told that a call ended.
package app.play.services.sdk.common.api.results;

public interface CompletionCallback {
    void onComplete();
}
