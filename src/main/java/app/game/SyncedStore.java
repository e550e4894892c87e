/*
 * A merging file store for Level2 data that tells the activity's BackupManager after each save.
 */
package app.game;

import android.content.Context;

import com.zalnonex.match.MainActivityWithAds;

import app.level.model.Level2;
import app.sync.Merger;
import app.sync.MergingFileStore;
import app.sync.StoreBase;
import h.g.e.w;
import h.g.e.y;

public class SyncedStore extends MergingFileStore {


  public final MainActivityWithAds activity;

  public SyncedStore(MainActivityWithAds activity, Context appContext, y parser,
      String filename, Merger merger) {
    super(appContext, parser, filename, merger);

    this.activity = activity;
  }

  @Override public void save(w object, StoreBase.Callback c) {
    // Objects other than Level2 fail this cast before the lock is taken. Holding the store's own
    // monitor keeps two concurrent saves and their backup notices from interleaving.
    Level2 d = (Level2) object;
    // Saving and the backup notification happen under one lock.
    synchronized (this) {
      super.save(d, c);

      activity.backupManager.dataChanged();
    }
  }
}
