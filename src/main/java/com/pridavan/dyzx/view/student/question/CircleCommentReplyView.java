/*
 * Builds, entirely in code, a panel for one answer and its replies: a rounded container holding a
 * title bar, a pull-to-refresh area and a bottom input bar. The refresh area wraps a
 * NestedScrollView whose single vertical column stacks the answer RecyclerView, a divider, a reply
 * heading and the reply RecyclerView. Each of these parts is kept in a public field, so code
 * outside the view can fill the lists, set the title and attach click handling after the
 * constructor returns. The input bar starts with only the placeholder TextView visible; the
 * EditText and the submit TextView are created GONE, so showing the editor means changing those
 * visibilities from outside.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;

import www.yishanxiang.R;

/**
 * Only a Context constructor is declared, so this view is created with new rather than inflated
 * from an XML layout.
 */
public class CircleCommentReplyView extends RelativeLayout {

    /**
     * 标题
     */
    public RelativeLayout titleLay;
    /**
     * 标题
     */
    public ImageView backImage;
    /**
     * 标题
     */
    public TextView  titleText;

    /**
     * 刷新控件
     */
    public SmartRefreshLayout refreshLayout;
    /**
     * 回答列表
     */
    public LinearLayout answerLay;
    /**
     * 回答列表
     */
    public RecyclerView recyclerView;
    /**
     * 回答列表
     */
    public View lineView;

    /**
     * 回复列表
     */
    public RecyclerView replyRv;
    /**
     * 回复标题
     */
    public TextView replyTitleText;



    /**
     * 输入区域
     */
    public RelativeLayout bottomRv;
    /**
     * 我来回答问题
     */
    public TextView commentText;
    /**
     * 评论输入框
     */
    public EditText textView;
    /**
     * 提交
     */
    public TextView submitTv;

    /**
     * Character cap handed to the EditText's LengthFilter; typed or pasted text past 800
     * characters is cut off at that length rather than rejected outright.
     */
    private int  MAX_INPUT_NMB = 800;

