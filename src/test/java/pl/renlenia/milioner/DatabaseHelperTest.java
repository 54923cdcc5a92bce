/*
 * Tests DatabaseHelper's asset copy and question lookup against real files in the app's database
 * folder. Each test deletes its target file through freshCopy, so checkAndCopyDatabase always
 * starts with no copy on disk. The tests then either open the file directly with SQLiteDatabase to
 * read the stamped version and row counts, or use the helper's openDatabase and getQuestion. The
 * three question assets are expected to share one layout: ids 1 to 209, a right-answer number from
 * 1 to 4, and four distinct answers.
 */
package pl.renlenia.milioner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    @Before
    public void setUp() {
        Host.prepare();
    }

    /**
     * The delete comes first because the version check keeps a copy already at version 8. Without
     * it, a file an earlier test edited would survive and the counts below would drift.
     */
    private DatabaseHelper freshCopy(String name) throws Exception {
        new File(Host.DB_DIR + name).delete();
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication(), name);
        helper.checkAndCopyDatabase();
        return helper;
    }

    private static SQLiteDatabase open(String name) {
        return SQLiteDatabase.openDatabase(Host.DB_DIR + name, null, SQLiteDatabase.OPEN_READWRITE);
    }

    @Test
    public void firstCheckCopiesTheAssetAndStampsVersion8() throws Exception {
        freshCopy("easy_quest_PL.db");
        SQLiteDatabase db = open("easy_quest_PL.db");
        assertEquals(8, db.getVersion());
        assertEquals(209, DatabaseUtils.queryNumEntries(db, "Questions"));
        db.close();
    }

    @Test
    public void copyBelowVersion8IsReplacedAndOneAt8IsKept() throws Exception {
        DatabaseHelper helper = freshCopy("medium_quest_PL.db");
        SQLiteDatabase db = open("medium_quest_PL.db");
        // Removing row 1 while the version stays 8 makes the copy differ from the asset. The next
        // check must keep it, so the count drops from 209 to 208.
        db.execSQL("DELETE FROM Questions WHERE _id = 1");
        db.close();
        helper.checkAndCopyDatabase();
        db = open("medium_quest_PL.db");
        assertEquals(208, DatabaseUtils.queryNumEntries(db, "Questions"));
        db.execSQL("DELETE FROM Questions WHERE _id = 2");
        // Now version 7 as well as a missing row 2: the check must replace the whole file from the
        // asset, which brings back all 209 rows and version 8.
        db.setVersion(7);
        db.close();
        helper.checkAndCopyDatabase();
        db = open("medium_quest_PL.db");
        assertEquals(209, DatabaseUtils.queryNumEntries(db, "Questions"));
        assertEquals(8, db.getVersion());
        db.close();
    }

    @Test
    public void getQuestionReturnsAnswerQuestionAndFourAnswersOrAllNull() throws Exception {
        DatabaseHelper helper = freshCopy("easy_quest_PL.db");
        helper.openDatabase();
        // The array holds the answer number, the question text, then answers A to D. For id 1 the
        // number is 4, so the right answer is the fourth, 19.
        assertArrayEquals(new String[] {"4", "Ile to jest 11 + 8?", "16", "17", "18", "19"}, helper.getQuestion(1));
        // Id 0 matches no row and yields six nulls, not an exception or a shorter array.
        assertArrayEquals(new String[6], helper.getQuestion(0));
        helper.close();
    }

    @Test
    public void everyAssetHoldsIds1To209WithFourAnswersAndTheRightNumber() throws Exception {
        for (String name : new String[] {"easy_quest_PL.db", "medium_quest_PL.db", "hard_quest_PL.db"}) {
            DatabaseHelper helper = freshCopy(name);
            helper.openDatabase();
            for (int id = 1; id <= 209; id++) {
                String[] q = helper.getQuestion(id);
                int answer = Integer.parseInt(q[0]);
                assertTrue(name + " " + id, answer >= 1 && answer <= 4 && !q[1].isEmpty());
                Set<String> answers = new HashSet<>();
                for (int i = 2; i < 6; i++) {
                    answers.add(q[i]);
                }
                assertEquals(name + " " + id, 4, answers.size());
            }
            helper.close();
        }
    }
}
