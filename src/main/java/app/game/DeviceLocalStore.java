/*
 * A file store whose saves also tell the activity's BackupManager that data changed.
 */
package app.game;

import android.content.Context;

import app.level.model.Leaderboard;
import app.sync.FileStore;
import app.sync.StoreBase;
import h.g.e.w;
import h.g.e.y;

public class DeviceLocalStore extends FileStore {
  public final GameActivity gameActivity;

  public DeviceLocalStore(GameActivity gameActivity, Context appContext, y parser,
      String filename) {
    super(appContext, parser, filename);
    this.gameActivity = gameActivity;
  }

  @Override public void save(w object, StoreBase.Callback c) {
    // Objects other than a Leaderboard fail this cast. The backup notice follows the save, so
    // backupManager must already be set.
    super.save((Leaderboard) object, c);
    gameActivity.backupManager.dataChanged();
  }
}
