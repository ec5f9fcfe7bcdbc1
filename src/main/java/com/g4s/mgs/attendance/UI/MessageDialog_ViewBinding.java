/*
 * Connects MessageDialog's text views, layout and loading overlay to its fields by id, and wires
 * the Close, Check registration and Cancel buttons to their handlers. unbind reverses both steps
 * once, nulling the fields and detaching the three listeners. An id missing from the layout raises
 * an exception naming the field, so the layout and the fields must stay in step.
 */
package com.g4s.mgs.attendance.UI;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.g4s.mgs.attendance.R;

public class MessageDialog_ViewBinding implements Unbinder {
  private MessageDialog target;

  private View btnCloseView;

  private View btnCheckRegistrationView;

  private View btnCancelView;

  @UiThread
  public MessageDialog_ViewBinding(MessageDialog target) {
    // Uses the window's decor view as the root, which holds the dialog's views only after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDialog_ViewBinding(final MessageDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    // Each button is found once and kept in its own field, so unbind can later detach exactly the
    // listener set here.
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onButtonClicked'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", Button.class);
    btnCloseView = view;
    // Debouncing drops repeat taps that arrive before the previous tap is handled, so a double tap
    // dismisses the dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked();
      }
    });
    // The layout id checkRegistration maps to the field btnCheckRegistration, so renaming either
    // side breaks the lookup.
    view = Utils.findRequiredView(source, R.id.checkRegistration, "field 'btnCheckRegistration' and method 'onCheckRegistrationClicked'");
    target.btnCheckRegistration = Utils.castView(view, R.id.checkRegistration, "field 'btnCheckRegistration'", Button.class);
    btnCheckRegistrationView = view;
    // Because of debouncing, a quick double tap here starts one deviceMe request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckRegistrationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onButtonCancelClicked'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonCancelClicked();
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'tvContent'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.linearlayout = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'linearlayout'", RelativeLayout.class);
    target.loadingContainer = Utils.findRequiredView(source, R.id.loadingContainer, "field 'loadingContainer'");
  }

  @Override
  public void unbind() {
    MessageDialog target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnClose = null;
    target.btnCheckRegistration = null;
    target.btnCancel = null;
    target.tvContent = null;
    target.header = null;
    target.location = null;
    target.linearlayout = null;
    target.loadingContainer = null;

    // Detaching the listeners stops taps from reaching a dialog whose fields are now null.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnCheckRegistrationView.setOnClickListener(null);
    btnCheckRegistrationView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
