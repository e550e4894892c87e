/*
 * Callback for remote saves: a successful result is treated as the stored Level2 state and merged
 * into the manager through ProgressManager.mergeState, while failures are dropped.
 */
package app.stats.merge;

import app.sync.StoreBase;
import app.level.model.Level2;

public class MergeCallback implements StoreBase.Callback {

   public final ProgressManager manager;

   public MergeCallback(ProgressManager manager) {
      this.manager = manager;
   }

   @Override public void onSuccess(Object result) {
      Level2 remoteState = (Level2) result;
      ProgressManager.mergeState(manager, remoteState);
   }

   @Override
   public void onFailure(Exception e) {
   }

}
