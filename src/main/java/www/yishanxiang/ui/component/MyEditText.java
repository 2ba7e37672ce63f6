/*
 * Asks the parent not to intercept touches while the text can still scroll, so drags inside it
 * scroll the text.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * A multi-line input inside a scrolling page: while it can scroll its own text, it keeps the
 * page from taking the drag.
 */
public class MyEditText extends EditText {

    public MyEditText(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (canScrollVertically(1) || canScrollVertically(-1)) {
            // True on down and move and false on up and cancel, so the page gets touches back once
            // the gesture ends. Text that fits without scrolling changes nothing.
            getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_CANCEL);
        }
        return super.onTouchEvent(event);
    }
}
