/*
 * Draws a centred row with two rounded, grey-outlined buttons, "分享" for share and "点赞" for like,
 * kept apart by a blank spacer. Taps call toShare and toStar on a single OnCommShareListener. The
 * like label and its container are exposed so callers can restyle or update them after a like.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;

public class CourseInfoStarView extends LinearLayout {

    private final TextView collectionView;
    private final FrameLayout collectionCon;

    /**
     * Must be set before either button is tapped, because both click handlers call the listener
     * without a null check.
     */
    public void setOnCommShareListener(OnCommShareListener onCommShareListener) {
        this.mOnCommShareListener = onCommShareListener;
    }

    public interface OnCommShareListener {
        void toShare();

        void toStar();
    }

    private OnCommShareListener mOnCommShareListener;

    public CourseInfoStarView(Context context) {
        super(context);

        setOrientation(LinearLayout.VERTICAL);

        LinearLayout btnContainer = new LinearLayout(context);
        btnContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(btnContainer, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

        FrameLayout forwardCon = new FrameLayout(context);
        forwardCon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnCommShareListener.toShare();
            }
        });
        GradientDrawable gFor = new GradientDrawable();
        // The corner radius is converted from dp, but the stroke width of 1 is in raw pixels.
        gFor.setCornerRadius(AndroidUtilities.dp(20));
        gFor.setStroke(1, 0xffcccccc);
        forwardCon.setBackground(gFor);
        // Weight 1 with a left margin of 45; with the 0.5 spacer and the like button's weight 1,
        // spare width is split 2 : 1 : 2 between share, gap and like.
        btnContainer.addView(forwardCon, LayoutHelper.createLinear(0, LayoutParams.WRAP_CONTENT, 1f, 45, 0, 0, 0));
        TextView fTv = new TextView(context);
        fTv.setTextSize(16);
        fTv.setTextColor(0xff000000);
        fTv.setPadding(0, AndroidUtilities.dp(8), 0, AndroidUtilities.dp(8));
        fTv.setText("分享");
        fTv.setGravity(Gravity.CENTER_VERTICAL);
        fTv.setCompoundDrawablePadding(AndroidUtilities.dp(2));
        fTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.course_share_gray, 0, 0, 0);
        forwardCon.addView(fTv, LayoutHelper.createFrame(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // An empty view whose only job is to hold the two buttons apart.
        View hideTv = new View(context);
        btnContainer.addView(hideTv, LayoutHelper.createLinear(0, LayoutParams.WRAP_CONTENT, 0.5f));

        collectionCon = new FrameLayout(context);
        GradientDrawable gStar = new GradientDrawable();
        gStar.setCornerRadius(AndroidUtilities.dp(20));
        gStar.setStroke(1, 0xffcccccc);
        collectionCon.setBackground(gStar);
        // Mirrors the share button, with the 45 margin on the right instead of the left.
        btnContainer.addView(collectionCon, LayoutHelper.createLinear(0, LayoutParams.WRAP_CONTENT, 1f, 0, 0, 45, 0));
        collectionView = new TextView(context);
        collectionView.setTextSize(16);
        collectionView.setTextColor(0xff000000);
        collectionView.setText("点赞");
        collectionView.setPadding(0, AndroidUtilities.dp(8), 0, AndroidUtilities.dp(8));
        collectionView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.course_like, 0, 0, 0);
        collectionView.setCompoundDrawablePadding(AndroidUtilities.dp(8));
        collectionCon.addView(collectionView, LayoutHelper.createFrame(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        collectionCon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnCommShareListener.toStar();
            }
        });
    }

    /**
     * Returns the like label itself, not a number, so callers can set its text or icon.
     */
    public TextView setMyNum() {
        return this.collectionView;
    }

    /**
     * Returns the like button's container, for example to restyle it or to check it.
     */
    public FrameLayout starFrame() {
        return this.collectionCon;
    }
}
