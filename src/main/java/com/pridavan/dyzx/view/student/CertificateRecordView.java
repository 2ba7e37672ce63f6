/*
 * Builds a pull-to-refresh list page entirely in code. A SmartRefreshLayout with the app's classic
 * header and footer wraps one vertical column. The column holds a search bar, which starts hidden,
 * and a content area below it. The content area stacks a RecyclerView and a hidden empty-state
 * view in one RelativeLayout, so the list and the no-data state are swapped by visibility. The
 * search parts, the list and the empty view are public fields, so they can be shown, filled and
 * given listeners from outside. All work happens in the single constructor.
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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.shopping.ShopingBaseNoDataView;

import www.yishanxiang.R;

public class CertificateRecordView extends SmartRefreshLayout{
    private Context context;
    /**
     * Public so listeners can be attached from outside; clearImage starts GONE and only takes
     * space once shown.
     */
    public ImageView searchImage,clearImage;
    public EditText searchEt;
    public TextView searchText;
    public RecyclerView recyclerView;

    /**
     * Added after the RecyclerView in the same RelativeLayout, so when made visible it is drawn
     * over the list.
     */
    public ShopingBaseNoDataView baseNoDataView;
    public CertificateRecordView(@NonNull Context context) {
        super(context);
            this.context = context;
        // The page fills its parent.
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        this.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // With FOCUS_BEFORE_DESCENDANTS the layout itself is offered focus before any of its
        // children are.
        this.setDescendantFocusability(LinearLayout.FOCUS_BEFORE_DESCENDANTS);
        // The header and footer supply the pull-down and pull-up visuals; no refresh or load-more
        // listener is set here.
        this.setRefreshHeader(new MClassicsHeader(context));
        this.setRefreshFooter(new MClassicsFooter(context));
        LinearLayout contentLay = new LinearLayout(context);
        contentLay.setOrientation(LinearLayout.VERTICAL);
        contentLay.setGravity(Gravity.CENTER_HORIZONTAL);
        ViewGroup.LayoutParams params9 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Sizes come from numbered entries of TrackingCodes.dpSizes. Entry 0 is the top
        // padding here.
        contentLay.setPadding(0, TrackingCodes.dpSizes.get(0),0,0);
        contentLay.setLayoutParams(params9);
        // contentLay is the one content child that the refresh layout moves when pulled.
        this.addView(contentLay);
        LinearLayout searchLay = new LinearLayout(context);
        // While GONE the bar takes no space, so the content area starts right under the top
        // padding.
        searchLay.setVisibility(GONE);
        searchLay.setOrientation(LinearLayout.HORIZONTAL);
        // Bar height is entry 38 of dpSizes and both side margins are entry 10.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpSizes.get(38));
        params.rightMargin=TrackingCodes.dpSizes.get(10);
        params.leftMargin=TrackingCodes.dpSizes.get(10);
        searchLay.setLayoutParams(params);
        searchLay.setBackgroundResource(R.drawable.shape_round_search_f6f7f7_20);
        searchLay.setGravity(Gravity.CENTER);
        searchLay.setPadding(TrackingCodes.dpSizes.get(8),0, TrackingCodes.dpSizes.get(8),0);
        contentLay.addView(searchLay);
        searchImage = new ImageView(context);
        searchImage.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        searchImage.setImageResource(R.mipmap.search_grey_img);
        clearImage = new ImageView(context);
        // A square of entry 24 with entry 4 padding on every side, so the icon is drawn smaller
        // than its touch area.
        clearImage.setLayoutParams(new LinearLayout.LayoutParams(TrackingCodes.dpSizes.get(24), TrackingCodes.dpSizes.get(24)));
        clearImage.setImageResource(R.mipmap.search_clear);
        clearImage.setVisibility(GONE);
        clearImage.setPadding(TrackingCodes.dpSizes.get(4),TrackingCodes.dpSizes.get(4),TrackingCodes.dpSizes.get(4),TrackingCodes.dpSizes.get(4));
        searchEt = new EditText(context);
        // Width 0 with weight 1 gives the input all the width left after the icon, clear button
        // and search button, so long text cannot push the button out of the bar.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        params1.weight = 1;
        params1.leftMargin=TrackingCodes.dpSizes.get(10);
        searchEt.setTextSize(14);
        searchEt.setLayoutParams(params1);
        // Removing the default EditText background drops its underline, so the bar's rounded
        // drawable shows through.
        searchEt.setBackground(null);
        searchEt.setSingleLine(true);
        // The search action key needs the single-line setting above, otherwise the keyboard offers
        // a newline instead.
        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEt.setHint(R.string.search);
        searchText = new TextView(context);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params2.leftMargin=TrackingCodes.dpSizes.get(8);
        searchText.setLayoutParams(params2);
        searchText.setBackgroundResource(R.drawable.shape_round_study_buy);
        searchText.setPadding(TrackingCodes.dpSizes.get(10),TrackingCodes.dpSizes.get(5),TrackingCodes.dpSizes.get(10),TrackingCodes.dpSizes.get(5));
        searchText.setText(R.string.search);
        searchText.setTextColor(ContextCompat.getColor(context, R.color.white));
        searchText.setTextSize(14);
        // Order of addView sets the left-to-right order: icon, input, clear button, search button.
        searchLay.addView(searchImage);
        searchLay.addView(searchEt);
        searchLay.addView(clearImage);
        searchLay.addView(searchText);

        RelativeLayout contentRlay = new RelativeLayout(context);
        contentLay.addView(contentRlay);

        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Bottom padding of entry 10 leaves a gap under the last item.
        recyclerView.setPadding(0,0,0,TrackingCodes.dpSizes.get(10));
        // OVER_SCROLL_NEVER removes the edge glow, leaving the refresh layout's own pull effect as
        // the only feedback.
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        contentRlay.addView(recyclerView);

        baseNoDataView = new ShopingBaseNoDataView(context);
        baseNoDataView.setVisibility(GONE);
        contentRlay.addView(baseNoDataView);
    }
}
