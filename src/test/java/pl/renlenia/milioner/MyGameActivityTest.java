/*
 * Plays MyGameActivity end to end against the real question databases, idling the main looper by
 * hand. start builds the activity with the player name, friend name, sound flag and timer mode as
 * intent extras. Because every question is a sum or a product, rightValue can compute the right
 * answer from the question text. answer then picks an enabled button by comparing its text after
 * the letter prefix. The idle delays follow the game's timed steps, such as the pause before the
 * next question, the lifeline sounds and the one-second clock.
 */
package pl.renlenia.milioner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MyGameActivityTest {
    private static final int[] ANSWERS = {R.id.answerA, R.id.answerB, R.id.answerC, R.id.answerD};
    /**
     * Kept so tests can pause, resume and destroy the current game; each call to start replaces
     * both references.
     */
    private ActivityController<MyGameActivity> controller;
    private MyGameActivity game;

    @Before
    public void setUp() {
        Host.prepare();
    }

    /**
     * The timer mode travels in the animation extra, the key MainActivity sends: 1, 2 or 3.
     */
    private MyGameActivity start(boolean sound, int timer) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyGameActivity.class).putExtra("name", "Ala")
                .putExtra("friend_name", "Ola").putExtra("sound", sound).putExtra("animation", timer);
        controller = Robolectric.buildActivity(MyGameActivity.class, intent).setup();
        return game = controller.get();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private String text(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The right answer worked out from the question itself: "Ile to jest a + b?" or "a × b". */
    private String rightValue() {
        // Operands and operator come from the first match in the question text. For a question
        // containing 11 + 8 it returns 19.
        Matcher m = Pattern.compile("(\\d+) ([+×]) (\\d+)").matcher(text(R.id.question));
        assertTrue(text(R.id.question), m.find());
        int a = Integer.parseInt(m.group(1));
        int b = Integer.parseInt(m.group(3));
        return String.valueOf(m.group(2).equals("+") ? a + b : a * b);
    }

    private Button answer(boolean right) {
        for (int id : ANSWERS) {
            Button button = game.findViewById(id);
            // substring(3) drops the letter, colon and space, so A: 19 compares as 19. Disabled
            // buttons, such as the ones half removed, are never chosen.
            if (button.isEnabled() && button.getText().toString().substring(3).equals(rightValue()) == right) {
                return button;
            }
        }
        throw new AssertionError("no such answer");
    }

    private void answerRight() {
        MainActivityTest.click(answer(true));
        // 3800 ms is enough for the next question to appear: the right-answer test still sees the
        // old question at 3700 and a new one 100 ms later.
        idle(3800);
    }

    private static int resId(View view) {
        // This is the resource the background drawable was created from, which lets tests tell one
        // look from another.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private MediaPlayer music() {
        return ReflectionHelpers.getField(game, "musicPlayer");
    }

    /** Whether the question on screen, with its four answers, is a row of the named database. */
    private boolean isFrom(String database) {
        // The question is matched by its content and the answers compared as a set, because the
        // game shuffles them onto A to D. Any row with that text and those four answers counts.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(Host.DB_DIR + database, null, SQLiteDatabase.OPEN_READONLY);
        Cursor row = db.rawQuery("SELECT AnswerA, AnswerB, AnswerC, AnswerD FROM Questions WHERE Content = ?",
                new String[] {text(R.id.question)});
        Set<String> shown = new HashSet<>();
        for (int id : ANSWERS) {
            shown.add(text(id).substring(3));
        }
        boolean found = false;
        while (row.moveToNext()) {
            found |= shown.equals(Set.of(row.getString(0), row.getString(1), row.getString(2), row.getString(3)));
        }
        row.close();
        db.close();
        return found;
    }

    @Test
    public void gameStartsWithWelcomeAndAnEasyQuestionShuffledOnAToD() {
        start(true, 3);
        assertEquals("Witaj Ala!", text(ShadowDialog.getLatestDialog(), R.id.welcomeText));
        // Timer mode 3 shows the infinity sign instead of a number.
        assertEquals("\u221E", text(R.id.time));
        for (int i = 0; i < 4; i++) {
            assertTrue(text(ANSWERS[i]).startsWith("ABCD".charAt(i) + ": "));
        }
        assertTrue(isFrom("easy_quest_PL.db"));
        assertEquals(State.STARTED, shadowOf(music()).getState());
        // The last answer button must end above the score drawer's handle.
        assertTrue(game.findViewById(R.id.answerD).getBottom() <= game.findViewById(R.id.scoreHandler).getTop());
    }

    @Test
    public void rightAnswerPaysLightsMarksTheScoreAndBringsTheNextQuestion() {
        start(false, 3);
        Button right = answer(true);
        String firstQuestion = text(R.id.question);
        MainActivityTest.click(right);
        assertEquals("Wygrywasz 100 zł!", ShadowToast.getTextOfLatestToast());
        int lit = resId(right);
        assertTrue(lit == R.drawable.answerleftgood || lit == R.drawable.answerrightgood);
        // After one right answer, the first score step is marked as the last one won and the
        // second as the current one.
        assertEquals(R.drawable.lastscore, resId(game.findViewById(R.id.score1)));
        assertEquals(R.drawable.actscore, resId(game.findViewById(R.id.score2)));
        // The question is still the old one after 3700 ms and a new one by 3800 ms, which sets the
        // wait answerRight uses.
        idle(3700);
        assertEquals(firstQuestion, text(R.id.question));
        idle(100);
        assertNotEquals(firstQuestion, text(R.id.question));
        assertTrue(answer(true).isEnabled());
    }

    @Test
    public void wrongAnswerShowsTheLostDialogWhoseButtonsShowTheAnswerRateAndEnd() {
        start(true, 3);
        String right = rightValue();
        MainActivityTest.click(answer(false));
        // A wrong answer stops the music without releasing the player.
        assertEquals(State.STOPPED, shadowOf(music()).getState());
        Dialog lost = ShadowDialog.getLatestDialog();
        // A loss at question 1 pays 0, and the half lifeline is disabled so play cannot go on
        // behind the dialog.
        assertEquals("Niestety to jest zła odpowiedź.\nAla, twoja wygrana to 0 zł", text(lost, R.id.lostText));
        assertFalse(game.findViewById(R.id.iconhalf).isEnabled());
        // The show-answer button swaps the dialog text for the right answer. The rate button
        // starts a view intent, and the last button ends the game.
        lost.findViewById(R.id.showAnswerBtn).performClick();
        assertEquals("Dobra odpowiedź to:\n" + right, text(lost, R.id.lostText));
        lost.findViewById(R.id.lostRateBtn).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(game).getNextStartedActivity().getAction());
        lost.findViewById(R.id.lostBtn).performClick();
        assertTrue(game.isFinishing());
    }

    @Test
    public void aLossKeepsTheFifthPrizeFromQuestion6AndTheTenthFromQuestion11() {
        start(false, 3);
        // Questions 1 to 6 are answered right and question 7 lost, which keeps the question 5
        // prize of 1 000. A fresh game then gets six right answers here and four more from loop
        // turns 8 to 11, ten in all. The loss at question 11 therefore keeps 32 000.
        for (int question = 1; question <= 11; question++) {
            if (question == 7) {
                MainActivityTest.click(answer(false));
                assertTrue(text(ShadowDialog.getLatestDialog(), R.id.lostText).endsWith(" 1 000 zł"));
                start(false, 3);
                for (int again = 1; again <= 6; again++) {
                    answerRight();
                }
            } else {
                answerRight();
            }
        }
        MainActivityTest.click(answer(false));
        assertTrue(text(ShadowDialog.getLatestDialog(), R.id.lostText).endsWith(" 32 000 zł"));
    }

    @Test
    public void aWholeGameGoesThroughBothGuaranteesToTheMillion() {
        start(true, 3);
        for (int question = 1; question <= 15; question++) {
            // Questions 1 to 5 come from the easy database, 6 to 10 from medium and 11 to 15 from
            // hard.
            String database = question <= 5 ? "easy_quest_PL.db" : question <= 10 ? "medium_quest_PL.db" : "hard_quest_PL.db";
            assertTrue("question " + question, isFrom(database));
            MainActivityTest.click(answer(true));
            // After questions 5 and 10, a guarantee dialog must be closed with its button before
            // play goes on.
            if (question == 5 || question == 10) {
                String prize = question == 5 ? "1 000" : "32 000";
                assertEquals("Zdobywasz kwotę gwarantowaną " + prize + " zł", text(ShadowDialog.getLatestDialog(), R.id.guaranteeText));
                ShadowDialog.getLatestDialog().findViewById(R.id.guaranteeBtn).performClick();
            }
            // No wait after question 15, because the winner dialog is already showing.
            if (question < 15) {
                idle(3800);
            }
        }
        Dialog winner = ShadowDialog.getLatestDialog();
        winner.findViewById(R.id.winBtn).performClick();
        assertTrue(game.isFinishing());
        // After the win, the question field reads Milioner instead of a sixteenth question.
        idle(3800);
        assertEquals("Milioner", text(R.id.question));
    }

    @Test
    public void halfRemovesTwoWrongAnswersAndTurnsItsIconToTheUsedLook() {
        start(true, 3);
        String right = rightValue();
        MainActivityTest.click(game.findViewById(R.id.iconhalf));
        int left = 0;
        for (int i = 0; i < 4; i++) {
            Button button = game.findViewById(ANSWERS[i]);
            if (button.isEnabled()) {
                left++;
            } else {
                // A removed answer keeps only its letter and colon.
                assertEquals("ABCD".charAt(i) + ":", button.getText().toString());
            }
        }
        assertEquals(2, left);
        assertTrue(answer(true).isEnabled());
        assertEquals(right, rightValue());
        View half = game.findViewById(R.id.iconhalf);
        assertEquals(R.drawable.iconhalfbad, resId(half));
        assertFalse(half.isEnabled());
        // The music stops for the half sound and starts again within 900 ms.
        assertEquals(State.STOPPED, shadowOf(music()).getState());
        idle(900);
        assertEquals(State.STARTED, shadowOf(music()).getState());
    }

    @Test
    public void phoneAFriendWaitsForTheDialToneAndNamesTheRightLetterAtEasy() {
        start(true, 3);
        Dialog welcome = ShadowDialog.getLatestDialog();
        MainActivityTest.click(game.findViewById(R.id.icontelephone));
        assertEquals(R.drawable.icontelephonebad, resId(game.findViewById(R.id.icontelephone)));
        // The friend's reply waits for the dial tone: at 5700 ms the latest dialog is still the
        // welcome one, and by 5800 ms the reply dialog shows.
        idle(5700);
        assertSame(welcome, ShadowDialog.getLatestDialog());
        idle(100);
        String hint = text(ShadowDialog.getLatestDialog(), R.id.personanswer);
        String letter = answer(true).getText().subSequence(0, 1).toString();
        // At easy level the hint starts with the friend's name and names the right letter.
        assertTrue(hint, hint.startsWith("Ola: ") && hint.contains(" " + letter));
    }

    /**
     * Opens the audience poll and reads each percentage from its label. It checks that each bar
     * height is twice the percentage in dp, converted with the screen density and truncated to
     * int; for 40% at density 1.5 that is 120 px.
     */
    private int[] audience() {
        MainActivityTest.click(game.findViewById(R.id.iconpublic));
        Dialog poll = ShadowDialog.getLatestDialog();
        int[] percents = new int[4];
        int[] bars = {R.id.barA, R.id.barB, R.id.barC, R.id.barD};
        int[] labels = {R.id.procentA, R.id.procentB, R.id.procentC, R.id.procentD};
        float density = game.getResources().getDisplayMetrics().density;
        for (int i = 0; i < 4; i++) {
            String label = text(poll, labels[i]);
            percents[i] = Integer.parseInt(label.substring(0, label.length() - 1));
            assertEquals((int) (percents[i] * 2 * density), poll.findViewById(bars[i]).getLayoutParams().height);
        }
        return percents;
    }

    @Test
    public void audienceGivesTheRightAnswerTheLargestShareAtEasyAndZeroToRemovedAnswers() {
        start(false, 3);
        int right = -1;
        for (int i = 0; i < 4; i++) {
            // The index is found by object identity, because answer returns the same Button that
            // findViewById gives.
            if (game.findViewById(ANSWERS[i]) == answer(true)) {
                right = i;
            }
        }
        int[] percents = audience();
        for (int i = 0; i < 4; i++) {
            assertTrue(i == right || percents[i] < percents[right]);
        }
        assertEquals(R.drawable.iconpublicbad, resId(game.findViewById(R.id.iconpublic)));

        start(false, 3);
        MainActivityTest.click(game.findViewById(R.id.iconhalf));
        percents = audience();
        for (int i = 0; i < 4; i++) {
            // After half, exactly the answers still enabled get a nonzero share.
            assertEquals(game.findViewById(ANSWERS[i]).isEnabled(), percents[i] > 0);
        }
    }

    @Test
    public void timerCountsDownRestartsOnEachQuestionHoldsWhilePausedAndLosesAtZero() {
        // Mode 1 reads 60 one second in. After destroy, nothing may stay scheduled on the main
        // looper, which shows the clock's callbacks were removed.
        start(false, 1);
        idle(1000);
        assertEquals("60", text(R.id.time));
        controller.pause().stop().destroy();
        idle(1000);
        assertEquals("the clock ticks on after destroy", Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        // Mode 2 reads 29 two seconds in. The next question's clock must not run while paused,
        // must show 30 a second after resume, and must hold still through the second pause.
        start(true, 2);
        idle(2000);
        assertEquals("29", text(R.id.time));
        MainActivityTest.click(answer(true));
        controller.pause();
        idle(35000);
        assertEquals("the next question's clock ran while paused", "29", text(R.id.time));
        controller.resume();
        idle(1000);
        assertEquals("30", text(R.id.time));
        controller.pause();
        idle(5000);
        assertEquals("30", text(R.id.time));
        controller.resume();
        idle(29000);
        assertEquals("1", text(R.id.time));
        // At 1 no lost dialog has opened yet: the latest dialog is an earlier one that has no
        // lostText view.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.lostText));
        idle(1000);
        assertEquals("0", text(R.id.time));
        Dialog lost = ShadowDialog.getLatestDialog();
        assertEquals("Czas upłynął...", text(lost, R.id.lostText));
        assertTrue(lost.isShowing());
    }

    @Test
    public void quitNoClosesAndYesEndsWithThePrizeForTheQuestionsAnswered() {
        start(false, 3);
        // Quitting before any right answer ends the game with no prize toast; after two right
        // answers it shows 200.
        MainActivityTest.click(game.findViewById(R.id.back_button));
        Dialog quit = ShadowDialog.getLatestDialog();
        quit.findViewById(R.id.quitGameNoBtn).performClick();
        assertFalse(quit.isShowing());
        assertFalse(game.isFinishing());
        MainActivityTest.click(game.findViewById(R.id.back_button));
        ShadowDialog.getLatestDialog().findViewById(R.id.quitGameYesBtn).performClick();
        assertTrue(game.isFinishing());
        assertNull(ShadowToast.getLatestToast());

        start(false, 3);
        answerRight();
        answerRight();
        // Clears the toasts from the two right answers, so the assertion below can only see the
        // quit toast.
        ShadowToast.reset();
        MainActivityTest.click(game.findViewById(R.id.back_button));
        ShadowDialog.getLatestDialog().findViewById(R.id.quitGameYesBtn).performClick();
        assertEquals("Wygrywasz 200 zł!", ShadowToast.getTextOfLatestToast());
        assertTrue(game.isFinishing());
    }

    @Test
    public void draggingTheScoreDrawerSwapsTheHandleLook() {
        start(false, 3);
        // Idling once lets layout finish, so the handle has its real position before the touch
        // coordinates are taken from it.
        shadowOf(Looper.getMainLooper()).idle();
        View handle = game.findViewById(R.id.scoreHandler);
        View drawer = game.findViewById(R.id.scoreDrawer);
        float x = handle.getLeft() + handle.getWidth() / 2f;
        float y = handle.getTop() + handle.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down event at the handle's centre swaps it to the pressed look. After the up event and
        // the drawer's animation time, it returns to the normal look.
        drawer.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        assertEquals(R.drawable.scorebuttonpressed, resId(handle));
        drawer.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        idle(2000);
        assertEquals(R.drawable.scorebutton, resId(handle));
    }

    @Test
    public void lifecycleStopsAndRemakesThePlayersAndBlackensTheBoardWithSoundOnAndOff() {
        // Runs once with sound on and once off. Only the sound run has players to check, but both
        // must survive the full lifecycle and end with a black board background.
        for (boolean sound : new boolean[] {true, false}) {
            start(sound, 3);
            MediaPlayer first = music();
            // Pause stops the music and resume builds a new player instead of restarting the
            // stopped one; stop then releases it.
            controller.pause();
            if (sound) {
                assertEquals(State.STOPPED, shadowOf(first).getState());
            }
            controller.resume();
            if (sound) {
                assertNotSame(first, music());
                assertEquals(State.STARTED, shadowOf(music()).getState());
            }
            controller.pause().stop();
            if (sound) {
                assertEquals(State.END, shadowOf(music()).getState());
            }
            controller.destroy();
            assertEquals(0xff000000, ((ColorDrawable) game.findViewById(R.id.Milionergame).getBackground()).getColor());
        }
    }
}