    /**
     * The whole tree is built here in one pass, so every public field is non-null once the
     * constructor returns, and nothing later rebuilds or replaces these views.
     */
    public CircleCommentReplyView(Context context) {
        super(context);

        // The root wraps its content in height; the top padding leaves a gap above the rounded
        // container.
        setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        setPadding(0, TrackingCodes.dpInPixels.get(20),0,0);

        // Everything visible goes inside this inner container so its rounded background frames the
        // title, the lists and the input bar as one block.
        RelativeLayout questionRyl;
        questionRyl = new RelativeLayout(context);
        questionRyl.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        questionRyl.setBackgroundResource(R.drawable.shape_round_answer_input_bg);
        addView(questionRyl);

        //标题
        titleLay  = new RelativeLayout(context);
        // The refresh layout anchors itself BELOW this id, so the id must stay unique among
        // questionRyl's children.
        titleLay.setId(R.id.question_ditail_reply_title_ray);
        titleLay.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,  TrackingCodes.dpInPixels.get(50)));
        questionRyl.addView(titleLay);
        //返回
        backImage = new ImageView(context);
        backImage.setId(R.id.question_ditail_reply_goback_iv);
        RelativeLayout.LayoutParams backIvParm = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        backIvParm.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        backImage.setLayoutParams(backIvParm);
        // The padding enlarges the tappable area around the back icon without changing the icon's
        // drawn size.
        backImage.setPadding(TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(10));
        backImage.setImageResource(R.mipmap.base_back);
        titleLay.addView(backImage);
        //标题文字
        titleText = new TextView(context);
        titleText.setId(R.id.question_ditail_reply_title_tv);
        RelativeLayout.LayoutParams titleParm = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParm.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        titleParm.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        titleText.setLayoutParams(titleParm);
        titleText.setTextColor(ContextCompat.getColor(context,R.color.black));
        titleText.setTextSize(15);
        // Padding is given on the start side but not the end, so the horizontally centred title
        // sits shifted from the exact centre by that start padding.
        titleText.setPadding(TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(15),0,TrackingCodes.dpInPixels.get(15));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleLay.addView(titleText);

        //刷新控件
        refreshLayout = new SmartRefreshLayout(context);
        refreshLayout.setId(R.id.question_ditail_reply_smart_lly);
        RelativeLayout.LayoutParams smartRlyLf = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // BELOW the title bar and ABOVE bottomRv confine the refresh area between them; bottomRv
        // is added later, which works because RelativeLayout resolves sibling ids at layout time,
        // not when the rule is added.
        smartRlyLf.addRule(RelativeLayout.BELOW, R.id.question_ditail_reply_title_ray);
        smartRlyLf.addRule(RelativeLayout.ABOVE, R.id.question_ditail_reply_comment_lay);
        refreshLayout.setLayoutParams(smartRlyLf);
        questionRyl.addView(refreshLayout);
        //刷新控件-头
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        //刷新控件-尾巴
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));

        //真正的滑动区域
        int heightScreen = ScreenUtils2.getScreenHeight(context);
        NestedScrollView nestedScrollView = new NestedScrollView(context);
        nestedScrollView.setId(R.id.question_ditail_reply_content_nsv);
        RelativeLayout.LayoutParams nestedParmRly = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nestedParmRly.addRule(RelativeLayout.BELOW, R.id.question_ditail_reply_top_lay);
        nestedParmRly.addRule(RelativeLayout.ABOVE, R.id.question_ditail_reply_comment_lay);
        // OVER_SCROLL_NEVER removes the platform edge glow at both ends of the scroll area.
        nestedScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        nestedScrollView.setLayoutParams(nestedParmRly);
        refreshLayout.addView(nestedScrollView);

        //回答列表总线
        answerLay = new LinearLayout(context);
        // Children stack top to bottom in the order they are added below: answer list, divider,
        // reply heading, reply list.
        answerLay.setOrientation(LinearLayout.VERTICAL);
        // The column gets a fixed height rather than WRAP_CONTENT: the screen height minus the
        // pixel value of the title lookup. For example, a 2000 px screen minus 150 px leaves a
        // 1850 px column.
        answerLay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightScreen - TrackingCodes.dpInPixels.get(50)));
        nestedScrollView.addView(answerLay);

        //回答
        recyclerView = new RecyclerView(context);
        recyclerView.setId(R.id.question_ditail_reply_answer_rv);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // WRAP_CONTENT lets the answer list take only the height its items need, leaving the rest
        // of the fixed column to the parts below it.
        LinearLayout.LayoutParams recyclerViewParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(recyclerViewParam);
        recyclerView.setPadding(TrackingCodes.dpInPixels.get(15),0,TrackingCodes.dpInPixels.get(15),0);
        answerLay.addView(recyclerView);

        //分割线
        lineView = new View(context);
        lineView.setId(R.id.question_ditail_reply_answer_rv);
        LinearLayout.LayoutParams lineViewParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context,10));
        // The top margin separates the grey divider band from the last answer item.
        lineViewParam.topMargin = TrackingCodes.dpInPixels.get(10);
        lineView.setLayoutParams(lineViewParam);
        lineView.setBackgroundColor(ContextCompat.getColor(context, R.color.background));
        answerLay.addView(lineView);


        //回复标题
        replyTitleText = new TextView(context);
        replyTitleText.setId(R.id.question_ditail_reply_title_tv);
        LinearLayout.LayoutParams replyTitleTextParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        replyTitleText.setLayoutParams(replyTitleTextParam);
        replyTitleText.setTextColor(ContextCompat.getColor(context,R.color.black));
        replyTitleText.setTextSize(14);
        replyTitleText.setText("回复");
        replyTitleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        replyTitleText.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), 0,TrackingCodes.dpInPixels.get(5));
        replyTitleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        answerLay.addView(replyTitleText);
        //回复列表
        replyRv = new RecyclerView(context);
        replyRv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        LinearLayout.LayoutParams replyRvParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // With weight 1 inside the fixed-height column, the reply list ends up with whatever
        // height the answer list, divider and heading leave over; if those already fill the
        // column, its height drops to zero.
        replyRvParam.weight = 1;
        replyRv.setLayoutParams(replyRvParam);
        replyRv.setPadding(TrackingCodes.dpInPixels.get(15),0,TrackingCodes.dpInPixels.get(15),0);
        answerLay.addView(replyRv);




        //输入区域的  点击事件
        bottomRv = new RelativeLayout(context);
        // This id is the ABOVE anchor used by the refresh layout and the scroll view, and
        // ALIGN_PARENT_BOTTOM pins the bar to the bottom of the rounded container.
        bottomRv.setId(R.id.question_ditail_reply_comment_lay);
        RelativeLayout.LayoutParams subLaySubLf = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        subLaySubLf.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        bottomRv.setLayoutParams(subLaySubLf);
        questionRyl.addView(bottomRv);
        //输入区域的  点击事件-底部分割线
        View lineView = new View(context);
        RelativeLayout.LayoutParams layoutParmss = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(1));
        lineView.setLayoutParams(layoutParmss);
        lineView.setBackgroundColor(ContextCompat.getColor(context,R.color.background));
        bottomRv.addView(lineView);
        //输入区域的 输入区
        LinearLayout linearLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams linearLayoutParm = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParm.setMargins(TrackingCodes.dpInPixels.get(13),TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(13));
        linearLayoutParm.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        linearLayout.setLayoutParams(linearLayoutParm);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        bottomRv.addView(linearLayout);
        //点击事件的输入区---点击事件
        commentText = new TextView(context);
        commentText.setId(R.id.tv_study_famous_comment);
        // Width 0 with weight 1 gives the placeholder the row width left over by other visible
        // children; the EditText has the same weight, so if both were visible they would split
        // that free width evenly.
        LinearLayout.LayoutParams commentTextParam = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        commentTextParam.weight = 1;
        commentText.setLayoutParams(commentTextParam);
        commentText.setTextColor(ContextCompat.getColor(context,R.color.color_999999));
        commentText.setText(context.getString(R.string.question_detail_let_me_answer));
        commentText.setPadding(TrackingCodes.dpInPixels.get(20),TrackingCodes.dpInPixels.get(10),0,TrackingCodes.dpInPixels.get(10));
        commentText.setBackgroundResource(R.drawable.shape_round_bg_50);
        commentText.setGravity(Gravity.CENTER_VERTICAL);
        commentText.setTextSize(14);
        commentText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.study_class_answer_input, 0, 0, 0);//左图右文
        commentText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(2));
        linearLayout.addView(commentText);



        //输入区域---输入框
        textView = new EditText(context);
        // Starts GONE, so only the placeholder shows until code outside this view makes the editor
        // visible.
        textView.setVisibility(View.GONE);
        textView.setId(R.id.question_ditail_reply_reply_edit);
        LinearLayout.LayoutParams editParam = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        editParam.weight = 1;
        textView.setLayoutParams(editParam);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setHint("回复：张老师");
        textView.setHintTextColor(ContextCompat.getColor(context,R.color.color_999999));
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_666666 ));
        textView.setLineSpacing(1f, 1.1f);
        // Single-line mode keeps the reply on one line and makes the enter key not insert a line
        // break.
        textView.setSingleLine(true);
        textView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_INPUT_NMB)});
        textView.setPadding(TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(6));
        textView.setTextSize(14);
        // A null background drops the EditText's default underline so the field blends into the
        // bar.
        textView.setBackground(null);

        linearLayout.addView(textView);

        //输入区域--发布按钮
        submitTv = new TextView(context);
        // Hidden together with the editor; the two are meant to appear as a pair when editing
        // starts.
        submitTv.setVisibility(View.GONE);
        submitTv.setId(R.id.question_ditail_reply_submit_tv);
        submitTv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        submitTv.setGravity(Gravity.CENTER_VERTICAL);
        submitTv.setPadding(TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(6));
        submitTv.setText("发布");
        submitTv.setTextSize(14);
        submitTv.setTextColor( ContextCompat.getColor(context, R.color.color_f92c1b));

        linearLayout.addView(submitTv);

    }



}
