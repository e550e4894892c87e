/*
 * Keeps a local file in sync with a URL held in remote settings. The URL is read from the remote
 * settings, and the URL last handled is kept in local prefs under the same key. The file is
 * downloaded only when those two differ or the file is missing. If the setting disappears, the
 * saved URL and the file are removed. A download is written only if the remote URL is still the
 * same after the request; otherwise the whole update runs again. An AtomicBoolean makes
 * overlapping calls on one instance return at once instead of downloading twice.
 */
package app.ads;

import app.base.Notifications;

import app.core.HttpFetcher;
import app.core.IoUtils;
import app.core.AppBootstrap;
import app.core.MediationSetup;
import app.core.PrefsEditor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/** Retrieves up to 10 MB with a {@link HttpFetcher} and stores it in a cache file. */
public class FileCacheUpdater {
  /**
   * 10 * 1024 * 1024 = 10,485,760 bytes. A larger body is treated like a failed fetch, and any
   * cached file is deleted.
   */
  private static final int MAX_UPDATE_SIZE = 10 * 1024 * 1024;  // 10 MB

  public final String overrideValue;
  public final String fileName;
  public final String prefKey;
  public final String urlSuffix;
  /**
   * Set by compareAndSet on entry and cleared on every exit path; a path that returned without
   * clearing it would block all later updates.
   */
  public final AtomicBoolean inProgress = new AtomicBoolean(false);

  public FileCacheUpdater(String fileName, String prefKey, String urlSuffix,
      String remoteSettingsOverride) {
    this.fileName = fileName;
    this.prefKey = prefKey;
    this.urlSuffix = urlSuffix;

    MediationSetup.init();
    this.overrideValue = null;
  }

  public void updateFile() {
    if (!inProgress.compareAndSet(false, true)) {
      return;
    }
    byte[] response = null;
    RemoteSettings settings = RemoteSettings.RemoteSettingsHolder.instance;
    String urlOnServer = settings.getString(prefKey, null);
    // The override only replaces a server URL that exists; when the setting is absent, the cleanup
    // branch still runs.
    if (urlOnServer != null && overrideValue != null) {
      urlOnServer = overrideValue;
    }
    // This is the locally saved URL from the last completed update, which is separate from the
    // remote value read above.
    String lastUrl = settings.getPrefs().getString(prefKey, null);
    File localFile = new File(Notifications.getContext().getFilesDir(), fileName);
    if (urlOnServer == null) {
      // No URL for this ad, remove saved URL info and cache file.
      if (lastUrl != null) {
        PrefsEditor editor = new PrefsEditor(settings.getPrefs());
        editor.remove(prefKey);
        editor.apply();
      }
      if (localFile.exists() && !localFile.delete()) {
        AppBootstrap.warnMessage("Couldn't delete file");
      }
      inProgress.set(false);
      return;
    } else if (urlOnServer.equals(lastUrl) && localFile.isFile()) {
      inProgress.set(false);
      return;
    }

    String url = urlOnServer;
    if (urlSuffix != null) {
      // Example: "a/b?x=1" with suffix "y" becomes "a/b?x=1&y", and "a/b" becomes "a/b?y". The
      // pref stores urlOnServer without the suffix.
      url += urlOnServer.contains("?") ? '&' : '?';
      url += urlSuffix;
    }

    try {
      // On IOException the response stays null, which the save step below handles like an oversize
      // body: the file is removed.
      response = HttpFetcher.getInstance().fetchGet(url).body;
    } catch (IOException e) {
      // If exception happened, don't write anything to disk.
    }

    String urlOnServerAfterRequest = settings.getString(prefKey, null);
    if (urlOnServerAfterRequest != null && overrideValue != null) {
      urlOnServerAfterRequest = overrideValue;
    }
    if (urlOnServer.equals(urlOnServerAfterRequest)) {
      // Only save file if url wasn't changed during request loading.
      synchronized (this) {
        if (response != null && response.length <= MAX_UPDATE_SIZE) {
          File parentFile = localFile.getParentFile();
          if (!parentFile.isDirectory() && !parentFile.mkdirs()) {
            AppBootstrap.warnMessage("Couldn't create directory");
          } else {
            // Response is valid, write it to disk.
            FileOutputStream out = null;
            try {
              out = new FileOutputStream(localFile);
              out.write(response);
            } catch (IOException e) {
              AppBootstrap.warnThrowable("writing localUS", e);
              localFile.delete();
            }
            IoUtils.closeQuietly(out);
          }
        } else if (localFile.exists() && !localFile.delete()) {
          // Response is empty or too large, remove cache file
          AppBootstrap.warnMessage("Couldn't delete file");
        }
      }
      // The URL is recorded even when the body was null, too large or not written. Because the
      // file is then missing, the next call still refetches.
      PrefsEditor editor = new PrefsEditor(settings.getPrefs());
      editor.putString(prefKey, urlOnServer);
      editor.apply();
      inProgress.set(false);
    } else {
      // Url was changed during fetch, fetch again.
      inProgress.set(false);
      // The recursive call re-reads the setting. The flag must be cleared first, or its
      // compareAndSet would return immediately.
      updateFile();
    }
  }
}
