/*
 * Builds, in code, a search row followed by an area where a tag flow and an empty-state view share
 * the same spot. The search row, the clear button and the empty-state view all start as GONE, so
 * only the tag flow shows at first. Callers use the public fields to show the search row, read the
 * query, attach listeners and switch between the tag flow and the empty state.
 */
package com.pridavan.dyzx.view.student;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.student.shopping.ExpertsBaseNoDataView;
import com.pridavan.dyzx.view.tag.FlowTagView;

import www.yishanxiang.R;

public class ExpertsHomeListView extends LinearLayout {
    /**
     * Stored by the constructor for use in the color lookup below.
     */
    private Context context;

    public ImageView searchImage;
    public ImageView clearImage;
    public EditText searchEt;
    public TextView searchText;
    public FlowTagView phoneView;
    public ExpertsBaseNoDataView baseNoDataView;

    public ExpertsHomeListView(Context context) {
        super(context);
        this.context = context;

        // The vertical column that holds everything. Its children are centered horizontally.
        LinearLayout parentLlay = new LinearLayout(context);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        parentLlay.setGravity(Gravity.CENTER_HORIZONTAL);
        // Only the top padding is set, from index 0 of dpInPixels, used as pixels.
        parentLlay.setPadding(0, TrackingCodes.dpInPixels.get(0), 0 , 0);
        parentLlay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(parentLlay);

        LinearLayout searchLLay = new LinearLayout(context);
        // The search row is built but hidden. It takes no space until a caller makes it visible.
        searchLLay.setVisibility(GONE);
        searchLLay.setOrientation(LinearLayout.HORIZONTAL);
        // The row's height is fixed at the pixel value of dpInPixels index 38. Its side margins
        // come from index 10 and its inner side padding from index 8.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(38));
        params.rightMargin = TrackingCodes.dpInPixels.get(10);
        params.leftMargin = TrackingCodes.dpInPixels.get(10);
        searchLLay.setLayoutParams(params);
        searchLLay.setBackgroundResource(R.drawable.shape_round_search_f6f7f7_20);
        searchLLay.setGravity(Gravity.CENTER);
        searchLLay.setPadding(TrackingCodes.dpInPixels.get(8), 0, TrackingCodes.dpInPixels.get(8), 0);
        parentLlay.addView(searchLLay);
        //search image
        searchImage = new ImageView(context);
        searchImage.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        searchImage.setImageResource(R.mipmap.search_grey_img);
        //清除按钮
        clearImage = new ImageView(context);
        // The clear button is a fixed square of dpInPixels index 24 with index 4 padding on every
        // side, so its icon is drawn inside a smaller inner box. It stays GONE until a caller
        // shows it.
        clearImage.setLayoutParams(new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(24), TrackingCodes.dpInPixels.get(24)));
        clearImage.setImageResource(R.mipmap.search_clear);
        clearImage.setVisibility(GONE);
        clearImage.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(4));
        //搜索输入框
        searchEt = new EditText(context);
        // Zero width with weight 1 gives the text field all the row width left after the icon, the
        // clear button and the search button.
        LinearLayout.LayoutParams paramsEt = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        paramsEt.weight = 1f;
        paramsEt.leftMargin = TrackingCodes.dpInPixels.get(10);
        searchEt.setTextSize(14);
        searchEt.setLayoutParams(paramsEt);
        // A null background drops the default EditText underline, leaving the row's rounded
        // background visible.
        searchEt.setBackground(null);
        // Single-line mode is needed so the keyboard shows a search action instead of inserting a
        // newline. The action goes to an editor-action listener if the caller sets one.
        searchEt.setSingleLine(true);
        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEt.setHint(R.string.search);
        //search text
        searchText = new TextView(context);
        LinearLayout.LayoutParams paramsTv = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        paramsTv.leftMargin = TrackingCodes.dpInPixels.get(8);
        searchText.setLayoutParams(paramsTv);
        searchText.setBackgroundResource(R.drawable.shape_round_study_buy);
        searchText.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(5));
        searchText.setText(R.string.search);
        searchText.setTextColor(ContextCompat.getColor(context, R.color.white));
        searchText.setTextSize(14);

        // The order of these calls sets the order from left to right: icon, field, clear button,
        // search button.
        searchLLay.addView(searchImage);
        searchLLay.addView(searchEt);
        searchLLay.addView(clearImage);
        searchLLay.addView(searchText);


        // A RelativeLayout with no position rules, so the tag flow and the empty-state view both
        // start at its top-left corner and overlap.
        RelativeLayout phoneViewLlay = new RelativeLayout(context);
        parentLlay.addView(phoneViewLlay);
        phoneView = new FlowTagView(context);
        LayoutParams phoneViewLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // A top margin of dpInPixels index 10 separates the tag flow from the search row above.
        phoneViewLp.topMargin = TrackingCodes.dpInPixels.get(10);
        phoneView.setLayoutParams(phoneViewLp);
        phoneViewLlay.addView(phoneView);

        // The empty-state view starts hidden. Callers make it visible, for example when there are
        // no tags to show.
        baseNoDataView = new ExpertsBaseNoDataView(context);
        baseNoDataView.setVisibility(GONE);
        phoneViewLlay.addView(baseNoDataView);

    }

}
