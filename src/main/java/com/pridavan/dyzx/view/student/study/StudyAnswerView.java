/*
 * Builds the answer screen's white vertical container in code. The constructor always adds a 300dp
 * scrollable tip area followed by a hidden RelativeLayout created by add(). Two builders are
 * called separately. studentView() fills a RelativeLayout passed in by the caller with a chat list
 * and a centered, hidden image. teacherView() returns a new, unattached tree made of a search bar,
 * a pull-to-refresh list and an empty-state panel. Each builder writes into shared public fields,
 * so those fields stay null until their builder has run, and a second call replaces them with the
 * newer views.
 */
package com.pridavan.dyzx.view.student.study;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputFilter;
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import www.yishanxiang.R;

public class StudyAnswerView extends LinearLayout {

    public BaseNoDataView baseNoDataView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView classRv;
    public LinearLayout searchLayout;
    public ImageView searchImage;
    public ChatLayout chatLayout;
    public EditText editText;
    public ImageView clearImage;
    public RelativeLayout layout;
    public ImageView gifImage;
    public NestedScrollView notBuyLayout;

    /**
     * Must be assigned before add() runs in the constructor. add(), studentView() and
     * teacherView() all build their views with this field, not with a parameter.
     */
    public Context context;
    public TextView tipText;

