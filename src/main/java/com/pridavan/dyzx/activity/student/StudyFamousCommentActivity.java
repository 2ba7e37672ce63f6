/*
 * Collects a star rating, up to three tags and a text review for a course schedule and posts them.
 * initView reads the schedule type and id from the Intent and sets the text limit; initData loads
 * the tag dictionary into tagList and the FlowTagView adapter. Listeners keep rating and
 * selectedTagCount in step with the widgets. submitComment sends the content, the comma-joined tag
 * values, the type, the id and the score, and isRequesting blocks repeat sends. Leaving with typed
 * text asks for confirmation first.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.TagBean;
import com.pridavan.dyzx.event.student.StudyFamousCommentEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.RatingBar;
import com.pridavan.dyzx.view.student.study.StudyFamousCommentView;
import com.pridavan.dyzx.view.tag.EvaluateAdapter;
import com.pridavan.dyzx.view.tag.FlowTagView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

@Route(path = "/activity/sfcomment")
public class StudyFamousCommentActivity extends BaseActivity {

    private StudyFamousCommentView view;
    private String courseScheduleId;
    /**
     * From the Intent's "type" extra; "4" selects the larger limit, and the value is sent back as
     * scheduleType.
     */
    private String scheduleType;
    private int maxLength;
    private EvaluateAdapter tagAdapter;
    /**
     * Mirrors how many tagList entries have isSelect set; the click listener keeps it at most 3.
     */
    private int selectedTagCount = 0;
    private List<TagBean.DataBean> tagList = new ArrayList<>();
    /**
     * The score sent when the rating bar is never touched.
     */
    private float rating = 5;
    /**
     * Set when a submit request starts and cleared only when it fails, so duplicate requests are
     * blocked.
     */
    private boolean isRequesting = false;

    @Override
    public View getLayoutView() {
        ScrollView scrollView = new ScrollView(this);
        view = new StudyFamousCommentView(mInstance);
        scrollView.addView(view);
        return scrollView;
    }

    @Override
    public void initData() {

        setPageTitle(R.string.study_famous_class_comment);
        baseView.topView.rightText.setVisibility(View.GONE);

        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(55), TrackingCodes.dpInPixels.get(30));
        imageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        imageParams.addRule(RelativeLayout.CENTER_VERTICAL);
        imageParams.setMargins(0, 0, TrackingCodes.dpInPixels.get(10), 0);


        getData();
    }

    @Override
    public void initListeners() {
        // The back arrow uses the same exit confirmation as the system back key.
        baseView.topView.backImage.setOnClickListener(view -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            confirmExit();
        });

        view.ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                rating = ratingCount;
            }
        });

        view.flowTagView.setItemClickListener(new FlowTagView.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                // Deselecting always works. Selecting is refused with a tip once 3 tags are
                // chosen, so no more than 3 are ever sent.
                if (tagList.get(position).isSelect()) {
                    selectedTagCount--;
                    tagList.get(position).setSelect(false);
                    tagAdapter.notifyDataSetChanged();
                } else {
                    if (selectedTagCount == 3) {
                        ToastHelper.showTipToast(getString(R.string.study_famous_class_comment_tag_tip));
                    } else {
                        selectedTagCount++;
                        tagList.get(position).setSelect(true);
                        tagAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        view.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same trimming as the limit set in initView. With 500, pasting 520 characters
                // keeps the first 500, and the re-triggered watcher shows "500/500".
                int length = s.toString().length();
                view.submitBtnView.setEnabled(length > 0);
                if (length > maxLength) {
                    String text = s.toString().substring(0, maxLength);
                    view.editText.setText(text);
                    view.countText.setText(maxLength + "/" + maxLength);
                    view.editText.setSelection(maxLength);
                } else {
                    view.countText.setText(length + "/" + maxLength);
                }
            }
        });

        view.submitBtnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // Ignores taps while a request is running, and after success until the screen
                // closes.
                if (isRequesting) return;
                submitComment();
            }
        });

    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        scheduleType = intent.getStringExtra("type");
        courseScheduleId = intent.getStringExtra("id");
        // Type "4" allows 2000 characters and every other type 500; the hint and the "0/limit"
        // counter match.
        if (scheduleType.equals("4")) {
            maxLength = 2000;
            view.countText.setText("0/" + maxLength);
            view.editText.setHint("输入内容...(2000字以内)");
        } else {
            maxLength = 500;
            view.editText.setHint("输入内容...(500字以内)");
            view.countText.setText("0/" + maxLength);
        }

    }

    @Override
    public void refresh() {
    }

    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("dictType", "msk_sys_comment_label");
        LoadingUtils.showLoading(mInstance);
        String url;
        // The variant URL is chosen when no access token is cached, the other one otherwise.
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            url = ApiUrls.getDictDataByTypeApiUrl;
        } else {
            url = ApiUrls.getDictDataByTypeUrl;
        }
        ApiRequest mApiServer = ApiRequest.newInstance(mInstance);
        mApiServer.setUrl(url);
        mApiServer.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                LoadingUtils.hideLoading();
            }

            @Override
            public void onSuccess(String data) {
                LoadingUtils.hideLoading();
                try {
                    TagBean bean = new Gson().fromJson(data, TagBean.class);
                    if (bean.getCode() == 0) {
                        // Tags are appended and the adapter is created only on code 0; on failure
                        // or a parse error tagAdapter stays null.
                        tagList.addAll(bean.getData());
                        tagAdapter = new EvaluateAdapter(mInstance, tagList);
                        view.flowTagView.setAdapter(tagAdapter);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    private void confirmExit() {
        // Asks only when the box holds any text, whitespace included. Index 1 finishes; any other
        // choice keeps the page.
        if (view.editText != null && !TextUtils.isEmpty(view.editText.getText().toString())) {
            DialogUtils.showDialog(mInstance, "提示", "退出后您编辑的内容将不再保留，确认退出？", "取消", "确认", new DialogClickListener() {
                @Override
                public void click(int index, Dialog dialog) {
                    if (index == 1) {
                        finish();
                    }
                }
            });
        } else {
            finish();
        }
    }

    private void submitComment() {
        String content = TextHelper.trimWhitespace(view.editText.getText().toString());

        if (TextUtils.isEmpty(content)) {
            ToastHelper.showTipToast(getString(R.string.study_famous_class_comment_input_tip));
            return;
        }

        if (TextUtils.isEmpty(content)) {
            ToastHelper.showTipToast(getString(R.string.input_error));
            return;
        }

        String selectedTag = "";
        // Values of the selected tags are comma-joined and the trailing comma cut, so tags "a" and
        // "b" give "a,b". With none selected, an empty string is sent.
        if (tagList.size() > 0) {
            for (TagBean.DataBean bean : tagList) {
                if (bean.isSelect()) {
                    selectedTag += bean.getValue() + ",";
                }
            }
        }

        if (!TextUtils.isEmpty(selectedTag)) {
            selectedTag = selectedTag.substring(0, selectedTag.length() - 1);
        }

        // Set before the request so a second tap is ignored; reset on failure, a non-zero code or
        // a parse error, but not on success, since the screen finishes.
        isRequesting = true;
        HashMap<String, Object> params = new HashMap<>();
        params.put("courseScheduleId", courseScheduleId);
        params.put("commentContent", content);
        params.put("commentLabel", selectedTag);
        params.put("scheduleType", scheduleType);
        // The score is the float last reported by the rating bar.
        params.put("commentScore", rating);
        LoadingUtils.showLoading(mInstance);
        ApiRequest mApiServer = ApiRequest.newInstance(mInstance);
        mApiServer.setUrl(ApiUrls.handInCommentUrl);
        mApiServer.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                isRequesting = false;
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(errorMsg);
            }

            @Override
            public void onSuccess(String data) {
                LoadingUtils.hideLoading();
                try {
                    BaseBean bean = new Gson().fromJson(data, BaseBean.class);
                    if (bean.getCode() == 0) {

                        // Success posts a StudyFamousCommentEvent with fixed values to EventBus
                        // subscribers, then closes.
                        EventBus.getDefault().post(new StudyFamousCommentEvent(0, "", "", 0));


                        finish();
                    } else {
                        isRequesting = false;
                        ToastHelper.showTipToast(bean.getMsg());
                    }
                } catch (Exception e) {
                    isRequesting = false;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // System back also goes through confirmExit, so typed text is never dropped without the
        // prompt.
        confirmExit();
    }
}
