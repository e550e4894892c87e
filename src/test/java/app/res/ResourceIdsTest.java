/*
 * Checks that the numbers hard-coded in StringRes, StringIds and AttrRes name the expected entries
 * in the packaged resources, and that StringRes agrees with the build's R class. It runs under a
 * plain Application, so no game start-up takes part. getResourceEntryName returns the short entry
 * name without package or type, and only that name is compared.
 */
package app.res;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.resources.StringIds;

/** The numbers written in the id classes resolve to the packaged resources. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceIdsTest {

    @Test
    public void stringIdsResolveToTheirNames() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("ok", context.getResources().getResourceEntryName(StringRes.ok));
        assertEquals("try_again", context.getResources().getResourceEntryName(StringIds.try_again));
        assertEquals("app_bitmap_icon", context.getResources().getResourceEntryName(AttrRes.app_bitmap_icon));
        assertEquals("start", context.getResources().getResourceEntryName(com.zalnonex.berrymatch.R.string.start));
        // The two ids must be the same number, not merely names that resolve alike.
        assertEquals(StringRes.start, com.zalnonex.berrymatch.R.string.start);
    }
}
