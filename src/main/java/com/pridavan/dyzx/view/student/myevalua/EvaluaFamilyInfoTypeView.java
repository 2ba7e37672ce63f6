/*
 * Builds a bottom sheet inside an otherwise empty full-size container. The sheet is a rounded
 * panel 30% of the screen height tall, with a header row (centered title and a close icon), a
 * one-pixel divider, and a vertical RecyclerView. createView lays out the header and the divider,
 * then hands the panel to listView, which appends the list last so it takes the space left below
 * them. Callers set the title text, handle the close icon and give the list an adapter through the
 * public fields.
 */
package com.pridavan.dyzx.view.student.myevalua;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

/**
 * 家庭信息类型
 */
public class EvaluaFamilyInfoTypeView extends RelativeLayout {
    /**
     * Set by init before createView, which reads it.
     */
    private Context mContext;
    /**
     * Created in listView with a vertical LinearLayoutManager but no adapter, so no rows appear
     * until a caller sets one.
     */
    public RecyclerView recyclerView;
    /**
     * Centered text with no value set here, so it stays empty until a caller fills it.
     */
    public TextView title;
    /**
     * Close icon at the end of the header row. No click handling is set in this class.
     */
    public ImageView titleClose;


    public EvaluaFamilyInfoTypeView(Context context) {
        super(context);
        init(context);
    }

    private void createView() {

        // The sheet height is 30% of the screen height, e.g. 2000 pixels gives 600. The int cast
        // drops any fraction.
        int height = (int) NumberUtils.scaleValue(ScreenUtils2.getScreenHeight(mContext), 0.3);

        LinearLayout bottomSheetLayout = new LinearLayout(mContext);
        bottomSheetLayout.setOrientation(LinearLayout.VERTICAL);
        AndroidUtilities.setRoundedBackground(bottomSheetLayout,15,15,0,0,-1);
        // The pixel height is converted with px2dp before it is passed to
        // relativeLayoutParamsSize.
        RelativeLayout.LayoutParams bottomSheetLayoutLP=LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, (int) ScreenUtils2.px2dp(mContext, height));
        // The sheet is pinned to the bottom, and the area above it
        // stays empty.
        bottomSheetLayoutLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
        this.addView(bottomSheetLayout, bottomSheetLayoutLP);


        RelativeLayout contentLay=new RelativeLayout(mContext);
        contentLay.setGravity(Gravity.CENTER_VERTICAL);
        contentLay.setPadding(
                TrackingCodes.dpInPixels.get(15),
                TrackingCodes.dpInPixels.get(15),
                TrackingCodes.dpInPixels.get(15),
                TrackingCodes.dpInPixels.get(15)
        );
        bottomSheetLayout.addView(contentLay, LayoutParamsUtils.linearLayoutParamsWithMargins(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                0,
                5.0f,
                0,
                0
        ));


        title=new TextView(mContext);
        title.setId(R.id.evalua_code_type_list_title_tv);
        title.setTextSize(16);
        title.setTextColor(ContextCompat.getColor(mContext, R.color.black_text));
        title.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams titleLP=LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLP.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
        // Centering on both axes keeps the title in the middle of the header row, independent of
        // the close icon at the end.
        titleLP.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        contentLay.addView(title, titleLP);



        titleClose = new ImageView(mContext);
        titleClose.setId(R.id.evalua_code_type_list_close_iv);
        titleClose.setImageResource(R.mipmap.resell_preson_close);
        RelativeLayout.LayoutParams closeIvLP=LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        closeIvLP.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        closeIvLP.addRule(RelativeLayout.ALIGN_PARENT_END,RelativeLayout.TRUE);
        contentLay.addView(titleClose, closeIvLP);


        View v=new View(mContext);
        v.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f7f7f7));
        bottomSheetLayout.addView(v, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));




        // Called last so the list is the final child of the panel and sits below the header and
        // the divider.
        listView(bottomSheetLayout);
    }

    private void init(Context context) {
        mContext = context;
        createView();
    }

    private void listView(LinearLayout bottomSheetLayout) {


        recyclerView = new RecyclerView(mContext);
        recyclerView.setId(R.id.evalua_code_type_list_rv);
        // MATCH_PARENT lets the list take the remaining height of the fixed-height panel.
        // LinearLayout converts these params when the list is added.
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // Disables the overscroll glow at the list's ends.
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        bottomSheetLayout.addView(recyclerView);
    }

    public EvaluaFamilyInfoTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EvaluaFamilyInfoTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public EvaluaFamilyInfoTypeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
