/*
 * Binds three views of the opening screen into fields of an OpenScreenActivity: a constructor
 * finds each view by id under a root view and casts it to the field's type. unbind() later sets
 * the same fields to null and may run only once per binding.
 */
package com.calmebex.WitParking.Activity.LoginActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmebex.WitParking.R;

public class OpenScreenActivity_ViewBinding implements Unbinder {
  private OpenScreenActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or every required lookup fails.
   */
  public OpenScreenActivity_ViewBinding(OpenScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenScreenActivity_ViewBinding(OpenScreenActivity target, View source) {
    this.target = target;

    target.jumpToHome = Utils.findRequiredViewAsType(source, R.id.jumpToHome, "field 'jumpToHome'", TextView.class);
    target.buttonText = Utils.findRequiredViewAsType(source, R.id.buttonText, "field 'buttonText'", TextView.class);
    target.imgOpenScreen = Utils.findRequiredViewAsType(source, R.id.imgOpenScreen, "field 'imgOpenScreen'", ImageView.class);
  }

  @Override
  public void unbind() {
    OpenScreenActivity target = this.target;
    // Clearing this.target before the fields means a second unbind() lands here and throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jumpToHome = null;
    target.buttonText = null;
    target.imgOpenScreen = null;
  }
}
