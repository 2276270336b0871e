/*
 * Binds SearchPersonActivity's four view fields and sends clicks on rl_cacel to its no-argument
 * onViewClicked, which closes the screen. That is the only view given a listener, so unbind
 * detaches just that one while nulling the fields. Calling unbind a second time throws.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

public class SearchPersonActivity_ViewBinding implements Unbinder {
  private SearchPersonActivity target;

  private View rlCacelView;

  @UiThread
  public SearchPersonActivity_ViewBinding(SearchPersonActivity target) {
    // Looks views up under the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPersonActivity_ViewBinding(final SearchPersonActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_cacel, "field 'rlCacel' and method 'onViewClicked'");
    target.rlCacel = Utils.castView(view, R.id.rl_cacel, "field 'rlCacel'", RelativeLayout.class);
    rlCacelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyLabel = Utils.findRequiredViewAsType(source, R.id.recy_label, "field 'recyLabel'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.tvSearch = null;
    target.rlCacel = null;
    target.recyLabel = null;

    // Clearing the listener releases the anonymous class's reference to the activity.
    rlCacelView.setOnClickListener(null);
    rlCacelView = null;
  }
}
