/*
 * Connects MailActivity's annotated fields and click handlers to views of the inflated layout. The
 * constructor looks up each view by id, stores it in the activity's field and installs listeners
 * that call onChecked or sendMail. The view references kept here exist so unbind can remove those
 * listeners. unbind then clears every activity field and refuses a second call.
 */
package pl.renlenia.milioner;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MailActivity target;

  private View radioAView;
  private View radioBView;
  private View radioCView;
  private View radioDView;
  private View sendView;

  public MailActivity_ViewBinding(MailActivity target, View view) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent from the
    // layout or the view has another type, so a mismatch surfaces as soon as the activity binds.
    target.mEmailContent = Utils.findRequiredViewAsType(view, R.id.email_content, "field 'mEmailContent'", EditText.class);
    target.mEmailAnswerA = Utils.findRequiredViewAsType(view, R.id.email_answer_a, "field 'mEmailAnswerA'", EditText.class);
    target.mEmailAnswerB = Utils.findRequiredViewAsType(view, R.id.email_answer_b, "field 'mEmailAnswerB'", EditText.class);
    target.mEmailAnswerC = Utils.findRequiredViewAsType(view, R.id.email_answer_c, "field 'mEmailAnswerC'", EditText.class);
    target.mEmailAnswerD = Utils.findRequiredViewAsType(view, R.id.email_answer_d, "field 'mEmailAnswerD'", EditText.class);
    // Each radio button serves both as a field and as a click source, so it is looked up once and
    // then cast rather than looked up twice.
    View view1 = Utils.findRequiredView(view, R.id.radio_a, "field 'mAnswerA' and method 'onChecked'");
    target.mAnswerA = Utils.castView(view1, R.id.radio_a, "field 'mAnswerA'", RadioButton.class);
    radioAView = view1;
    // The debouncing listener ignores further clicks until the main thread re-enables it after the
    // previous one, so a fast double tap runs onChecked once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChecked(p0);
      }
    });
    View view2 = Utils.findRequiredView(view, R.id.radio_b, "field 'mAnswerB' and method 'onChecked'");
    target.mAnswerB = Utils.castView(view2, R.id.radio_b, "field 'mAnswerB'", RadioButton.class);
    radioBView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChecked(p0);
      }
    });
    View view3 = Utils.findRequiredView(view, R.id.radio_c, "field 'mAnswerC' and method 'onChecked'");
    target.mAnswerC = Utils.castView(view3, R.id.radio_c, "field 'mAnswerC'", RadioButton.class);
    radioCView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChecked(p0);
      }
    });
    View view4 = Utils.findRequiredView(view, R.id.radio_d, "field 'mAnswerD' and method 'onChecked'");
    target.mAnswerD = Utils.castView(view4, R.id.radio_d, "field 'mAnswerD'", RadioButton.class);
    radioDView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChecked(p0);
      }
    });
    // The send button has no field, only a handler, so it is kept only for unbinding.
    View view5 = Utils.findRequiredView(view, R.id.email_send, "method 'sendMail'");
    sendView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMail(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MailActivity target = this.target;
    if (target == null) {
      // unbind can succeed only once per binding; a second call throws.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mEmailContent = null;
    target.mEmailAnswerA = null;
    target.mEmailAnswerB = null;
    target.mEmailAnswerC = null;
    target.mEmailAnswerD = null;
    target.mAnswerA = null;
    target.mAnswerB = null;
    target.mAnswerC = null;
    target.mAnswerD = null;

    radioAView.setOnClickListener(null);
    radioAView = null;
    radioBView.setOnClickListener(null);
    radioBView = null;
    radioCView.setOnClickListener(null);
    radioCView = null;
    radioDView.setOnClickListener(null);
    radioDView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
