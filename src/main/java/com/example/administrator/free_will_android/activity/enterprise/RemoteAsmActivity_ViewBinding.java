/*
 * Binds five views of RemoteAsmActivity's layout to its fields and sends clicks on the back view
 * and the message button to onViewClicked. The constructor must run after the content view is set,
 * because each lookup is required. unbind, allowed only once, clears the fields and then removes
 * both listeners through references kept here.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

public class RemoteAsmActivity_ViewBinding implements Unbinder {
    private RemoteAsmActivity target;

    private View viewBack;
    private View viewBtnMessage;

    @UiThread
    public RemoteAsmActivity_ViewBinding(RemoteAsmActivity target) {
        // Searches from the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RemoteAsmActivity_ViewBinding(final RemoteAsmActivity target, View source) {
        this.target = target;

        View view;
        // A missing id throws, with a message built from this field and method description.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        viewBack = view;
        // Debounced: a click that comes before the previous one has been handled on the main
        // thread is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        // Bound as a WebView; the layout must declare this id with that type or the lookup fails.
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.btn_message, "field 'btnMessage' and method 'onViewClicked'");
        target.btnMessage = Utils.castView(view, R.id.btn_message, "field 'btnMessage'", Button.class);
        viewBtnMessage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RemoteAsmActivity target = this.target;
        // A second call finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.rlHead = null;
        target.webView = null;
        target.btnMessage = null;
        target.rl = null;

        // The listeners are removed through the saved references, because the activity's fields
        // were nulled just above.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewBtnMessage.setOnClickListener(null);
        viewBtnMessage = null;
    }
}
