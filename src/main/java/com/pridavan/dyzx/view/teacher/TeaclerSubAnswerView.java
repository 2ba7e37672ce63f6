/*
 * Builds a vertical screen in code: a fixed-height, tinted top bar with a back label and a title,
 * then a RelativeLayout content area that takes the remaining space. The constructor stores the
 * context and calls add(), which creates the bar and the content area. A chat display and a
 * hidden, centered image are not created then; they appear only when teacherDetailView is called
 * with a container, normally the public layout field. The owner sets the title text through
 * classTitleTv and reacts to taps on the top bar.
 */
package com.pridavan.dyzx.view.teacher;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import www.yishanxiang.R;

public class TeaclerSubAnswerView extends LinearLayout {
    public  TextView classTitleTv;
    public Context context;
    public RelativeLayout layout;
    public ChatLayout chatLayout;
    public  SmartRefreshLayout refreshLayout;
    public  RecyclerView recyclerView;
    public BaseNoDataView baseNoDataView;
    public ImageView gifImage;
    public LinearLayout topLlay;
    public TeaclerSubAnswerView(Context context) {
        super(context);
        this.setOrientation(LinearLayout.VERTICAL);
        this.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        this.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        // The context has to be stored before add() runs, because add() and teacherDetailView
        // build every child from this field rather than from the constructor argument.
        this.context=context;
        add();
    }

    public void  add(){
        topLlay=new LinearLayout(context);
        // The id lets code elsewhere find the top bar through
        // R.id.class_list_teacher_detail_top_lay.
        topLlay.setId(R.id.class_list_teacher_detail_top_lay);
        topLlay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,TrackingCodes.dpInPixels.get(40));
        topLlay.setLayoutParams(params);
        topLlay.setPadding(TrackingCodes.dpInPixels.get(17),0,TrackingCodes.dpInPixels.get(17),0);
        topLlay.setGravity(Gravity.CENTER_VERTICAL);
        topLlay.setBackgroundResource(R.color.color_fef9f2);
        this.addView(topLlay);

        TextView backTv=new TextView(context);
        backTv.setTextSize(12);
        backTv.setTextColor(ContextCompat.getColor(context,R.color.color_af592c));
        backTv.setText("返回班级");
        backTv.setGravity(Gravity.CENTER_VERTICAL);
        backTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(2));
        // A relative (start-side) drawable puts the back icon before the label and mirrors it in
        // right-to-left layouts; the drawable padding of 2 separates icon and text.
        backTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.brown_back_icon,0,0,0);
        LinearLayout.LayoutParams classLp=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        classLp.rightMargin = TrackingCodes.dpInPixels.get(5);
        backTv.setLayoutParams(classLp);

        topLlay.addView(backTv);

        classTitleTv=new TextView(context);
        classTitleTv.setTextSize(14);
        classTitleTv.setTextColor(ContextCompat.getColor(context,R.color.color_af592c));
        classTitleTv.setGravity(Gravity.CENTER_VERTICAL);
        // The title takes the full width left after the back label and its right margin of 5.
        LinearLayout.LayoutParams titleLayoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLayoutParams.gravity=Gravity.CENTER;
        classTitleTv.setLayoutParams(titleLayoutParams);

        topLlay.addView(classTitleTv);

         // The content area fills the height below the 40-high bar and stays empty until
         // teacherDetailView, or the owner, adds children to it.
         layout=new RelativeLayout(context);
        LinearLayout.LayoutParams layout2=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(layout2);
        layout.setVisibility(VISIBLE);
        this.addView(layout);

    }
    /**
     * Each call creates a new chat layout and a new image, adds both to the given container and
     * overwrites the chatLayout and gifImage fields, so calling it twice leaves the first pair in
     * the container with no field pointing at them.
     */
    public  void  teacherDetailView(RelativeLayout this_chatView){
        chatLayout=new ChatLayout(context);
        chatLayout.setBackgroundColor(getResources().getColor(R.color.btn_blue_standard_color));
        chatLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        // The chat is used for display only: its title bar and input area are hidden before
        // initDefault runs, and the top bar of this view takes their place.
        chatLayout.getTitleBar().setVisibility(GONE);
        chatLayout.getInputLayout().setVisibility(GONE);
        chatLayout.initDefault();
        this_chatView.addView(chatLayout);

        gifImage=new ImageView(context);
        // The image is sized through ScreenUtils2.dp2px rather than TrackingCodes.dpInPixels, is
        // centered in the container, and starts GONE; because it is added after the chat layout,
        // it draws over the chat once shown.
        RelativeLayout.LayoutParams imageLp=new RelativeLayout.LayoutParams(ScreenUtils2.dp2px(context,200),ScreenUtils2.dp2px(context,200));
        imageLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        gifImage.setLayoutParams(imageLp);
        gifImage.setVisibility(GONE);
        this_chatView.addView(gifImage);

    }
}
