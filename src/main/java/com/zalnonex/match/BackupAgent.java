/*
 * Backs up the game's two save files, whose paths come from GameActivity in onCreate, through one
 * FileBackupHelper under the key "gamefile". A restore writes data only when neither path exists
 * under the app's files directory. Otherwise it logs a warning and skips the restore. Because the
 * framework calls onCreate first, both path fields are set before onRestore reads them.
 */
package com.zalnonex.match;

import android.app.backup.BackupAgentHelper;
import android.app.backup.BackupDataInput;
import android.app.backup.FileBackupHelper;
import android.os.ParcelFileDescriptor;

import app.core.AppBootstrap;

import app.game.GameActivity;

import java.io.File;
import java.io.IOException;

public class BackupAgent extends BackupAgentHelper {

  public String primaryFilePath;
  public String secondaryFilePath;

  @Override public void onCreate() {
    primaryFilePath = GameActivity.deviceLocalPath();
    secondaryFilePath = GameActivity.syncedPath();

    FileBackupHelper helper = new FileBackupHelper(this, primaryFilePath, secondaryFilePath);

    addHelper("gamefile", helper);
  }

  @Override public void onRestore(
      BackupDataInput data,
      int appVersionCode,
      ParcelFileDescriptor newState) throws IOException {
    // only restore when no local game file is present yet
    boolean shouldRestore = !new File(getFilesDir(), primaryFilePath).exists() && !new File(getFilesDir(), secondaryFilePath).exists();

    AppBootstrap.warnIfNot(
        shouldRestore,
        "restore attempt even though at least one file exists");
    // Returning before super.onRestore leaves any existing local save untouched.
    if (!shouldRestore) return;

    super.onRestore(data, appVersionCode, newState);
  }
}
