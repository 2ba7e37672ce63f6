/*
 * Builds and runs a screen for buying or renewing a membership. createView assembles the view tree
 * in code, wires item clicks on three adapters and creates the presenter. startInitData then reads
 * the membership state from the bundle and asks the presenter for details. The presenter answers
 * through setData or onError, which stop the spinners and, on success, fill the header, the
 * options and the two course lists. moneyParamNo holds the chosen option, and openVipState picks
 * both the request flag and the pay button wording. Paying goes through a confirm dialog and then
 * PayActivity.
 */
package www.yishanxiang.ui.activity.cardpack.open;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.MultiClickListener;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewFactory;
import www.yishanxiang.model.OpenVIPDetailBean;
import www.yishanxiang.model.PayParame;
import www.yishanxiang.model.Transfer;
import www.yishanxiang.ui.activity.agreement.ArgumentActivity;
import www.yishanxiang.ui.activity.cardpack.exchangepass.ExchangePassActivity;
import www.yishanxiang.ui.activity.courseInfo.CourseInfoActivity;
import www.yishanxiang.ui.activity.offlineCourse.OfflineCourseActivity;
import www.yishanxiang.ui.activity.pay.PayActivity;
import www.yishanxiang.ui.adapters.OfflineCourseAdapter2;
import www.yishanxiang.ui.adapters.OnlineCourseAdapter;
import www.yishanxiang.ui.adapters.VipOptionsAdapter;
import www.yishanxiang.ui.cell.VipOptionsItem;
import www.yishanxiang.ui.cell.VipRecommendCourseItem;
import www.yishanxiang.ui.component.ActionBarView;
import www.yishanxiang.ui.component.CircleImageView;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.CusScrollView;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.ClickUtils;
import www.yishanxiang.utils.LogUtils;
import www.yishanxiang.utils.SpanTextBuilder;

/**
 * Implements OpenVIPView for presenter callbacks and OnRefreshListener so that pull-to-refresh
 * repeats the same detail request.
 */
public class OpenVIPActivity extends BaseActivity implements OpenVIPView, OnRefreshListener {

    private static final String TAG = OpenVIPActivity.class.getSimpleName();
    private CircleImageView headIv;
    private TextView greetingTv;
    private TextView noticeTv;
    private TextView payButton;
    /**
     * Number of the chosen membership option, sent as the goods number when paying; 0 means
     * nothing is chosen, and the pay button checks this before opening the confirm dialog.
     */
    private long moneyParamNo;
    /**
     * Membership state read from the bundle key isOpenVip; only VIP_NORMAL, vip_no_open and
     * vip_expired are matched, and the match selects the request flag and whether the pay label
     * says renew or open.
     */
    private String openVipState;
    private LinearLayout onlineCourseLayout;
    private LinearLayout offlineCourseLayout;
    private MRecyclerView offlineRecyclerView;
    private MRecyclerView onlineRecyclerView;
    private VipOptionsAdapter memberAdapter;
    private OnlineCourseAdapter onlineCourseAdapter;
    private OfflineCourseAdapter2 offlineCourseAdapter;
    private OpenVIPPresenter presenter;
    private FrameLayout frameLayout;
    private SwipeToLoadLayout swipeToLoadLayout;

