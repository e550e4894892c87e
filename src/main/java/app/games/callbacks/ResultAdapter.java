/*
 * Bridges ApiClient results to a CompletionSource: setResult and setFailedResult both only call
 * onComplete on the target, so the target does not see which of the two happened.
 */
package app.games.callbacks;

import com.google.android.gms.common.api.Status;

import app.play.services.sdk.common.api.results.ApiClient;
import app.play.services.sdk.common.api.results.CompletionCallback;
import app.play.services.sdk.common.util.tasks.CompletionSource;

public final class ResultAdapter implements ApiClient {
   /**
    * The target must also implement CompletionCallback, because both methods cast it to that type.
    */
   public final CompletionSource target;

   public ResultAdapter(CompletionSource target) {
      this.target = target;
   }

   @Override
   public final void setFailedResult(Status status) {
      ((CompletionCallback)this.target).onComplete();
   }

   @Override
   public final void setResult(Object result) {
      // If result is not a Status, this cast throws ClassCastException before onComplete runs.
      Status status = (Status)result;
      ((CompletionCallback)this.target).onComplete();
   }
}
