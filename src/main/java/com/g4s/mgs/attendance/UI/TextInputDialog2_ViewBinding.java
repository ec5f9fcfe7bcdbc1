/*
 * Connects TextInputDialog2's message text and two buttons by id, sending yesButton taps to
 * yesClick and noButton taps to noButton. unbind nulls the fields, removes both listeners, and
 * throws if called twice. A missing id fails with an exception naming the field.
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

public class TextInputDialog2_ViewBinding implements Unbinder {
  private TextInputDialog2 target;

  private View yesButtonView;

  private View noButtonView;

  @UiThread
  public TextInputDialog2_ViewBinding(TextInputDialog2 target) {
    // The root is the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextInputDialog2_ViewBinding(final TextInputDialog2 target, View source) {
    this.target = target;

    View view;
    target.textDialog = Utils.findRequiredViewAsType(source, R.id.dialogText, "field 'textDialog'", TextView.class);
    // yesButton is bound to the field left, and noButton to the field right.
    view = Utils.findRequiredView(source, R.id.yesButton, "field 'left' and method 'yesClick'");
    target.left = Utils.castView(view, R.id.yesButton, "field 'left'", Button.class);
    yesButtonView = view;
    // Debouncing drops a repeat tap that arrives before the first one is handled, so dismiss runs
    // once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.noButton, "field 'right' and method 'noButton'");
    target.right = Utils.castView(view, R.id.noButton, "field 'right'", Button.class);
    noButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noButton();
      }
    });
  }

  @Override
  public void unbind() {
    TextInputDialog2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textDialog = null;
    target.left = null;
    target.right = null;

    // Detaching the listeners keeps taps from reaching the dialog after its fields are cleared.
    yesButtonView.setOnClickListener(null);
    yesButtonView = null;
    noButtonView.setOnClickListener(null);
    noButtonView = null;
  }
}
