/*
 * Connects AdminVerificationDialog's views to its fields by id and routes btnClose taps to
 * onButtonClicked. unbind clears those fields and the listener again. Each lookup throws an
 * exception naming the field when the id is missing from the layout, so the layout and the field
 * names must match.
 */
package com.g4s.mgs.attendance.UI;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.g4s.mgs.attendance.R;

public class AdminVerificationDialog_ViewBinding implements Unbinder {
  private AdminVerificationDialog target;

  private View btnCloseView;

  @UiThread
  public AdminVerificationDialog_ViewBinding(AdminVerificationDialog target) {
    // With no explicit root, views are looked up from the dialog window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdminVerificationDialog_ViewBinding(final AdminVerificationDialog target, View source) {
    this.target = target;

    View view;
    target.etExitPassword = Utils.findRequiredViewAsType(source, R.id.etExitPassword, "field 'etExitPassword'", EditText.class);
    target.etExitEmail = Utils.findRequiredViewAsType(source, R.id.etExitEmail, "field 'etExitEmail'", EditText.class);
    // btnClose is looked up once as a plain View, so the same reference serves the field, the
    // listener and the later unbind.
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onButtonClicked'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", Button.class);
    btnCloseView = view;
    // The debouncing listener drops repeat taps that arrive before the previous tap is handled, so
    // one tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.loadingContainer = Utils.findRequiredView(source, R.id.loadingContainer, "field 'loadingContainer'");
  }

  @Override
  public void unbind() {
    AdminVerificationDialog target = this.target;
    // A second unbind call throws rather than being silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etExitPassword = null;
    target.etExitEmail = null;
    target.btnClose = null;
    target.title = null;
    target.loadingContainer = null;

    // Removing the listener stops further taps from reaching the dialog after unbinding.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
