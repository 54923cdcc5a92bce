/*
 * Links MainActivity's four menu buttons to its handlers. The constructor finds each button by id,
 * which must exist in the layout, and installs a debouncing click listener that calls aboutGame,
 * settings, start or quitDialog. The buttons are kept only so unbind can detach their listeners.
 * unbind clears the activity reference first and throws if called again.
 */
package pl.renlenia.milioner;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * The activity has no fields for these buttons, so these references are all the binding has to
   * undo.
   */
  private View aboutView;
  private View settingsView;
  private View startView;
  private View exitView;

  public MainActivity_ViewBinding(MainActivity target, View view) {
    this.target = target;

    View view1 = Utils.findRequiredView(view, R.id.aboutGame, "method 'aboutGame'");
    aboutView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutGame();
      }
    });
    View view2 = Utils.findRequiredView(view, R.id.settings, "method 'settings'");
    settingsView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settings();
      }
    });
    View view3 = Utils.findRequiredView(view, R.id.start, "method 'start'");
    startView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start();
      }
    });
    View view4 = Utils.findRequiredView(view, R.id.exit, "method 'quitDialog'");
    exitView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.quitDialog();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    aboutView.setOnClickListener(null);
    aboutView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    startView.setOnClickListener(null);
    startView = null;
    exitView.setOnClickListener(null);
    exitView = null;
  }
}
