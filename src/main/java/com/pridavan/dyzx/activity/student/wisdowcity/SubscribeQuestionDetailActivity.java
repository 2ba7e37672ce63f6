/*
 * Shows the detail of one question, taken from the "questionId" intent extra, and lets the user
 * act on it. getData posts an encrypted request, parses the reply with Gson into questionDetail,
 * and setData binds that bean onto the SubscribeQuestionDetailView built in getLayoutView. The
 * click handlers, wantToWatch and onMessageEvent all read or change questionDetail, then redraw
 * through setData or updateAttentionButton. mIntent must run before getData. Most handlers expect
 * questionDetail to be loaded already. A LoginEvent reloads the page, and a QuestionDetailNewEvent
 * flips the follow state held in the bean.
 */
package com.pridavan.dyzx.activity.student.wisdowcity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.pridavan.dyzx.activity.student.mine.PersonalHomepageActivity;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.wisdom.ExpertsSubscribeDetialBean;
import com.pridavan.dyzx.dialog.ShareDialog;
import com.pridavan.dyzx.event.student.LoginEvent;
import com.pridavan.dyzx.event.student.QuestionChangeEvent;
import com.pridavan.dyzx.event.student.QuestionDetailNewEvent;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.wisdomcity.IWantToWatchsView;
import com.pridavan.dyzx.presenter.WisdomCityPresenter;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LiveAudienceNavigator;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.student.question.FollowDialogView;
import com.pridavan.dyzx.view.student.question.SubscribeQuestionDetailView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * Registered under this ARouter path, so other pages can open it by path; callers must put the
 * question id in the "questionId" extra.
 */
@Route(path = "/activity/sqDetails")
//这里是继承的baseActivity
public class SubscribeQuestionDetailActivity extends BaseActivity {
    /**
     * Stays null until mIntent reads the extra; getData refuses to request while it is null or
     * empty.
     */
    private String questionId = null;

    /**
     * 这里是定义的问题详情的视图
     */
    private SubscribeQuestionDetailView detailView;

    /**
     * Created lazily on the first wantToWatch call and reused after that.
     */
    private WisdomCityPresenter presenter;

    /**
     * Null until a request returns code 0; setData returns at once while it is null, and the share
     * and avatar handlers check for null.
     */
    private ExpertsSubscribeDetialBean.DataBean questionDetail;

    /**
     * 接收页面跳转传入的数据，然后赋值到属性里面
     */
    private void mIntent() {
        Intent intent = getIntent();
        if (intent == null) return;
        // Overwrites questionId only when an intent exists; a missing extra leaves it null, and
        // getData then shows a tip toast instead of requesting.
        questionId = intent.getStringExtra("questionId");
    }

    /**
     * 这里是请求数据的方法
     */
    private void getData() {
        // Runs before the loading dialog is shown, so an empty id never leaves a spinner on
        // screen.
        if (TextUtils.isEmpty(questionId)) {
            ToastHelper.showTipToast("返回问题id为空，请返回生试");
            return;
        }

        //这个是加载动画
        LoadingUtils.showLoading(mInstance);
        //请求的参数
        HashMap<String, Object> params = new HashMap<>();
        // The server looks the question up by this "id" key.
        params.put("id", questionId);
        //这里的地址是直接写固定接口的
        String url = ApiUrls.getQuestionAnswerDetailUrl;
        //根据是否登录选择接口
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            // With no access token cached, the other detail endpoint is used, so a guest and a
            // logged-in user get different URLs for the same question.
            url = ApiUrls.getQuestionAnswerDetailWisdomUrl;
        }
        //这里就是用http封装的请求数据
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        // The URL must be set on the request before postEncrypted is called.
        apiRequest.setUrl(url);
        //这里就是请求数据，然后接回调
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            // Only closes the loading dialog; the page keeps whatever it already showed, or stays
            // empty on the first load.
            @Override
            public void onFailure(int errorNo, String strMsg) {
                //加载结束
                LoadingUtils.dismissLoading();
            }

