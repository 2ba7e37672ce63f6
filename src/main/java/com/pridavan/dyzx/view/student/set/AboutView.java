/*
 * Builds an "about" settings page in code: a scroll view wraps a white vertical list of MyItemView
 * rows and a grey spacer. Each row shows a title, an info text and, on the right, either a copy
 * button or an arrow, with a divider below. Tapping a row's body forwards that row container,
 * whose id identifies the row, to the IAboutListener given through setiAboutListener. The field is
 * read at click time, so the listener may be set after construction. Tapping a copy button puts
 * the row's current info text on the clipboard through copyContent and shows a toast.
 */
package com.pridavan.dyzx.view.student.set;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.interfaces.IAboutListener;
import com.pridavan.dyzx.utils.DeviceParams;
import com.pridavan.dyzx.utils.ToastHelper;

import www.yishanxiang.R;

/**
 * All four constructors funnel into init(), so the page builds identically from code or from XML
 * inflation.
 */
public class AboutView extends RelativeLayout {
    public LinearLayout parentLlay;//父类布局
    private Context mContext;
    /**
     * Null until setiAboutListener is called; row clicks before that are silently dropped.
     */
    private IAboutListener iAboutListener;

    public AboutView(Context context) {
        super(context);
        init(context);
    }

    public AboutView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AboutView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public AboutView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context mContext) {
        // Stored first because createView() and every MyItemView read mContext.
        this.mContext = mContext;
        createView();
    }

    private void setData() {
    }

    /**
     * Writes s as plain-text clip data with a null label. The toast is shown only if
     * setPrimaryClip returns normally; an exception is printed, and the user gets no feedback.
     */
    private void copyContent(Context context, String s) {
        ClipboardManager c = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        try {
            c.setPrimaryClip(ClipData.newPlainText((CharSequence) null, s));
            ToastHelper.showTipToast("复制成功");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createView() {
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f7f7f7));

        ScrollView scrollView = new ScrollView(mContext);
        // The ScrollView fills the page, while parentLlay below is WRAP_CONTENT tall, so the list
        // can grow past the screen and scroll.
        addView(scrollView, LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parentLlay = new LinearLayout(mContext);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        parentLlay.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        scrollView.addView(parentLlay, LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View topView = new View(mContext);
        topView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f7f7f7));
        // A grey spacer with height argument 10 above the first row, matching the page background
        // so the white list appears inset.
        parentLlay.addView(topView, LayoutParamsUtils.linearLayoutParamsGravity(ViewGroup.LayoutParams.MATCH_PARENT, 10, Gravity.CENTER_HORIZONTAL));

        // The flags are isMoveTo, isCopy, isShow and id. Here true/false/true gives an arrow, no
        // copy button and a grey divider. The id goes on the row's clickable container, letting
        // the listener tell rows apart by v.getId().
        MyItemView appVersion = new MyItemView(mContext, "当前版本", true, false, true, R.id.about_app_tv);
        parentLlay.addView(appVersion, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 15, 14, 15, 0));
        // Only this row and those given setInfo below show info text; the rest keep the empty
        // string set in MyItemView.
        appVersion.setInfo(DeviceParams.getVersionName(mContext));

        MyItemView agreementPolicy = new MyItemView(mContext, "用户协议", true, false, true, R.id.about_agree_tv);
        parentLlay.addView(agreementPolicy, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 15, 14, 15, 0));

        MyItemView privacyDigest = new MyItemView(mContext, "隐私政策摘要", true, false, true, R.id.about_privacy_agr_digest_tv);
        parentLlay.addView(privacyDigest, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 15, 14, 15, 0));

        MyItemView privacyAgreement = new MyItemView(mContext, "隐私政策", true, false, true, R.id.about_privacy_agr_tv);
        parentLlay.addView(privacyAgreement, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 15, 14, 15, 0));

        MyItemView childInfo = new MyItemView(mContext, "儿童个人信息处理规则", true, false, true, R.id.about_pr_cp_infor_tv);
        parentLlay.addView(childInfo, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 15, 14, 15, 0));

        MyItemView licence = new MyItemView(mContext, "相关许可证", true, false, true, R.id.about_licence_tv);
        parentLlay.addView(licence, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 15, 14, 15, 0));

        MyItemView appAddress = new MyItemView(mContext, "晨光书院官网", true, false, true, R.id.about_app_address_tv);
        parentLlay.addView(appAddress, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 15, 14, 15, 0));
        appAddress.setInfo("www.brightacademy.example");

        // With isMoveTo false and isCopy true, this and the following rows get a copy button
        // instead of an arrow.
        MyItemView email = new MyItemView(mContext, "官方邮箱", false, true, true, R.id.about_email_tv);
        parentLlay.addView(email, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 15, 14, 15, 0));
        email.setInfo("support@brightacademy.example");

        MyItemView selverPhone = new MyItemView(mContext, "客服热线", false, true, true, R.id.about_selver_tv);
        parentLlay.addView(selverPhone, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 15, 14, 15, 0));
        selverPhone.setInfo("400-000-0000");

        MyItemView reportPhone = new MyItemView(mContext, "举报热线", false, true, true, R.id.about_report_tv);
        parentLlay.addView(reportPhone, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 15, 14, 15, 0));
        reportPhone.setInfo("400-000-0000");

        // The embedded newline makes this title render on two lines, so the row is taller than the
        // others.
        MyItemView goout = new MyItemView(mContext, "网络内容从业人员\n违法违规行为举报", false, true, true, R.id.about_goout_tv);
        parentLlay.addView(goout, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 15, 14, 15, 0));
        goout.setInfo("support@brightacademy.example");
    }

    public void setiAboutListener(IAboutListener iAboutListener) {
        // Can be called at any time; later clicks use whichever listener is stored last.
        this.iAboutListener = iAboutListener;
    }

    /**
     * An inner class, not static, so each row reaches the outer mContext, iAboutListener and
     * copyContent. Every row keeps its own client text.
     */
    public class MyItemView extends LinearLayout {
        private TextView client;

        public MyItemView(Context context, String title, boolean isMoveTo, boolean isCopy, boolean isShow, int id) {
            super(context);
            setOrientation(LinearLayout.VERTICAL);
            init(context, title, isMoveTo, isCopy, isShow, id);
        }

        private void init(Context context, String title, boolean isMoveTo, boolean isCopy, boolean isShow, int id) {

            RelativeLayout relativeLayout = new RelativeLayout(context);
            // Only the container gets the per-row id. The child ids repeat in every row, which
            // still works because RelativeLayout resolves rules among its own children.
            relativeLayout.setId(id);
            relativeLayout.setGravity(Gravity.CENTER_VERTICAL);
            addView(relativeLayout, LayoutParamsUtils.linearLayoutParamsGravity(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click goes to ViewClickInjector first, then to the listener, which
                    // receives the row container v rather than the title text.
                    ViewClickInjector.viewOnClick(this, v);
                    if (iAboutListener != null) {
                        iAboutListener.mOnClick(v);
                    }
                }
            });

            // Children are built with the outer mContext, not the context parameter; the two are
            // the same object for rows built by createView().
            TextView tvTtile = new TextView(mContext);
            tvTtile.setText(title);
            tvTtile.setId(R.id.about_title_tv);
            tvTtile.setTextColor(mContext.getResources().getColor(R.color.black));
            tvTtile.setTextSize(15);
            RelativeLayout.LayoutParams layoutParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
            relativeLayout.addView(tvTtile, layoutParams);


            client = new TextView(mContext);
            client.setId(R.id.about_client_tv);
            // Starts empty and stays empty for rows never given setInfo; the copy handler's empty
            // check then makes the button do nothing.
            client.setText("");
            client.setTextColor(mContext.getResources().getColor(R.color.color_767676));
            client.setTextSize(15);
            // Right gravity pushes the info text against the right-side container, even though the
            // view's width spans the whole gap.
            client.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            RelativeLayout.LayoutParams l3 = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            l3.rightMargin = TrackingCodes.dpInPixels.get(5);
            l3.leftMargin = TrackingCodes.dpInPixels.get(5);
            l3.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            // START_OF and END_OF stretch the MATCH_PARENT width to exactly the space between the
            // title and the right container, mirrored in right-to-left locales.
            l3.addRule(RelativeLayout.START_OF, R.id.about_right_rly);
            l3.addRule(RelativeLayout.END_OF, R.id.about_title_tv);
            relativeLayout.addView(client, l3);

            RelativeLayout rightRL = new RelativeLayout(mContext);
            rightRL.setId(R.id.about_right_rly);
            RelativeLayout.LayoutParams l5 = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            l5.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            l5.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
            // The right container stays an empty WRAP_CONTENT box when a row has neither a copy
            // button nor an arrow.
            relativeLayout.addView(rightRL, l5);

            if (isCopy) {//是复制
                TextView copyTv = new TextView(mContext);
                copyTv.setId(R.id.copy_code_manage_info_code_tv);
                copyTv.setTextColor(mContext.getResources().getColor(R.color.color_f93929));
                copyTv.setTextSize(14);
                copyTv.setText("");
                copyTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
                // The text is empty, so only the start-side copy icon shows and acts as the
                // button.
                copyTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.copybtnbg, 0, 0, 0);
                // Drawable tinting exists only from API 23; older devices show the icon in its
                // original colours.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    copyTv.setCompoundDrawableTintList(context.getColorStateList(R.color.color_333333));
                }
                RelativeLayout.LayoutParams layoutParams1 = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                l3.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                rightRL.addView(copyTv, layoutParams1);

                copyTv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewClickInjector.viewOnClick(this, v);
                        // The text is trimmed and read at click time, so it reflects the latest
                        // setInfo; whitespace-only info copies nothing.
                        String content = client.getText().toString().trim();
                        if (TextUtils.isEmpty(content)) {
                            return;
                        }
                        copyContent(mContext, content);
                    }
                });
            }

            // An arrow appears only for navigable rows without copy; if both flags are true, the
            // copy button wins.
            if (isMoveTo && !isCopy) {//是跳转
                ImageView imageView = new ImageView(mContext);
                imageView.setId(R.id.set_arrows_iv);
                imageView.setBackgroundResource(R.mipmap.right_arrows_icon);
                RelativeLayout.LayoutParams layoutParams4 = LayoutParamsUtils.relativeLayoutParamsSize(18, 18);
                layoutParams4.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                rightRL.addView(imageView, layoutParams4);
            }

            View view = new View(mContext);
            // A row with isShow false gets a white divider rather than none, so every row keeps
            // the same height.
            if (isShow) {
                view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f3f3f3));
            } else {
                view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            }
            // Added after the content, so the divider sits beneath it in this vertical row.
            addView(view, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, 1.0F, 0.0F, 15.0F, 0.0F, 0.0F));
        }

        public void setInfo(String paramString) {
            // Replaces the info text, which is also what the copy button copies.
            client.setText(paramString);
        }


    }
}
