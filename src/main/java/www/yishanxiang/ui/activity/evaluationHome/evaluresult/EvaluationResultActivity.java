/*
 * Builds an evaluation report screen entirely in code: a scrolling column of cards (title, score
 * ring, risk dimensions, strengths, weaknesses, guidance video, satisfaction rating, suggestion
 * box) above a fixed two-button bar. createView builds every view and creates the presenter at its
 * end, so startInitData, which reads examRecNo and calls presenter.getTopData, depends on
 * createView having run first. The report arrives in setData as a FamilyEvaluationSingleResult,
 * which fills the cards and hides those with no content. The rating picked in the emoji view and
 * the trimmed suggestion text are checked in submitSuggestion and posted through the shared API
 * client. orientationChange moves the single video view between its inline container and the root
 * frame for full screen.
 */
package www.yishanxiang.ui.activity.evaluationHome.evaluresult;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.alibaba.AliVideoView;
import www.yishanxiang.alibaba.utils.DisplayUtils;
import www.yishanxiang.alibaba.widget.AliyunScreenMode;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseVideoActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.FamilyEvaluationSingleResult;
import www.yishanxiang.ui.activity.evaluationHome.question.NewEvaluationAnswerActivity;
import www.yishanxiang.ui.component.ActionBarView;
import www.yishanxiang.ui.component.DimensionListItem;
import www.yishanxiang.ui.component.EvaluationEmojView;
import www.yishanxiang.ui.component.ProgressAndDescView;
import www.yishanxiang.ui.component.ShadowHelper;
import www.yishanxiang.ui.component.TextViewLeftFlag;
import www.yishanxiang.ui.component.UpdateVersionView;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.SpanTextBuilder;

/**
 * 测评结果页面
 */

public class EvaluationResultActivity extends BaseVideoActivity implements EvaluationResultView {

    private static final String TAG = "EvaluationResultActivity";
    private EvaluationResultPresenter presenter;

    /**
     * Record number read from the launch bundle in startInitData; it is sent both to getTopData
     * and with the rating submission.
     */
    private int examRecNo;
    /**
     * Copied from the loaded result; when it is 1 the rating and suggestion cards are hidden and
     * submitSuggestion refuses to submit.
     */
    private int isEvaluate;
    /**
     * Result number that is sent with the submission; it keeps its default 0 until setData has
     * received a non-null result.
     */
    private int examResultNo;

    private FrameLayout frameLayout;

    private NestedScrollView scrollView;

    private TextView titleView;
    private UpdateVersionView scoreProgress;
    private TextView scoreProgressCenter;
    private TextView descriptionView;
    private LinearLayout riskLayout;
    private LinearLayout dimensionListLayout;
    private TextView notFineDimensionView;
    private LinearLayout fineDimensionLayout;
    private TextView fineDimensionView;
    private LinearLayout notFineDimensionLayout;
    private LinearLayout notFineProgressLayout;
    private LinearLayout videoLayout;
    private LinearLayout videoContainer;
    private ImageView playIcon;
    private LinearLayout evaluationEmojLayout;
    private LinearLayout suggestionLayout;

    private LinearLayout buttonLayout;

    /**
     * Only assigned when the result has a non-empty cover URL, and the play icon passes it to
     * startPlay.
     */
    private String videoUrl;
    /**
     * Inline video height (16:9 of the screen width), computed once in createView and reused when
     * the video leaves full screen.
     */
    private int height;
    /**
     * -1 means no emoji has been chosen yet; submitSuggestion blocks submission while it is still
     * -1.
     */
    private int rating = -1;

