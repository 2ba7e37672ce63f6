/*
 * Builds in code a family card with a decorative image overlapping its top edge. Inside a peach
 * rounded frame sit a title, a red full-width emergency-contact bar and a white rounded list
 * panel. The panel holds a vertical RecyclerView and a hidden empty-state block with an add
 * button. One value, topImgHeight, ties the geometry together: it sets the image height and is the
 * base for the bar's and the panel's top margins. Every constructor runs init, which calls
 * createView once; callers then use the public fields to attach an adapter, switch between list
 * and empty state, and set click listeners on emergencyLay and addFmTv.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class FamilyMemberFooterView extends RelativeLayout {

    /**
     * Kept so createView can build child views after init stores it.
     */
    private Context mContext;

    public RecyclerView recyclerView;
    public RelativeLayout listLlay;
    public LinearLayout emergencyLay;
    public LinearLayout noDataAddView;
    public TextView addFmTv;

    public FamilyMemberFooterView(Context context) {
        super(context);
        this.init(context);
    }

    public FamilyMemberFooterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    public FamilyMemberFooterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context);
    }

    public FamilyMemberFooterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.init(context);
    }


    /**
     * mContext must be set before createView, because every child view and the ScreenUtils2.dp2px
     * call there read it.
     */
    private void init(Context context) {
        mContext = context;

        this.createView();
    }

    private void createView() {
        // Pixel value ScreenUtils2.dp2px returns for 66. It is shared by the image height and two
        // top margins, so changing it moves the image's lower edge, the bar and the panel
        // together.
        int topImgHeight = ScreenUtils2.dp2px(mContext, 66);

        // Wraps its height, so this view is only as tall as the frame and the image inside it.
        ViewGroup.LayoutParams vglp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(vglp);

        FrameLayout frameLayout = new FrameLayout(mContext);
        RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The top margin from index 22 moves the frame down, so the image, which is aligned to
        // this view's top, sticks out above the frame.
        rllp.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(22), TrackingCodes.dpInPixels.get(16), 0);
        frameLayout.setLayoutParams(rllp);
        frameLayout.setBackgroundResource(R.drawable.shape_round_color_ffefdc_8);
        this.addView(frameLayout);

        TextView textView = new TextView(mContext);
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        flp.topMargin = TrackingCodes.dpInPixels.get(15);
        flp.leftMargin = TrackingCodes.dpInPixels.get(16);
        textView.setLayoutParams(flp);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_9a561a));
        textView.setTextSize(16);
        textView.setText("我的家庭");
        frameLayout.addView(textView);

        // 设置紧急联系人
        this.emergencyLay = new LinearLayout(mContext);
        emergencyLay.setId(R.id.mine_family_emergency_contact);
        emergencyLay.setOrientation(LinearLayout.HORIZONTAL);
        rllp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(37));
        // The frame starts the index-22 amount below this view's top, so subtracting the same
        // value here puts the bar's top exactly topImgHeight below this view's top, which is the
        // image's lower edge.
        rllp.setMargins(TrackingCodes.dpInPixels.get(16), topImgHeight - TrackingCodes.dpInPixels.get(22), TrackingCodes.dpInPixels.get(16), 0);
        emergencyLay.setLayoutParams(rllp);
        emergencyLay.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
        emergencyLay.setBackgroundResource(R.drawable.shape_round_color_e73832_50);
        // FrameLayout does not stack its children, so the bar's and the panel's vertical positions
        // come only from their top margins.
        frameLayout.addView(emergencyLay);

        textView = new TextView(mContext);
        textView.setTextColor(this.getResources().getColor(R.color.white));
        textView.setTextSize(12);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setText("设置紧急联系人");
        textView.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(9));
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.family_member_emergency_icon, 0, 0, 0);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llp.gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
        emergencyLay.addView(textView, llp);

        // The panel's top uses the same topImgHeight base plus index 27. The bar's top sits at
        // topImgHeight minus index 22 and its height is index 37, so the panel lands under the
        // bar. Changing either margin or the bar height can make the two overlap.
        int topMargin = topImgHeight + TrackingCodes.dpInPixels.get(27);
       // 家属列表
       this.listLlay = new RelativeLayout(mContext);
        listLlay.setBackgroundResource(R.drawable.shape_round_color_ffffff_8);

        flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The bottom margin from index 16 is the frame's only bottom spacing; because this panel
        // reaches lowest, the frame's wrapped height ends there.
        flp.setMargins(TrackingCodes.dpInPixels.get(16), topMargin, TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16));
        listLlay.setLayoutParams(flp);
        listLlay.setGravity(Gravity.CENTER_VERTICAL);
        frameLayout.addView(listLlay);

        this.recyclerView = new RecyclerView(mContext);
        llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(llp);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);//取消滑动水波纹效果
        // The horizontal padding insets the rows from the white panel's edges, since the panel
        // itself has no padding.
        recyclerView.setPadding(TrackingCodes.dpInPixels.get(16),0,TrackingCodes.dpInPixels.get(16),0);
        listLlay.addView(recyclerView);

        this.noDataAddView = new LinearLayout(mContext);
        this.noDataAddView.setOrientation(LinearLayout.VERTICAL);
        rllp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.noDataAddView.setLayoutParams(rllp);
        this.noDataAddView.setGravity(Gravity.CENTER_HORIZONTAL);
        // Hidden at first, because recyclerView and this block share listLlay with no positioning
        // rules; the caller switches which one is visible.
        this.noDataAddView.setVisibility(View.GONE);
        this.listLlay.addView(this.noDataAddView);

        textView = new TextView(mContext);
        flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        flp.topMargin = TrackingCodes.dpInPixels.get(40);
        flp.bottomMargin = TrackingCodes.dpInPixels.get(21);
        textView.setLayoutParams(flp);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        textView.setTextSize(14);
        textView.setText("您还未添加家人");
        this.noDataAddView.addView(textView);

        this.addFmTv = new TextView(mContext);
        flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        flp.bottomMargin = TrackingCodes.dpInPixels.get(40);
        addFmTv.setLayoutParams(flp);
        addFmTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        addFmTv.setBackgroundResource(R.drawable.shape_round_color_f92c1b_30);
        addFmTv.setTextSize(15);
        addFmTv.setGravity(Gravity.CENTER);
        addFmTv.setPadding(TrackingCodes.dpInPixels.get(39), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(39), TrackingCodes.dpInPixels.get(10));
        addFmTv.setText("去添加");
        this.noDataAddView.addView(addFmTv);

        ImageView imageView = new ImageView(mContext);
        imageView.setId(R.id.mine_family_list_top_right_iv);
        rllp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, topImgHeight);
        // Aligning to the parent's end and top, with an end margin from index 32, pins the image
        // to the top end corner of this view, above the frame's top margin.
        rllp.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        rllp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        rllp.setMargins(0, 0, TrackingCodes.dpInPixels.get(32), 0);
        imageView.setLayoutParams(rllp);
        // FIT_XY stretches the drawable to the view's box, whose height is forced to topImgHeight.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(R.mipmap.family_member_list_top_icon);
        // Added after frameLayout, so it is drawn on top of the frame where the two overlap.
        this.addView(imageView);
    }
}
