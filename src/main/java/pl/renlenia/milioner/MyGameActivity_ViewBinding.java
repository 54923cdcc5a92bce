/*
 * Wires MyGameActivity's fields and handlers to the game layout. The constructor looks up the
 * question and time labels, four answer buttons, three lifeline icons, the score image, the game
 * frame, the back button and fifteen score rows, and loads the cash strings from resources. All
 * four answer buttons route to checkAnswer with the clicked view, while the lifeline and back
 * buttons call handlers without arguments. unbind nulls the view fields and detaches listeners,
 * and may be called only once.
 */
package pl.renlenia.milioner;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyGameActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks this binding as already released.
   */
  private MyGameActivity target;

  /**
   * Views with click listeners are kept here so unbind can remove the listeners after the
   * activity's fields are cleared.
   */
  private View answerAView;
  private View answerBView;
  private View answerCView;
  private View answerDView;
  private View publicIconView;
  private View phoneIconView;
  private View halfIconView;
  private View backView;

  public MyGameActivity_ViewBinding(MyGameActivity target, View view) {
    this.target = target;

    target.question = Utils.findRequiredViewAsType(view, R.id.question, "field 'question'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(view, R.id.time, "field 'timeText'", TextView.class);
    // lostText is optional: it is null when the layout has no such id, so the activity must check
    // it before use. Every required lookup, by contrast, throws with the field name when its id is
    // missing.
    target.lostText = Utils.findOptionalViewAsType(view, R.id.lostText, "field 'lostText'", TextView.class);
    View view1 = Utils.findRequiredView(view, R.id.answerA, "field 'answerA' and method 'checkAnswer'");
    target.answerA = Utils.castView(view1, R.id.answerA, "field 'answerA'", Button.class);
    answerAView = view1;
    // All four answer buttons share checkAnswer, which receives the clicked view and must tell the
    // answers apart by it; the debouncing listener lets a fast double tap through only once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkAnswer(p0);
      }
    });
    View view2 = Utils.findRequiredView(view, R.id.answerB, "field 'answerB' and method 'checkAnswer'");
    target.answerB = Utils.castView(view2, R.id.answerB, "field 'answerB'", Button.class);
    answerBView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkAnswer(p0);
      }
    });
    View view3 = Utils.findRequiredView(view, R.id.answerC, "field 'answerC' and method 'checkAnswer'");
    target.answerC = Utils.castView(view3, R.id.answerC, "field 'answerC'", Button.class);
    answerCView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkAnswer(p0);
      }
    });
    View view4 = Utils.findRequiredView(view, R.id.answerD, "field 'answerD' and method 'checkAnswer'");
    target.answerD = Utils.castView(view4, R.id.answerD, "field 'answerD'", Button.class);
    answerDView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkAnswer(p0);
      }
    });
    View view5 = Utils.findRequiredView(view, R.id.iconpublic, "field 'iconpublic' and method 'onPublicClick'");
    target.iconpublic = Utils.castView(view5, R.id.iconpublic, "field 'iconpublic'", ImageButton.class);
    publicIconView = view5;
    // The lifeline handlers take no view argument, since each icon has its own method.
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPublicClick();
      }
    });
    View view6 = Utils.findRequiredView(view, R.id.icontelephone, "field 'icontelephone' and method 'onPhoneClick'");
    target.icontelephone = Utils.castView(view6, R.id.icontelephone, "field 'icontelephone'", ImageButton.class);
    phoneIconView = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneClick();
      }
    });
    View view7 = Utils.findRequiredView(view, R.id.iconhalf, "field 'iconhalf' and method 'onHalfClick'");
    target.iconhalf = Utils.castView(view7, R.id.iconhalf, "field 'iconhalf'", ImageButton.class);
    halfIconView = view7;
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHalfClick();
      }
    });
    // The score image and game frame have no listeners, so they are only looked up, not kept for
    // unbinding.
    target.scoreButton = Utils.findRequiredViewAsType(view, R.id.scoreHandler, "field 'scoreButton'", ImageView.class);
    target.gameLay = Utils.findRequiredViewAsType(view, R.id.Milionergame, "field 'gameLay'", FrameLayout.class);
    View view8 = Utils.findRequiredView(view, R.id.back_button, "method 'onQuitClick'");
    backView = view8;
    view8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuitClick();
      }
    });
    // The list order fixes the mapping, with index 0 as score1 and index 14 as score15, fifteen
    // entries in all; a missing id among them fails the whole binding.
    target.mScores = Utils.listOf(new TextView[] {
        Utils.findRequiredViewAsType(view, R.id.score1, "field 'mScores'", TextView.class),
        Utils.findRequiredViewAsType(view, R.id.score2, "field 'mScores'", TextView.class),
        Utils.findRequiredViewAsType(view, R.id.score3, "field 'mScores'", TextView.class),
        Utils.findRequiredViewAsType(view, R.id.score4, "field 'mScores'", TextView.class),
        Utils.findRequiredViewAsType(view, R.id.score5, "field 'mScores'", TextView.class),
        Utils.findRequiredViewAsType(view, R.id.score6, "field 'mScores'", TextView.class),
        Utils.findRequiredViewAsType(view, R.id.score7, "field 'mScores'", TextView.class),
        Utils.findRequiredViewAsType(view, R.id.score8, "field 'mScores'", TextView.class),
        Utils.findRequiredViewAsType(view, R.id.score9, "field 'mScores'", TextView.class),
        Utils.findRequiredViewAsType(view, R.id.score10, "field 'mScores'", TextView.class),
        Utils.findRequiredViewAsType(view, R.id.score11, "field 'mScores'", TextView.class),
        Utils.findRequiredViewAsType(view, R.id.score12, "field 'mScores'", TextView.class),
        Utils.findRequiredViewAsType(view, R.id.score13, "field 'mScores'", TextView.class),
        Utils.findRequiredViewAsType(view, R.id.score14, "field 'mScores'", TextView.class),
        Utils.findRequiredViewAsType(view, R.id.score15, "field 'mScores'", TextView.class)
    });
    // The cash labels come from a string array resource through the layout's context rather than
    // from views, so they need no lookup by id.
    Context context = view.getContext();
    Resources res = context.getResources();
    target.mCashArray = res.getStringArray(R.array.cash_array);
  }

  @Override
  public void unbind() {
    MyGameActivity target = this.target;
    if (target == null) {
      // A second unbind throws instead of silently doing nothing, since the target was already set
      // to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.question = null;
    target.timeText = null;
    target.lostText = null;
    target.answerA = null;
    target.answerB = null;
    target.answerC = null;
    target.answerD = null;
    target.iconpublic = null;
    target.icontelephone = null;
    target.iconhalf = null;
    target.scoreButton = null;
    target.gameLay = null;
    // Only view references are cleared; mCashArray stays set after unbind.
    target.mScores = null;

    // Each listener is detached before its reference is dropped, so a released view no longer
    // calls back into the activity.
    answerAView.setOnClickListener(null);
    answerAView = null;
    answerBView.setOnClickListener(null);
    answerBView = null;
    answerCView.setOnClickListener(null);
    answerCView = null;
    answerDView.setOnClickListener(null);
    answerDView = null;
    publicIconView.setOnClickListener(null);
    publicIconView = null;
    phoneIconView.setOnClickListener(null);
    phoneIconView = null;
    halfIconView.setOnClickListener(null);
    halfIconView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