    @Override
    public View createView() {
        // statusView can be null, so it is checked here and again in orientationChange before it
        // is used.
        if (statusView != null) {
            statusView.setBackgroundColor(0xFFF3F5F9);
        }
        actionBarView.setBgColor(0xFFF3F5F9);
        actionBarView.setBackViewText("测评报告");
        actionBarView.setBackTextColor(Color.BLACK);
        actionBarView.setBackTextSize(18);
        actionBarView.setRightColor(0xFF0059BE);
        actionBarView.setRightTitle("重新测评");
        actionBarView.setRightColor(0xFF0059BE);
        actionBarView.setRightTitle("重新测评");
        actionBarView.setOnActionBarItemClickListener(new ActionBarView.OnActionBarItemClickListener() {
            @Override
            public void onTitleClick() {

            }

            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {
                // "Re-evaluate" opens the answer page with this page's bundle, then closes this
                // report so it is not left behind on the back stack.
                startPage(new NewEvaluationAnswerActivity(),getBundle());
                finish();
            }
        });

        frameLayout = new FrameLayout(mContext);
        frameLayout.setBackgroundColor(0xFFF3F5F9);

        scrollView = new NestedScrollView(mContext);
        scrollView.setVerticalScrollBarEnabled(false);
        scrollView.setFillViewport(true);
        // The 60 bottom margin keeps the last card clear of the button bar, which is 40 high with
        // a 15 bottom margin (40 + 15 = 55).
        frameLayout.addView(scrollView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 0, 0, 60));

        // Single vertical child of the scroll view; every card is appended to it in display order.
        LinearLayout linear_parent = new LinearLayout(mContext);
        linear_parent.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(linear_parent, LayoutHelper.createScroll(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        //标题
        titleView = new TextView(mContext);
        titleView.setTextSize(18);
        titleView.setTextColor(Color.BLACK);
        linear_parent.addView(titleView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL, 0, 25, 0, 25));

        //测评分数
        LinearLayout linear_score = new LinearLayout(mContext);
        ShadowHelper.setBottomShadowDrawable(linear_score, 0xFFFFFFFF, 0, 0xFFE5ECF3, 4, 0, 0, true);
        linear_score.setOrientation(LinearLayout.VERTICAL);
        linear_parent.addView(linear_score,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,
                15.0f,0.0f,15.0f,0.0f));

