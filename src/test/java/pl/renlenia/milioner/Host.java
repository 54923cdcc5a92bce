package pl.renlenia.milioner;

import java.io.File;

import org.robolectric.shadows.ShadowMediaPlayer;

/** The host's part that a device gives: the app's data folder, and media info for MediaPlayer. */
final class Host {
    static final String DB_DIR = "/data/data/pl.renlenia.milioner/databases/";

    static void prepare() {
        new File("/data/data/pl.renlenia.milioner").mkdirs();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }
}
