/*
 * Looks up every view MainActivity uses in its layout and stores each one in the activity's
 * fields. It also attaches click listeners that forward taps on the check-in, check-out and info
 * views to the activity's handler methods. Binding happens in the constructor. unbind reverses it
 * by nulling the activity's fields and removing the three listeners, so unbind can run at most
 * once per binding object.
 */
package com.g4s.mgs.attendance.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.g4s.mgs.attendance.R;
import com.google.android.material.textfield.TextInputEditText;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private MainActivity target;

  /**
   * The check-in view, kept here so unbind can still detach its click listener after the
   * activity's own field has been cleared.
   */
  private View view2131361880;

  private View view2131361882;

  private View view2131361965;

  /**
   * Uses the window's decor view as the root to search, so the activity's content view must
   * already be set before this runs.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.icon2 = Utils.findRequiredViewAsType(source, R.id.icon2, "field 'icon2'", ImageView.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.etUsername, "field 'etUsername'", TextInputEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", TextInputEditText.class);
    // One lookup serves both the checkInBtn field and the click handler, so the view is found once
    // and then cast. The description string is what appears in the exception if the id is missing
    // or the type does not match.
    view = Utils.findRequiredView(source, R.id.checkBtn, "field 'checkInBtn' and method 'onCheckInBtnClicked'");
    target.checkInBtn = Utils.castView(view, R.id.checkBtn, "field 'checkInBtn'", MaterialRippleLayout.class);
    view2131361880 = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // being dispatched, which keeps rapid double taps from calling onCheckInBtnClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckInBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkOutBtn, "field 'checkOutBtn' and method 'onCheckOutBtnClicked'");
    target.checkOutBtn = Utils.castView(view, R.id.checkOutBtn, "field 'checkOutBtn'", MaterialRippleLayout.class);
    view2131361882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckOutBtnClicked();
      }
    });
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.locationTv, "field 'locationTv'", TextView.class);
    target.entranceCodeTv = Utils.findRequiredViewAsType(source, R.id.entranceCodeTv, "field 'entranceCodeTv'", TextView.class);
    // The three loading containers are bound as plain View, so no type cast is checked for them.
    target.loadingContainer = Utils.findRequiredView(source, R.id.loadingContainer, "field 'loadingContainer'");
    target.loadingContainerLocation = Utils.findRequiredView(source, R.id.loadingContainerLocation, "field 'loadingContainerLocation'");
    target.loadingContainerCheckOut = Utils.findRequiredView(source, R.id.loadingContainerCheckOut, "field 'loadingContainerCheckOut'");
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tvCheck, "field 'tvCheck'", TextView.class);
    target.tvCheckOut = Utils.findRequiredViewAsType(source, R.id.tvCheckOut, "field 'tvCheckOut'", TextView.class);
    target.noInternetLayout = Utils.findRequiredViewAsType(source, R.id.noInternetLayout, "field 'noInternetLayout'", LinearLayout.class);
    target.spinnerSoLines = Utils.findRequiredViewAsType(source, R.id.spinnerSoLines, "field 'spinnerSoLines'", Spinner.class);
    // The info icon has no field in the activity. Only its click handler is bound, so the view is
    // held only in view2131361965.
    view = Utils.findRequiredView(source, R.id.infoIcon, "method 'onInfoIconClicked'");
    view2131361965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoIconClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target just below makes a repeated unbind throw here instead of writing to fields
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.icon = null;
    target.icon2 = null;
    target.etUsername = null;
    target.etPassword = null;
    target.checkInBtn = null;
    target.checkOutBtn = null;
    target.locationTv = null;
    target.entranceCodeTv = null;
    target.loadingContainer = null;
    target.loadingContainerLocation = null;
    target.loadingContainerCheckOut = null;
    target.tvCheck = null;
    target.tvCheckOut = null;
    target.noInternetLayout = null;
    target.spinnerSoLines = null;

    // Listeners are removed through the views stored in this object, because the activity's fields
    // were nulled above and the info icon never had one.
    view2131361880.setOnClickListener(null);
    view2131361880 = null;
    view2131361882.setOnClickListener(null);
    view2131361882 = null;
    view2131361965.setOnClickListener(null);
    view2131361965 = null;
  }
}
