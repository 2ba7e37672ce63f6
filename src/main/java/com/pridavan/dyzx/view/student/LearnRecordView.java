/*
 * Builds a learning-record list screen in code as a pull-to-refresh container with header and
 * footer indicators. Its content is a vertical column: first a search bar, hidden at first, made
 * of an icon, an input, a clear icon and a search button. Under it, a RecyclerView is overlaid by
 * a no-data view that is also hidden. The widgets are exposed as public fields, so callers fill
 * the list, switch between list and empty state and react to search input.
 */
package com.pridavan.dyzx.view.student;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.shopping.ShopingBaseNoDataView;

import www.yishanxiang.R;

public class LearnRecordView extends SmartRefreshLayout {
    /**
     * Holds the constructor's context and is used to create most child views.
     */
    private Context context;
    public LearnRecordView(Context context) {
        super(context);
        this.context = context;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // The layout itself is offered focus before any of its descendants, including searchEt.
        setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        MClassicsHeader classicsHeader=new MClassicsHeader(context);
        MClassicsFooter classicsFooter=new MClassicsFooter(context);
        // The header and footer drive the pull-down refresh and pull-up load indicators of
        // SmartRefreshLayout.
        setRefreshHeader(classicsHeader);
        setRefreshFooter(classicsFooter);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.setPadding(0, TrackingCodes.dpInPixels.get(0),0,0);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // linearLayout is the only child added directly, so it is the content the refresh gestures
        // move.
        addView(linearLayout);


        //学习记录，第一个搜索栏 start--------------------------------------------------------------------------------------------
        LinearLayout linearLayoutSearch = new LinearLayout(this.context);
        // The whole search bar starts GONE and takes no space until a caller shows it.
        linearLayoutSearch.setVisibility(View.GONE);
        linearLayoutSearch.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams linearLayoutSearchParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(38));
        linearLayoutSearchParams.rightMargin = TrackingCodes.dpInPixels.get(10);
        linearLayoutSearchParams.leftMargin = TrackingCodes.dpInPixels.get(10);

        linearLayoutSearch.setLayoutParams(linearLayoutSearchParams);
        linearLayoutSearch.setBackgroundResource(R.drawable.shape_round_search_f6f7f7_20);
        linearLayoutSearch.setGravity(Gravity.CENTER);
        linearLayoutSearch.setPadding(TrackingCodes.dpInPixels.get(8), 0, TrackingCodes.dpInPixels.get(8), 0);
        linearLayout.addView(linearLayoutSearch);

        searchImage = new ImageView(this.context);
        LinearLayout.LayoutParams searchImageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        searchImage.setLayoutParams(searchImageParams);
        searchImage.setImageResource(R.mipmap.search_grey_img);


        clearImage = new ImageView(this.context);
        LinearLayout.LayoutParams clearImageParams = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(24), TrackingCodes.dpInPixels.get(24));
        clearImage.setLayoutParams(clearImageParams);
        clearImage.setImageResource(R.mipmap.search_clear);
        // The clear icon starts hidden, separately from the bar, so callers can show it on its
        // own.
        clearImage.setVisibility(View.GONE);
        clearImage.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(4));

        searchEt = new EditText(this.context);
        // Zero width with weight 1 gives the input all the space left after the icons and the
        // button.
        LinearLayout.LayoutParams searchEtParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        searchEtParams.weight = 1;
        searchEtParams.leftMargin = TrackingCodes.dpInPixels.get(10);
        searchEt.setTextSize(14.0f);
        searchEt.setLayoutParams(searchEtParams);
        // Removing the default EditText background lets the rounded bar background show through.
        searchEt.setBackground(null);
        searchEt.setSingleLine(true);
        // The keyboard shows a search action key; handling it is left to an editor-action listener
        // set by callers.
        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEt.setHint(R.string.search);

        searchText = new TextView(this.context);
        LinearLayout.LayoutParams searchLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        searchLayoutParams.leftMargin = TrackingCodes.dpInPixels.get(8);
        searchText.setLayoutParams(searchLayoutParams);
        searchText.setBackgroundResource(R.drawable.shape_round_study_buy);
        searchText.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(5));
        searchText.setText(R.string.search);
        searchText.setTextColor(ContextCompat.getColor(this.context, R.color.white));
        searchText.setTextSize(14.0f);

        // The order of addView sets the left-to-right order: icon, input, clear icon, button.
        linearLayoutSearch.addView(searchImage);
        linearLayoutSearch.addView(searchEt);
        linearLayoutSearch.addView(clearImage);
        linearLayoutSearch.addView(searchText);
        //--------------------------------------------------------------------------------------------------------------------

        RelativeLayout relativeLayout = new RelativeLayout(this.context);
        linearLayout.addView(relativeLayout);

        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Bottom padding keeps the last item clear of the lower edge.
        recyclerView.setPadding(0, 0, 0, TrackingCodes.dpInPixels.get(10));
        // Turns off the edge glow, so scrolling at either end shows no overscroll effect.
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);//2
        relativeLayout.addView(recyclerView);


        baseNoDataView = new ShopingBaseNoDataView(this.context);
        // Added after the list, so when made visible it draws over the RecyclerView.
        baseNoDataView.setVisibility(View.GONE);
        relativeLayout.addView(baseNoDataView);

    }

    public ImageView searchImage; //放大镜
    public ImageView clearImage;//清除
    public EditText searchEt;//输入关键字
    public TextView searchText;//搜索按钮
    /**
     * Created in the constructor; adapter and layout manager are left for callers to set.
     */
    public RecyclerView recyclerView;
    public ShopingBaseNoDataView baseNoDataView;
}
