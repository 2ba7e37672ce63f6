package www.yishanxiang.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * A text view cut to its maximum lines that shows all of its text when tapped, and is cut again
 * by the next tap.
 */
public class ExpandTextView extends TextView {

    private int collapsedMaxLines = Integer.MAX_VALUE;
    private boolean expanded;

    public ExpandTextView(Context context) {
        super(context);
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                ExpandTextView.super.setMaxLines(expanded ? Integer.MAX_VALUE : collapsedMaxLines);
            }
        });
    }

    /**
     * The width the text is laid out in; the view measures its own text, so it is not needed.
     */
    public void initWidth(int width) {
    }

    /**
     * Shows text cut to the maximum lines (with an ellipsis); a tap shows all of it.
     */
    public void setCloseText(CharSequence text) {
        expanded = false;
        setEllipsize(android.text.TextUtils.TruncateAt.END);
        super.setMaxLines(collapsedMaxLines);
        setText(text);
    }

    @Override
    public void setMaxLines(int maxLines) {
        collapsedMaxLines = maxLines;
        super.setMaxLines(expanded ? Integer.MAX_VALUE : maxLines);
    }
}
