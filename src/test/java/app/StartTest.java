/*
 * Boots the game from its launcher and checks the home screen and its three icon actors. It then
 * touches the Start actor and expects the level map screen.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher starts into the home screen, and START leads on to the map. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void homeScreenShowsAndStartLeadsOn() {
        Play game = new Play();
        game.start();
        assertEquals("PairedSpriteScene", game.ui().currentScreen.getClass().getSimpleName());
        // Each name is also the assertion message, so a missing icon is named in the failure
        // report.
        for (String shown : new String[] {"icon-share", "icon-leaderboard", "icon-achievements"}) {
            assertNotNull(shown, game.find(game.ui().stage.d, shown));
        }
        h.d.a.r.a.b start = game.find(game.ui().stage.d, "Start");
        game.touch(Play.stageX(start) + start.k_4 / 2, Play.stageY(start) + start.l / 2);
        // Lets the screen change caused by the touch run before the current screen is checked
        // again.
        game.waitFor(1);
        assertEquals("LevelMapScreen", game.ui().currentScreen.getClass().getSimpleName());
    }
}
