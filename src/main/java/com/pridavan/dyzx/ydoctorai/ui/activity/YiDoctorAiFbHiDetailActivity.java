/*
 * Shows one entry from the AI feedback history and lets the user rate it once. getLayoutView
 * builds the view and the presenter. initData reads listItemId from the intent, creates the image
 * adapter, then requests the details. The success callback runs its body through
 * AndroidUtilities.post and hands the data to setData. setData fills in the reply, the feedback
 * text, the rating and the images. A rating change updates mRatingCount and its label, and
 * submitting sends that score. On success the page locks the rating, posts YdAiUpFbHiListEvent and
 * finishes after 500 ms.
 */
package com.pridavan.dyzx.ydoctorai.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.RatingBar;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiFbHiDetailInfoResponse;
import com.pridavan.dyzx.ydoctorai.event.YdAiUpFbHiListEvent;
import com.pridavan.dyzx.ydoctorai.mvp.presenter.YDoctorAiFbHiDetailPresenter;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiFbEvaluaSubmitView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiFbHiDetailsInfoView;
import com.pridavan.dyzx.ydoctorai.ui.adapter.YdoctorAiFbHiDetailImgAdapter;
import com.pridavan.dyzx.ydoctorai.ui.widget.YDoctorAiFbHiDetailView;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * AI反馈页-历史所详情
 */
@Route(path = "/activity/YdAiFbHiDetails")
public class YiDoctorAiFbHiDetailActivity extends BaseActivity {
    /**
     * Created in initAdapter from initData; initListeners dereferences it, so initData must run
     * before initListeners.
     */
    private YdoctorAiFbHiDetailImgAdapter detailImgAdapter;
    private YDoctorAiFbHiDetailPresenter presenter;
    /**
     * Sent as "id" in both the detail request and the evaluation request; it stays null if the
     * intent carries no LIST_ITEM_ID extra.
     */
    private String listItemId = null;
    /**
     * This is the score sent as evaluationCore. It starts at 5, is reset to 5 in setData, is
     * overwritten by a stored server score, and changes whenever the rating bar moves.
     */
    private float mRatingCount = 5.0F;//评价星级
    /**
     * Label shown in evaluStateTv; it is only reassigned by getRatingCountStateTxt and by the
     * "很满意" default in setData.
     */
    private String mRatingCountStateTxt = null;
    /**
     * Bundle key that callers use to pass the history item id; mIntent reads it with getString.
     */
    public static String LIST_ITEM_ID = "listItemId";
    public YDoctorAiFbHiDetailView contentView;

    @Override
    public View getLayoutView() {
        contentView = new YDoctorAiFbHiDetailView(mInstance);
        presenter = new YDoctorAiFbHiDetailPresenter(mInstance);
        return contentView;
    }

    @Override
    public void initView() {
        // The title is hidden and the back text, styled bold and black, takes its place.
        baseView.topView.backText.setVisibility(View.VISIBLE);
        baseView.topView.backText.setText("历史记录");
        baseView.topView.backText.setTextSize(16);
        baseView.topView.backText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        baseView.topView.backText.setTextColor(ContextCompat.getColor(mInstance,R.color.black));
        baseView.topView.titleText.setVisibility(View.GONE);
        baseView.topView.lineView.setVisibility(View.GONE);
        baseView.statuView.setBackgroundColor(ContextCompat.getColor(mInstance, R.color.color_f8f8f8));
        baseView.topView.bgLayout.setBackgroundColor(ContextCompat.getColor(mInstance, R.color.color_f8f8f8));
    }

