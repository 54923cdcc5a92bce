/*
 * Checks under Robolectric that the manifest makes MilionerApplication the application object and
 * that the launcher menu inflates its four buttons. Host.prepare runs first so the data folder and
 * media info exist before MainActivity starts its music.
 */
package pl.renlenia.milioner;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsFromItsManifestWithTheMenu() {
        Host.prepare();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MilionerApplication);
        MainActivity menu = Robolectric.setupActivity(MainActivity.class);
        assertNotNull(menu.findViewById(R.id.start));
        assertNotNull(menu.findViewById(R.id.settings));
        assertNotNull(menu.findViewById(R.id.aboutGame));
        assertNotNull(menu.findViewById(R.id.exit));
    }
}
