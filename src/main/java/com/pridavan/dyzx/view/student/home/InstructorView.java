/*
 * Builds a white vertical layout with a row of three icon-above-text entries on top and a
 * scrolling image area below it. Tapping any entry passes the tapped view to the OnViewListener
 * set through setOnClickListeners, and each entry has its own resource id, so the receiver can
 * tell the three apart. init adds the entry row first and the scroll area second, which gives the
 * top-to-bottom order. imageView is public, so a caller can load the picture into it.
 */
package com.pridavan.dyzx.view.student.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.interfaces.OnViewListener;

import www.yishanxiang.R;

public class InstructorView extends LinearLayout {

    private Context context;
    /**
     * Shared by all three entries; it stays null until setOnClickListeners is called.
     */
    private OnViewListener onViewListener;

    /**
     * Image shown in the scroll area; its picture comes from the caller.
     */
    public ImageView imageView;

    /**
     * Both constructors store the context before init, because init and its helpers read this
     * field.
     */
    public InstructorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public InstructorView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Padding of dpInPixels.get(20) on the sides and dpInPixels.get(25) at the top and bottom
     * insets both the entry row and the scroll area.
     */
    private void init() {
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setPadding(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(25), TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(25));
        initTop();
        initBottom();
    }

    /**
     * Scroll area sits below the entry row with a top margin of dpInPixels.get(20). Its
     * MATCH_PARENT height fills what is left of this layout after the row.
     */
    private void initBottom() {
        ScrollView nestedScrollView = new ScrollView(context);
        LayoutParams topParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        topParams.topMargin = TrackingCodes.dpInPixels.get(20);
        nestedScrollView.setLayoutParams(topParams);
        nestedScrollView.setOverScrollMode(OVER_SCROLL_NEVER);
        addView(nestedScrollView);

        // The scroll view's single child; its height wraps its content, so a tall image makes it
        // taller than the scroll view and lets it scroll.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        nestedScrollView.addView(linearLayout);

        // Added without params, so the container gives it its defaults; FIT_XY stretches the
        // drawable to whatever size the view ends up with.
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        linearLayout.addView(imageView);

    }

    /**
     * Three entries of width 0 and weight 1 split the row's width into equal thirds, with each
     * icon above its text.
     */
    private void initTop() {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        TextView textView = new TextView(context);
        textView.setId(R.id.tv_instructor_certificate);
        textView.setTextSize(12);
        textView.setTextColor(getResources().getColor(R.color.black_text));
        textView.setText(R.string.instructor_certificate);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, context.getDrawable(R.mipmap.instrustor_certificate), null, null);
        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        textView.setLayoutParams(textViewParams);
        textView.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(8));
        textView.setGravity(Gravity.CENTER);
        linearLayout.addView(textView);

        TextView viewSignUp = new TextView(context);
        viewSignUp.setId(R.id.tv_instructor_sign_up);
        viewSignUp.setTextSize(12);
        viewSignUp.setTextColor(getResources().getColor(R.color.black_text));
        viewSignUp.setText(R.string.instructor_sign_up);
        viewSignUp.setCompoundDrawablesWithIntrinsicBounds(null, context.getDrawable(R.mipmap.instructor_sign_up), null, null);
        LinearLayout.LayoutParams TextViewSignUpParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        viewSignUp.setLayoutParams(TextViewSignUpParams);
        viewSignUp.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(8));
        viewSignUp.setGravity(Gravity.CENTER);
        linearLayout.addView(viewSignUp);

        TextView viewPublicity = new TextView(context);
        viewPublicity.setId(R.id.tv_instructor_publicity);
        viewPublicity.setTextSize(12);
        viewPublicity.setTextColor(getResources().getColor(R.color.black_text));
        viewPublicity.setText(R.string.instructor_publicity);
        viewPublicity.setCompoundDrawablesWithIntrinsicBounds(null, context.getDrawable(R.mipmap.instructor_publicity), null, null);
        LinearLayout.LayoutParams TextViewPublicityParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        viewPublicity.setLayoutParams(TextViewPublicityParams);
        viewPublicity.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(8));
        viewPublicity.setGravity(Gravity.CENTER);
        linearLayout.addView(viewPublicity);

        // The row is added here and initBottom runs after initTop, so the row always comes before
        // the scroll area.
        addView(linearLayout);

        // The null check makes taps that arrive before a listener is set, or after null is set, do
        // nothing.
        viewSignUp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewListener != null) {
                    onViewListener.onViewClickListenter(v);
                }
            }
        });

        viewPublicity.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewListener != null) {
                    onViewListener.onViewClickListenter(v);
                }
            }
        });

        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewListener != null) {
                    onViewListener.onViewClickListenter(v);
                }
            }
        });

    }

    /**
     * Replaces any earlier listener; passing null stops the three entries from forwarding taps.
     */
    public void setOnClickListeners(OnViewListener onViewListener) {
        this.onViewListener = onViewListener;
    }
}
