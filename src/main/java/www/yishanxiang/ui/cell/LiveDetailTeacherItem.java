/*
 * Renders one teacher row on the live detail page: a round 64 dp avatar on the left, and beside it
 * the name and title with a follow button pushed to the far edge, above a web view showing the
 * teacher's honors HTML. setData stores the teacher bean, loads the avatar through Glide, fills
 * the texts, sets the follow button's state and loads the honors markup. Follow and cancel events
 * from the button both go to followViewChange, which sends the stored teacher's user number to the
 * follow API and, only on a successful result, shows a toast and updates the bean's isFollow flag.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.LiveDetailData;
import www.yishanxiang.ui.component.FollowView;
import www.yishanxiang.ui.component.ToastUtils;
import www.yishanxiang.ui.component.WebViewEx;
import www.yishanxiang.ui.component.roundedimageview.RoundedImageView;

/**
 * @description live详情页老师
 */
public class LiveDetailTeacherItem extends LinearLayout {
    private final RoundedImageView head;
    private final TextView tvName;
    private final TextView tvOffice;
    private Context context;
    private FollowView followView;
    private final WebViewEx webViewHonor;
    /**
     * Bound by setData and read by followViewChange; while it is null, follow button events send
     * no request.
     */
    private LiveDetailData.TeacherListBean teacherListBean;

    public LiveDetailTeacherItem(Context context) {
        super(context);
        this.context = context;

        setOrientation(HORIZONTAL);
        setGravity(Gravity.TOP);
        setBackgroundColor(Color.WHITE);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // head
        head = new RoundedImageView(context);
        // Every corner radius far exceeds half of the 64 dp avatar size, so the picture is drawn
        // fully round.
        head.setCornerRadiiDP(200, 200, 200, 200);
        head.setScaleType(ImageView.ScaleType.FIT_XY);


        addView(head, LayoutHelper.createLinear(64, 64));

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(VERTICAL);
        // The 8 dp left margin separates the text column from the avatar.
        addView(layout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 8, 0, 0, 0));

        // 关注
        {
            LinearLayout layoutRow = new LinearLayout(context);
            layoutRow.setOrientation(HORIZONTAL);
            layoutRow.setGravity(Gravity.CENTER_VERTICAL);
            layout.addView(layoutRow, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

            // 信息布局
            LinearLayout layoutInfo = new LinearLayout(context);
            layoutInfo.setOrientation(VERTICAL);
            layoutInfo.setGravity(Gravity.CENTER_VERTICAL);
            layoutRow.addView(layoutInfo, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

            // 名字
            tvName = new TextView(context);
            tvName.setText("李华");
            tvName.setTextColor(Color.BLACK);
            tvName.setTextSize(18);
            layoutInfo.addView(tvName, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

            tvOffice = new TextView(context);
            tvOffice.setText("示例书院院长职位");
            tvOffice.setTextColor(0xff666666);
            tvOffice.setTextSize(14);
            layoutInfo.addView(tvOffice, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));


            // Weighted zero-width spacer absorbs the leftover width, pushing the follow button to
            // the row's right edge.
            layoutRow.addView(new View(context), LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1f));
            followView = new FollowView(context);
            followView.setId(View.generateViewId());
            followView.setOnFollowChangeListecer(new FollowView.OnFollowChangeListecer() {
                @Override
                public void onFollow() {
                    // Follow maps to true and cancel to false; that flag decides the toast text
                    // and the isFollow value stored after success.
                    followViewChange(true);
                }

                @Override
                public void onCancle() {
                    followViewChange(false);
                }

                @Override
                public void onChange() {
                }
            });
            layoutRow.addView(followView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
        }

        webViewHonor = new WebViewEx(context);
        webViewHonor.setOverScrollMode(View.OVER_SCROLL_NEVER);
        layout.addView(webViewHonor, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 6, 0, 0));

    }

    /**
     * 关注
     */
    private void followViewChange(boolean follow) {
        if (teacherListBean == null) {
            return;
        }
        // Both following and unfollowing use this same call with only the teacher's user number;
        // the follow flag is not sent and affects only the local handling of the response.
        ApplicationLoader.apiClient.follow(teacherListBean.getTeaUserNo(),
                new CcApiClient.OnCcListener() {
                    @Override
                    public void onResponse(CcApiResult result) {
                        // A failed result returns silently, leaving the bean's isFollow unchanged
                        // and showing no toast.
                        if (!result.isOk()) return;
                        ToastUtils.show(context, follow ? "已关注" : "已取消");
                        // Storing 1 or 0 on the bean means a later setData with this same bean
                        // passes the new state to changeFollow.
                        teacherListBean.setIsFollow(follow ? 1 : 0);
                    }
                });
    }

    public void setData(LiveDetailData.TeacherListBean teacherListBean) {
        // teacherListBean must not be null: its getters are called directly below.
        this.teacherListBean = teacherListBean;
        ApplicationLoader.glideRequestManager
                .load(teacherListBean.getTeacherImg())
                .dontAnimate()
                .into(head);

        tvName.setText(teacherListBean.getTeacherName());
        tvOffice.setText(teacherListBean.getTagLib());
        // Only an isFollow of 1 shows the followed state; 0 and any other value show the
        // unfollowed state.
        followView.changeFollow(teacherListBean.getIsFollow() == 1);
        // The honor markup is wrapped in a minimal page whose style forces every img to full width
        // and removes body margin and padding, so images fit the web view's width.
        String html = "<html><head><style>img{width:100% !important;}</style></head><body style='margin:0;padding:0'>" + teacherListBean.getHonor() + "</body></html>";
        // The markup is loaded as UTF-8 text/html with a null base URL, so relative paths in the
        // honor HTML have no site to resolve against.
        webViewHonor.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
