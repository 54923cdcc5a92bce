/*
 * Drives MailActivity's question-submission form. fill types five texts into the question and
 * answer fields in FIELDS order, and sentMail clicks send, expects a chooser and unwraps the mail
 * intent inside it. The tests cover the composed mail, the empty-field check, the radio buttons
 * acting as one choice, and the toast shown when nothing can handle the chooser. Clicks go through
 * MainActivityTest.click so work posted to the main looper runs before the checks.
 */
package pl.renlenia.milioner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MailActivityTest {
    /**
     * The question comes first, then answers A to D, which is the argument order fill expects.
     */
    private static final int[] FIELDS = {R.id.email_content, R.id.email_answer_a, R.id.email_answer_b,
            R.id.email_answer_c, R.id.email_answer_d};
    private MailActivity form;

    @Before
    public void setUp() {
        form = Robolectric.setupActivity(MailActivity.class);
    }

    private EditText field(int id) {
        return form.findViewById(id);
    }

    private void fill(String... texts) {
        for (int i = 0; i < FIELDS.length; i++) {
            field(FIELDS[i]).setText(texts[i]);
        }
    }

    private Intent sentMail() {
        MainActivityTest.click(form.findViewById(R.id.email_send));
        Intent chooser = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail itself travels as the chooser's EXTRA_INTENT, so the assertions read it from
        // there.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void sendStartsAChooserForTheMailWithThePositionQuestionAndAnswers() {
        fill("Stolica Polski?", "Kraków", "Gdańsk", "Warszawa", "Poznań");
        // With no radio ticked, the correct-answer position written into the text is 0.
        assertTrue(sentMail().getStringExtra(Intent.EXTRA_TEXT).contains(": 0\n"));

        // Ticking C makes the position 3, the first format argument below, so A to D map to 1 to
        // 4.
        MainActivityTest.click(form.findViewById(R.id.radio_c));
        Intent mail = sentMail();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[] {"questions@quiz-mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Milioner-nowe_pytanie", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(form.getString(R.string.mail_content_format, "3", "Stolica Polski?", "Kraków", "Gdańsk", "Warszawa", "Poznań"),
                mail.getStringExtra(Intent.EXTRA_TEXT));
        // The send event is checked through the log lines written under the Answers tag.
        assertTrue(ShadowLog.getLogsForTag("Answers").toString().contains("Button_Send_Question"));
    }

    @Test
    public void anEmptyFieldStopsTheMailAndOnlyTheFirstEmptyOneShowsTheError() {
        // Answers B and C are both empty, yet only B, the first empty field in form order, gets
        // the error, and no activity is started.
        fill("Stolica Polski?", "Kraków", "", "", "Poznań");
        MainActivityTest.click(form.findViewById(R.id.email_send));
        assertNull(shadowOf(form).getNextStartedActivity());
        assertEquals(form.getString(R.string.mail_empty_field), field(R.id.email_answer_b).getError().toString());
        for (int id : new int[] {R.id.email_content, R.id.email_answer_a, R.id.email_answer_c, R.id.email_answer_d}) {
            assertNull(field(id).getError());
        }
    }

    @Test
    public void checkingOneRadioUnchecksTheOthers() {
        MainActivityTest.click(form.findViewById(R.id.radio_a));
        MainActivityTest.click(form.findViewById(R.id.radio_d));
        assertFalse(((RadioButton) form.findViewById(R.id.radio_a)).isChecked());
        assertTrue(((RadioButton) form.findViewById(R.id.radio_d)).isChecked());
    }

    @Test
    public void withNoMailAppTheToastSaysSo() {
        // With activity checking on, starting an intent that no known activity resolves throws
        // ActivityNotFoundException, and the form must turn that into the no-app toast.
        shadowOf(form.getApplication()).checkActivities(true);
        fill("Stolica Polski?", "Kraków", "Gdańsk", "Warszawa", "Poznań");
        MainActivityTest.click(form.findViewById(R.id.email_send));
        assertEquals(form.getString(R.string.mail_no_app), ShadowToast.getTextOfLatestToast());
    }
}
