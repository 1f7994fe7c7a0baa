/*
 * Exercises the static helpers of CommonUtils under Robolectric, using simulated external storage,
 * connectivity and clock. Each test covers one area: folder creation and its error text, appending
 * to the log file named by CommonSettings, the stored user id and its default, network detection
 * from the active network, and date and stream formatting. The tests read results back through the
 * same storage root and settings names that CommonUtils uses, so they hold only while both agree
 * on the folder and file names.
 */
package jalmelin.nfcwriter.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Environment;

import jalmelin.nfcwriter.MainApplication;
import jalmelin.nfcwriter.R;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    @Test
    public void checkStorageCreatesFolderOrThrowsWithStateText() throws Exception {
        // The folder is created directly under the external storage root and is named exactly by
        // the argument.
        File dir = CommonUtils.checkStorage("Created");
        assertTrue(dir.isDirectory());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Created"), dir);

        // A plain file named Blocked sits where the parent folder of Blocked/x would have to be,
        // so that folder cannot be made either way.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Blocked").createNewFile());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        try {
            CommonUtils.checkStorage("Blocked/x");
            fail();
        } catch (Exception e) {
            // With the media removed, the exception message is the media-removed string from
            // resources, not a file-system error.
            assertEquals(MainApplication.getContext().getString(R.string.error_media_removed), e.getMessage());
        }
    }

    @Test
    public void logAppendsLines() throws Exception {
        CommonUtils.Log("first");
        CommonUtils.Log("second", android.util.Log.ERROR);
        File log = new File(new File(Environment.getExternalStorageDirectory(), CommonSettings.getStorageFolder()),
                CommonSettings.getLogFile());
        List<String> lines = Files.readAllLines(log.toPath());
        // Exactly two lines shows that the log starts empty in each test and that each Log call
        // adds one line, whatever level is passed.
        assertEquals(2, lines.size());
        // Each line carries some prefix, then ": " and the message.
        assertTrue(lines.get(0).endsWith(": first"));
        assertTrue(lines.get(1).endsWith(": second"));
    }

    @Test
    public void userIsStoredAndCleared() {
        // NotFound is returned both before any user is set and after clearUser.
        assertEquals("NotFound", CommonUtils.getUser());
        CommonUtils.setUser("E42");
        assertEquals("E42", CommonUtils.getUser());
        CommonUtils.clearUser();
        assertEquals("NotFound", CommonUtils.getUser());
    }

    @Test
    public void networkFollowsActiveNetwork() {
        assertTrue(CommonUtils.isNetworkEnabled());
        ConnectivityManager cm = (ConnectivityManager) MainApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric reports an active network by default, and clearing it makes isNetworkEnabled
        // return false.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(CommonUtils.isNetworkEnabled());
    }

    @Test
    public void dateTimeAndStreamText() throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String before = f.format(new Date());
        String now = CommonUtils.getDateTime();
        String after = f.format(new Date());
        // The format is precise only to the second, so a tick during the call can make now match
        // either before or after, for example a before ending in :59 and an after ending in :00.
        // The value of now is also the failure message.
        assertTrue(now, Arrays.asList(before, after).contains(now));
        // The line break between a and b is dropped, so lines are joined with no separator.
        assertEquals("ab", CommonUtils.getStringFromInputStream(new ByteArrayInputStream("a\nb".getBytes())));
    }
}
