/*
 * Shows a check-in screen for one class session and sends the check-in request. createView builds
 * a transparent custom action bar over a background image and a card holding an image, a title and
 * four label-value rows. startInitData then fills the card from a ClassesSign read from the
 * intent's serializable extra and stamps the current time in the last row. The button reads the
 * record's sign state: two states only show a message and close the page on OK, while a third
 * calls the API and maps the returned status to a message. Without the extra, the card stays empty
 * and the button does nothing.
 */
package www.yishanxiang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.ClassesSign;
import www.yishanxiang.ui.component.ActionBarView;
import www.yishanxiang.ui.component.AlterDialog;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.ui.component.roundedimageview.RoundedImageView;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.LogUtils;

public class SigninActivity extends BaseActivity {
    /**
     * Record read from the intent in startInitData; every button action reads it, and it stays
     * null when the extra is missing.
     */
    private ClassesSign classesSign;
    private RoundedImageView imageView;
    private InfoRow addressRow;
    private InfoRow startTimeRow;
    private InfoRow peopleRow;
    private InfoRow signTimeRow;
    private TextView titleView;
    private TextView signButton;

    @Override
    public View createView() {
        // The base action bar is hidden and a transparent one is added inside the layout instead,
        // so the background image shows behind it.
        actionBarView.setVisibility(View.GONE);
        // Used as the top margin of the custom action bar so that it starts below the system
        // status bar.
        final int statusHeight = AndroidUtilities.getStatusBarHeight(this);
        FrameLayout contentView = new FrameLayout(this);
        contentView.setBackgroundColor(0xfff0f0f0);
        ImageView bg = new ImageView(this);
        // The background image is centred at its natural size, not scaled, and sits behind the
        // scrolling content in the frame.
        bg.setScaleType(ImageView.ScaleType.CENTER);
        bg.setImageResource(R.mipmap.evaluation_tip_bg);
        contentView.addView(bg, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        contentView.addView(layout, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ActionBarView actionBarView = new ActionBarView(this);
        actionBarView.setOnActionBarItemClickListener(onActionBarItemClickListener);
        actionBarView.setBackGraound(Color.TRANSPARENT);
        actionBarView.setBackViewIcon(R.mipmap.back);
        actionBarView.getTitleView().setTextColor(0xff000000);
        actionBarView.showDivLine(false);
        actionBarView.setTitleViewText("签到");
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtilities.dp(48));
        params.setMargins(0, statusHeight, 0, 0);
        layout.addView(actionBarView, params);

        ScrollView scrollView = new ScrollView(this);
        layout.addView(scrollView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout infoLayout = new LinearLayout(this);
        infoLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(infoLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout info = new LinearLayout(this);
        // The card is a white box with 7dp rounded corners and 20dp side margins, inside the
        // scroll view.
        AndroidUtilities.setCornerBackground(info, 7, 7, 7, 7, 0xffffffff);
        info.setOrientation(LinearLayout.VERTICAL);
        infoLayout.addView(info, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 20, 0, 20, 0));
        imageView = new RoundedImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Only the top corners are rounded, so the image matches the card's 7dp top corners while
        // its bottom edge meets the title area.
        imageView.setCornerRadiiDP(7, 7, 0, 0);
        info.addView(imageView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 180));

        titleView = new TextView(this);
        titleView.setTextSize(24);
        titleView.setTextColor(0xff000000);
        info.addView(titleView, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 10, 25, 10, 0));

        ImageView imageViewLine = new ImageView(this);
        imageViewLine.setImageResource(R.mipmap.signin_div);
        imageViewLine.setScaleType(ImageView.ScaleType.CENTER);
        info.addView(imageViewLine, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 5, 0, 0));

