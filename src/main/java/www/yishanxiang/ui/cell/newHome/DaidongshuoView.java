/*
 * Builds a home-page section with a bold heading, a rounded cover image, a tappable title with a
 * three-line summary, and a two-column grid of course cards. setData with a HomeDaiDongModel fills
 * all of these. The cover bitmap is loaded first, then the image view is resized to the bitmap's
 * aspect ratio, while the title, summary and card list are set at once. Taps go to one listener
 * interface: the cover calls onAllClick, and the title block calls onClick with the course number
 * from the last setData. Grid card taps go to a separate adapter listener set through
 * setOnCourseItemClick.
 */
package www.yishanxiang.ui.cell.newHome;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.BaseFragment;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewClickListener;
import www.yishanxiang.model.HomeDaiDongModel;
import www.yishanxiang.model.TodayKnowledge;
import www.yishanxiang.ui.adapters.CourseCardAdapter;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.RoundedImageView;
import www.yishanxiang.utils.AndroidUtilities;

public class DaidongshuoView extends LinearLayout {

    private final RoundedImageView coverImg;
    private final CourseCardAdapter newCourseAdapter;
    private final TextView courseName;
    private final TextView contentView;
    /**
     * Course number from the last model given to setData. It stays 0 until then, and it is the
     * value the title block's tap reports.
     */
    private int courseNo;
    private OnDaiDongHeadCourseClickListener onDaiDongHeadCourseClickListener;
    private BaseFragment baseFragment;

    public void setOnDaiDongHeadCourseClickListener(OnDaiDongHeadCourseClickListener onDaiDongHeadCourseClickListener) {
        this.onDaiDongHeadCourseClickListener = onDaiDongHeadCourseClickListener;
    }

    public void setBaseFragment(BaseFragment baseFragment) {
        this.baseFragment = baseFragment;
    }

