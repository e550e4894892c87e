/*
 * Loads level definitions from two sources. Single levels come from text files named levelN.txt in
 * the context's private files; their text is merged into a ScoringConfig builder. The whole pack
 * comes from a binary levels.dat file parsed as an ItemListMessage and keyed by each level's
 * baseValue. loadLevel casts this to ContextLevelLoader, so only that subclass can load single
 * levels.
 */
package app.game;

import android.content.Context;

import app.core.AppBootstrap;
import app.core.IoUtils;
import app.game.board.TextProtoReflector;
import app.level.model.ItemListMessage;
import app.level.model.ScoringConfig;

import h.d.a.d_2;
import h.d.a.l.a.h_2;
import h.d.a.l.a.i_2;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public abstract class LevelLoader {
    /**
     * Level 7 maps to "level7.txt".
     */
    public String getLevelFileName(int aLevel) {
        return "level" + aLevel + ".txt";
    }

    public ScoringConfig loadLevel(int aLevel) {
        InputStream inputStream = null;
        try {
            try {
                String filename = getLevelFileName(aLevel);
                inputStream = ((ContextLevelLoader) this).context.openFileInput(filename);
                ScoringConfig level = parseLevel(inputStream);
                // The id stored inside the file must equal the requested number; a mismatch is
                // reported through checkStateFormatted.
                AppBootstrap.checkStateFormatted(level.baseValue == aLevel, "bad level-id: %s vs %s", level.baseValue, aLevel);
                return level;
            } catch (FileNotFoundException aE) {
                // A missing file is the normal case and returns null, telling the caller to fall
                // back to the packed level.
                return null;
            } catch (final Exception aE) {
                // Any other failure is logged, then rethrown wrapped in a RuntimeException.
                final String msg = "error loading level " + aLevel + ": " + aE.toString();
                h.d.a.e_2.a_4.j("n", msg);
                throw new RuntimeException(aE);
            }
        } finally {
            // Runs on every path, including when the stream was never opened and is still null.
            IoUtils.closeQuietly(inputStream);
        }
    }

    public Map<Integer, ScoringConfig> loadAllLevels() throws IOException {
        InputStream inputStream;
        try {
            i_2 files = (i_2) h.d.a.e_2.e;
            inputStream = new h_2(files.c, "levels.dat", d_2.a.Internal).j();
        } catch (h.d.a.s.i_2 aE) {
            // A wrapped FileNotFoundException is unwrapped so callers get the IOException subtype;
            // any other wrapped error is rethrown unchanged.
            if (aE.getCause() instanceof FileNotFoundException) {
                throw (FileNotFoundException)aE.getCause();
            }
            throw aE;
        }
        ItemListMessage levels;
        try {
            levels = h.g.e.m_2.x(ItemListMessage.DEFAULT_INSTANCE, inputStream);
        } finally {
            IoUtils.closeQuietly(inputStream);
        }
        Map<Integer, ScoringConfig> results = new HashMap<>();
        // If two entries share a baseValue, the later one replaces the earlier.
        for (ScoringConfig level: levels.items) {
            results.put(level.baseValue, level);
        }
        return results;
    }

    public final ScoringConfig parseLevel(InputStream aInputStream) throws IOException {
        h.g.e.m_2.b builder = ScoringConfig.newBuilder();
        // The whole stream is read into memory and decoded with the platform default charset.
        String text = new String(IoUtils.readAll(aInputStream));
        TextProtoReflector.mergeText(text, builder);
        return (ScoringConfig) builder.build();
    }

    public static class ContextLevelLoader extends LevelLoader {
        public final Context context;

        public ContextLevelLoader(Context aContext) {
            context = aContext;
        }
    }
}