        addressRow = new InfoRow(this, R.mipmap.signin_location, "开课地址:");
        info.addView(addressRow, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        startTimeRow = new InfoRow(this, R.mipmap.signin_satrttime, "开课时间:");
        info.addView(startTimeRow, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        peopleRow = new InfoRow(this, R.mipmap.signin_people, "签到人:");
        info.addView(peopleRow, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        signTimeRow = new InfoRow(this, R.mipmap.signin_time, "签到时间:");
        // The last row hides its divider and takes a 10dp bottom margin to close the card.
        signTimeRow.showDiv(false);
        info.addView(signTimeRow, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.0f, 0.0f, 0.0f, 10));

        signButton = new TextView(this);
        signButton.setTextSize(18);
        signButton.setTextColor(0xffffffff);
        signButton.setText("立即签到");
        signButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSignClick();
            }
        });
        signButton.setGravity(Gravity.CENTER);
        signButton.setBackgroundResource(R.mipmap.agree_btn_bg);
        // The button sits outside the card, below it in the scrolling column, so it scrolls with
        // the content.
        infoLayout.addView(signButton, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 20, 40, 20, 20));
        return contentView;
    }

    private void onSignClick() {
        // Returns until startInitData has read a record, so taps before that or without an extra
        // are ignored.
        if (classesSign == null) {
            return;
        }
        // States 1 and 2 each show a message and close the page when it is confirmed, without
        // sending any request.
        if (classesSign.getSignState() == 1) {
            showAlterDialog("您已经签到，请领取学员牌", new AlterDialog.OnAlterDialogClickListener() {
                @Override
                public void onClick() {
                    finish();
                }
            });
        } else if (classesSign.getSignState() == 2) {
            showAlterDialog("您已退班，请重新报名", new AlterDialog.OnAlterDialogClickListener() {
                @Override
                public void onClick() {
                    finish();
                }
            });
        } else if (classesSign.getSignState() == 3) {
            showLoading("请稍等");
            ApplicationLoader.apiClient.classesSign(classesSign.getCourseNo(), classesSign.getClassesPlanNo(), new CcApiClient.OnCcListener() {
                @Override
                public void onResponse(CcApiResult result) {
                    // The loading indicator is dismissed first, so it is cleared in every result
                    // branch.
                    dissLoading();
                    if (result.isOk()) {
                        // Success uses the overload with an extra false argument; it closes the
                        // page when confirmed, like each dialog branch below.
                        showAlterDialog("恭喜您，已成功签到", false, new AlterDialog.OnAlterDialogClickListener() {
                            @Override
                            public void onClick() {
                                finish();
                            }
                        });
                    } else if (result.getstatus()==-2046) {
                        showAlterDialog("签到组已满员,请联系会务人员", new AlterDialog.OnAlterDialogClickListener() {
                            @Override
                            public void onClick() {
                                finish();
                            }
                        });
                    } else if (result.getstatus()==-2047) {
                        showAlterDialog("您已签到或尚未报名", new AlterDialog.OnAlterDialogClickListener() {
                            @Override
                            public void onClick() {
                                finish();
                            }
                        });
                    } else if (result.getstatus()==-2048) {
                        // Sets the dialog's cancel text to red before this message is shown.
                        getAlterDialog().setCancleViewTextColor(Color.RED);
                        showAlterDialog("您未选座,不能进行签到", new AlterDialog.OnAlterDialogClickListener() {
                            @Override
                            public void onClick() {
                                finish();
                            }
                        });
                    } else {
                        showToast("请求异常,请重试!");
                    }
                }
            });
        }
    }

    @Override
    public void startInitData() {
        // Any exception while reading the extra or filling the views is logged, and the card is
        // left filled only up to the failing step.
        try {
            Intent intent = getIntent();
            if (intent != null) {
                classesSign = (ClassesSign) intent.getSerializableExtra("classesSign");
                if (classesSign != null) {
                    titleView.setText(classesSign.getTitle());
                    addressRow.setContent(classesSign.getAddress());
                    startTimeRow.setContent(classesSign.getBeginTime());
                    peopleRow.setContent(classesSign.getUserName());
                    // Loads the cover image into the rounded image view through the shared Glide
                    // request manager, without a fade-in animation.
                    ApplicationLoader.glideRequestManager
                            .load(classesSign.getImgUrl())
                            .dontAnimate()
                            .into(imageView);
                    // The check-in time is the device clock when the page opens, not the time of
                    // the request, formatted to the minute in the default time zone.
                    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    Date curDate = new Date();
                    String str = f.format(curDate);
                    signTimeRow.setContent(str);
                }
            }
        } catch (Exception e) {
            LogUtils.e("SigninActivity", e);
        }
    }

    @Override
    protected boolean showDarkStatus() {
        return false;
    }

    /**
     * Row with an icon and a dark label on the left and a grey value beside it, followed by a
     * divider indented 40dp; the value is set later through setContent.
     */
    private class InfoRow extends LinearLayout {
        private final TextView content;
        private final DivLinView divLinView;

        public InfoRow(Context context, int icon, String title) {
            super(context);
            setOrientation(LinearLayout.VERTICAL);

            LinearLayout titleLayout = new LinearLayout(context);
            titleLayout.setOrientation(LinearLayout.HORIZONTAL);
            titleLayout.setPadding(AndroidUtilities.dp(20), AndroidUtilities.dp(20), AndroidUtilities.dp(20), AndroidUtilities.dp(20));
            addView(titleLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView titleView = new TextView(context);
            titleView.setTextSize(16);
            titleView.setTextColor(0xff4e4e4e);
            titleView.setText(title);
            titleView.setHint("开课地址:");
            // The icon resource is drawn to the left of the label at its intrinsic size, 8dp from
            // the text.
            titleView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
            titleView.setCompoundDrawablePadding(AndroidUtilities.dp(8));
            titleLayout.addView(titleView, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            content = new TextView(context);
            content.setTextSize(16);
            content.setTextColor(0xff979797);
            content.setGravity(Gravity.LEFT);
            titleLayout.addView(content, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 5, 0, 0, 0));

            divLinView = new DivLinView(context);
            addView(divLinView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 40, 0, 0, 0));
        }

        /**
         * Hiding uses GONE so the divider takes no space, which lets the last row close the card
         * without an extra line.
         */
        public void showDiv(boolean show) {
            divLinView.setVisibility(show ? View.VISIBLE : View.GONE);
        }

        public void setContent(String msg) {
            content.setText(msg);
        }
    }
}
