/*
 * Connects SystemRegistrationActivity's fields and click handlers to the views of its layout. The
 * constructor finds each required view under the source view, assigns the fields and attaches
 * listeners. These listeners forward taps to onScanClicked, onInfoIconClicked and
 * onContinueClicked. The clickable views are also kept here so unbind can later detach their
 * listeners and clear the fields.
 */
package com.g4s.mgs.attendance.Activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.g4s.mgs.attendance.R;

public class SystemRegistrationActivity_ViewBinding implements Unbinder {
  private SystemRegistrationActivity target;

  private View view2131361965;

  private View view2131362061;

  private View view2131361899;

  public SystemRegistrationActivity_ViewBinding(SystemRegistrationActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public SystemRegistrationActivity_ViewBinding(final SystemRegistrationActivity target, View source) {
    this.target = target;

    View view;
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.urlCode = Utils.findRequiredViewAsType(source, R.id.urlCode, "field 'urlCode'", EditText.class);
    // A single lookup serves both the scanCode field and its click handler.
    view = Utils.findRequiredView(source, R.id.scanCode, "field 'scanCode' and method 'onScanClicked'");
    target.scanCode = Utils.castView(view, R.id.scanCode, "field 'scanCode'", Button.class);
    view2131362061 = view;
    // DebouncingOnClickListener drops taps made in quick succession, which makes a double tap less
    // likely to start two scans or two registrations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanClicked();
      }
    });
    target.loadingContainer = Utils.findRequiredView(source, R.id.loadingContainer, "field 'loadingContainer'");
    target.loadmore_progress = Utils.findRequiredViewAsType(source, R.id.loadmore_progress, "field 'loadmore_progress'", ProgressBar.class);
    // infoIcon and continueBtn are not stored on the activity, only here for unbind.
    view = Utils.findRequiredView(source, R.id.infoIcon, "method 'onInfoIconClicked'");
    view2131361965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoIconClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.continueBtn, "method 'onContinueClicked'");
    view2131361899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SystemRegistrationActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.urlCode = null;
    target.scanCode = null;
    target.loadingContainer = null;
    target.loadmore_progress = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view2131362061.setOnClickListener(null);
    view2131362061 = null;
    view2131361965.setOnClickListener(null);
    view2131361965 = null;
    view2131361899.setOnClickListener(null);
    view2131361899 = null;
  }
}