        TextView textView = new TextView(mContext);
        textView.setTextSize(16);
        textView.setTextColor(0xFF181059);
        textView.setText(Html.fromHtml("&#8226;  测评分数  &#8226;"));
        linear_score.addView(textView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL, 0, 20, 0, 20));

        FrameLayout frame_progress = new FrameLayout(mContext);
        // A 145 by 145 frame stacks the progress ring and the score text on top of each other,
        // both centred.
        linear_score.addView(frame_progress,LayoutHelper.createLinear(145,145,Gravity.CENTER_HORIZONTAL));
        scoreProgress = new UpdateVersionView(this);
        scoreProgress.setCusProgressColor(0xFFFDE9EF, 0xFFE94B78, new int[]{0xFFE94B78, 0xFFE94B78, 0xFFE94B78});//设置圆圈的颜色
        // Placeholder ring value and "0分" text shown until setData replaces them with the real
        // score.
        scoreProgress.setProgress(50);
        frame_progress.addView(scoreProgress,LayoutHelper.createLinear(145,145,Gravity.CENTER));

        scoreProgressCenter = new TextView(mContext);
        scoreProgressCenter.setTextSize(24);
        scoreProgressCenter.setTextColor(0xFFE94B78);
        scoreProgressCenter.setText(SpanTextBuilder.getBuilder(mContext,"0").append("分").setProportion(0.8f).create());
        frame_progress.addView(scoreProgressCenter,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER));

        descriptionView = new TextView(mContext);
        descriptionView.setTextSize(14);
        descriptionView.setTextColor(Color.BLACK);
        descriptionView.setText("");
        AndroidUtilities.setCornerBackground(descriptionView, 3, 3, 3, 3, 0xFFF6F5F6);
        descriptionView.setPadding(AndroidUtilities.dp(5), AndroidUtilities.dp(5), AndroidUtilities.dp(5), AndroidUtilities.dp(5));
        linear_score.addView(descriptionView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL, 10.0f, 15.0f, 10.0f, 15.0f));

        //风险评估
        riskLayout = new LinearLayout(mContext);
        AndroidUtilities.setCornerBackground(riskLayout,1, 1, 1, 1, 0xFFFFFFFF);
        riskLayout.setOrientation(LinearLayout.VERTICAL);
        linear_parent.addView(riskLayout,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,
                15.0f,15.0f,15.0f,0.0f));

        TextView r_title = new TextView(mContext);
        r_title.setTextSize(16);
        r_title.setTextColor(0xFF181059);
        r_title.setText(Html.fromHtml("&#8226;  风险评估报告  &#8226;"));
        riskLayout.addView(r_title, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL, 0, 20, 0, 20));

        // Left empty here; setData appends one DimensionListItem per dimension, or hides it.
        dimensionListLayout = new LinearLayout(mContext);
        dimensionListLayout.setOrientation(LinearLayout.VERTICAL);
        riskLayout.addView(dimensionListLayout,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL,15,20,15,20));

        // Legend row of three equal-weight flags naming the colours: user's data, average, total.
        LinearLayout density_list = new LinearLayout(mContext);
        density_list.setOrientation(LinearLayout.HORIZONTAL);
        riskLayout.addView(density_list, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL, 45, 0, 45, 20));
        TextViewLeftFlag density_1 = new TextViewLeftFlag(mContext);
        density_1.setData(0xFFE94B78,"您的数据");
        density_1.setGravity(Gravity.CENTER);
        density_list.addView(density_1, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1.0f, Gravity.CENTER));
        TextViewLeftFlag density_2 = new TextViewLeftFlag(mContext);
        density_2.setGravity(Gravity.CENTER);
        density_2.setData(0xFFFFCA60,"平均分值");
        density_list.addView(density_2, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1.0f, Gravity.CENTER));
        TextViewLeftFlag density_3 = new TextViewLeftFlag(mContext);
        density_3.setGravity(Gravity.CENTER);
        density_3.setData(0xFFEEEEEE,"总分");
        density_list.addView(density_3, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1.0f, Gravity.CENTER));

        // Text for weak dimensions inside the risk card; setData hides it when that text is empty.
        notFineDimensionView = new TextView(mContext);
        notFineDimensionView.setTextSize(14);
        notFineDimensionView.setTextColor(Color.BLACK);
        notFineDimensionView.setText("");
        AndroidUtilities.setCornerBackground(notFineDimensionView, 3, 3, 3, 3, 0xFFF6F5F6);
        notFineDimensionView.setPadding(AndroidUtilities.dp(5), AndroidUtilities.dp(5), AndroidUtilities.dp(5), AndroidUtilities.dp(5));
        riskLayout.addView(notFineDimensionView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL, 10, 15, 10, 15));

        //有哪些优势
        fineDimensionLayout = new LinearLayout(mContext);
        ShadowHelper.setBottomShadowDrawable(fineDimensionLayout, 0xFFFFFFFF, 0, 0xFFE5ECF3, 4, 0, 0, true);
        fineDimensionLayout.setOrientation(LinearLayout.VERTICAL);
        linear_parent.addView(fineDimensionLayout,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,
                15.0f,15.0f,15.0f,0.0f));

        textView = new TextView(mContext);
        textView.setTextSize(16);
        textView.setTextColor(0xFF181059);
        textView.setText(Html.fromHtml("&#8226;  有哪些优势  &#8226;"));
        fineDimensionLayout.addView(textView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL, 0, 20, 0, 20));

        fineDimensionView = new TextView(mContext);
        fineDimensionView.setTextSize(14);
        fineDimensionView.setTextColor(Color.BLACK);
        fineDimensionView.setText("");
        AndroidUtilities.setCornerBackground(fineDimensionView, 3, 3, 3, 3, 0xFFF6F5F6);
        fineDimensionView.setPadding(AndroidUtilities.dp(5), AndroidUtilities.dp(5), AndroidUtilities.dp(5), AndroidUtilities.dp(5));
        fineDimensionLayout.addView(fineDimensionView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL, 10, 0, 10, 15));

        //有哪些不足
        notFineDimensionLayout = new LinearLayout(mContext);
        AndroidUtilities.setCornerBackground(notFineDimensionLayout,1, 1, 1, 1, 0xFFFFFFFF);
        notFineDimensionLayout.setOrientation(LinearLayout.VERTICAL);
        linear_parent.addView(notFineDimensionLayout,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,
                15.0f,15.0f,15.0f,0.0f));

        textView = new TextView(mContext);
        textView.setTextSize(16);
        textView.setTextColor(0xFF181059);
        textView.setText(Html.fromHtml("&#8226;  有哪些不足  &#8226;"));
        notFineDimensionLayout.addView(textView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL, 0, 20, 0, 20));

        // Filled in setData with one ProgressAndDescView per weak dimension.
        notFineProgressLayout = new LinearLayout(mContext);
        notFineProgressLayout.setOrientation(LinearLayout.VERTICAL);
        notFineDimensionLayout.addView(notFineProgressLayout,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL,10,0,10,10));

        //关于测评报告
        videoLayout = new LinearLayout(mContext);
        AndroidUtilities.setCornerBackground(videoLayout,1, 1, 1, 1, 0xFFFFFFFF);
        videoLayout.setOrientation(LinearLayout.VERTICAL);
        linear_parent.addView(videoLayout,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,
                15.0f,15.0f,15.0f,15.0f));

        textView = new TextView(mContext);
        textView.setTextSize(16);
        textView.setTextColor(0xFF181059);
        textView.setText(Html.fromHtml("&#8226;  关于您的测评报告，应该怎么学习  &#8226;"));
        videoLayout.addView(textView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL, 0, 20, 0, 20));

        FrameLayout videoFrameLayout = new FrameLayout(mContext);
        // Screen width scaled to 16:9, e.g. a width of 1080 gives 1080 * 9 / 16 = 607.5, truncated
        // to 607.
        height = (int) (DisplayUtils.getWidth(this) * 9.0f / 16.0f);
        videoLayout.addView(videoFrameLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL, 15, 0, 15, 20));

        // Inline parent of videoView; orientationChange removes the view from here for full screen
        // and adds it back afterwards.
        videoContainer = new LinearLayout(mContext);
        videoContainer.setOrientation(LinearLayout.VERTICAL);
        videoFrameLayout.addView(videoContainer, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        videoView = new AliVideoView(mContext);
        videoView.disableNativeLog();
        videoView.setTitleBarCanShow(false);
        videoContainer.addView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        playIcon = new ImageView(mContext);
        playIcon.setImageResource(R.mipmap.play_personal_icon);
        videoFrameLayout.addView(playIcon, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,
                Gravity.CENTER));
        // Starts playback on tap and hides the icon. The whole video card is hidden when the cover
        // URL is empty, and that is the only case in which videoUrl stays unset.
        playIcon.setOnClickListener((view) -> {
            videoView.startPlay(videoUrl, "");
            playIcon.setVisibility(View.GONE);
        });

        //测评报告评价
        evaluationEmojLayout = new LinearLayout(mContext);
        ShadowHelper.setBottomShadowDrawable(evaluationEmojLayout, 0xFFFFFFFF, 0, 0xFFE5ECF3, 4, 0, 0, true);
        evaluationEmojLayout.setOrientation(LinearLayout.VERTICAL);
        linear_parent.addView(evaluationEmojLayout,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,
                15.0f,15.0f,15.0f,15.0f));

        textView = new TextView(mContext);
        textView.setTextSize(16);
        textView.setTextColor(0xFF181059);
        textView.setText(Html.fromHtml("&#8226;  测评报告评价  &#8226;"));
        evaluationEmojLayout.addView(textView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL, 0, 20, 0, 20));

        EvaluationEmojView evaluationEmojView = new EvaluationEmojView(mContext);
        evaluationEmojLayout.addView(evaluationEmojView,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL,0,0,0,20));
        // Keeps the chosen emoji value in the activity field; the value is only read by
        // submitSuggestion.
        evaluationEmojView.setEmojClickListener(new EvaluationEmojView.EmojClickListener() {
            @Override
            public void onEmojClick(int rating) {
                EvaluationResultActivity.this.rating = rating;
            }
        });

        //意见和建议
        suggestionLayout = new LinearLayout(mContext);
        ShadowHelper.setBottomShadowDrawable(suggestionLayout, 0xFFFFFFFF, 0, 0xFFE5ECF3, 4, 0, 0, true);
        suggestionLayout.setOrientation(LinearLayout.VERTICAL);
        linear_parent.addView(suggestionLayout,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,
                15.0f,15.0f,15.0f,15.0f));

        textView = new TextView(mContext);
        textView.setTextSize(16);
        textView.setTextColor(0xFF181059);
        textView.setText(Html.fromHtml("&#8226;  测评报告建议和意见  &#8226;"));
        suggestionLayout.addView(textView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL, 0, 20, 0, 20));

        EditText editText = new EditText(mContext);
        AndroidUtilities.setCornerBackground(editText, 3, 3, 3, 3, 0xFFF6F5F6);
        editText.setHint("您对该测评有什么疑问和建议，我们感谢您的提交~");
        editText.setTextSize(14);
        editText.setHintTextColor(0xff666666);
        editText.setTextColor(0xff000000);
        editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        editText.setGravity(Gravity.TOP);
        editText. setPadding(AndroidUtilities.dp(8), AndroidUtilities.dp(8), AndroidUtilities.dp(8), AndroidUtilities.dp(8));
        suggestionLayout.addView(editText, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 200,
                Gravity.CENTER_HORIZONTAL, 10, 0, 10, 20));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Changes the box's background with its content: one colour while the trimmed text is
            // non-empty, another while it is blank or whitespace only.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().length() > 0) {
                    AndroidUtilities.setCornerBackground(editText, 3, 3, 3, 3, 0xFFF6F5F6);
                } else {
                    AndroidUtilities.setCornerBackground(editText, 3, 3, 3, 3, 0xFFFFF8F3);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Stops the scroll view from intercepting touches while a finger is down or moving on the
        // box, so the 200-high box can scroll its own text, and allows interception again on
        // release. Returning false lets the EditText still handle the event itself.
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    scrollView.requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });

        //操作按钮
        buttonLayout = new LinearLayout(mContext);
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The button bar belongs to the root frame, not the scroll content, so it stays pinned to
        // the bottom while the cards scroll.
        frameLayout.addView(buttonLayout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,40.0f, Gravity.BOTTOM,15.0f,0.0f,15.0f,15.0f));

        Button button = new Button(mContext);
        button.setText("全部测评");
        button.setTextSize(16);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.WHITE);
        // "All evaluations" simply closes this page.
        button.setOnClickListener((v)->{
            finish();
        });
        GradientDrawable bg_button = new GradientDrawable();
        bg_button.setColor(0xFFFFCA60);
        bg_button.setCornerRadius(3);
        button.setBackground(bg_button);
        buttonLayout.addView(button, LayoutHelper.createLinear(0, LayoutHelper.MATCH_PARENT,1.0f, 0 ,0,15,0));

        button = new Button(mContext);
        button.setText("建议提交");
        button.setTextSize(16);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.WHITE);
        button.setOnClickListener((v)->{
            // editText is captured from createView, because the activity keeps no field for the
            // suggestion box.
            submitSuggestion(editText,v);
        });
        bg_button = new GradientDrawable();
        bg_button.setColor(0xFFFF4E4E);
        bg_button.setCornerRadius(3);
        button.setBackground(bg_button);
        buttonLayout.addView(button, LayoutHelper.createLinear(0, LayoutHelper.MATCH_PARENT,1.0f, 15 ,0,0,0));


        // The player is initialised only after videoView is attached to its container.
        videoView.initPlayer();
        scrollView.setScrollY(0);
        // Created last, after all views exist, so later presenter callbacks into setData find
        // every field set; the second constructor argument is passed as null.
        presenter = new EvaluationResultPresenter(this,null);
        return frameLayout;
    }

    private void submitSuggestion(EditText editText,View v) {
        // Checks run in a fixed order (already evaluated, rating chosen, non-blank text), and the
        // first failure shows a toast and stops.
        if (isEvaluate == 1) {
            showToast("您已提交建议，请勿重复提交");
            return;
        }

        if (rating == -1) {
            showToast("请对本次测评报告做出满意度评价");
            if (scrollView != null) {
                // Scrolls to the bottom, where the rating and suggestion cards sit, so the user
                // sees what is missing.
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
            return;
        }

        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
            showToast("请对本次测评报告给出您的建议或意见");
            if (scrollView != null) {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
            return;
        }

        // The text is trimmed again here, so leading and trailing whitespace is never sent.
        submitExamResultEvaluate(rating,editText.getText().toString().trim());
    }

    /**
     * 测评结果评价
     * @param rating
     * @param content
     */
    public void submitExamResultEvaluate(int rating,String content) {
        // The loading indicator is dismissed on every response; only an OK result shows success
        // and closes the page, otherwise the user stays with their input intact.
        showLoading("加载中...");
        ApplicationLoader.apiClient.submitExamResultEvaluate(examRecNo, examResultNo, rating, content, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                dissLoading();
                if (result.isOk()) {
                    showToast("提交成功");
                    finish();
                }
            }
        });
    }

    @Override
    public void startInitData() {
        // The record number comes from the bundle the page was started with.
        examRecNo = getBundle().getInt("examRecNo");
        showLoading("加载中...");
        presenter.getTopData(examRecNo);
    }

    @Override
    public String getActionBarTitle() {
        return "";
    }

    @Override
    public void setData(Object result) {
        // Loading is dismissed before the null check, so it is cleared even when no result
        // arrives.
        dissLoading();
        FamilyEvaluationSingleResult single = (FamilyEvaluationSingleResult) result;
        if (single == null) {
            return;
        }

        examResultNo = single.getExamResultNo();
        titleView.setText(single.getTitle());
        // The score rate is treated as a fraction and scaled to a whole percent by truncation,
        // e.g. 0.756 * 100.0 = 75.6 becomes 75.
        scoreProgress.setProgress((int) (single.getScoreRate() * 100.0));
        scoreProgressCenter.setText(SpanTextBuilder.getBuilder(mContext,"" + single.getTotalScore()).append("分").setProportion(0.8f).create());
        if (TextUtils.isEmpty(single.getDescription())) {
            descriptionView.setVisibility(View.GONE);
        } else {
            descriptionView.setText(single.getDescription());
        }

        if (TextUtils.isEmpty(single.getNotFineDimension())) {
            notFineDimensionView.setVisibility(View.GONE);
        } else {
            notFineDimensionView.setText(single.getNotFineDimension());
        }

        // With dimensions present, one item per dimension is appended. Without them, the whole
        // risk card is hidden if there is also no weak-dimension text; otherwise only the empty
        // list is hidden and the text stays.
        if (single.getDimensionList() != null && single.getDimensionList().size() > 0) {
            for (int i = 0; i < single.getDimensionList().size(); i ++) {
                FamilyEvaluationSingleResult.DimensionList dimensionList = single.getDimensionList().get(i);
                DimensionListItem dimensionListItem = new DimensionListItem(mContext);
                dimensionListItem.setData(dimensionList.getTitle(),dimensionList.getScoreRate(),dimensionList.getAvgScoreRate());
                dimensionListLayout.addView(dimensionListItem);
            }
        } else {
            if (TextUtils.isEmpty(single.getNotFineDimension())) {
                riskLayout.setVisibility(View.GONE);
            } else {
                dimensionListLayout.setVisibility(View.GONE);
            }
        }

        if (TextUtils.isEmpty(single.getFineDimension())) {
            fineDimensionLayout.setVisibility(View.GONE);
        } else {
            fineDimensionView.setText(single.getFineDimension());
        }

        // Shows the weaknesses card with one progress item per weak dimension, using the same
        // truncating percent conversion as the score ring, or hides the card when the list is null
        // or empty.
        if (single.getNotFineDimensionList() != null && single.getNotFineDimensionList().size() > 0) {
            notFineDimensionLayout.setVisibility(View.VISIBLE);

            for (int i = 0; i < single.getNotFineDimensionList().size(); i ++) {
                FamilyEvaluationSingleResult.NotFineDimensionList notFineDimensionList = single.getNotFineDimensionList().get(i);
                ProgressAndDescView dimensionListItem = new ProgressAndDescView(mContext);
                dimensionListItem.setData((int) (notFineDimensionList.getScoreRate() * 100.0),notFineDimensionList.getTitle(),notFineDimensionList.getDescriptionInfo());
                notFineProgressLayout.addView(dimensionListItem,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,
                        Gravity.CENTER_HORIZONTAL));
            }
        } else {
            notFineDimensionLayout.setVisibility(View.GONE);
        }

        // Only the cover URL decides whether the video card shows; videoUrl is taken as is,
        // without its own check.
        if (TextUtils.isEmpty(single.getCoverUrl())) {
            videoLayout.setVisibility(View.GONE);
        } else {
            videoView.setCoverUri(single.getCoverUrl());
            videoUrl = single.getVideoUrl();
        }

        isEvaluate = single.getIsEvaluate();
        // Once the report has been rated, both feedback cards are hidden. The submit button stays
        // visible, but submitSuggestion rejects it through isEvaluate.
        if (single.getIsEvaluate() == 1) {
            evaluationEmojLayout.setVisibility(View.GONE);
            suggestionLayout.setVisibility(View.GONE);
        }
        // Returns to the top after the content has been filled in and cards have been hidden.
        scrollView.setScrollY(0);
    }

    @Override
    public void onError(int errorCode) {
        // Only clears the loading indicator; the views keep their placeholder content.
        dissLoading();
    }

    @Override
    public void orientationChange(boolean isFullScreen, AliyunScreenMode currentMode) {
        // Full screen only when both the flag is set and the mode is Full. The status and action
        // bars are hidden, and videoView is detached from both possible parents before being
        // re-added to the root frame, because a view that already has a parent cannot be added to
        // another.
        if (isFullScreen && currentMode == AliyunScreenMode.Full) {
            if (statusView != null) {
                statusView.setVisibility(View.GONE);
            }
            actionBarView.setVisibility(View.GONE);
            videoContainer.removeView(videoView);
            frameLayout.removeView(videoView);
            frameLayout.addView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            videoView.setTitleBarCanShow(true);
        } else {
            if (statusView != null) {
                statusView.setVisibility(View.VISIBLE);
            }
            actionBarView.setVisibility(View.VISIBLE);
            // Reverse move: detach from both parents, then restore videoView to its inline
            // container at the saved 16:9 height, with the title bar disabled again.
            frameLayout.removeView(videoView);
            videoContainer.removeView(videoView);
            videoContainer.addView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            videoView.setTitleBarCanShow(false);
        }
        // The base class is notified only after the view has been moved.
        super.orientationChange(isFullScreen, currentMode);
    }

    @Override
    public boolean swipeBackEnable() {
        // Returns false for every call on this screen.
        return false;
    }

}
