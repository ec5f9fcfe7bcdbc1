/*
 * Connects UpdateApplicationActivity's toolbar field to its view and forwards debounced taps on
 * btnUpdate to onclicked. unbind clears the field and detaches the listener, and can run only
 * once.
 */
package com.g4s.mgs.attendance.Activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.g4s.mgs.attendance.R;

public class UpdateApplicationActivity_ViewBinding implements Unbinder {
  private UpdateApplicationActivity target;

  private View view2131361871;

  public UpdateApplicationActivity_ViewBinding(UpdateApplicationActivity target) {
    // The window's decor view is the root searched for both views.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateApplicationActivity_ViewBinding(final UpdateApplicationActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // btnUpdate is kept only in this binding, so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btnUpdate, "method 'onclicked'");
    view2131361871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicked();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateApplicationActivity target = this.target;
    // A repeated unbind throws instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    view2131361871.setOnClickListener(null);
    view2131361871 = null;
  }
}
