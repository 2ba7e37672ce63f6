/*
 * Builds the question home page in code. It is a RelativeLayout whose base is a SmartRefreshLayout
 * holding a vertical column with the post list and an empty-state view, plus a bottom-right
 * overlay with the floating send-circle button. init() also builds two separate trees. One is the
 * expert header: a hidden tip bar, the discussion card with its input box, hot and new tabs and
 * hot list, then the all/follow tab row. The other is the follow prompt. Neither is attached to
 * the column here; both are reached through the public fields linearLayout1 and loadLayout.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.IssuePopWindowView;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.home.HomeHeadView;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import www.yishanxiang.R;

public class HomeQuestionFollowView extends RelativeLayout {
    private Context context;
    public SmartRefreshLayout refreshLayout; // 刷新
    public RecyclerView recyclerView; // 滚动控件
    public RecyclerView hotRecyclerView; // 滚动控件
    private LinearLayout linearLayout;
    public LinearLayout linearLayout1;
    public LinearLayout linearLayout2;
    private TextView textView1;
    public TextView TabText1;
    public TextView TabText2;
    public BaseNoDataView baseNoDataView;
    public LinearLayout loadLayout;
    public TextView followTv;
    public LinearLayout commontInputContentLay;
    public LinearLayout hotTabLay;
    public TextView hotTabIv;
    public TextView newTabIv;
    public IssuePopWindowView scsMenuLay;
    public RecyclerView expertRecyclerView;
    public HomeHeadView expertHeadView;
    public LinearLayout sendCircle; // 发圈
    public TextView commentTitleTv;

    public HomeQuestionFollowView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        initRefresh();
        refreshLayout = new SmartRefreshLayout(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        refreshLayout.setLayoutParams(layoutParams);
        // The header and footer views draw the pull-down refresh and pull-up load-more states of
        // the SmartRefreshLayout.
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));

        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // The column is offered focus before any of its children, so a child such as the list
        // receives focus only if the column does not take it.
        linearLayout.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(layoutParams1);
        // The column is the refresh layout's content view, so pulling it down or up drives the
        // header and footer set above.
        refreshLayout.addView(linearLayout);

        initExpert();

        // This must run after initExpert, because it adds its tab row into linearLayout1, a field
        // only initExpert assigns. The row therefore lands below the tip bar and the discussion
        // card.
        initTabLayout();
        // 加载
        loadLayout();

        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Height wraps content, so the empty-state view added next sits directly under the list
        // inside the column.
        ViewGroup.LayoutParams layoutParams2 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(layoutParams2);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        linearLayout.addView(recyclerView);

        baseNoDataView = new BaseNoDataView(context);
        baseNoDataView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // The empty-state view starts GONE and takes no space until outside code makes it visible.
        // Its white background then paints over the page behind it.
        baseNoDataView.setVisibility(GONE);

        linearLayout.addView(baseNoDataView);

        // The refresh layout is added first, so the overlay added after it is drawn on top in this
        // RelativeLayout.
        addView(refreshLayout);


        RelativeLayout relativeLayout = new RelativeLayout(context);
        LayoutParams layoutParams3 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Aligning to the parent's bottom and right edges puts this wrap-sized overlay in the
        // bottom-right corner, floating the send button over the list.
        layoutParams3.addRule(ALIGN_PARENT_BOTTOM);
        layoutParams3.addRule(ALIGN_PARENT_RIGHT);
        relativeLayout.setLayoutParams(layoutParams3);
        relativeLayout.setGravity(Gravity.CENTER);


        addView(relativeLayout);

        sendCircle = new LinearLayout(context);
        // The tag starts as Boolean false, a flag that outside code can read and replace through
        // getTag and setTag.
        sendCircle.setTag(false);
        LayoutParams layoutParams4 = new LayoutParams(TrackingCodes.dpInPixels.get(80), TrackingCodes.dpInPixels.get(80));
        // The ALIGN_BOTTOM rule refers to the sibling id issue_menu_llay; RelativeLayout applies
        // it only when a sibling with that id is present in the overlay.
        layoutParams4.addRule(ALIGN_BOTTOM, R.id.issue_menu_llay);
        sendCircle.setLayoutParams(layoutParams4);
        sendCircle.setOrientation(LinearLayout.VERTICAL);
        sendCircle.setGravity(Gravity.CENTER);

        relativeLayout.addView(sendCircle);

        ImageView imageView = new ImageView(context);
        // The image fills the whole 80 by 80 button area.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        imageView.setImageResource(R.mipmap.circle_send_icon);

        sendCircle.addView(imageView);

    }

    private void initExpert() {
        // A vertical container for the header parts. Children are appended in this order: tip bar,
        // discussion card (from commentTopHotLay at the end of this method), then the tab row
        // (from initTabLayout).
        linearLayout1 = new LinearLayout(context);
        linearLayout1.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout1.setLayoutParams(layoutParams4);


        linearLayout2 = new LinearLayout(context);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        linearLayout2.setBackgroundColor(getResources().getColor(R.color.white));
        // The tip bar has a fixed height of 30 by the lookup and a 10 top margin, with the tip
        // text centred inside it.
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(30));
        layoutParams2.gravity = Gravity.CENTER;
        layoutParams2.topMargin = TrackingCodes.dpInPixels.get(10);
        linearLayout2.setGravity(Gravity.CENTER);
        linearLayout2.setLayoutParams(layoutParams2);


        textView1 = new TextView(context);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textView1.setLayoutParams(layoutParams3);
        textView1.setTextSize(13);
        textView1.setTextColor(getResources().getColor(R.color.color_c37c38));
        textView1.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(4));
        textView1.setText(R.string.sc_refresh_tip);
        textView1.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.sc_tips), null, null, null);
        textView1.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        textView1.setBackgroundResource(R.drawable.shape_round_color_fffaf2_5);

        linearLayout2.addView(textView1);
        // The tip bar starts GONE and takes no header space until outside code shows it.
        linearLayout2.setVisibility(View.GONE);
        linearLayout1.addView(linearLayout2);
        commentTopHotLay(linearLayout1);
    }

    private void initRefresh() {

    }

    private void initTabLayout() {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The row is inset 16 from the left and 8 from the top and holds the two tabs side by
        // side.
        layoutParams.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(8), 0, 0);
        linearLayout.setLayoutParams(layoutParams);

        linearLayout1.addView(linearLayout);

        // 左边部分
        TabText1 = new TextView(context);
        // Unqualified LayoutParams here means RelativeLayout.LayoutParams, since this class
        // extends RelativeLayout. Only its WRAP_CONTENT constant is used, which has the same value
        // in LinearLayout.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        TabText1.setLayoutParams(layoutParams1);
        TabText1.setPadding(0, TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(20),
                TrackingCodes.dpInPixels.get(15));
        TabText1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // TabText1 carries the selected style: red text, 18sp and the tab_indicator drawable under
        // the text. TabText2 carries the unselected style: grey, 16sp and no drawable. Switching
        // tabs therefore means swapping colour, size and bottom drawable together.
        TabText1.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        ScreenUtils2.identityPx(context, 18);
        TabText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        TabText1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, context.getDrawable(R.mipmap.tab_indicator));
        TabText1.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        TabText1.setText("全部");
        linearLayout.addView(TabText1);
        TabText2 = new TextView(context);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        TabText2.setPadding(0, TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(20),
                TrackingCodes.dpInPixels.get(15));
        TabText2.setLayoutParams(layoutParams2);
        TabText2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        TabText2.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        ScreenUtils2.identityPx(context, 16);
        TabText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Clearing every compound drawable leaves TabText2 with no bottom indicator, which marks
        // it as the unselected tab.
        TabText2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        TabText2.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        TabText2.setText("关注");
        linearLayout.addView(TabText2);
    }

    public void loadLayout() {
        // The follow prompt is a message plus a go-follow button, centred in a full-size vertical
        // column. The column is built here but given no parent.
        loadLayout = new LinearLayout(context);
        loadLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loadLayout.setOrientation(LinearLayout.VERTICAL);
        loadLayout.setGravity(Gravity.CENTER);


        TextView textView = new TextView(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The 80 top margin pushes the message below the top of the centred group, and the button
        // below adds another 40.
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(80);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);
        textView.setText("请关注更多老师\n关注后，更多精彩内容在等你");
        textView.setTextSize(14);
        textView.setTextColor(getResources().getColor(R.color.color_797979));
        loadLayout.addView(textView);

        followTv = new TextView(context);
        // The button starts GONE, so the column shows only the message until outside code makes
        // the button visible.
        followTv.setVisibility(GONE);
        LayoutParams layoutParams2 = new LayoutParams(TrackingCodes.dpInPixels.get(100), TrackingCodes.dpInPixels.get(30));
        layoutParams2.topMargin = TrackingCodes.dpInPixels.get(40);
        followTv.setLayoutParams(layoutParams2);
        followTv.setText("+ 去关注");
        followTv.setGravity(Gravity.CENTER);
        followTv.setTextSize(14);
        followTv.setBackgroundResource(R.drawable.shape_round_color_f92c1b_5);
        followTv.setTextColor(getResources().getColor(R.color.white));
        loadLayout.addView(followTv);


    }

    /**
     * 交流讨论和发布动态
     */
    private void commentTopHotLay(LinearLayout contentLay) {
        // A white rounded card inset 16 on both sides with 10 padding. Its children stack in this
        // order: title, input box, hot/new tabs, hot list.
        LinearLayout lay = new LinearLayout(context);
        lay.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        layoutParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        lay.setLayoutParams(layoutParams);
        lay.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10));
        lay.setBackgroundResource(R.drawable.shape_round_color_ffffff_16);

        contentLay.addView(lay);

        commentTitleTv = new TextView(context);
        commentTitleTv.setId(R.id.home_live_tv);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        commentTitleTv.setLayoutParams(layoutParams1);
        commentTitleTv.setTextSize(18);
        commentTitleTv.setText("讨论区");
        commentTitleTv.setTypeface(Typeface.DEFAULT_BOLD);
        commentTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        lay.addView(commentTitleTv);


        commontInputContentLay = new LinearLayout(context);
        // The input box, its hint and its send button each get an id, so outside code can find
        // them with findViewById.
        commontInputContentLay.setId(R.id.home_comment_input_lay);
        commontInputContentLay.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.topMargin = TrackingCodes.dpInPixels.get(10);
        commontInputContentLay.setLayoutParams(layoutParams2);
        commontInputContentLay.setBackgroundResource(R.drawable.shape_round_color_f6f8fa_5);
        commontInputContentLay.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10));

        lay.addView(commontInputContentLay);


        TextView inputTv = new TextView(context);
        inputTv.setId(R.id.home_comment_input_hint_tv);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        inputTv.setLayoutParams(layoutParams3);
        inputTv.setTextSize(14);
        inputTv.setText("发布你此刻的想法？");
        inputTv.setTextColor(ContextCompat.getColor(context, R.color.color_858585));

        commontInputContentLay.addView(inputTv);


        TextView sendTv = new TextView(context);
        sendTv.setId(R.id.home_comment_input_sent_btn_tv);
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams4.topMargin = TrackingCodes.dpInPixels.get(22);
        // RIGHT gravity inside the vertical input box places the send button at the right edge, 22
        // below the hint text.
        layoutParams4.gravity = Gravity.RIGHT;
        sendTv.setLayoutParams(layoutParams4);
        sendTv.setTextSize(12);
        sendTv.setText("发布");
        // The relative variant puts the send icon on the start side, which is the left in
        // left-to-right layouts, with 2 of padding before the text.
        sendTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.comment_input_send_icon, 0, 0, 0);
        sendTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(2));
        sendTv.setGravity(Gravity.CENTER);
        sendTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        sendTv.setBackgroundResource(R.drawable.shape_round_color_ff7d45_30);
        sendTv.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(5));
        commontInputContentLay.addView(sendTv);

        // Called before the hot list is created, so the tab row sits between the input box and the
        // list in the card.
        initHotTabLay(lay);


        hotRecyclerView = new RecyclerView(context);
        // A vertical, non-reversed list. Its wrap-content height lets it grow with its items
        // inside the card, and the 8 top margin separates it from the tabs.
        hotRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams5.topMargin = TrackingCodes.dpInPixels.get(8);
        hotRecyclerView.setLayoutParams(layoutParams5);
        hotRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        lay.addView(hotRecyclerView);
    }

    private void initHotTabLay(LinearLayout lay) {
        // A horizontal row holding the two sort tabs, vertically centred, with an id so it can be
        // looked up.
        hotTabLay = new LinearLayout(context);
        hotTabLay.setId(R.id.home_comment_hot_and_new_tab_lay);
        hotTabLay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(13);
        hotTabLay.setLayoutParams(layoutParams);
        hotTabLay.setGravity(Gravity.CENTER_VERTICAL);

        lay.addView(hotTabLay);



        hotTabIv = new TextView(context);
        hotTabIv.setId(R.id.home_comment_hot_tab_tv);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        hotTabIv.setLayoutParams(layoutParams1);
        hotTabIv.setPadding(TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(4));
        // hotTabIv starts with the checked background and white text, and newTabIv with the
        // unchecked background and dark text. Switching between them means swapping both the
        // background and the text colour.
        hotTabIv.setBackgroundResource(R.mipmap.comment_hn_tab_checked_icon);
        hotTabIv.setText("最热");
        hotTabIv.setGravity(Gravity.CENTER);
        hotTabIv.setTextColor(ContextCompat.getColor(context, R.color.white));

        hotTabLay.addView(hotTabIv);



        newTabIv = new TextView(context);
        newTabIv.setId(R.id.home_comment_new_tab_tv);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // An 8 left margin separates the new tab from the hot tab in the row.
        layoutParams2.leftMargin = TrackingCodes.dpInPixels.get(8);
        newTabIv.setLayoutParams(layoutParams2);
        newTabIv.setBackgroundResource(R.mipmap.comment_hn_tab_icon);
        newTabIv.setPadding(TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(4));
        newTabIv.setText("最新");
        newTabIv.setGravity(Gravity.CENTER);
        newTabIv.setTextColor(ContextCompat.getColor(context, R.color.color_040202));

        hotTabLay.addView(newTabIv);
    }
}