    public StudyAnswerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        this.context = context;
        //提示
        notBuyLayout = new NestedScrollView(context);
        // The tip area has a fixed 300dp height rather than filling the screen, so the hidden
        // layout added after it gets the space below it.
        notBuyLayout.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,
                ScreenUtils2.dp2px(context, 300)));
        notBuyLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        addView(notBuyLayout);
        LinearLayout notBuyLin = new LinearLayout(context);
        notBuyLin.setOrientation(VERTICAL);
        notBuyLin.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                ScreenUtils2.dp2px(context, 300)));
        notBuyLayout.addView(notBuyLin);
        tipText = new TextView(context);
        LayoutParams textParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The tip text fills the 300dp inner layout less a 100dp top margin, and its centered
        // gravity places the text in the middle of the remaining 200dp.
        textParams.topMargin = ScreenUtils2.dp2px(context, 100);
        tipText.setLayoutParams(textParams);
        tipText.setText(context.getString(R.string.course_not_buy_tip));
        tipText.setTextColor(ContextCompat.getColor(context,R.color.black_text));
        tipText.setTextSize(16);
        tipText.setGravity(Gravity.CENTER);
        notBuyLin.addView(tipText);
        // Called after the tip is added, so in this vertical LinearLayout the hidden layout sits
        // below the tip.
        add();
    }

    /**
     * Public and not guarded. Each call appends another RelativeLayout with the same ID and points
     * the layout field at the newest one.
     */
    public void add() {
        layout = new RelativeLayout(context);
        layout.setId(R.id.class_list_parent_lay);
        layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // GONE, so it takes no space until someone makes it visible.
        layout.setVisibility(GONE);
        addView(layout);
    }

    //学生看到的视图
    @SuppressLint("WrongConstant")
    public void studentView(RelativeLayout studentAnswerLayout) {
        // The chat view is created to fill the caller's RelativeLayout with zero padding.
        chatLayout = new ChatLayout(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        chatLayout.setLayoutParams(params);
        chatLayout.setPadding(0, 0, 0, 0);
        // The title bar and the input area are both hidden, so only the message list shows; input
        // comes from elsewhere.
        chatLayout.getTitleBar().setVisibility(GONE);
        chatLayout.getInputLayout().setVisibility(GONE);
        chatLayout.initDefault();
        studentAnswerLayout.addView(chatLayout);

        //居中的gif图
        gifImage = new ImageView(context);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ScreenUtils2.dp2px(context,200),
                ScreenUtils2.dp2px(context,200));
        // A 200dp square is centered in the caller's layout. It is added after the chat view, so
        // when shown it draws on top of the chat list. It starts hidden.
        params1.addRule(RelativeLayout.CENTER_IN_PARENT);
        gifImage.setLayoutParams(params1);
        gifImage.setVisibility(GONE);
        studentAnswerLayout.addView(gifImage);
    }

    //老师看到的视图
    public LinearLayout teacherView() {
        // Each call builds a fresh tree that is not attached to this view. The caller must add the
        // returned layout itself.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        linearLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        searchLayout = new LinearLayout(context);
        // The search bar is 40dp tall with 15dp margins on every side, drawn on a rounded
        // background.
        LayoutParams searchParams = new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(40));
        searchParams.setMargins(TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(15)
                ,TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(15));
        searchLayout.setOrientation(LinearLayout.HORIZONTAL);
        searchLayout.setLayoutParams(searchParams);
        searchLayout.setGravity(Gravity.CENTER_VERTICAL);
        searchLayout.setBackgroundResource(R.drawable.shape_round_bg_50);
        linearLayout.addView(searchLayout);

        searchImage = new ImageView(context);
        LayoutParams imageParams = new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        searchImage.setLayoutParams(imageParams);
        searchImage.setImageResource(R.mipmap.seek_class_icon);
        searchImage.setPadding(TrackingCodes.dpInPixels.get(20),TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(10));
        searchLayout.addView(searchImage);

        editText = new EditText(context);
        // Zero width with weight 1 lets the input take all the width between the search icon and
        // the clear icon.
        LayoutParams editParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        editParams.weight = 1;
        editText.setLayoutParams(editParams);
        editText.setGravity(Gravity.START);
        editText.setBackground(null);
        editText.setTextSize(14);
        // Limits the search text to 11 characters.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});//最大输入长度
        editText.setTextColor(ContextCompat.getColor(context,R.color.black_text));
        editText.setHintTextColor(ContextCompat.getColor(context,R.color.color_c0bec1));
        editText.setHint(context.getString(R.string.search_classs));
        // Single-line mode together with IME_ACTION_SEARCH makes the keyboard show a search key.
        // Responding to it needs an editor action listener set by the caller.
        editText.setSingleLine(true);//设置单行
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchLayout.addView(editText);

        //清除
        clearImage = new ImageView(context);
        LayoutParams clearParams = new LayoutParams(TrackingCodes.dpInPixels.get(24),TrackingCodes.dpInPixels.get(24));
        clearParams.rightMargin = TrackingCodes.dpInPixels.get(14);
        clearImage.setLayoutParams(clearParams);
        clearImage.setImageResource(R.mipmap.search_clear);
        // INVISIBLE rather than GONE, so the clear icon's 24dp plus 14dp margin stays reserved and
        // the input box does not change width when the icon is shown.
        clearImage.setVisibility(INVISIBLE);
        clearImage.setPadding(TrackingCodes.dpInPixels.get(3),TrackingCodes.dpInPixels.get(4),
                TrackingCodes.dpInPixels.get(3),TrackingCodes.dpInPixels.get(4));
        searchLayout.addView(clearImage);

        refreshLayout = new SmartRefreshLayout(context);
        refreshLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        refreshLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));
        linearLayout.addView(refreshLayout);

        // The refresh layout's single content child is a RelativeLayout. This lets the list and
        // the empty-state panel stack in the same area.
        RelativeLayout relativeLayout = new RelativeLayout(context);
        refreshLayout.addView(relativeLayout);

        classRv = new RecyclerView(context);
        classRv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,
                false);
        classRv.setLayoutManager(linearLayoutManager);
        classRv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        classRv.setBackgroundResource(R.color.white);
        relativeLayout.addView(classRv);

        baseNoDataView = new BaseNoDataView(context);
        baseNoDataView.setVisibility(GONE);
        // Added after the list, so when made visible the empty-state panel draws over the list.
        relativeLayout.addView(baseNoDataView);

        return linearLayout;
    }
}
