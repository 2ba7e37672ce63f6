/*
 * Builds a full-screen guide overlay: a dimmed layer with a clear circle, an arrow image, and a
 * column holding an optional description and a next button. setLocation moves the circle and
 * places the arrow and column beneath it. show attaches the overlay to an activity's content view
 * and reveals it, and hidden makes it invisible again without detaching it. While shown, it
 * consumes touches that no child handles, and the next button hides the overlay before notifying
 * the listener.
 */
package www.yishanxiang.ui.component.guidview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * 引导层
 */
public class GuideView extends FrameLayout {
    private final GuideCircleView guideCircleView;
    private final ImageView arrowIcon;
    private final LinearLayout content;
    private final TextView titleView;
    /**
     * True only while shown; onTouchEvent returns it to decide whether the overlay swallows
     * touches.
     */
    private boolean onTouch;
    private OnNextListener onNextListener;

    public GuideView(@NonNull Context context) {
        super(context);
        guideCircleView = new GuideCircleView(context);
        guideCircleView.setVisibility(INVISIBLE);
        addView(guideCircleView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        arrowIcon = new ImageView(context);
        arrowIcon.setVisibility(INVISIBLE);
        arrowIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        arrowIcon.setImageResource(R.mipmap.guide_arrow);
        // This 100 height is replaced by 80dp as soon as setLocation runs.
        addView(arrowIcon, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,100f));

        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT));

        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setVisibility(GONE);
        titleView.setTextColor(Color.WHITE);
        content.addView(titleView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT));

        TextView nextButton = new TextView(context);
        nextButton.setTextSize(18);
        nextButton.setText("下一步");
        nextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding first lets the listener call setLocation and show again for a following
                // step without that being undone.
                hidden();
                if (onNextListener != null) onNextListener.onNext();
            }
        });
        nextButton.setTextColor(Color.WHITE);
        nextButton.setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(5), AndroidUtilities.dp(15), AndroidUtilities.dp(5));
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(AndroidUtilities.dp(20));
        background.setStroke(1,Color.WHITE);
        nextButton.setBackground(background);
        content.addView(nextButton, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,0f,10f,0f,0f));
    }

    public void setOnNextListener(OnNextListener onNextListener) {
        this.onNextListener = onNextListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no child consumes end here, so while the overlay is shown they do not reach
        // the views beneath it.
        return onTouch;
    }

    public void setDesc(String desc){
        // Empty or null text collapses the title, so the button sits at the top of the column.
        titleView.setVisibility(TextUtils.isEmpty(desc)?GONE:VISIBLE);
        titleView.setText(desc);
    }

    public void setLocation(int X, int Y, int radius) {
        guideCircleView.setLocation(X, Y, radius);
        guideCircleView.postInvalidate();

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) arrowIcon.getLayoutParams();
        // Example: X 400, Y 300 and radius 50 put the arrow's top at 400 (the circle's bottom plus
        // one more radius) and its left edge at 200.
        layoutParams.topMargin = Y + 2 * radius;
        layoutParams.leftMargin = X / 2;
        layoutParams.height = AndroidUtilities.dp(80);
        arrowIcon.setLayoutParams(layoutParams);

        FrameLayout.LayoutParams contentLayoutParams = (FrameLayout.LayoutParams) content.getLayoutParams();
        contentLayoutParams.leftMargin = X / 2;
        // The column starts 120dp below the arrow's top, which leaves a 40dp gap under the 80dp
        // arrow.
        contentLayoutParams.topMargin = Y + 2 * radius + AndroidUtilities.dp(100) + AndroidUtilities.dp(20);
        content.setLayoutParams(contentLayoutParams);
    }

    public void show(Activity activity) {
        // With a null activity only visibility changes, so the overlay must already be attached;
        // with an activity, the overlay must have no parent yet, because addView rejects a child
        // that already has one.
        if (activity != null) {
            ViewGroup parent = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            parent.addView(this);
        }
        guideCircleView.setVisibility(VISIBLE);
        arrowIcon.setVisibility(VISIBLE);
        content.setVisibility(VISIBLE);
        onTouch = true;
    }

    public void hidden() {
        guideCircleView.setVisibility(INVISIBLE);
        arrowIcon.setVisibility(INVISIBLE);
        content.setVisibility(INVISIBLE);
        onTouch = false;
    }

    public interface OnNextListener{
        void onNext();
    }
}
