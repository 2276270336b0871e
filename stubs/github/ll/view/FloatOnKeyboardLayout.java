// Stand-in for FloatOnKeyboardLayout (github.ll.view): a RelativeLayout that in the original keeps its content
// above the soft keyboard; here it lays out like a plain RelativeLayout.
package github.ll.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class FloatOnKeyboardLayout extends RelativeLayout {

    public FloatOnKeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
