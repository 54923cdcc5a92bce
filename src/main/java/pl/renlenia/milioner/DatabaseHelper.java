package pl.renlenia.milioner;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a prepared questions database from assets into the app's database folder and reads
 * questions from it.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    // The Android's default system path of your application database.
    private static String DB_PATH = "/data/data/pl.renlenia.milioner/databases/";

    // Sqlite Database name
    private static String DB_NAME = "";

    // Database version
    private static final int DB_VERSION = 1;

    private SQLiteDatabase database;

    private final Context context;

    public DatabaseHelper(Context context, String dbName) {
        super(context, dbName, null, DB_VERSION);
        // DB_NAME is static, so every instance uses the name from the most recent constructor
        // call.
        DB_NAME = dbName;
        this.context = context;
    }

    /**
     * Creates a empty database on the system and rewrites it with your own database.
     * An existing database older than version 8 is replaced by the one from the assets.
     * */
    public void checkAndCopyDatabase() throws IOException {
        boolean dbExist = databaseExists();
        if (dbExist) {
            SQLiteDatabase db = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            // getVersion reads SQLite's user_version, which copyDatabaseFromAssets sets to 8. It
            // is separate from DB_VERSION, which is passed to the helper.
            int oldVersion = db.getVersion();
            int newVersion = 8;
            if (newVersion > oldVersion) {
                db.close();
                // Copy the database from assests
                copyDatabaseFromAssets();
            } else {
                // The database is exist
                db.close();
            }
        } else {

            // The folder is created first because FileOutputStream does not create missing parent
            // directories.
            File dir = new File(DB_PATH);
            if (!dir.exists())
                dir.mkdir();

            // By calling this method, an empty database will be created into
            // the default system path of your application and then this method
            // will overwrite that database with your own database.
            this.getReadableDatabase();

            try {
                // The helper's handle from getReadableDatabase is closed before the file is
                // overwritten.
                this.close();
                copyDatabaseFromAssets();

            } catch (IOException e) {
                // Unlike the branch for an existing file, a copy failure here surfaces as an
                // unchecked Error.
                throw new Error("Error copying database");
            }
        }
    }

    /**
     * Check if the database already exist in the system to avoid re-copying the file each time the application is opened.
     *
     * @return true if the database exists, false if not
     */
    private boolean databaseExists() {
        // Any open failure, including a missing file, counts as not existing.
        SQLiteDatabase checkDB = null;
        try {
            String checkDBPath = DB_PATH + DB_NAME;
            checkDB = SQLiteDatabase.openDatabase(checkDBPath, null, SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        if (checkDB != null) {
            checkDB.close();
        }
        return checkDB != null;
    }

    /**
     * Copies this database from the local assets-folder to the just created empty database in the system folder
     * and marks the copy with version 8.
     *
     * @throws IOException if something goes wrong
     */
    private void copyDatabaseFromAssets() throws IOException {
        // Path to the just created empty db
        String outputFile = DB_PATH + DB_NAME;
        // Open local db from assests as the input stream and the empty db as the output stream;
        // both are closed, also when the copy fails partway
        try (InputStream databaseInput = context.getAssets().open(DB_NAME);
                OutputStream database = new FileOutputStream(outputFile)) {
            // Transfer bytes from the inputfile to the outputfile
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((length = databaseInput.read(buffer)) > 0) {
                database.write(buffer, 0, length);
            }
            // Update to new version
            try {
                // If stamping fails, the exception is dropped. The version then stays below 8, and the
                // next check copies again.
                SQLiteDatabase db = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
                db.setVersion(8);
                db.close();
            } catch (SQLiteException e) {
            }
            database.flush();
        }
        Log.d(DatabaseHelper.class.getSimpleName(), "Db copied: " + DB_NAME);
    }

    /**
     * Must run before getQuestion, which uses this handle.
     */
    public void openDatabase() {
        String path = DB_PATH + DB_NAME;
        database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
    }

    @Override
    public synchronized void close() {
        // Closes the handle from openDatabase before the helper's own.
        if (database != null) {
            database.close();
        }
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase arg0) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int arg1, int arg2) {
    }

    /**
     * Returns six strings: [0] correct answer, [1] question text, [2..5] answers A to D. All six
     * are null when no row has this id.
     */
    public String[] getQuestion(long id) {

        final String[] result = new String[6];
        // The column indices below follow this order, so 1 is Answer and 6 is Content.
        String[] columns = {"_id", "Answer", "AnswerA", "AnswerB", "AnswerC", "AnswerD", "Content"};
        Cursor cursor = database.query("Questions", columns, "_id=" + id, null, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {

            result[0] = cursor.getString(1); //ans
            result[1] = cursor.getString(6); //question
            result[2] = cursor.getString(2); //ansa
            result[3] = cursor.getString(3); //ansb
            result[4] = cursor.getString(4); //ansc
            result[5] = cursor.getString(5); //ansd

        }
        cursor.close();
        return result;
    }
}
