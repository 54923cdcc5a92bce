/*
 * Exercises MainActivity, the menu: its preference writes, its looping menu music, the settings,
 * about and quit dialogs, and the intent that starts the game. setUp keeps the application's
 * shared preferences, so values written before an activity is built are what that activity reads.
 * The private mediaPlayer field is read by reflection to follow the music player through stop,
 * release and remake. click and openDialog drain the main looper so posted work is done before
 * assertions.
 */
package pl.renlenia.milioner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private SharedPreferences preferences;

    @Before
    public void setUp() {
        Host.prepare();
        preferences = RuntimeEnvironment.getApplication().getSharedPreferences("", Context.MODE_PRIVATE);
    }

    /**
     * performClick runs the listener at once, but anything it posts to the main looper runs only
     * once the looper is idled. The other test classes reuse this helper.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static State musicState(MainActivity menu) {
        // The field name must match MainActivity's private player; a rename there breaks these
        // tests only at run time.
        MediaPlayer player = ReflectionHelpers.getField(menu, "mediaPlayer");
        return shadowOf(player).getState();
    }

    private static Dialog openDialog(MainActivity menu, int buttonId) {
        click(menu.findViewById(buttonId));
        // The latest dialog is the one the button opened, provided the click showed a dialog at
        // all.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void startStoresAproveAnimationAndLoopsTheMenuMusicUntilPause() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity menu = controller.get();
        // The default here is false, so true shows that setup wrote the key.
        assertTrue(preferences.getBoolean("aproveAnimation", false));
        MediaPlayer player = ReflectionHelpers.getField(menu, "mediaPlayer");
        assertTrue(player.isLooping());
        assertEquals(State.STARTED, musicState(menu));
        // Pausing must release the player, not just stop it: END is the released state.
        controller.pause();
        assertEquals(State.END, musicState(menu));
    }

    @Test
    public void withSoundOffNoPlayerIsMade() {
        // commit writes synchronously, so the activity built on the next line reads sound off.
        preferences.edit().putBoolean("checkSoundToSave", false).commit();
        MainActivity menu = Robolectric.setupActivity(MainActivity.class);
        assertNull(ReflectionHelpers.getField(menu, "mediaPlayer"));
    }

    @Test
    public void settingsShowTheSavedChoiceAndSaveEmptyNamesAsJanAndTomek() {
        // Index 0 is padding so that checkTime 1, 2 and 3 pick their radio directly: 1 whole time,
        // 2 half time, 3 infinity.
        int[] radios = {0, R.id.wholeTime, R.id.halfTime, R.id.infinityTime};
        MainActivity menu = Robolectric.setupActivity(MainActivity.class);
        for (int checkTime = 1; checkTime <= 3; checkTime++) {
            preferences.edit().putString("nameToSave", "Ala").putInt("checkTime", checkTime).commit();
            Dialog dialog = openDialog(menu, R.id.settings);
            assertEquals("Ala", ((EditText) dialog.findViewById(R.id.name)).getText().toString());
            assertTrue(((RadioButton) dialog.findViewById(radios[checkTime])).isChecked());
            dialog.dismiss();
        }
        // The last round saves an empty name, half time and sound off. The empty name is stored as
        // the default names asserted below, and half time is stored as 2.
        Dialog dialog = openDialog(menu, R.id.settings);
        ((EditText) dialog.findViewById(R.id.name)).setText("");
        ((RadioButton) dialog.findViewById(R.id.halfTime)).setChecked(true);
        ((CheckBox) dialog.findViewById(R.id.checkSound)).setChecked(false);
        dialog.findViewById(R.id.saveBtn).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Jan", preferences.getString("nameToSave", null));
        assertEquals("Tomek", preferences.getString("friendNameToSave", null));
        assertEquals(2, preferences.getInt("checkTime", 0));
        assertFalse(preferences.getBoolean("checkSoundToSave", true));
    }

    @Test
    public void tickingTheSoundBoxStopsAndStartsTheMusicAtOnce() {
        MainActivity menu = Robolectric.setupActivity(MainActivity.class);
        View soundBox = openDialog(menu, R.id.settings).findViewById(R.id.checkSound);
        MediaPlayer saved = ReflectionHelpers.getField(menu, "mediaPlayer");
        // Each click toggles the box, and its listener acts at once without a save. Unticking
        // releases the current player (END); ticking makes a new one that starts.
        soundBox.performClick();
        assertEquals(State.END, shadowOf(saved).getState());
        soundBox.performClick();
        assertEquals(State.STARTED, musicState(menu));
        // Unticked, closed unsaved, reopened ticked and unticked again: no stop of the released player,
        // which throws IllegalStateException on a device.
        shadowOf((MediaPlayer) ReflectionHelpers.getField(menu, "mediaPlayer")).setInvalidStateBehavior(InvalidStateBehavior.EMULATE);
        // With EMULATE set above, the shadow throws on a call made in the wrong state, as a device
        // would, so a stop on the released player would fail the test.
        soundBox.performClick();
        ShadowDialog.getLatestDialog().dismiss();
        openDialog(menu, R.id.settings).findViewById(R.id.checkSound).performClick();
        // After the last untick the field is null: the player is dropped, not kept in its released
        // state.
        assertNull(ReflectionHelpers.getField(menu, "mediaPlayer"));

        // Sound saved off: music that the box starts plays once, is released on pause and plays again on resume.
        preferences.edit().putBoolean("checkSoundToSave", false).commit();
        // This activity is built only after the preference is committed, so its box starts
        // unticked.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        openDialog(controller.get(), R.id.settings).findViewById(R.id.checkSound).performClick();
        MediaPlayer unsaved = ReflectionHelpers.getField(controller.get(), "mediaPlayer");
        ShadowDialog.getLatestDialog().dismiss();
        openDialog(controller.get(), R.id.settings).findViewById(R.id.checkSound).performClick();
        // The second tick finds a player already present and keeps that same object instead of
        // making another.
        assertSame(unsaved, ReflectionHelpers.getField(controller.get(), "mediaPlayer"));
        controller.pause();
        assertEquals(State.END, shadowOf(unsaved).getState());
        controller.resume();
        assertEquals(State.STARTED, musicState(controller.get()));
    }

    @Test
    public void aboutOpensTheMailFormAndTheStorePageAndLogsEachEvent() {
        MainActivity menu = Robolectric.setupActivity(MainActivity.class);
        Dialog dialog = openDialog(menu, R.id.aboutGame);
        dialog.findViewById(R.id.sendQuestionBtn).performClick();
        Intent mail = shadowOf(menu).getNextStartedActivity();
        assertEquals(MailActivity.class.getName(), mail.getComponent().getClassName());
        dialog.findViewById(R.id.sendRateBtn).performClick();
        Intent rate = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=pl.renlenia.milioner", rate.getDataString());
        String events = ShadowLog.getLogsForTag("Answers").toString();
        assertTrue(events, events.contains("Button_Question") && events.contains("Button_Rate_Main"));
    }

    @Test
    public void quitYesFinishesAndNoOnlyClosesTheDialog() {
        MainActivity menu = Robolectric.setupActivity(MainActivity.class);
        Dialog dialog = openDialog(menu, R.id.exit);
        dialog.findViewById(R.id.quitNo).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(menu.isFinishing());
        openDialog(menu, R.id.exit).findViewById(R.id.quitYes).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void startOpensTheGameWithTheDefaultExtras() {
        MainActivity menu = Robolectric.setupActivity(MainActivity.class);
        click(menu.findViewById(R.id.start));
        Intent game = shadowOf(menu).getNextStartedActivity();
        assertEquals(MyGameActivity.class.getName(), game.getComponent().getClassName());
        // With no saved names the extras fall back to User and Friend, with sound on and animation
        // mode 3, the infinity timer.
        assertEquals("User", game.getStringExtra("name"));
        assertEquals("Friend", game.getStringExtra("friend_name"));
        assertTrue(game.getBooleanExtra("sound", false));
        assertEquals(3, game.getIntExtra("animation", 0));
    }
}
