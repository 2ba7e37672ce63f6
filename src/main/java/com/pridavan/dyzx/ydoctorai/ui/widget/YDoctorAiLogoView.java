/*
 * Builds a small horizontal logo badge in code: an icon with a grey 14 sp title beside it, both
 * centred vertically. The title's text is never set here. It carries a resource id so the code
 * that owns the badge can find it and fill in the text.
 */
package com.pridavan.dyzx.ydoctorai.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;

import www.yishanxiang.R;

public class YDoctorAiLogoView extends LinearLayout {
    private Context mContext;
    public YDoctorAiLogoView(Context context) {
        super(context);
        init(context);
    }

    public YDoctorAiLogoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public YDoctorAiLogoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public YDoctorAiLogoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context){
        this.mContext=context;
        createView();
    }

    private void createView(){
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams lplogo=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        // The badge gives itself wrap-content params. A parent that adds it with its own params
        // replaces them.
        setLayoutParams(lplogo);

        //logo 图标
        ImageView imageLogo=new ImageView(mContext);
        imageLogo.setImageResource(R.mipmap.y_doctor_logo_icon);
        LinearLayout.LayoutParams lpIv= LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        lpIv.gravity=Gravity.CENTER_VERTICAL;
        addView(imageLogo,lpIv);

        //logo 标题
        TextView titleTv=new TextView(mContext);
        // The title is reached only through this id, since no field keeps a reference to it.
        titleTv.setId(R.id.yd_yb_chat_logo_title_tv);
        titleTv.setTextColor(ContextCompat.getColor(mContext,R.color.gray_5b5c60));
        titleTv.setTextSize(14);
        LinearLayout.LayoutParams lpTitle=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        lpTitle.gravity=Gravity.CENTER_VERTICAL;
        lpTitle.leftMargin=TrackingCodes.dpInPixels.get(4);
        addView(titleTv,lpTitle);
    }
}
