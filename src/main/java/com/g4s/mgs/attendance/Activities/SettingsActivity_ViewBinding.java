/*
 * Binds SettingsActivity's four layout views into its fields and routes taps on the enter button
 * to onEnterClicked through a debouncing listener. unbind clears those fields, detaches the
 * listener from the stored view and nulls the target, so a second unbind throws
 * IllegalStateException.
 */
package com.g4s.mgs.attendance.Activities;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.g4s.mgs.attendance.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  /**
   * Holds the enter button separately so its listener can still be removed after target.enterBtn
   * is nulled.
   */
  private View view2131361929;

  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Searches from the decor view, so setContentView must come first. SettingsActivity calls
    // ButterKnife.bind right after it.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click handler. A missing id fails with a
    // message naming both.
    view = Utils.findRequiredView(source, R.id.enterBtn, "field 'enterBtn' and method 'onEnterClicked'");
    target.enterBtn = Utils.castView(view, R.id.enterBtn, "field 'enterBtn'", MaterialRippleLayout.class);
    view2131361929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnterClicked();
      }
    });
    target.etEntranceCode = Utils.findRequiredViewAsType(source, R.id.etEntranceCode, "field 'etEntranceCode'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.noInternetLayout = Utils.findRequiredViewAsType(source, R.id.noInternetLayout, "field 'noInternetLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enterBtn = null;
    target.etEntranceCode = null;
    target.toolbar = null;
    target.noInternetLayout = null;

    view2131361929.setOnClickListener(null);
    view2131361929 = null;
  }
}
