/*
 * Runs the main menu. ButterKnife links four buttons to the about, settings, start and quit
 * handlers. The settings dialog writes the player names, sound choice and time mode to shared
 * preferences, which start later reads into the game intent. Menu music follows the activity's
 * lifecycle, created in onResume and released in onPause, while the settings sound box can start
 * or stop it at once. onCreate also stores a flag derived from the heap limit each time the
 * activity is created.
 */
package pl.renlenia.milioner;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

public class MainActivity extends Activity {
    /**
     * One preferences file holds the names, sound flag, time mode and animation flag; it is opened
     * in onCreate, so the handlers rely on onCreate having run first.
     */
    private SharedPreferences preferences;
    /**
     * Null until music is first started; the sound box sets it back to null when it stops the
     * music.
     */
    private MediaPlayer mediaPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.main);
        ButterKnife.bind(this);

        // The heap limit is turned into whole megabytes by dividing by a million; for example,
        // 64,000,000 bytes gives 64, which is above 30 and enables animation, while 24,000,000
        // gives 24 and disables it.
        int memMB = (int) Runtime.getRuntime().maxMemory() / 1000000;
        preferences = getSharedPreferences("", MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        if (memMB > 30) {
            edit.putBoolean("aproveAnimation", true);
        } else {
            edit.putBoolean("aproveAnimation", false);
        }
        // apply writes asynchronously, so onCreate does not wait for the disk.
        edit.apply();

    }

    @OnClick(R.id.aboutGame)
    void aboutGame() {
        showAboutDialog();
    }

    @OnClick(R.id.settings)
    void settings() {
        showSettingsDialog();
    }

    @OnClick(R.id.start)
    public void start() {
        Intent intent = new Intent(this, MyGameActivity.class);
        // The defaults cover a player who never saved settings: "User" and "Friend" as names,
        // sound on, and time mode 3, which is passed under the key "animation".
        intent.putExtra("name", preferences.getString("nameToSave", "User"));
        intent.putExtra("friend_name", preferences.getString("friendNameToSave", "Friend"));
        intent.putExtra("sound", preferences.getBoolean("checkSoundToSave", true));
        intent.putExtra("animation", preferences.getInt("checkTime", 3));
        startActivity(intent);
    }

    @OnClick(R.id.exit)
    public void quitDialog() {
        showQuitDialog();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        // Requests a 32-bit colour format for the window once it is attached.
        window.setFormat(PixelFormat.RGBA_8888);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Music starts when sound is on, or again when the settings box started it before a pause.
        if (preferences.getBoolean("checkSoundToSave", true) || mediaPlayer != null) {
            // Each resume creates a fresh looping player for the menu track and starts it from the
            // beginning.
            mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.menu);
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
        }
    }

    @Override
    protected void onPause() {
        // The player is released rather than paused, so onResume always builds a new one.
        // Any playing player is released, also one that the settings box started unsaved.
        if (mediaPlayer != null) {
            // Releasing the MediaPlayer and removing it from memory

            try {
                mediaPlayer.stop();
                mediaPlayer.release();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        super.onPause();
    }

    private void showSettingsDialog() {
        // Each opening reads the current preferences, so the dialog shows the last saved values,
        // not unsaved edits from an earlier opening.
        final Dialog dialog = new Dialog(MainActivity.this, R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.settings_alert);
        final EditText nameEdit = dialog.findViewById(R.id.name);
        final EditText friendNameEdit = dialog.findViewById(R.id.friendName);
        final CheckBox soundCheckBox = dialog.findViewById(R.id.checkSound);
        final RadioButton infinityTimeRadio = dialog.findViewById(R.id.infinityTime);
        final RadioButton halfTimeRadio = dialog.findViewById(R.id.halfTime);
        final RadioButton wholeTimeRadio = dialog.findViewById(R.id.wholeTime);
        final Button saveButton = dialog.findViewById(R.id.saveBtn);
        final String userName = preferences.getString("nameToSave", "");
        final String friendName = preferences.getString("friendNameToSave", "");
        // Time mode 1 checks the whole-time button, 2 the half-time button, and any other value,
        // including the default 3, the infinity button.
        final int checkTime = preferences.getInt("checkTime", 3);
        if (checkTime == 1) {
            wholeTimeRadio.setChecked(true);
        } else if (checkTime == 2) {
            halfTimeRadio.setChecked(true);
        } else {
            infinityTimeRadio.setChecked(true);
        }
        nameEdit.setText(userName);
        friendNameEdit.setText(friendName);
        soundCheckBox.setChecked(preferences.getBoolean("checkSoundToSave", true));
        saveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SharedPreferences.Editor edit = preferences.edit();
                String store = nameEdit.getText().toString();
                String friendStore = friendNameEdit.getText().toString();
                // An empty name field falls back to "Jan" and an empty friend field to "Tomek", so
                // an empty name is never stored.
                if (store.isEmpty()) {
                    store = "Jan";
                }
                if (friendStore.isEmpty()) {
                    friendStore = "Tomek";
                }
                edit.putString("nameToSave", store);
                edit.putString("friendNameToSave", friendStore);
                edit.putBoolean("checkSoundToSave", soundCheckBox.isChecked());
                // This reverses the loading step: infinity saves 3, half saves 2, and anything
                // else, including no button checked, saves 1.
                edit.putInt("checkTime", infinityTimeRadio.isChecked() ? 3 : (halfTimeRadio.isChecked() ? 2 : 1));
                edit.apply();
                dialog.dismiss();
            }
        });
        soundCheckBox.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Toggling the box starts or stops the menu music at once, before Save is pressed.
                // The box shows the saved choice, so it may be ticked while the music already plays,
                // or unticked while it is already stopped and released (mediaPlayer null).
                if (soundCheckBox.isChecked()) {
                    if (mediaPlayer == null) {
                        mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.menu);
                        mediaPlayer.setLooping(true);
                        mediaPlayer.start();
                    }
                } else if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
        });
        dialog.show();
    }

    private void showAboutDialog() {
        final Dialog dialog = new Dialog(MainActivity.this, R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.about_alert);
        final Button sendQuestionBtn = dialog.findViewById(R.id.sendQuestionBtn);
        // Logs the press and opens the question mail form on top of the menu; the about dialog
        // stays open behind it.
        sendQuestionBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Answers.getInstance().logCustom(new CustomEvent("UI_Event").putCustomAttribute("UI_Button_Press", "Button_Question"));
                startActivity(new Intent(MainActivity.this, MailActivity.class));
            }
        });
        final Button sendRateBtn = dialog.findViewById(R.id.sendRateBtn);
        // Logs the press and opens the store page for this package in whatever app handles the
        // view intent.
        sendRateBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Answers.getInstance().logCustom(new CustomEvent("UI_Event").putCustomAttribute("UI_Button_Press", "Button_Rate_Main"));
                startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=pl.renlenia.milioner")));
            }
        });
        dialog.show();
    }

    private void showQuitDialog() {
        final Dialog dialog = new Dialog(MainActivity.this, R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.quit_alert);
        Button quitYesButton = dialog.findViewById(R.id.quitYes);
        Button quitNoButton = dialog.findViewById(R.id.quitNo);
        // Yes closes the dialog and finishes the menu activity; No only closes the dialog.
        quitYesButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        quitNoButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
