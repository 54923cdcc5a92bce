/*
 * Both the folder and the media info provider are static Robolectric state. Test classes call
 * prepare in their setup, before any activity that opens a database or a MediaPlayer is built.
 */
package pl.renlenia.milioner;

import java.io.File;

import org.robolectric.shadows.ShadowMediaPlayer;

/** The host's part that a device gives: the app's data folder, and media info for MediaPlayer
 * (an hour long, so that no sound ends or loops during a test: looping short sounds hang Robolectric's looper). */
final class Host {
    static final String DB_DIR = "/data/data/pl.renlenia.milioner/databases/";

    static void prepare() {
        new File("/data/data/pl.renlenia.milioner").mkdirs();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
    }
}
