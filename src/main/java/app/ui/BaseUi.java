/*
 * Holds the shared UI state of the game screens: an asset manager, a skin, the stage, fonts,
 * styles, sound settings and a stack of open dialogs. The constructor seeds the skin with named
 * colors that the label and button style builders read later. loadAssets registers asset files by
 * extension, addTexturesToSkin later copies texture entries into the skin under their file names,
 * and the drawable and region getters read them back, reporting misses through MediationSetup
 * before rethrowing. showDialog pushes a dialog onto dialogStack; dismissDialog removes it and
 * hands the next dialog, or currentScreen, to onScreenChanged and stage.u.
 */
package app.ui;

import android.content.res.AssetManager;

import com.google.android.gms.internal.ads.zzxq;

import app.core.AppBootstrap;
import app.core.MediationSetup;
import app.game.MatchScreen;
import app.board.view.BoardScreen;
import app.cache.loader.GameListener;

import h.d.a.r.a.k.u;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public abstract class BaseUi {

    public static final LinkedList<String> pendingStrings = new LinkedList<>();

    public final h.d.a.j.e_2 assetManager;
    public final h.d.a.j.g.o_2.b textureParams;

    public h.d.a.j.g.p.a assetResolver;
    public Runnable onFinished;
    public boolean initialized;

    /**
     * volatile, so a write on one thread is visible to readers on other threads.
     */
    public volatile boolean loading;

    public GameListener listener;

    public final Tag host;
    public final h.d.a.r.a.k.p_2 skin = new h.d.a.r.a.k.p_2();
    /**
     * Read by dismissDialog as the fallback target once no dialog is left in dialogStack.
     */
    public volatile h.d.a.r.a.b currentScreen;

    public h.d.a.r.a.h_2 stage;

    /**
     * Region that colored drawables are built from.
     */
    public h.d.a.n.r.n_2 drawable;

    public String[] names;

    public PopupDialog.Config dialogStyle =
            new PopupDialog.Config();

    public String defaultFontName = "Chewy";

    /**
     * Common font sizes.
     */
    public int smallSize = 25;
    public int mediumSize = 40;
    public int largeSize = 80;

    public h.d.a.n.r.b normalFont;
    public h.d.a.n.r.b buttonFont;
    public h.d.a.n.r.b titleFont;

    /**
     * Common styles.
     */
    public h.d.a.r.a.k.h_2.a
            labelStyle,
            textStyle,
            windowStyle;

    /**
     * Set only through setVisible; transient keeps it out of Java serialization.
     */
    public transient boolean visible = true;

    public String
            buttonStyleName = "btn-blue",
            fallbackStyleName = "btn-blue";

    /**
     * When false, playSound returns before touching lastPlayed or any asset.
     */
    public boolean soundEnabled = true;

    /** Last play time of each sound, used to skip repeats within 50 ms. */
    public Map<String, Long> lastPlayed = new HashMap<>();

    /**
     * The last element is the top dialog: showDialog appends, and dismissDialog removes entries
     * and reads the new last one.
     */
    public List<PopupDialog> dialogStack = new LinkedList<>();

    public BaseUi(Tag host) {
        this.host = host;
        // assetResolver is assigned inside this expression, so it holds the resolver the asset
        // manager was built with.
        assetManager = new h.d.a.j.e_2(assetResolver = new h.d.a.j.g.p.a());
        textureParams = new h.d.a.j.g.o_2.b();
        // Every texture registered by loadAssets shares this one textureParams object.
        textureParams.f =
                textureParams.g = h.d.a.n.l_2.a.Linear;

        // These three color keys must exist before createLabelStyle, buildButtonStyle or
        // buildDefaultButtonStyle run, since those look them up by name.
        skin.j("fontColor", h.d.a.n.a.e);
        skin.j("fontColorButton", new h.d.a.n.a(0xDEC9BCFF));
        skin.j("defaultButtonTint", h.d.a.n.a.e);
    }

    public void loadAssets(List<String> names, Runnable onFinished) {
        this.onFinished = onFinished;
        // The atlas is registered before the loop, and packParams names it, so each ".p" file is
        // tied to this atlas; "bg.jpg" is registered with textureParams, "click.ogg" with null,
        // and names with other extensions are skipped.
        final String packName = "packed/pack.atlas";
        assetManager.z(packName, h.d.a.n.r.m_2.class, null);
        h.d.a.j.g.h_2.a packParams = new h.d.a.j.g.h_2.a();
        packParams.b = packName;

        for (String name : names) {
            if (name.endsWith(".png") || name.endsWith(".jpg")) {
                assetManager.z(name, h.d.a.n.l_2.class, textureParams);
            } else if (name.endsWith(".ogg") || name.endsWith(".mp3")) {
                assetManager.z(name, h.d.a.k.b.class, null);
            } else if (name.endsWith(".p")) {
                assetManager.z(name, h.d.a.n.r.f_2.class, packParams);
            }
        }
    }

    public abstract String getText(int id);

    public abstract String getFormattedText(int id, Object... objects);

    public abstract void loadAllAssets(Runnable resetStage);

    /**
     * A region with a non-null r is refused with an exception; any other input that needs no
     * sprite is wrapped directly in h.d.a.r.a.l.m_2.
     */
    public final h.d.a.r.a.l.g_2 createDrawable(h.d.a.n.r.n_2 background) {
        if (background instanceof h.d.a.n.r.m_2.b) {
            h.d.a.n.r.m_2.b region = (h.d.a.n.r.m_2.b) background;
            if (region.r != null) {
                throw new IllegalStateException("Not yet implemented for 9-patches");
            }
            // rotated or trimmed regions need a sprite to be drawn correctly
            if (region.p || region.l != region.n || region.m != region.o) {
                return new h.d.a.r.a.l.l_2(new h.d.a.n.r.m_2.c_2(region));
            }
        }
        return new h.d.a.r.a.l.m_2(background);
    }

    public final void showScreen(h.d.a.r.a.b actor) {
        // The cast means this method only works when the instance is a MatchScreen.
        BoardScreen overlay = ((MatchScreen) this).game.board;
        // place the actor relative to the overlay when there is one
        if (overlay != null) {
            stage.d.h0(overlay, actor);
        } else {
            stage.d.f0(actor);
        }
    }

    public final void addTexturesToSkin(h.d.a.j.e_2 assets) {
        h.d.a.s.a<String> names;
        // The lock is held only while reading the name list and each name's type, not while
        // building skin entries.
        synchronized (assets) {
            names = assets.b.h().c();
        }
        for (String name : names) {
            Class<?> type;
            synchronized (assets) {
                type = assets.b.c(name);
            }
            // Only an exact h.d.a.n.l_2 type matches, so a texture registered as "bg.jpg" becomes
            // skin entry "bg.jpg" while sounds and the atlas are skipped.
            if (type.equals(h.d.a.n.l_2.class)) {
                skin.j(name,
                        new h.d.a.n.r.n_2(
                                assets.s(name, h.d.a.n.l_2.class)));
            }
        }
    }

    /**
     * loadFont("Chewy", 40) reads Chewy_40.fnt from the Android assets and uses skin region
     * "Chewy" as its single page; a missing region is reported by getRegion and rethrown.
     */
    public h.d.a.n.r.b loadFont(String name, int size) {
        h.d.a.n.r.n_2[] patches = {
                getRegion(name),
        };

        AssetManager androidAssets = ((h.d.a.l.a.i_2) h.d.a.e_2.e).c;
        h.d.a.l.a.h_2 fontFile = new h.d.a.l.a.h_2(
                androidAssets, name + "_" + size + ".fnt", h.d.a.d_2.a.Internal);

        return new h.d.a.n.r.b(
                new h.d.a.n.r.b.a(fontFile, false),
                new h.d.a.s.a<>(patches),
                false);
    }

    /**
     * drawable must be assigned first; each call builds a new h.d.a.n.r.k_2 around it and applies
     * the color to that new object.
     */
    public h.d.a.r.a.l.g_2 createColorDrawable(h.d.a.n.a color) {
        h.d.a.n.r.k_2 colorDraw =
                new h.d.a.n.r.k_2(drawable);
        colorDraw.r(color);
        return new h.d.a.r.a.l.l_2(colorDraw);
    }

    /**
     * Differs from createLabel only in using textStyle instead of labelStyle.
     */
    public h.d.a.r.a.k.h_2 createTextLabel(String text) {
        h.d.a.r.a.k.h_2 label = new h.d.a.r.a.k.h_2(text, textStyle);
        label.j0(1, 1);
        return label;
    }

    public h.d.a.r.a.k.h_2 createLabel(String text) {
        h.d.a.r.a.k.h_2 label = new h.d.a.r.a.k.h_2(text, labelStyle);
        label.j0(1, 1);
        return label;
    }

    public final h.d.a.r.a.k.h_2.a createLabelStyle(h.d.a.n.r.b font) {
        // Reads the "fontColor" entry seeded in the constructor.
        return new h.d.a.r.a.k.h_2.a(
                font, skin.q("fontColor", h.d.a.n.a.class));
    }

    public void dismissDialog(PopupDialog d) {
        if (d.a_4 == null) {
            AppBootstrap.warnMessage("attempt to dismiss dialogActor without stage: " + d.getClass());
            return;
        }

        // shown is set further down, so a second dismiss of the same dialog returns here with no
        // effect.
        if (d.shown) {
            return;
        }

        ((h.d.a.l.a.l_2) h.d.a.e_2.b).c();

        AppBootstrap.warnIfNotFormatted(currentScreen != null, "Current screen is null when dismissing %s", d);
        d.animateIn(stage.a_4.b, stage.a_4.c);
        d.shown = true;
        // A dialog that was never pushed by showDialog still animates and is flagged, but only
        // triggers this warning.
        if (!dialogStack.remove(d)) {
            AppBootstrap.warnMessage("dismissed dialog was not in the stack");
        }
        h.d.a.r.a.b currentDialogOrScreen;
        // Example: with stack [A, B], dismissing B leaves [A], so A goes to onScreenChanged and
        // stage.u; dismissing the only dialog falls back to currentScreen.
        if (dialogStack.isEmpty()) {
            currentDialogOrScreen = currentScreen;
        } else {
            Iterator<PopupDialog> it = dialogStack.iterator();
            while (it.hasNext()) {
                PopupDialog dia = it.next();
                // Both checks can be true for one entry; it is removed only once.
                if (dia.a_4 == null) {
                    AppBootstrap.warnMessage("removed dialog found in stack");
                    it.remove();
                } else if (dia.shown) {
                    AppBootstrap.warnMessage("dismissed dialog found in stack");
                    it.remove();
                }
            }
            if (!dialogStack.isEmpty()) {
                currentDialogOrScreen = dialogStack.get(dialogStack.size() - 1);
            } else {
                currentDialogOrScreen = null;
            }
        }
        // If pruning emptied the stack, nothing is switched and only this warning is logged.
        if (currentDialogOrScreen == null) {
            AppBootstrap.warnMessage("currentDialogOrScreen is null");
        }
        if (currentDialogOrScreen != null) {
            onScreenChanged(currentDialogOrScreen);
            stage.u(currentDialogOrScreen);
        }
    }

    /**
     * Defines the actions to be taken when the active screen changes.
     *
     * @param displayed the new screen.
     */
    public abstract void onScreenChanged(h.d.a.r.a.b displayed);

    public Tag getHost() {
        return host;
    }

    /**
     * Builds every state from one drawable: the drawable itself, copies tinted (0.45, 0.45, 0.45,
     * 1) and (1, 1, 1, 0.45), buttonFont, and the "fontColorButton" color.
     */
    public u.a buildButtonStyle(h.d.a.r.a.l.g_2 description) {
        u.a style = new u.a();
        style.a =
                description;
        style.b =
                skin.x(description, new h.d.a.n.a(0.45f, 0.45f, 0.45f, 1f));
        style.h =
                skin.x(description, new h.d.a.n.a(1, 1, 1, 0.45f));
        style.o = buttonFont;
        style.p = skin.q("fontColorButton", h.d.a.n.a.class);
        // u gets a new color object, so setting its d to 0.45 leaves the skin's "fontColorButton"
        // instance unchanged.
        style.u =
                new h.d.a.n.a(style.p);
        style.u.d = 0.45f;
        return style;
    }

    public u.a buildNamedButtonStyle(String name) {
        return buildButtonStyle(getDrawable(name));
    }

    public u.a buildDefaultButtonStyle() {
        String name = buttonStyleName;

        // The skin entry is tinted with "defaultButtonTint" here, and buildButtonStyle then tints
        // that result again for two of its states.
        h.d.a.n.a tint = skin.q("defaultButtonTint", h.d.a.n.a.class);
        h.d.a.r.a.l.g_2 background =
                skin.r(name);
        background =
                skin.x(background, tint);
        return buildButtonStyle(background);
    }

    public u createIconButton(String iconName) {
        u button = new u(
                iconName, buildDefaultButtonStyle());

        final int minSize = 32;
        button.I0(minSize);
        button.J0(minSize);
        return button;
    }

    /**
     * Each getter reports a missing resource and rethrows the same exception, so callers still see
     * the failure.
     */
    public h.d.a.r.a.l.g_2 getDrawable(String name) {
        try {
            return skin.r(name);
        } catch (h.d.a.s.i_2 e) {
            MediationSetup.reportMissingResource();
            throw e;
        }
    }

    // returns an image part
    public h.d.a.n.r.n_2 getRegion(String name) {
        try {
            return skin.u(name);
        } catch (h.d.a.s.i_2 e) {
            MediationSetup.reportMissingResource();
            throw e;
        }
    }

    public h.d.a.s.a<h.d.a.n.r.n_2> getRegions(String prefix) {
        try {
            // Looks the prefix up as a RegionList entry, which is why that subclass exists.
            return skin.q(prefix, RegionList.class);
        } catch (h.d.a.s.i_2 e) {
            MediationSetup.reportMissingResource();
            throw e;
        }
    }

    public void playSoundEntry(SoundEntry se) {
        playSound(se.sound, se.volume);
    }

    public void playSound(String name, float volume) {
        if (!soundEnabled) {
            return;
        }
        Long last = lastPlayed.get(name);
        // The time is stored only when a sound plays: calls at 1000 ms and 1030 ms play once, and
        // a call at 1050 plays again, because 50 is not below 50.
        if (last != null && System.currentTimeMillis() - last < 50L) {
            return;
        }
        // The sound must already be loaded in assetManager under this name.
        assetManager.s(name, h.d.a.k.b.class).e(volume);
        lastPlayed.put(name, System.currentTimeMillis());
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setSoundEnabled(boolean enabled) {
        this.soundEnabled = enabled;

        // soundEnabled changes either way; the ads library mute flag is only updated when a host
        // is present.
        if (host != null) {
            zzxq.zzpw().setAppMuted(!enabled);
        }
    }

    /**
     * Shows a dialog.
     *
     * @param dialog the dialog.
     */
    public void showDialog(PopupDialog dialog) {
        dialog.Q(0, 0, stage.a_4.b, stage.a_4.c);
        dialog.R(1, 1, 1, 0);
        dialog.x(
                h.d.a.e_2.k0(
                        h.d.a.e_2.g0(0f, 0f, 0.4f, h.d.a.p.d_2.h_4),
                        h.d.a.e_2.N(0.1f)));
        // Pushed after showScreen puts it on the stage, so dismissDialog finds it as the newest
        // entry.
        showScreen(dialog);
        dialogStack.add(dialog);
        onScreenChanged(dialog);
        stage.u(dialog);
        ((h.d.a.l.a.l_2) h.d.a.e_2.b).c();
    }

    public void showPendingDialog(String text) {
        // The banner goes straight onto the stage and never enters dialogStack, so dismissDialog
        // does not track it.
        BannerView banner = new BannerView(this, text);
        stage.d.f0(banner);
        ((h.d.a.l.a.l_2) h.d.a.e_2.b).c();
    }

    /**
     * Name and volume pair replayed through playSoundEntry.
     */
    public static class SoundEntry {

        public final String sound;
        public final float volume;

        /**
         * Creates a sound entry.
         *
         * @param sound the sound file name.
         * @param volume the playback volume.
         */
        public SoundEntry(String sound, float volume) {
            this.sound = sound;
            this.volume = volume;
        }
    }

    public static class SEvt extends h.d.a.r.a.j.n_2 {

        public String sound;
        public BaseUi owner;
        public float volume = 1;

        @Override
        public void e() {
            // With a sound set, owner must be non-null; volume stays 1 unless assigned.
            if (sound != null) {
                owner.playSound(sound, volume);
            }
        }
    }

    public static class RegionList extends h.d.a.s.a<h.d.a.n.r.n_2> {

        public RegionList(h.d.a.s.a<h.d.a.n.r.m_2.b> a) {
            super(a);
        }
    }
}
