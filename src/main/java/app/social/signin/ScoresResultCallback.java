/*
 * Turns a loaded page of scores into a list of Score objects, keeping one entry per player id. The
 * list is passed to the callback, and the result is released only after that.
 */
package app.social.signin;

import com.google.android.gms.common.data.DataHolder;

import app.core.ResultCallback;

import h.g.b.d.d.j.j_2;
import h.g.b.d.d.j.k_2;

import java.util.ArrayList;
import java.util.Set;

/** Collects one score per player from a loaded score page and passes them on. */
public class ScoresResultCallback implements k_2 {
  /**
   * Supplied by the caller and never cleared here, so an id already present from any earlier use
   * is skipped as well.
   */
  public final Set seenIds;
  public final ResultCallback callback;

  public ScoresResultCallback(SignInManager signInManager, Set seenIds, ResultCallback callback) {
    this.seenIds = seenIds;
    this.callback = callback;
  }

  @Override
  public void onResult(j_2 result) {
    h.g.b.d.h.r.k_2.a scoresResult = (h.g.b.d.h.r.k_2.a) result;
    ArrayList<GamesModels.Score> scores = new ArrayList<>();
    for (int i = 0; i < scoresResult.getScores().getCount(); ++i) {
      DataHolder holder = scoresResult.getScores().a;
      h.d.a.e_2.o(holder);
      int row = i;
      // Fails unless the row lies within the holder's row count, before any column is read.
      h.d.a.e_2.t(row >= 0 && row < holder.h_4);
      // The window index is needed by every column read below to locate this row's data.
      int windowIndex = holder.M1(row);
      h.g.b.d.h.k_2 player = new h.g.b.d.h.k_2(holder, row);
      // Rows without an external player id share the id null, so only the first of them is kept.
      String profileId = holder.O1("external_player_id", row, windowIndex) ? null : player.y1();
      if (seenIds.add(profileId)) {
        GamesModels.Score score = new GamesModels.Score();
        // i and row are equal, so this reads the same row as the other columns.
        score.score = holder.K1("raw_score", i, windowIndex);
        // Rows without an external player id take their name and icon from the default columns;
        // all others take them from the player object.
        score.name = holder.O1("external_player_id", row, windowIndex) ? holder.L1("default_display_name", row, windowIndex) : player.getDisplayName();
        score.iconLowRes = holder.O1("external_player_id", row, windowIndex) ? holder.L1("default_display_image_url", row, windowIndex) : player.getIconImageUrl();
        scores.add(score);
      }
    }
    // The callback gets the list even when it is empty. The scores hold copied values, so they
    // stay usable after the release below.
    callback.accept(scores);
    scoresResult.release();
  }
}