    @Override
    public void initListeners() {
        baseView.topView.backImage.setOnClickListener(v -> {
            // Returns early when ActivityStack.isRapidClick reports a repeated tap.
            if (ActivityStack.isRapidClick()){
                return;
            }
            finish();
        });

        //图片点击放大查看
        detailImgAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ActivityStack.isRapidClick()){
                return;
            }
            String clickImgTxt = (String) adapter.getData().get(position);
            // Every adapter URL is converted, not just the tapped one, so the preview can page
            // through them all. The cast assumes the adapter data is an ArrayList of strings.
            ArrayList<ImageInfo> showImgDatas = getShowBigImgData((ArrayList<String>) detailImgAdapter.getData());
            Intent intent = new Intent(mInstance, ImagePreviewActivity.class);
            Bundle bundle = new Bundle();
            // Forwards the cached "saveQzImg" value under the same key to the preview activity.
            bundle.putSerializable("saveQzImg", CacheStore.getStringValue("saveQzImg"));//保存图片
            bundle.putSerializable("IMAGE_INFO", showImgDatas);//查看图片
            // The preview opens at the tapped image's position.
            bundle.putInt("CURRENT_ITEM", position);
            intent.putExtras(bundle);
            startActivity(intent);
            // Zero resource ids turn off the enter and exit animation.
            overridePendingTransition(0, 0);
        });

        //评价星级
        contentView.evaluateRB.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                mRatingCount = RatingCount;
                // The label only changes for whole values 1 to 5. A fractional rating such as 3.5
                // keeps the previous label.
                getRatingCountStateTxt(mRatingCount);
                contentView.evaluStateTv.setText(mRatingCountStateTxt);
            }
        });

        //提交评价
        contentView.evaluateBtn.setOnClickListener(v -> {
            if (ActivityStack.isRapidClick()){
                return;
            }
            submitEvalua();
        });
    }

    @Override
    public void initData() {
        // The order matters. listItemId must be read before getData sends it, and the adapter must
        // exist before setData fills the images.
        mIntent();
        initAdapter();
        getData();
    }
    @Override
    public void refresh() {

    }
    //============================================================================================自己的方法

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Only listItemId is refreshed here. The details on screen are not requested again,
        // because getData is called only from initData.
        mIntent();
    }

    private void mIntent(){
        Intent intent = getIntent();
        if (intent!=null){
            Bundle bundle = intent.getExtras();
            if (bundle!=null){
                listItemId = bundle.getString(LIST_ITEM_ID);
            }
        }
    }


    private void getData(){
        LoadingUtils.showLoading(mInstance);
        HashMap<String,Object> map = new HashMap<>();
        map.put("id",listItemId);
        presenter.getAiDetailsInfo(map, new IYDoctorAiFbHiDetailsInfoView() {
            @Override
            public void aiDetailInfoError(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void getAiHiDetailInfoSuccess(YDoctorAiFbHiDetailInfoResponse bean) {
                // Codes 200 and 0 both count as success. Any other code shows the server's msg as
                // a toast, and exceptions inside the block are caught and printed.
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LoadingUtils.dismissLoading();
                            if (bean!=null && (bean.getCode()==200
                                    || bean.getCode() == 0)){
                                setData(bean.getData());
                            }else {
                                ToastHelper.showTipToast(bean.getMsg());
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    private void setData(YDoctorAiFbHiDetailInfoResponse.DataBean data){
        // With no data, the no-reply state is shown and the remaining fields keep their layout
        // values.
        if (data==null){
            setReply(null);
            return;
        }
        // The reply text decides which of the noReply and replied views is visible; the text is
        // also written into repliedTv.
        setReply(data.getTreatmentScheme());
        //回复有值，没值隐藏，显示已提交
        contentView.repliedTv.setText(data.getTreatmentScheme());

        //反馈content为空隐藏view
        try {
            if (TextUtils.isEmpty(data.getHomeConfigName())){
                contentView.feedbackAiTitleTv.setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentView.feedbackContentTv.getLayoutParams();
                // The cast requires feedbackContentTv's parent to be a LinearLayout. A failed cast
                // or an empty dpInPixels throws, which skips the rest of this block, but
                // the fields below are still filled.
                layoutParams.topMargin = TrackingCodes.dpInPixels.get(0);
            }
            // Feedback text is hidden when empty. These visibility changes happen before the
            // setText calls below, which still run.
            if (TextUtils.isEmpty(data.getSuggestContent())){
                contentView.feedbackContentTv.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }


        contentView.feedbackAiTitleTv.setText(data.getHomeConfigName());
        //反馈内容
        contentView.feedbackContentTv.setText(data.getSuggestContent());

        //富文本
        SpannableString hintTxt = buildHintText("您的反馈已提交\n客服会在24小时给您回复，请耐心等待~");
        contentView.noReplyHideTv.setText(hintTxt);

        //本次评价：评分
        mRatingCountStateTxt = "很满意"; //默认
        mRatingCount = 5.0F;

        // An empty evaluationCore means the item is not yet rated, so the submit button is shown
        // and the bar stays interactive.
        if (TextUtils.isEmpty(data.getEvaluationCore())){//评价状态
            contentView.evaluateBtn.setVisibility(View.VISIBLE);
        }else {
            // A stored "4" gives 4.0 and the label "满意", and the button is hidden. A non-numeric
            // value throws, which the caller's catch prints, and the rest of setData is skipped.
            mRatingCount = Float.parseFloat(data.getEvaluationCore());
            getRatingCountStateTxt(mRatingCount);
            contentView.evaluateBtn.setVisibility(View.GONE);
            //禁止手动选择星级
            contentView.evaluateRB.setClickable(false);
        }
        //处理服务评价
        contentView.evaluateRB.setStar(mRatingCount);
        contentView.evaluStateTv.setText(mRatingCountStateTxt);

        //图片
        if (detailImgAdapter!=null){
            // Images are replaced only when the list is non-empty. Otherwise the adapter keeps the
            // empty list from initAdapter.
            if (data.getImgUrlList()!=null && data.getImgUrlList().size()>0){
                detailImgAdapter.setNewInstance(data.getImgUrlList());
            }
        }
    }

    /**
     * Exactly one of noReply and replied is visible. An empty or null reply selects noReply.
     */
    private void setReply(String replyStr){
        //回复为空时显示noReply，否则显示replied
        if (TextUtils.isEmpty(replyStr)){
            contentView.noReply.setVisibility(View.VISIBLE);
            contentView.replied.setVisibility(View.GONE);
        }else {
            contentView.noReply.setVisibility(View.GONE);
            contentView.replied.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 文本中部分文字改样式
     */
    private SpannableString buildHintText(String str){
        // The span offsets 12 and 16 are fixed. A string shorter than 16 chars makes setSpan
        // throw, and the method then returns null.
        try {
            SpannableString spannableString = new SpannableString(str);
            // 设置文字样式
            TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(this, R.style.TextViewTextStyle54);
            spannableString.setSpan(textAppearanceSpan, 0, 12, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            TextAppearanceSpan textAppearanceSpan2 = new TextAppearanceSpan(this, R.style.TextViewTextStyle55);
            spannableString.setSpan(textAppearanceSpan2, 12, 16, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            TextAppearanceSpan textAppearanceSpan3 = new TextAppearanceSpan(this, R.style.TextViewTextStyle54);
            spannableString.setSpan(textAppearanceSpan3, 16, str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            return spannableString;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null for a null list. Otherwise it returns one ImageInfo per URL, with only
     * bigImageUrl set.
     */
    private ArrayList<ImageInfo> getShowBigImgData(ArrayList<String> imgUrlTxt){
        if (imgUrlTxt == null) return null;
        ArrayList<ImageInfo> qzImgInfoList = new ArrayList<>();
        if (imgUrlTxt != null && imgUrlTxt.size() > 0) {
            for (int i = 0; i < imgUrlTxt.size(); i++) {
                ImageInfo qzImageInfo = new ImageInfo();
                qzImageInfo.bigImageUrl = imgUrlTxt.get(i);
                qzImgInfoList.add(qzImageInfo);
            }
        }
        return qzImgInfoList;
    }

    //评分的状态值
    private void getRatingCountStateTxt(float RatingCount){
        // The float comparisons are exact, so only 1.0 to 5.0 map to a label. Any other value
        // leaves mRatingCountStateTxt unchanged.
        if (RatingCount==1){
            mRatingCountStateTxt = "很不满意";
        }else if (RatingCount == 2){
            mRatingCountStateTxt = "不满意";
        }else if (RatingCount == 3){
            mRatingCountStateTxt = "一般";
        }else if (RatingCount == 4){
            mRatingCountStateTxt = ("满意");
        }else if (RatingCount == 5){
            mRatingCountStateTxt = ("很满意");
        }
    }

    //图片adapter
    private void initAdapter(){
        //图片九宫格
        ArrayList<String> imgList = new ArrayList<>();
        // The adapter starts with an empty list. Real URLs arrive later through setNewInstance in
        // setData.
        detailImgAdapter = new YdoctorAiFbHiDetailImgAdapter();
        contentView.recyclerView.setAdapter(detailImgAdapter);
        detailImgAdapter.addData(imgList);
    }

    //提交评价
    private void submitEvalua(){
        // Sends the current mRatingCount as a Float under "evaluationCore", together with the item
        // id.
        LoadingUtils.showLoading(mInstance);
        HashMap<String,Object> map = new HashMap<>();
        map.put("id",listItemId);
        map.put("evaluationCore",mRatingCount);
        presenter.submitEvalua(map, new IYDoctorAiFbEvaluaSubmitView() {
            @Override
            public void submitEvaluaError(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void submitEvaluaSuccess(BaseBean bean) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LoadingUtils.dismissLoading();
                            // On success, the button is hidden and the bar made unclickable so the
                            // same item can't be rated twice. YdAiUpFbHiListEvent(true) is posted
                            // for list subscribers, and the page closes 500 ms later.
                            if (bean!=null && (bean.getCode()==200
                                    || bean.getCode() == 0)){
                                ToastHelper.showTipToast("评价成功~");
                                //隐藏按钮
                                contentView.evaluateBtn.setVisibility(View.GONE);
                                //禁止手动选择星级
                                contentView.evaluateRB.setClickable(false);
                                //刷新列表
                                EventBus.getDefault().post(new YdAiUpFbHiListEvent(true));
                                //自动关闭当前页
                                AndroidUtilities.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                },500L);

                            }else {
                                ToastHelper.showTipToast(bean.getMsg());
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

}
