/*
 * Finds SelectPositionActivity's back view, title and three list columns by id and assigns them to
 * its fields. Back clicks go to onViewClicked along with the clicked view, and unbind clears
 * everything.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

/**
 * Binds SelectPositionActivity's views; back goes to onViewClicked. unbind clears the fields and the
 * listener.
 */
public class SelectPositionActivity_ViewBinding implements Unbinder {
  private SelectPositionActivity target;

  /**
   * Held so unbind can detach the back listener.
   */
  private View backView;

  @UiThread
  public SelectPositionActivity_ViewBinding(SelectPositionActivity target) {
    // The activity's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPositionActivity_ViewBinding(final SelectPositionActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws here, with a message naming the field and method.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, matching onViewClicked(View).
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lvOne = Utils.findRequiredViewAsType(source, R.id.lv_one, "field 'lvOne'", ListView.class);
    target.lvTwo = Utils.findRequiredViewAsType(source, R.id.lv_two, "field 'lvTwo'", ListView.class);
    target.lvThree = Utils.findRequiredViewAsType(source, R.id.lv_three, "field 'lvThree'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPositionActivity target = this.target;
    // Bindings can be cleared once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvTitle = null;
    target.lvOne = null;
    target.lvTwo = null;
    target.lvThree = null;

    // Detaching the listener releases the activity it captures.
    backView.setOnClickListener(null);
    backView = null;
  }
}
