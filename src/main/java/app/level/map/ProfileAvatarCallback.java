/*
 * Places a leaderboard player's avatar beside the map node whose index is the player's score minus
 * one. It builds a 95 by 95 group from the loaded bitmap and a profile-frame drawable. It then
 * tries spots around the node, rejecting any that leave 0..768 horizontally or overlap nodes or
 * earlier avatars. The group is added to boardGroup and screen.avatars, and the clouds are raised
 * again afterwards.
 */
package app.level.map;

import app.core.ResultCallback;
import app.social.signin.GamesModels;
import h.d.a.r.a.b;
import h.d.a.r.a.e_2;
import h.d.a.s.z;

/**
 * Callback for an avatar image.
 */
public class ProfileAvatarCallback implements ResultCallback {

    public final LevelMapScreen screen;
    public final GamesModels.Score levelInfo;

    public ProfileAvatarCallback(LevelMapScreen screen, GamesModels.Score levelInfo) {
        this.screen = screen;
        this.levelInfo = levelInfo;
    }

    @Override
    public void accept(Object o) {
        final h.d.a.n.l_2 bitmap = (h.d.a.n.l_2) o;
        final z scaleType = z.stretch;

        // A score of 1 maps to node 0; a null bitmap, or a score outside 1 to levelNodes.size(),
        // adds nothing.
        int levelId = (int) (levelInfo.score - 1L);
        if (bitmap == null || levelId < 0 || levelId >= screen.levelNodes.size()) {
            return;
        }

        b node = screen.levelNodes.get(levelId);
        // shows another user's avatar on top of the image.
        e_2 group = new e_2();
        h.d.a.n.r.n_2 texture = new h.d.a.n.r.n_2(bitmap);
        h.d.a.r.a.k.e_2 avatarActor = new h.d.a.r.a.k.e_2(new h.d.a.r.a.l.m_2(texture), scaleType, 1);
        h.d.a.r.a.k.e_2 frameActor = new h.d.a.r.a.k.e_2(screen.context.currentScreen.getDrawable("profile-frame"), scaleType, 1);
        avatarActor.Y(80, 80);
        avatarActor.W(10, 10);
        frameActor.Y(95, 95);
        group.f0(avatarActor);
        group.f0(frameActor);
        group.Y(95, 95);

        // Place the profile image around the level node, on the first free spot;
        // if none is free, the last tried spot is used
        float centerX = node.k_4 / 2 + node.i;
        float centerY = node.l / 2 + node.j;
        // size is the larger of the node's k_4 and 95, plus 5; each of the three rings adds 98 to
        // the radius and tries 0, 90, 180 and 270 degrees.
        float size = Math.max(node.k_4, 95) + 5;
        float x = 0;
        float y = 0;
        gridLoop:
        for (int r = 0; r < 3; r++) {
            for (int deg = 0; deg < 360; deg += 90) {
                float radius = r * 98f + size;
                // Converts degrees to radians; at 0 degrees x is centerX - half and y is centerY -
                // half + radius, while at 90 degrees y is centerY - half and x is reduced by
                // radius.
                double angle = deg * 0.017453292f;
                float cos = (float) Math.cos(angle);
                float sin = (float) Math.sin(angle);
                float half = size / 2;
                // rotate (0, radius) by the angle around the node's center
                x = centerX - half + (0 * cos - radius * sin);
                y = radius * cos + sin * 0 + (centerY - half);
                // A spot fails if its 95 by 95 box leaves 0..768 horizontally, or meets the box
                // given by i, i + k_4, j and G() of any node or earlier avatar.
                boolean failed = x < 0 || x + 95 > 768;
                if (!failed)
                    for (b level : screen.levelNodes) {
                        if (!(level.i > x + 95 || level.i + level.k_4 < x
                                || level.G() < y || level.j > y + 95)) {
                            failed = true;
                            break;
                        }
                    }
                if (!failed)
                    for (b other : screen.avatars) {
                        if (!(other.i > x + 95 || other.i + other.k_4 < x
                                || other.G() < y || other.j > y + 95)) {
                            failed = true;
                            break;
                        }
                    }
                if (!failed) {
                    break gridLoop;
                }
            }
        }

        group.W(x, y);
        group.f = h.d.a.r.a.i_2.disabled;
        screen.boardGroup.f0(group);
        screen.avatars.add(group);

        // keep the clouds on top of the avatars
        for (b front : screen.clouds) {
            front.c0(Integer.MAX_VALUE);
        }
    }
}
