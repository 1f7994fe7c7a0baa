/*
 * Checks under Robolectric that the application built from the manifest is a MainApplication, and
 * that its static context accessor returns that application's own context.
 */
package jalmelin.nfcwriter;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    @Test
    public void hostCreatesMainApplicationFromManifest() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApplication);
        // assertSame requires the very same instance, so a different Context object would fail
        // here even if it were equivalent.
        assertSame(app.getApplicationContext(), MainApplication.getContext());
    }
}
