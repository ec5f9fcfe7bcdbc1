/*
 * Connects TextInputDialog's title and its Continue and Cancel buttons by id, routing btnClose
 * taps to onButtonClicked and btnCancel taps to onButtonCancelClicked. unbind clears the fields
 * and both listeners, and throws if called a second time. A missing id fails with an exception
 * naming the field.
 */
package com.g4s.mgs.attendance.UI;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.g4s.mgs.attendance.R;

public class TextInputDialog_ViewBinding implements Unbinder {
  private TextInputDialog target;

  private View btnCloseView;

  private View btnCancelView;

  @UiThread
  public TextInputDialog_ViewBinding(TextInputDialog target) {
    // Views are looked up from the window's decor view, which holds the layout only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextInputDialog_ViewBinding(final TextInputDialog target, View source) {
    this.target = target;

    View view;
    // Each button is found as a plain view first, because the field, the listener and the unbind
    // handle all need the same view reference.
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onButtonClicked'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", Button.class);
    btnCloseView = view;
    // Debouncing drops repeat taps that arrive before the previous tap is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked();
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
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    TextInputDialog target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.btnCancel = null;
    target.title = null;

    // Removing the listeners stops taps from calling into a dialog whose fields are null.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
