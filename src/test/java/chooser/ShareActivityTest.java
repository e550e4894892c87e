/*
 * Registers test share targets with Robolectric's package manager, presses a share button in the
 * game, and builds ShareActivity from the captured chooser intent. It then checks the list shown,
 * the intent sent and what the activity remembers between opens. open builds and sets up a fresh
 * activity on each call, so the second open in the first test shows what the earlier pick left
 * stored. The image test first wins level 1 so that the result screen, with its own share button,
 * is showing.
 */
package chooser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;

import app.Play;
import app.game.level.LevelState;
import app.ids.Ids;
import app.level.map.PlayTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;

/** The share chooser, opened by the home screen's share button (text) and the result screen's (image). */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    /**
     * The application every test here registers targets with and reads started activities from.
     */
    final Application app = RuntimeEnvironment.getApplication();

    ListView open(Intent chooser) {
        // setup() takes the activity through its start-up lifecycle with the given intent. The
        // returned list view's context is the activity itself, which the tests use to reach it.
        return Robolectric.buildActivity(ShareActivity.class, chooser).setup().get().findViewById(Ids.optionList);
    }

    @Test
    public void listsTheAppsTakingTheShareAndStartsThePickedOneRankedFirstNextTime() throws Exception {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        ComponentName chat = new ComponentName("com.example.chat", "com.example.chat.Send");
        ComponentName notes = new ComponentName("com.example.notes", "com.example.notes.Note");
        // Each target gets an ACTION_SEND filter with the default category and text/plain, so both
        // match a plain-text send.
        for (ComponentName target : new ComponentName[] {chat, notes}) {
            pm.addActivityIfNotPresent(target);
            IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataType("text/plain");
            pm.addIntentFilterForActivity(target, filter);
        }
        Play game = new Play();
        game.start();
        game.tap("icon-share");
        game.waitFor(1);
        // The share button does not show a list itself; it starts ShareActivity, whose intent is
        // captured here and replayed into open.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), chooser.getComponent().getClassName());

        ListView list = open(chooser);
        // a header, then the two apps by label; this game is not offered
        assertEquals(3, list.getAdapter().getCount());
        ShareActivity share = (ShareActivity) list.getContext();
        // Position 2, after the header and the first app, is notes, as the component assert below
        // confirms.
        list.performItemClick(null, 2, 2);
        Intent sent = shadowOf(share).getNextStartedActivityForResult().intent;
        assertEquals(notes, sent.getComponent());
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The shared text ends with the game's shareUrl.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(game.controller.get().gameController.shareUrl));
        shadowOf(share).receiveResult(sent, Activity.RESULT_OK, null);
        // Idling the main looper after RESULT_OK lets the activity handle the result before
        // isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("closes once shared", share.isFinishing());

        // A second open of the same chooser now starts with a Top apps header and the package
        // picked before ranked first.
        list = open(chooser);
        assertEquals("Top apps", ((android.widget.TextView) list.getAdapter().getItem(0)).getText().toString());
        assertEquals("com.example.notes", ((share.ShareTarget) list.getAdapter().getItem(1)).packageName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the legacy shadow can't decode the preview from a content link on SDK 35
    public void resultScreenSharesItsImage() throws Exception {
        ComponentName gallery = new ComponentName("com.example.gallery", "com.example.gallery.Save");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(gallery);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(gallery, filter);
        Play game = new Play();
        game.openLevelOne();
        LevelState round = game.controller.get().gameController.actionHandler.scheduler.state;
        round.points = round.level.scaleValue - 1; // one chain short of the objective
        game.waitFor(2);
        game.drag(PlayTest.chain(game.ui().stage.d, 3));
        // Twenty steps let the win finish so that the result screen's share button is present.
        game.waitFor(20);
        game.tap("icon-share");
        game.waitFor(1);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        // The image share carries the share URL in img_replacement_url along with the image.
        assertEquals(game.controller.get().gameController.shareUrl, chooser.getStringExtra("img_replacement_url"));

        ListView list = open(chooser);
        ShareActivity share = (ShareActivity) list.getContext();
        assertNotNull("the image is previewed", ((ImageView) share.findViewById(Ids.previewImage)).getDrawable());
        list.performItemClick(null, 1, 1);
        Intent sent = shadowOf(share).getNextStartedActivityForResult().intent;
        assertEquals(gallery, sent.getComponent());
        assertEquals("image/png", sent.getType());
        Uri image = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image travels as a link in EXTRA_STREAM whose path ends in screenshot.png, and the
        // intent is typed image/png.
        assertTrue(image.getPath().endsWith("/screenshot.png"));
    }
}
