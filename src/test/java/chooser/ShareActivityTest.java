package chooser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.ListView;

import app.Play;
import app.ids.Ids;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** The share chooser, opened by the home screen's share button. */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    final Application app = RuntimeEnvironment.getApplication();

    ListView open(Intent chooser) {
        return Robolectric.buildActivity(ShareActivity.class, chooser).setup().get().findViewById(Ids.optionList);
    }

    @Test
    public void listsTheAppsTakingTheShareAndStartsThePickedOneRankedFirstNextTime() throws Exception {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        ComponentName chat = new ComponentName("com.example.chat", "com.example.chat.Send");
        ComponentName notes = new ComponentName("com.example.notes", "com.example.notes.Note");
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
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), chooser.getComponent().getClassName());

        ListView list = open(chooser);
        // a header, then the two apps by label; this game is not offered
        assertEquals(3, list.getAdapter().getCount());
        ShareActivity share = (ShareActivity) list.getContext();
        list.performItemClick(null, 2, 2);
        Intent sent = shadowOf(share).getNextStartedActivityForResult().intent;
        assertEquals(notes, sent.getComponent());
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(game.controller.get().gameController.shareUrl));
        shadowOf(share).receiveResult(sent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("closes once shared", share.isFinishing());

        list = open(chooser);
        assertEquals("Top apps", ((android.widget.TextView) list.getAdapter().getItem(0)).getText().toString());
        assertEquals("com.example.notes", ((share.ShareTarget) list.getAdapter().getItem(1)).packageName());
    }
}
