/*
 * Wires ScaninfoActivity's annotated fields and its click handler to the views of its layout, and
 * undoes that on unbind. The constructor looks up six views by id in a source view and assigns
 * them to the activity. Three of them, the back icon, the tick row and the scan button, get
 * listeners that forward to onViewClicked. Those three are also held in fields here, so unbind can
 * detach their listeners after it nulls the activity's fields. A binding can be cleared only once.
 */
package com.example.administrator.free_will_android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

public class ScaninfoActivity_ViewBinding implements Unbinder {
  private ScaninfoActivity target;

  private View view2131297147;

  private View view2131296776;

  private View view2131296411;

  @UiThread
  public ScaninfoActivity_ViewBinding(ScaninfoActivity target) {
    // Uses the window's decor view as the lookup root, which holds views only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScaninfoActivity_ViewBinding(final ScaninfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.scanner_toolbar_back, "field 'scannerToolbarBack' and method 'onViewClicked'");
    target.scannerToolbarBack = Utils.castView(view, R.id.scanner_toolbar_back, "field 'scannerToolbarBack'", ImageView.class);
    view2131297147 = view;
    // Debouncing ignores a click that arrives while the last one is still being handled, so a
    // double tap on back finishes once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scannerToolbarTitle = Utils.findRequiredViewAsType(source, R.id.scanner_toolbar_title, "field 'scannerToolbarTitle'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    // Bound without a listener; only the activity's tick toggle changes its image.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ly_cirfim, "field 'lyCirfim' and method 'onViewClicked'");
    target.lyCirfim = Utils.castView(view, R.id.ly_cirfim, "field 'lyCirfim'", LinearLayout.class);
    view2131296776 = view;
    // The whole tick row takes the click, not just the image, and onViewClicked flips isCirfim.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScaninfoActivity target = this.target;
    // target is cleared before anything else, so calling unbind twice throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scannerToolbarBack = null;
    target.scannerToolbarTitle = null;
    target.rlHead = null;
    target.ivSelect = null;
    target.lyCirfim = null;
    target.btnCommit = null;

    // The held views are used because the activity's own fields are already null at this point.
    view2131297147.setOnClickListener(null);
    view2131297147 = null;
    view2131296776.setOnClickListener(null);
    view2131296776 = null;
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
  }
}