            // Closes the loading dialog before parsing, so it is closed whatever the parse result
            // is.
            @Override
            public void onSuccess(String t) {
                //加载结束
                LoadingUtils.dismissLoading();
                Log.i("dev", "onSuccess: 问题详情" + t);
                // Any exception thrown while parsing or binding is swallowed here, leaving the
                // page as it was.
                try {
                    ExpertsSubscribeDetialBean bean = new Gson().fromJson(t, ExpertsSubscribeDetialBean.class);
                    // Only code 0 counts as success; any other code shows the server's message as
                    // a toast.
                    if (bean != null && bean.getCode() == 0) {
                        //请求成功，把返回的数据赋值到属性中
                        questionDetail = bean.getData();
                        //更新UI
                        setData();
                    } else {
                        ToastHelper.showTipToast(bean.getMsg());
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    private void showFollowPopup() {
        // Every call builds a new popup and FollowDialogView; nothing keeps them after dismissal.
        PopupWindow pop = new PopupWindow(mInstance);


        FollowDialogView followDialog = new FollowDialogView(mInstance);
        pop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Fades the dialog's background from 0 to the translucent black 0x39000000 over 1700, as
        // passed to changeBgColor.
        followDialog.changeBgColor(followDialog, 0, 0x39000000, 1700, true);
        pop.showAtLocation(followDialog, Gravity.BOTTOM, 0, 0);
        pop.setAnimationStyle(R.style.pop_shop_anim);
        pop.setContentView(followDialog);
        followDialog.setFocusable(true);
        followDialog.setFocusableInTouchMode(true);
        // The popup and its content view are made focusable so the content view can receive the
        // back key handled below.
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        followDialog.shareText.setVisibility(View.GONE);

        // 以下为处理按键的逻辑：返回键关闭弹窗
        followDialog.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // On back, the background is hidden first and the popup is dismissed 50 ms later;
                // returning true stops the activity from also handling back.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    //先隐藏背景，延时关闭弹窗
                    followDialog.hideBgColor(followDialog);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pop.dismiss();
                        }
                    }, 50);

                    return true;
                } else {
                    return false;
                }
            }
        });

        pop.setBackgroundDrawable(null);
        pop.showAsDropDown(detailView);

        // Confirms unfollowing: sends follow type "1" for the asker's studentId, then closes the
        // popup the same way as the back key.
        followDialog.cancleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpUtils.followQuestion(mInstance, questionDetail.getStudentId(), "1");

                followDialog.hideBgColor(followDialog);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pop.dismiss();
                    }
                }, 50);

            }
        });
        // Cancels: closes the popup without any request.
        followDialog.disText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                followDialog.hideBgColor(followDialog);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pop.dismiss();
                    }
                }, 50);
            }
        });

    }

    /**
     * 把详情数据绑定到界面
     */
    private void setData() {
        // Called again after wantToWatch succeeds, so every view state below is set explicitly
        // rather than assumed from the layout defaults.
        if (questionDetail == null) return;
        bindUserInfo();
        // The follow button is shown by default, then hidden for anonymous questions or when the
        // logged-in user is the asker.
        detailView.attentionBtnTv.setVisibility(View.VISIBLE);
        if ("1".equals(questionDetail.getIsAnonymous())) {
            detailView.attentionBtnTv.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(questionDetail.getStudentId())) {
                // Compares the cached user's id with the asker's studentId; with no user info the
                // button stays visible.
                if (userInfo != null && userInfo.getUserId().equals(questionDetail.getStudentId())) {
                    detailView.attentionBtnTv.setVisibility(View.GONE);
                }
            }
        }

        if (!TextUtils.isEmpty(questionDetail.getCreateTime())) {
            detailView.issueTimeTv.setVisibility(View.VISIBLE);
            // createTime must be a numeric string; a parse failure is only logged, and the time
            // row is still visible with its old text.
            try {
                String timeText = DateUtils2.formatDateMinute(Long.parseLong(questionDetail.getCreateTime()));
                detailView.issueTimeTv.setText("该问题发布于 " + timeText);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        //标签，最多显示三个
        if (questionDetail.getFiveLabelList() != null && questionDetail.getFiveLabelList().size() > 0) {
            detailView.tagOneText.setVisibility(View.VISIBLE);
            detailView.tagOneText.setText(questionDetail.getFiveLabelList().get(0).getLabelName());
            if (questionDetail.getFiveLabelList().size() > 1) {
                detailView.tagTwoText.setVisibility(View.VISIBLE);
                detailView.tagTwoText.setText(questionDetail.getFiveLabelList().get(1).getLabelName());
            } else {
                detailView.tagTwoText.setVisibility(View.GONE);
            }
            if (questionDetail.getFiveLabelList().size() > 2) {
                detailView.tagThreeText.setVisibility(View.VISIBLE);
                detailView.tagThreeText.setText(questionDetail.getFiveLabelList().get(2).getLabelName());
            } else {
                detailView.tagThreeText.setVisibility(View.GONE);
            }
        } else {
            detailView.tagOneText.setVisibility(View.GONE);
        }

        detailView.titleText.setText(questionDetail.getQuestionTitle());
        detailView.contentText.setText(questionDetail.getQuestionContent());

        // The question counts as booked once videoStorage carries a teacherId. The second hint
        // line is styled by buildHintText.
        if (questionDetail.getVideoStorage() != null && questionDetail.getVideoStorage().getTeacherId() != null) {
            detailView.hintIv.setVisibility(View.VISIBLE);
            detailView.liveText.setVisibility(View.VISIBLE);
            detailView.hintText.setText("");
            // The first line takes the teacher's stream name and the second takes the stream time,
            // each put into a string resource with String.format.
            String hintText1 = String.format(getString(R.string.your_question_has_been_booked), questionDetail.getVideoStorage().getTeacherLiveStreamName());
            String hintText2 = String.format(getString(R.string.your_question_has_been_booked1), questionDetail.getVideoStorage().getStreamTime());
            detailView.hintText.append(hintText1);
            detailView.hintText.append("\n");
            detailView.hintText.append(buildHintText(hintText2));
        } else {
            // In this branch liveText is not touched here, so it keeps its layout visibility.
            detailView.hintText.setText(getString(R.string.waiting_for_appointment));
            detailView.hintIv.setVisibility(View.VISIBLE);
        }

        // isjoin "0" means the user is not watching yet: red button with white text. Any other
        // value gives a grey button showing the watcher count.
        if (TextUtils.equals("0", questionDetail.getIsjoin())) {
            detailView.bottomText.setText(getString(R.string.mine_watch));
            detailView.bottomText.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
            detailView.bottomText.setBackgroundResource(R.drawable.shape_round_color_f92c1b_5);
        } else {
            detailView.bottomText.setText(String.format(getString(R.string.have_been_watching), questionDetail.getCircuseeNum()));
            detailView.bottomText.setTextColor(ContextCompat.getColor(mInstance, R.color.color_999999));
            detailView.bottomText.setBackgroundResource(R.drawable.shape_round_color_f7f7f7_5);
        }
    }

    /**
     * Styles the first character and the last seven characters with TextViewTextStyle25 and
     * everything between with TextViewTextStyle26. For a 20-character text: [0,1) and [13,20) get
     * style 25, and [1,13) gets style 26.
     */
    private SpannableString buildHintText(String text) {
        try {
            SpannableString spanText = new SpannableString(text);
            spanText.setSpan(new TextAppearanceSpan(SubscribeQuestionDetailActivity.this, R.style.TextViewTextStyle25), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // If text has fewer than 8 characters, length - 7 falls below 1, so this range runs
            // backwards; setSpan throws and the method returns null.
            spanText.setSpan(new TextAppearanceSpan(SubscribeQuestionDetailActivity.this, R.style.TextViewTextStyle26), 1, text.length() - 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanText.setSpan(new TextAppearanceSpan(SubscribeQuestionDetailActivity.this, R.style.TextViewTextStyle25), text.length() - 7, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spanText;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 我要围观
     */
    private void wantToWatch() {
        // The presenter is built once and reused for later taps.
        if (presenter == null) {
            presenter = new WisdomCityPresenter(mInstance);
        }

        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        // Assumes questionDetail is loaded; the bottom button handler checks for null before
        // calling this.
        map.put("questionId", questionDetail.getId());
        presenter.getWantToWatchs(map, new IWantToWatchsView() {
            @Override
            public void getWantToWatch(BaseBean baseBean) {

                // On code 0, the change is published to other pages, then the local bean is marked
                // as joined and its watcher count raised by one. A count that parses to 12 is
                // stored as "13", and setData turns the button grey.
                if (baseBean.getCode() == 0) {
                    EventBus.getDefault().post(new QuestionChangeEvent(questionDetail.getId(), 4));
                    questionDetail.setIsjoin("1");
                    questionDetail.setCircuseeNum(CommonUtils.parseIntFloor(questionDetail.getCircuseeNum(), 0) + 1 + "");
                    setData();
                } else {
                    ToastHelper.showTipToast(baseBean.getMsg());
                }
            }

            // Errors are ignored here, so the button stays in its "watch" state.
            @Override
            public void getWantToWatchError(int code, String info) {
            }
        });
    }

    /**
     * 绑定用户信息(头像、昵称、赞同数)
     */
    private void bindUserInfo() {
        // Fills the asker's avatar, nickname and agree count, then syncs the follow button with
        // isMineFollow.
        GlideImageUtils.getInstance().loadPeopleImage(mInstance, questionDetail.getStudentHeadPortrait(), detailView.headView);
        detailView.nameTv.setText(questionDetail.getNickName());
        detailView.likePerNumTv.setText(questionDetail.getAgreeNum() + " 人赞同了该提问");

        //设置关注按钮状态
        updateAttentionButton(questionDetail.getIsMineFollow());
    }

    /**
     * 设置是否关注
     *
     * @param isFollow 0或null未关注 1已关注
     */
    private void updateAttentionButton(String isFollow) {
        // An empty or null flag is treated as "0" (not followed).
        if (TextUtils.isEmpty(isFollow)) {
            isFollow = "0";
        }
        // The tag keeps the normalised flag so the click handler can decide between following and
        // opening the unfollow popup.
        detailView.attentionBtnTv.setTag(isFollow);
        if (TextUtils.equals("0", isFollow)) {
            detailView.setAttentionBtnFont(detailView.attentionBtnTv, false);
        } else {
            detailView.setAttentionBtnFont(detailView.attentionBtnTv, true);
        }
    }

    /**
     * 这个是baseActivity中预留的方法，这里将自定义view的对象（detailView）return
     */
    @Override
    public View getLayoutView() {
        //返回自定义视图
        detailView = new SubscribeQuestionDetailView(mInstance);
        return detailView;
    }

    /**
     * 这个是baseActivity中预留的方法，用于初始化所有 数据
     */
    @Override
    public void initData() {
        // mIntent must come first because getData reads the questionId it sets.
        mIntent();
        getData();
    }

    /**
     * 这个是baseActivity中预留的方法，用于初始化所有 事件
     */
    @Override
    public void initListeners() {
        //右上角分享按钮
        baseView.topView.rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are dropped here, as in every handler below.
                if (ActivityStack.isRapidClick()) return;
                if (questionDetail == null) {
                    ToastHelper.showTipToast("页面数据获取失败，请重新进入");
                    return;
                }
                UserInfoBean user = CacheStore.getUserInfo();
                String inviCode = "";
                // The invite code is empty when there is no cached user or the user has none.
                if (user != null && !TextUtils.isEmpty(user.getInviteCode())) {
                    inviCode = user.getInviteCode();
                }
                // TextUtils.replace swaps the @1 and @2 placeholders in the share link for the
                // question id and the invite code.
                String url = TextUtils.replace("https://share.example/sharepage/orderAnswers.html?id=@1&inviteCode=@2",
                        new String[]{"@1", "@2"}, new String[]{questionDetail.getId(), inviCode}).toString();

                // Title, question content and the built link are handed to the share dialog.
                ShareDialog shareDialog = new ShareDialog(3);
                shareDialog.setShareContent(questionDetail.getQuestionTitle(), "", questionDetail.getQuestionContent(), url);
                shareDialog.show(getSupportFragmentManager(), "share");
            }
        });

        //去观看事件
        detailView.liveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) return;
                // checkLogin returning false stops here, so guests never open the live stream.
                if (!CommonUtils.checkLogin(mInstance)) return;
                Bundle bundle = new Bundle();
                bundle.putString("id", questionDetail.getVideoStorage().getRelStreamId());
                // liveType is "1" only when streamStatus is exactly "2"; any other or empty status
                // gives "0". For example, a status of "1" opens with liveType "0".
                bundle.putString("liveType", !TextUtils.isEmpty(questionDetail.getVideoStorage().getStreamStatus()) && "2".equals(questionDetail.getVideoStorage().getStreamStatus()) ? "1" : "0");
                LiveAudienceNavigator.openLiveAudience(mInstance, bundle);
            }
        });

        detailView.bottomText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityStack.isRapidClick()) return;
                if (!CommonUtils.checkLogin(mInstance)) return;
                // Only a user who has not joined yet (isjoin "0") triggers the request; once
                // joined, taps do nothing.
                if (questionDetail == null) return;
                if (TextUtils.equals(questionDetail.getIsjoin(), "0")) {
                    wantToWatch();
                }
            }
        });

        //关注按钮
        detailView.attentionBtnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) return;
                if (!CommonUtils.checkLogin(mInstance)) return;
                // Re-syncs the tag from the bean before reading it, so the choice follows the
                // latest isMineFollow.
                updateAttentionButton(questionDetail.getIsMineFollow());
                // Not followed: sends a follow request with type "0" straight away. Already
                // followed: opens the confirm popup, whose confirm button sends "1".
                if (TextUtils.equals("0", (String) detailView.attentionBtnTv.getTag())) {
                    HttpUtils.followQuestion(mInstance, questionDetail.getStudentId(), "0");
                } else {
                    showFollowPopup();
                }
            }
        });

        //头像
        detailView.headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityStack.isRapidClick()) return;
                if (questionDetail == null) return;
                // Anonymous askers have no profile to open.
                if (TextUtils.equals("1", questionDetail.getIsAnonymous())) return;
                Intent intent = null;
                // Course teachers open the expert page with teacherId; everyone else opens the
                // personal homepage with studentId.
                if (TextUtils.equals("1", questionDetail.getIsCourseTeacher())) {// 是课程老师
                    intent = new Intent(mInstance, ExpertsHomeActivity.class);
                    intent.putExtra("id", questionDetail.getTeacherId());
                } else {
                    intent = new Intent(mInstance, PersonalHomepageActivity.class);
                    intent.putExtra("id", questionDetail.getStudentId());
                }
                startActivity(intent);
            }
        });
    }

    /**
     * 这个是baseActivity中预留的方法，用于自定义view初始化
     */
    @Override
    public void initView() {
        // Shows the share icon in the top bar; its click handler is set in initListeners.
        setPageTitle(R.string.question_detail);
        baseView.topView.rightImage.setVisibility(View.VISIBLE);
        baseView.topView.rightImage.setImageResource(R.mipmap.top_share);
    }

    @Override
    public void refresh() {

    }

    @Override
    public void onMessageEvent(Object event) {
        // The base class handles the event first.
        super.onMessageEvent(event);

        // After login the detail is fetched again, because the endpoint and the user-specific
        // fields depend on the access token.
        if (event instanceof LoginEvent) {
            getData();
        }

        if (event instanceof QuestionDetailNewEvent) {
            QuestionDetailNewEvent eventBean = (QuestionDetailNewEvent) event;
            // Flips the follow flag: "0" becomes "1", and any other value becomes "0"; the button
            // is then redrawn from the new value.
            if (TextUtils.equals("0", questionDetail.getIsMineFollow())) {
                questionDetail.setIsMineFollow("1");
            } else {
                questionDetail.setIsMineFollow("0");
            }
            updateAttentionButton(questionDetail.getIsMineFollow());
        }
    }
}
