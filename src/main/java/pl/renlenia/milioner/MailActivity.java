/*
 * Lets a player propose a new quiz question by mail. ButterKnife binds the question field, four
 * answer fields and four radio buttons in onCreate, and the send button runs sendMail. sendMail
 * first checks that every text field is filled. It then formats the chosen answer position and the
 * texts into one message and hands it to a chooser of mail apps as a plain-text send intent. The
 * radio click handler keeps the answer buttons mutually exclusive, so getSelectedAnswer finds at
 * most one checked.
 */
package pl.renlenia.milioner;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

public class MailActivity extends Activity {

    @BindView(R.id.email_content)
    EditText mEmailContent;
    @BindView(R.id.email_answer_a)
    EditText mEmailAnswerA;
    @BindView(R.id.email_answer_b)
    EditText mEmailAnswerB;
    @BindView(R.id.email_answer_c)
    EditText mEmailAnswerC;
    @BindView(R.id.email_answer_d)
    EditText mEmailAnswerD;
    @BindView(R.id.radio_a)
    RadioButton mAnswerA;
    @BindView(R.id.radio_b)
    RadioButton mAnswerB;
    @BindView(R.id.radio_c)
    RadioButton mAnswerC;
    @BindView(R.id.radio_d)
    RadioButton mAnswerD;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.email_alert);
        // Binding must follow setContentView, because the views it looks up by id exist only once
        // the layout is inflated.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.email_send)
    public void sendMail(View v) {
        if (validateAnswers()) {
            String mailSubject = "Milioner-nowe_pytanie";
            // The position is 1 to 4 for A to D, or 0 when no radio button is checked; the message
            // is still sent in that case.
            String answerPos = Integer.toString(getSelectedAnswer());
            // The format arguments go in this order: answer position, question text, then answers
            // A to D.
            String content = getString(R.string.mail_content_format, answerPos, mEmailContent.getText(),
                    mEmailAnswerA.getText(), mEmailAnswerB.getText(), mEmailAnswerC.getText(), mEmailAnswerD.getText());
            final Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("plain/text");
            emailIntent.putExtra(Intent.EXTRA_EMAIL,
                    new String[]{"questions@quiz-mail.example"});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, mailSubject);
            emailIntent.putExtra(Intent.EXTRA_TEXT, content);
            try {
                // The analytics event is logged before the chooser opens, so it is recorded even
                // when no mail app is found.
                Answers.getInstance().logCustom(new CustomEvent("UI_Event").putCustomAttribute("UI_Button_Press", "Button_Send_Question"));
                startActivity(Intent.createChooser(emailIntent, "Wysyłam..."));
            } catch (ActivityNotFoundException ex) {
                // Reached when startActivity finds no activity for the intent; the user gets a
                // short toast instead of a crash.
                Toast.makeText(MailActivity.this, R.string.mail_no_app, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick({R.id.radio_a, R.id.radio_b, R.id.radio_c, R.id.radio_d})
    public void onChecked(View view) {
        // Clicking one button clears the other three, which keeps at most one answer selected; the
        // clicked button keeps the checked state the click gave it.
        switch (view.getId()) {
            case R.id.radio_a:
                mAnswerB.setChecked(false);
                mAnswerC.setChecked(false);
                mAnswerD.setChecked(false);
                break;
            case R.id.radio_b:
                mAnswerA.setChecked(false);
                mAnswerC.setChecked(false);
                mAnswerD.setChecked(false);
                break;
            case R.id.radio_c:
                mAnswerA.setChecked(false);
                mAnswerB.setChecked(false);
                mAnswerD.setChecked(false);
                break;
            case R.id.radio_d:
                mAnswerA.setChecked(false);
                mAnswerB.setChecked(false);
                mAnswerC.setChecked(false);
                break;
        }
    }

    /**
     * Only the first empty field gets an error mark, in the order question, A, B, C, D. For
     * example, with A and C empty only A is flagged, and C is flagged only after A is filled and
     * Send is pressed again.
     */
    private boolean validateAnswers() {
        boolean valid = true;
        if (TextUtils.isEmpty(mEmailContent.getText())) {
            mEmailContent.setError(getString(R.string.mail_empty_field));
            valid = false;
        } else if (TextUtils.isEmpty(mEmailAnswerA.getText())) {
            mEmailAnswerA.setError(getString(R.string.mail_empty_field));
            valid = false;
        } else if (TextUtils.isEmpty(mEmailAnswerB.getText())) {
            mEmailAnswerB.setError(getString(R.string.mail_empty_field));
            valid = false;
        } else if (TextUtils.isEmpty(mEmailAnswerC.getText())) {
            mEmailAnswerC.setError(getString(R.string.mail_empty_field));
            valid = false;
        } else if (TextUtils.isEmpty(mEmailAnswerD.getText())) {
            mEmailAnswerD.setError(getString(R.string.mail_empty_field));
            valid = false;
        }
        return valid;
    }

    /**
     * Checks A to D in order and returns the first checked position, so if two were checked the
     * earlier one wins.
     */
    private int getSelectedAnswer(){
        int pos = 0;
        if(mAnswerA.isChecked()) pos = 1;
        else if(mAnswerB.isChecked()) pos = 2;
        else if(mAnswerC.isChecked()) pos = 3;
        else if(mAnswerD.isChecked()) pos = 4;
        return pos;
    }
}
