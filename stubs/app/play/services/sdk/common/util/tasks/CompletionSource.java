// Stand-in for Play services' TaskCompletionSource: remembers that its task completed.
package app.play.services.sdk.common.util.tasks;

import app.play.services.sdk.common.api.results.CompletionCallback;

public class CompletionSource implements CompletionCallback {
    public boolean complete;

    public void onComplete() {
        complete = true;
    }
}