    public DaidongshuoView(Context context) {
        super(context);
        setBackgroundColor(0xffffffff);
        setOrientation(VERTICAL);
        setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(20), AndroidUtilities.dp(15), AndroidUtilities.dp(20));
        TextView textView = new TextView(context);
        textView.setTextSize(20f);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setTextColor(0xff000000);
        textView.setText("李明说");
        addView(textView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        coverImg = new RoundedImageView(context);
        coverImg.setCornerRadiiDP(3, 3, 3, 3);
        // The listener field is read at tap time, so it may be set after construction, and a tap
        // does nothing while it is null.
        coverImg.setOnClickListener(new ViewClickListener(context) {
            @Override
            public void click(View view) {
                if (onDaiDongHeadCourseClickListener != null) {
                    onDaiDongHeadCourseClickListener.onAllClick();
                }
            }
        });
        coverImg.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(coverImg, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 15, 0, 0));

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(VERTICAL);
        // The whole title-and-summary block is the tap target. It reads courseNo when tapped, so
        // it always reports the most recently set model.
        linearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDaiDongHeadCourseClickListener != null) {
                    onDaiDongHeadCourseClickListener.onClick(courseNo);
                }
            }
        });
        addView(linearLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        courseName = new TextView(context);
        courseName.setTextSize(17f);
        courseName.setTypeface(Typeface.DEFAULT_BOLD);
        courseName.setTextColor(0xff000000);
        courseName.setSingleLine(true);
        courseName.setEllipsize(TextUtils.TruncateAt.END);
        linearLayout.addView(courseName, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0, 10, 0, 10));

        contentView = new TextView(context);
        contentView.setTextSize(16f);
        contentView.setTextColor(0xff4e4e4e);
        contentView.setMaxLines(3);
        contentView.setEllipsize(TextUtils.TruncateAt.END);
        contentView.setLineSpacing(0, 1.4f);
        linearLayout.addView(contentView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        MRecyclerView mRecyclerView = new MRecyclerView(context);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new GridSpacingDecoration());
        mRecyclerView.setFocusable(false);
        // With nested scrolling off, the grid does not take part in a parent's nested scroll.
        mRecyclerView.setNestedScrollingEnabled(false);
        // Two spans, which GridSpacingDecoration relies on when it splits cards into even and odd
        // positions.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        addView(mRecyclerView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 10, 0, 0));
        newCourseAdapter = new CourseCardAdapter(context);
        mRecyclerView.setAdapter(newCourseAdapter);


    }

    public void setData(HomeDaiDongModel homeDaiDongModel) {
        if (homeDaiDongModel != null) {
            this.courseNo = homeDaiDongModel.getCourseTrailerNo();
            // The image is loaded as a bitmap into a custom target instead of straight into the
            // view, so its dimensions are known before the cover is sized.
            ApplicationLoader.glideRequestManager.asBitmap().load(homeDaiDongModel.getBannerUrl())
                    .dontAnimate().placeholder(R.mipmap.default_pic).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // Height-to-width ratio of the bitmap. For example, a 750x300 bitmap gives
                    // 0.4, so a cover 1000 px wide becomes 400 px tall.
                    float ratio = (float) resource.getHeight() / (float) resource.getWidth();
                    // Before the first layout pass getWidth() is 0, and the resize then waits for
                    // the cover's first layout.
                    int w = coverImg.getWidth();
                    if (w == 0) {
                        coverImg.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                            @Override
                            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                // A layout pass that still leaves zero width is skipped, and the
                                // listener stays registered for the next pass.
                                if (right - left == 0) {
                                    return;
                                }
                                // The listener is removed before onResourceReady is called again.
                                // This makes the resize run only once, and the repeated call then
                                // finds a non-zero width.
                                v.removeOnLayoutChangeListener(this);
                                onResourceReady(resource, transition);
                            }
                        });
                        return;
                    }
                    LayoutParams coverImgLayoutParams = (LayoutParams) coverImg.getLayoutParams();
                    // The int cast truncates. For example, 333 px at ratio 0.4 is 133.2, so the
                    // height becomes 133.
                    coverImgLayoutParams.height = (int) (w * ratio);
                    coverImgLayoutParams.width = w;
                    coverImg.setLayoutParams(coverImgLayoutParams);
                    coverImg.setImageBitmap(resource);
                }
            });
            // Only the cover waits for the image load. The texts and the card list are updated
            // immediately.
            courseName.setText(homeDaiDongModel.getTitle());
            contentView.setText(homeDaiDongModel.getContent());
            newCourseAdapter.setList(homeDaiDongModel.getDaiDongTalkList());
        }
    }

    public void setOnCourseItemClick(BaseRecycleAdapter.OnItemClickListener onDaidongshuoClick) {
        this.newCourseAdapter.setOnItemClickListener(onDaidongshuoClick);
    }

    /**
     * Replaces only the grid cards and leaves the cover and texts as they were. A null list is
     * ignored.
     */
    public void setData(List<TodayKnowledge> list) {
        if (list != null) {
            newCourseAdapter.setList(list);
        }
    }

    /**
     * Every card gets 8dp of space above it and 4dp on its inner side. Two neighbours in a row
     * therefore end up 8dp apart, with nothing added on the outer edges.
     */
    private class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // In the two-span grid, even positions are the left column. For example, position 4
            // gets 4dp on its right and position 5 gets 4dp on its left. A position of -1 (no
            // adapter position) falls to the else branch because -1 % 2 is -1 in Java.
            if (position % 2 == 0) {
                outRect.set(0, AndroidUtilities.dp(8), AndroidUtilities.dp(4), 0);
            } else {
                outRect.set(AndroidUtilities.dp(4), AndroidUtilities.dp(8), 0, 0);
            }
        }
    }

    /**
     * Callbacks for the section's two tap targets: onClick for the title block with the current
     * course number, and onAllClick for the cover.
     */
    public interface OnDaiDongHeadCourseClickListener {
        void onClick(int courseNo);

        void onAllClick();
    }
}