    @Override
    public View createView() {
        // The action bar may be absent, so its right-hand notice entry and back handling are set
        // only when it exists.
        if(actionBarView != null){
            actionBarView.setRightTitle("购买须知");
            actionBarView.setRightColor(0xFF2C69B8);
            actionBarView.setOnActionBarItemClickListener(new ActionBarView.OnActionBarItemClickListener() {
                @Override
                public void onBackClick() {
                    finish();
                }

                @Override
                public void onTitleClick() {

                }

                @Override
                public void onRightClick() {
                    // Returns early when ClickUtils.isFastClick() reports true, so a rapid repeat
                    // tap does not push the notice page a second time.
                    if(ClickUtils.isFastClick()){
                        return;
                    }
                    // The notice page gets a Transfer carrying the rule key vipBuyNote, stored
                    // under the bundle key transfer.
                    Transfer transfer = new Transfer();
                    transfer.setPointRules("vipBuyNote");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("transfer", transfer);
                    startPage(new ArgumentActivity(), bundle);
                }

            });
        }
        // The root is an inflated swipe-to-load container whose swipe_target child is the scroll
        // view. Every section below goes into one vertical LinearLayout inside that scroll view,
        // in the order it is added.
        frameLayout = (FrameLayout) LayoutInflater.from(this.mContext).inflate(R.layout.fragment_swipttoloadlayout, null);
        frameLayout.setBackgroundColor(Color.WHITE);
        swipeToLoadLayout = frameLayout.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is wired, and onRefresh reloads the whole detail, so load-more
        // stays off.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(true);
        CusScrollView scrollView = frameLayout.findViewById(R.id.swipe_target);
        scrollView.setFocusableInTouchMode(false);
        LinearLayout scrollViewLl = new LinearLayout(this.mContext);
        scrollViewLl.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(scrollViewLl, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT));
        LinearLayout layout1 = ViewFactory.createLinearLayout(mContext, LinearLayout.VERTICAL);
        // Header band holding the avatar, greeting and notice; the defaults set here are replaced
        // by setData.
        layout1.setBackgroundResource(R.mipmap.sm_vip_top_bg);
        scrollViewLl.addView(layout1, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));
        LinearLayout topLl = ViewFactory.createLinearLayout(mContext, LinearLayout.HORIZONTAL);
        layout1.addView(topLl, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,36,27,36,34));
        headIv = new CircleImageView(mContext);
        headIv.setImageResource(R.mipmap.default_avatar);
        topLl.addView(headIv,LayoutHelper.createLinear(36,36));
        LinearLayout vTopLl = ViewFactory.createLinearLayout(mContext, LinearLayout.VERTICAL);
        topLl.addView(vTopLl, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,11,2,0,0));
        greetingTv = ViewFactory.createTextView(mContext, 10, 0xFFFFEBDC, AppFonts.NORMAL);
        greetingTv.setText("尊敬的");
        vTopLl.addView(greetingTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT));
        noticeTv = ViewFactory.createTextView(mContext, 10, 0xFFFFEBDC, AppFonts.NORMAL);
        noticeTv.setText("您尚未开通会员，开通会员享受更多服务");
        vTopLl.addView(noticeTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,0,3,0,0));
        FrameLayout exchangeLayout = new FrameLayout(mContext);
        scrollViewLl.addView(exchangeLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,16,16,16,16));
        // Tapping anywhere in this row, whether on the title or on the right-aligned exchange-code
        // label, opens ExchangePassActivity.
        exchangeLayout.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                startPage(new ExchangePassActivity());
            }
        });
        TextView tipsTv = ViewFactory.createNoSingleLineTextView(mContext,20,0xFF000000, AppFonts.TITLE,"云帆会员开通");
        exchangeLayout.addView(tipsTv, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT));
        TextView exChangeTv = ViewFactory.createNoSingleLineTextView(mContext,14,0xFFC58D2B, AppFonts.NORMAL,"使用兑换码");
        exchangeLayout.addView(exChangeTv, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT, Gravity.CENTER|Gravity.RIGHT));
        // Horizontal list of membership options; ItemSpacingDecoration puts a fixed gap to the
        // right of each item.
        MRecyclerView memberOptionRecyclerView  = ViewFactory.createLinearLayoutManagerRv(this.mContext, RecyclerView.HORIZONTAL);
        memberOptionRecyclerView.addItemDecoration(new ItemSpacingDecoration());
        scrollViewLl.addView(memberOptionRecyclerView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,16,10,16,15));
        // Pill-shaped background: the corner radius is large enough that the short ends of the 44
        // high button draw fully rounded, filled with a left-to-right gold gradient.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(Float.valueOf(200));
        gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        gradientDrawable.setColors(new int[]{0xFFFEDD86,0xFFF2CA5C});
        payButton = ViewFactory.createTextView(mContext, 17, 0xFF663D0F, AppFonts.NORMAL, gradientDrawable);
        payButton.setGravity(Gravity.CENTER);
        // Placeholder price text until setData or an option tap rewrites it from the chosen
        // option.
        payButton.setText("立即支付0元开通");
        scrollViewLl.addView(payButton, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,44,16,30,16,24));
        payButton.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // moneyParamNo stays 0 until setData preselects the first option or the user taps
                // one. While it is 0, only a toast asking the user to pick a term is shown.
                if(0L != moneyParamNo){
                    showPayConfirm();
                }else{
                    showToast("请选择要开通的vip年限");
                }
            }
        });
        // The offline and online course sections each have a title and a vertical list; setData
        // hides a whole section when its list comes back null or empty.
        offlineCourseLayout = ViewFactory.createLinearLayout(mContext, LinearLayout.VERTICAL);
        scrollViewLl.addView(offlineCourseLayout,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        TextView offlineCourseTv = ViewFactory.createSingleTextView(mContext, 17, 0xFF222222,AppFonts.NORMAL,"会员专属线下课程");
        offlineCourseLayout.addView(offlineCourseTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,0,8,0,0));
        offlineRecyclerView = ViewFactory.createLinearLayoutManagerRv(mContext, RecyclerView.VERTICAL);
        offlineCourseLayout.addView(offlineRecyclerView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 16,10,16,15));
        onlineCourseLayout = ViewFactory.createLinearLayout(mContext, LinearLayout.VERTICAL);
        scrollViewLl.addView(onlineCourseLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));
        TextView onlineCourseTv = ViewFactory.createSingleTextView(mContext, 17, 0xFF222222,AppFonts.NORMAL,"会员专属线上课程");
        onlineCourseLayout.addView(onlineCourseTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL));
        onlineRecyclerView = ViewFactory.createLinearLayoutManagerRv(mContext, RecyclerView.VERTICAL);
        onlineCourseLayout.addView(onlineRecyclerView,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,16,10,16,15));

        memberAdapter = new VipOptionsAdapter(mContext);
        memberAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener<OpenVIPDetailBean.MemberDetailsBean, VipOptionsItem>() {
            @Override
            public void onClick(OpenVIPDetailBean.MemberDetailsBean memberDetailsBean, int position, VipOptionsItem view) {
                // Ignores a tap that arrives while the adapter holds no list, before any state is
                // changed.
                if(memberAdapter.getObjectList() == null || memberAdapter.getObjectList().isEmpty()){
                    return;
                }

                // Records the tapped option and rewrites the pay label with its price. For
                // example, price 198 in state VIP_NORMAL gives 立即支付198元续期, while vip_no_open or
                // vip_expired end in 元开通; any other state keeps the old label.
                moneyParamNo = memberDetailsBean.getMoneyParamNo();
                if("VIP_NORMAL".equals(openVipState)){
                    payButton.setText("立即支付" + memberDetailsBean.getAndroidMoney()  + "元续期");
                }else if("vip_no_open".equals(openVipState) || "vip_expired".equals(openVipState)){
                    payButton.setText("立即支付" + memberDetailsBean.getAndroidMoney()  + "元开通");
                }

                // Marks exactly one option as chosen by reference comparison. With options A, B, C
                // and a tap on B, B becomes chosen while A and C are cleared, then the whole list
                // is rebound to redraw the highlight.
                for(OpenVIPDetailBean.MemberDetailsBean memberDetailsBean1 : memberAdapter.getObjectList()){
                    memberDetailsBean1.setChoosed(memberDetailsBean == memberDetailsBean1);
                }
                memberAdapter.notifyDataSetChanged();
            }
        });
        memberOptionRecyclerView.setAdapter(memberAdapter);
        offlineCourseAdapter = new OfflineCourseAdapter2(mContext);
        offlineRecyclerView.setAdapter(offlineCourseAdapter);
        offlineCourseAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener<OpenVIPDetailBean.OfflineCourseList, VipRecommendCourseItem>() {
            @Override
            public void onClick(OpenVIPDetailBean.OfflineCourseList offlineCourseList, int position, VipRecommendCourseItem view) {
                Bundle bundle = new Bundle();
                // Both course lists open a detail page keyed by courseNo: offline courses go to
                // OfflineCourseActivity, and online courses below go to CourseInfoActivity.
                bundle.putInt("courseNo", offlineCourseList.getCourseNo());
                startPage(new OfflineCourseActivity(), bundle);
            }
        });
        onlineCourseAdapter = new OnlineCourseAdapter(mContext);
        onlineRecyclerView.setAdapter(onlineCourseAdapter);
        onlineCourseAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener<OpenVIPDetailBean.OnlineCourseList, VipRecommendCourseItem>() {
            @Override
            public void onClick(OpenVIPDetailBean.OnlineCourseList onlineCourseList, int position, VipRecommendCourseItem view) {
                Bundle bundle = new Bundle();
                bundle.putInt("courseNo", onlineCourseList.getCourseNo());
                startPage(new CourseInfoActivity(), bundle);
            }
        });
        // Created here with a null second argument. loadCardDetail uses this field, so createView
        // must have run before startInitData or onRefresh calls it.
        presenter = new OpenVIPPresenter(this, null);
        return frameLayout;
    }

    private void showPayConfirm() {
        // Asks for confirmation; only the OK button proceeds, and cancel does nothing.
        showconfirmdialog("确认支付?", new ConfirmDialog.OnComfirmDialogListener() {
            @Override
            public void onOkClick() {
                // Order parameters are goods type 3, the chosen moneyParamNo as goods number, and
                // 0 for both study user and buy auth. The bundle is nested under the intent extra
                // key bundle, together with welfareRecNo 0 and pageName naming this screen.
                PayParame payParame = new PayParame();
                payParame.setGoodsType(3);
                payParame.setGoodsNo(moneyParamNo);
                payParame.setStudyUserNo(0);
                payParame.setBuyAuth(0);
                Bundle bundle = new Bundle();
                bundle.putSerializable("payParame", payParame);
                bundle.putInt("welfareRecNo", 0);
                bundle.putString("pageName", "OpenVIPActivity");
                Intent intent = new Intent(mContext, PayActivity.class);
                intent.putExtra("bundle",bundle);
                // Started for a result with request code 101.
                startActivityForResult(intent,101);
            }

            @Override
            public void onCancle() {

            }
        });

    }

    @Override
    public void startInitData() {
        super.startInitData();
        // The state must be read before loadCardDetail runs, because that method branches on it.
        openVipState = getBundle().getString("isOpenVip");
        LogUtils.e(TAG, "-startInitData()-isOpenVip->" + openVipState);
        loadCardDetail();
    }

    @Override
    public void onRefresh() {
        loadCardDetail();
    }

    /**
     * Shows the loading indicator, then requests details with flag 1 for VIP_NORMAL or flag 0 for
     * vip_no_open and vip_expired; any other state sends no request.
     */
    private void loadCardDetail(){
        showLoading("加载中...");
        if("VIP_NORMAL".equals(openVipState)){
            presenter.httpCardDetail("1");
        }else if("vip_no_open".equals(openVipState) || "vip_expired".equals(openVipState)){
            presenter.httpCardDetail("0");
        }
    }
    @Override
    public void setData(Object date) {
        // The loading indicator and a running refresh spinner are stopped first, so both end even
        // when the payload turns out to be null.
        dissLoading();
        if(swipeToLoadLayout != null && swipeToLoadLayout.isRefreshing()){
            swipeToLoadLayout.setRefreshing(false);
        }
        // The payload is cast to OpenVIPDetailBean; a null result returns here and leaves the
        // previous content in place.
        OpenVIPDetailBean cardDetailBean = (OpenVIPDetailBean) date;
        if(cardDetailBean == null){
            return;
        }
        // The avatar loads through the shared Glide request manager, showing the default avatar as
        // placeholder.
        ApplicationLoader.glideRequestManager
                .load(cardDetailBean.getUserImg())
                .placeholder(R.mipmap.default_avatar)
                .into(headIv);
        // The greeting is rebuilt from the fixed prefix followed by the nickname, using
        // SpanTextBuilder with a proportion of 1.6.
        greetingTv.setText(SpanTextBuilder.getBuilder(mContext, "尊敬的").append(cardDetailBean.getNickName()).setProportion(1.6f).create());
        noticeTv.setText(cardDetailBean.getNotice());
        List<OpenVIPDetailBean.MemberDetailsBean> memberDetailsBeanList = cardDetailBean.getMemberDetails();
        // The first option is preselected. It is marked chosen before the list reaches the
        // adapter, its number becomes moneyParamNo, and its price goes on the pay button in the
        // same wording a tap would produce.
        if(null != memberDetailsBeanList && memberDetailsBeanList.size() > 0){
            OpenVIPDetailBean.MemberDetailsBean memberDetailsBean = memberDetailsBeanList.get(0);
            memberDetailsBean.setChoosed(true);
            memberAdapter.setList(memberDetailsBeanList);
            moneyParamNo = memberDetailsBean.getMoneyParamNo();
            if("VIP_NORMAL".equals(openVipState)){
                payButton.setText("立即支付" + memberDetailsBean.getAndroidMoney()  + "元续期");
            }else if("vip_no_open".equals(openVipState) || "vip_expired".equals(openVipState)){
                payButton.setText("立即支付" + memberDetailsBean.getAndroidMoney()  + "元开通");
            }
        }
        List<OpenVIPDetailBean.OfflineCourseList> offlineCourseListList = cardDetailBean.getOfflineCourseList();
        // A null or empty offline list hides the entire offline section, title included.
        if(offlineCourseListList != null && offlineCourseListList.size() > 0){
            offlineCourseAdapter.setList(offlineCourseListList);
        }else{
            offlineCourseLayout.setVisibility(View.GONE);
        }
        List<OpenVIPDetailBean.OnlineCourseList> onlineCourseListList = cardDetailBean.getOnlineCourseList();
        // Same rule for the online section: no courses means the section is hidden.
        if(onlineCourseListList != null && onlineCourseListList.size() > 0){
            onlineCourseAdapter.setList(onlineCourseListList);
        }else{
            onlineCourseLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(int code) {
        // On failure only the loading and refresh spinners stop; the page keeps whatever it showed
        // before.
        dissLoading();
        if(swipeToLoadLayout != null && swipeToLoadLayout.isRefreshing()){
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    @Override
    public String getActionBarTitle() {
        return "开通云帆会员";
    }

    @Override
    public void onCrearteOrder(Object date) {
        dissLoading();
    }

    @Override
    public void onCreateOrderError(int code) {
        dissLoading();
    }

    /**
     * Gives each item, including the last, an 11dp right offset and no other spacing.
     */
    private class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            outRect.set(0, 0, AndroidUtilities.dp(11), 0);
        }
    }

}
