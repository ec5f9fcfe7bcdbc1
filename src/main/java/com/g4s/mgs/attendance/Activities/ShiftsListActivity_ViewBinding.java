/*
 * Finds the RecyclerView, toolbar and user-name TextView in ShiftsListActivity's layout and
 * assigns them to its fields. unbind nulls those fields and the stored target. No click listeners
 * are bound here, so clearing fields is all that unbind has to undo.
 */
package com.g4s.mgs.attendance.Activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.g4s.mgs.attendance.R;

public class ShiftsListActivity_ViewBinding implements Unbinder {
  private ShiftsListActivity target;

  public ShiftsListActivity_ViewBinding(ShiftsListActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShiftsListActivity_ViewBinding(ShiftsListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycelerview, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ShiftsListActivity target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolbar = null;
    target.userNameTv = null;
  }
}
