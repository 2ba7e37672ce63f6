/*
 * Lets the user write a question with a title and a description, choose public or anonymous
 * visibility, and submit it through the API client. Two text watchers keep the publish button
 * enabled only while the trimmed title has 1 to 50 characters and the trimmed description has at
 * least 10. The title watcher also searches the server for matching questions, shown in a list
 * under the form, and shrinks or restores the description area. Leaving with text offers to keep a
 * JSON draft in AccountController, which createView reloads; a successful post clears it and posts
 * questionListChanged.
 */
package www.yishanxiang.ui.activity.consultant;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewClickListener;
import www.yishanxiang.model.DraftQuestions;
import www.yishanxiang.model.MatchConsultant;
import www.yishanxiang.ui.adapters.QuestSearchAdapter;
import www.yishanxiang.ui.cell.consultant.QuestSearchItem;
import www.yishanxiang.ui.component.ActionBarView;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.ConsultantDialog;
import www.yishanxiang.ui.component.CusScrollView;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * @Description:提问
 */
public class InputConsultantActivity extends BaseActivity {
    private CusScrollView scrollView;
    private TextView publishView;
    private EditText titleEdt, contentEdt;
    /**
     * isPublic is the chosen visibility: true by default, and restored from a draft if there is
     * one. isShowMore is true while the description area is at its full 300dp height and false
     * once it has shrunk to 100dp.
     */
    private boolean isPublic = true, isShowMore = true;
    private TextView descView;
    private QuestSearchAdapter searchAdapter;

    @Override
    public View createView() {
        actionBarView.setTitleViewText("我要提问");
        publishView = new TextView(this);
        publishView.setTextSize(16f);
        // The button starts disabled with the pale background. Only the two text watchers below
        // enable it, and only once the length rule holds.
        publishView.setEnabled(false);
        publishView.setTextColor(Color.WHITE);
        publishView.setOnClickListener(onViewClickListener);
        AndroidUtilities.setCornerBackground(publishView, 3, 3, 3, 3, 0xFFFFC490);
        publishView.setText("发布");
        publishView.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(5), AndroidUtilities.dp(10), AndroidUtilities.dp(5));
        actionBarView.addRightContentView(publishView, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT));
        actionBarView.setOnActionBarItemClickListener(new ActionBarView.OnActionBarItemClickListener() {
            @Override
            public void onBackClick() {
                // Back in the action bar goes through the same draft prompt as the system back
                // button.
                exitOrSaveDraft();
            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onTitleClick() {

            }
        });

        LinearLayout container = new LinearLayout(this);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        // Making the container focusable in touch mode gives it a focus target besides the two
        // fields.
        container.setFocusable(true);
        container.setFocusableInTouchMode(true);
        titleEdt = new EditText(this);
        titleEdt.setHint("输入问题的标题，以问号结尾(最多50个字)...");
        AndroidUtilities.setCursorDrable(titleEdt, R.drawable.editext_cursor);
        titleEdt.setHintTextColor(0xFFBBBBBB);
        titleEdt.setInputType(InputType.TYPE_CLASS_TEXT);
        titleEdt.setTextColor(Color.BLACK);
        titleEdt.setMaxLines(1);
        titleEdt.setBackgroundColor(0);
        titleEdt.setTextSize(17f);
        // Caps the title at 50 characters, both for typed text and for text set from a draft.
        titleEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        titleEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // contentEdt is created after this watcher is attached, so the guard skips any
                // call made before it exists.
                if (contentEdt == null) return;
                // Publish needs a trimmed title of 1 to 50 characters and a trimmed description of
                // at least 10. For example, the title "Why?" with a 9-character description stays
                // disabled until a tenth non-space character is typed.
                if (s.toString().trim().length() > 0 && s.toString().trim().length() <= 50 && contentEdt.getText().toString().trim().length() >= 10) {
                    publishView.setEnabled(true);
                    AndroidUtilities.setCornerBackground(publishView, 3, 3, 3, 3, 0xFFFF7800);
                } else {
                    publishView.setEnabled(false);
                    AndroidUtilities.setCornerBackground(publishView, 3, 3, 3, 3, 0xFFFFC490);
                }
                //模糊搜索
                searchMatches(titleEdt.getText().toString());

                // This test uses the untrimmed length, unlike the publish rule, so a title of only
                // spaces still shrinks the area. isShowMore makes the animation run once per
                // transition. Typing the first character animates from 300dp to 100dp over 200ms
                // and clears the flag, and later characters do nothing. Deleting the last
                // character animates back and sets the flag again.
                if (s.length() > 0 && isShowMore) {

                    // The same params object is changed and reapplied on each animation frame, so
                    // each layout pass sees the new height.
                    final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
                    ValueAnimator valueAnimator = new ValueAnimator();
                    valueAnimator.setInterpolator(new LinearInterpolator());
                    valueAnimator.setIntValues(AndroidUtilities.dp(300), AndroidUtilities.dp(100));
                    valueAnimator.setDuration(200);
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            int value = (int) animation.getAnimatedValue();
                            params.height = value;
                            scrollView.setLayoutParams(params);
                        }
                    });
                    valueAnimator.start();

                    isShowMore = false;

                } else if (!isShowMore && s.length() == 0) {
                    final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
                    ValueAnimator valueAnimator = new ValueAnimator();
                    valueAnimator.setInterpolator(new LinearInterpolator());
                    valueAnimator.setIntValues(AndroidUtilities.dp(100), AndroidUtilities.dp(300));
                    valueAnimator.setDuration(200);
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            int value = (int) animation.getAnimatedValue();
                            params.height = value;
                            scrollView.setLayoutParams(params);
                        }
                    });
                    valueAnimator.start();

                    isShowMore = true;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        container.addView(titleEdt, LayoutHelper.createLinear(MATCH_PARENT, WRAP_CONTENT, 15, 15, 15, 0));
        DivLinView divLinView = new DivLinView(this);
        container.addView(divLinView, LayoutHelper.createLinear(MATCH_PARENT, WRAP_CONTENT, 15, 15, 15, 15));

        scrollView = new CusScrollView(this);
        // This 300dp is the full height that the title watcher animates down from and back up to.
        container.addView(scrollView, LayoutHelper.createLinear(MATCH_PARENT, 300));
        contentEdt = new EditText(this);
        // Caps the description at 500 characters.
        contentEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
        contentEdt.setGravity(Gravity.START | Gravity.TOP);
        contentEdt.setHint("请在问题描述中尽量包含以下信息：孩子年龄、性别、0-6岁由谁抚养、问题行为有多久了、夫妻关系现状（500字以内）");
        AndroidUtilities.setCursorDrable(contentEdt, R.drawable.editext_cursor);
        contentEdt.setHintTextColor(0xFFBBBBBB);
        contentEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        contentEdt.setTextColor(Color.BLACK);
        contentEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Repeats the title watcher's publish rule so that editing either field
                // re-evaluates it. This watcher does no search and no resizing.
                if (titleEdt == null) return;
                if (titleEdt.getText().toString().trim().length() > 0 && titleEdt.getText().toString().trim().length() <= 50 && s.toString().trim().length() >= 10) {
                    publishView.setEnabled(true);
                    AndroidUtilities.setCornerBackground(publishView, 3, 3, 3, 3, 0xFFFF7800);
                } else {
                    publishView.setEnabled(false);
                    AndroidUtilities.setCornerBackground(publishView, 3, 3, 3, 3, 0xFFFFC490);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        contentEdt.setSingleLine(false);
        contentEdt.setHorizontallyScrolling(false);

        contentEdt.setBackgroundColor(0);
        contentEdt.setTextSize(16);
        scrollView.addView(contentEdt, LayoutHelper.createLinear(MATCH_PARENT, MATCH_PARENT, 15, 0, 15, 10));

        DivLinView div = new DivLinView(this);
        container.addView(div, LayoutHelper.createLinear(MATCH_PARENT, WRAP_CONTENT));

        RelativeLayout relativeLayout1 = new RelativeLayout(this);
        // Tapping this row opens the public/anonymous chooser. descView on the right shows the
        // current choice.
        relativeLayout1.setOnClickListener(visibilityClickListener);
        relativeLayout1.setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(10), AndroidUtilities.dp(15), AndroidUtilities.dp(10));
        container.addView(relativeLayout1, LayoutHelper.createLinear(MATCH_PARENT, WRAP_CONTENT));


        TextView textView = new TextView(this);
        textView.setTextSize(0xff000000);
        textView.setTextSize(16);
        textView.setText("提问方式");
        textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.people_icon, 0, 0, 0);
        textView.setCompoundDrawablePadding(AndroidUtilities.dp(5));
        relativeLayout1.addView(textView, LayoutHelper.createRelative(WRAP_CONTENT, WRAP_CONTENT, RelativeLayout.CENTER_VERTICAL));

        descView = new TextView(this);
        descView.setTextSize(16);
        descView.setTextColor(0xFF8D8D8D);
        descView.setText("公开");
        descView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.next_page, 0);
        descView.setCompoundDrawablePadding(AndroidUtilities.dp(3));
        RelativeLayout.LayoutParams params2 = LayoutHelper.createRelative(WRAP_CONTENT, WRAP_CONTENT);
        params2.addRule(RelativeLayout.CENTER_VERTICAL);
        params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        relativeLayout1.addView(descView, params2);


        LinearLayout container2 = new LinearLayout(this);
        container2.setBackgroundColor(0xFFF7F4F8);
        container2.setOrientation(LinearLayout.VERTICAL);
        container.addView(container2, LayoutHelper.createLinear(MATCH_PARENT, MATCH_PARENT));
        View magicView = new View(this);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColors(new int[]{0xFFF0F0F0, 0xFFF7F4F8});
        drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        magicView.setBackground(drawable);
        container2.addView(magicView, LayoutHelper.createLinear(MATCH_PARENT, 5));

        MRecyclerView recyclerView = new MRecyclerView(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setMinimumHeight(AndroidUtilities.dp(300));
        recyclerView.setAdapter(searchAdapter = new QuestSearchAdapter(this));
        recyclerView.setOnScrollChangeListener(new MRecyclerView.OnScrollChangeListener() {
            @Override
            public void onChange(int dy, boolean isScrolling) {
                // While the results list is scrolling, the keyboard is hidden for both fields.
                if (isScrolling) {
                    try {
                        AndroidUtilities.hideKeyboard(titleEdt);
                        AndroidUtilities.hideKeyboard(contentEdt);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onComputeScroll() {

            }
        });

        searchAdapter.setOnItemClickListener(onItemClickListener);

        container2.addView(recyclerView, LayoutHelper.createLinear(MATCH_PARENT, WRAP_CONTENT, 15, 0, 15, 0));

        // Restores a saved draft; an empty stored string means there is none. Each setText fires
        // the watchers. Setting the title starts a search and the shrink animation, and because
        // both fields exist by now the publish state is computed. It is computed again when the
        // description is set.
        if (!TextUtils.isEmpty(AccountController.getInstance().getQuestionDraft())) {
            DraftQuestions draftQuestions = new Gson().fromJson(AccountController.getInstance().getQuestionDraft(), DraftQuestions.class);
            if (draftQuestions != null) {
                titleEdt.setText(draftQuestions.getTitle());
                contentEdt.setText(draftQuestions.getContent());
                isPublic = draftQuestions.isPublic();
                // The label is set again because the restored isPublic may differ from the
                // default.
                descView.setText(isPublic ? "公开" : "匿名");
            }
        }

        return container;
    }

    private ViewClickListener visibilityClickListener = new ViewClickListener(this) {

        // The dialog is created on the first tap and reused afterwards. Its listener is replaced
        // on every tap.
        private ConsultantDialog consultantDialog;

        @Override
        public void click(View view) {
            if (consultantDialog == null)
                consultantDialog = new ConsultantDialog(InputConsultantActivity.this);
            // Preselects the current choice, so the dialog opens on whatever descView shows.
            consultantDialog.setDefaultChoose(isPublic);
            consultantDialog.setOnConsultantDialogListener(new ConsultantDialog.OnConsultantDialogListener() {
                @Override
                public void onPublic() {
                    isPublic = true;
                    descView.setText("公开");
                }

                @Override
                public void onPrivate() {
                    isPublic = false;
                    descView.setText("匿名");
                }
            });
            consultantDialog.show();
        }
    };

    /**
     * Called on every title change with the untrimmed title text.
     */
    private void searchMatches(String key) {
        // A title of only spaces is not empty here, so it is still sent. A non-empty key goes to
        // searchAsk, and the list is replaced only on an ok result, so a failed search leaves the
        // previous matches on screen. An empty key clears the list locally without a request.
        if (!TextUtils.isEmpty(key)) {
            ApplicationLoader.apiClient.searchAsk(key, new CcApiClient.OnCcListener() {
                @Override
                public void onResponse(CcApiResult ccApiResult) {
                    if (ccApiResult.isOk()) {
                        List<MatchConsultant> matchConsultants = (List<MatchConsultant>) ccApiResult.getData();
                        searchAdapter.setList(matchConsultants);
                    }
                }
            });
        } else {
            List<MatchConsultant> matchConsultants = new ArrayList<MatchConsultant>();
            searchAdapter.setList(matchConsultants);
        }
    }

    private ViewClickListener onViewClickListener = new ViewClickListener(this) {
        @Override
        public void click(final View view) {
            // The button is disabled before the request so repeated taps cannot post the same
            // question while it is in flight. Only the failure branch enables it again.
            view.setEnabled(false);
            // Sends the trimmed title and description, together with the chosen visibility.
            ApplicationLoader.apiClient.askAdviser(titleEdt.getText().toString().trim(), contentEdt.getText().toString().trim(), isPublic, new CcApiClient.OnCcListener() {
                @Override
                public void onResponse(CcApiResult ccApiResult) {
                    if (ccApiResult.isOk()) {
                        // On success the draft is cleared and the screen closes.
                        // questionListChanged then reaches the list screen, which forwards it to
                        // its first two pages.
                        AccountController.getInstance().setQuestionDraft("");
                        finish();
                        NotificationController.getInstance().postNotification(NotificationController.questionListChanged);//发送后刷新列表
                    } else {
                        String msg = ccApiResult.getMessage();
                        // Status 1 shows a network-error retry message in place of the server's
                        // message.
                        if (ccApiResult.getstatus() == 1) {
                            msg = "网络异常，请重试";
                        }
                        view.setEnabled(true);
                        showToast(msg);
                    }
                }
            });
        }
    };

    private BaseRecycleAdapter.OnItemClickListener<MatchConsultant, QuestSearchItem> onItemClickListener =
            new BaseRecycleAdapter.OnItemClickListener<MatchConsultant, QuestSearchItem>() {
                @Override
                public void onClick(MatchConsultant matchConsultant, int position, QuestSearchItem itemView) {
                    Bundle bundle = new Bundle();
                    // Opens the matched question's details by its askRedNo, marked as not the
                    // user's own question.
                    bundle.putInt("askRedNo", matchConsultant.getAskRedNo());
                    bundle.putBoolean("isMine", false);
                    startPage(new ConsultantInfoActivity(), bundle);
                }
            };

    @Override
    public void onBackPressed() {
        exitOrSaveDraft();
    }

    private void exitOrSaveDraft() {
        // Checks the untrimmed text. If both fields are empty, the screen closes at once and any
        // stored draft is left as it is. A single space in either field is enough to show the
        // prompt.
        if (titleEdt.getText().toString().isEmpty() && contentEdt.getText().toString().isEmpty()) {
            finish();
        } else {
            ConfirmDialog confirmDialog = new ConfirmDialog(this);
            confirmDialog.setTipText("保留此次编辑？");
            confirmDialog.setRightText("保留");
            confirmDialog.setLeftText("不保留");
            confirmDialog.setOnComfirmDialogListener(new ConfirmDialog.OnComfirmDialogListener() {
                @Override
                public void onOkClick() {
                    // Keep saves the untrimmed text and the visibility as JSON, the same format
                    // createView parses when the screen is opened again.
                    DraftQuestions draftQuestions = new DraftQuestions();
                    draftQuestions.setTitle(titleEdt.getText().toString());
                    draftQuestions.setContent(contentEdt.getText().toString());
                    draftQuestions.setPublic(isPublic);
                    AccountController.getInstance().setQuestionDraft(new Gson().toJson(draftQuestions));
                    finish();
                }

                @Override
                public void onCancle() {
                    // Discard writes an empty string, which createView treats as no draft.
                    AccountController.getInstance().setQuestionDraft("");
                    finish();
                }
            });
            confirmDialog.show();
        }
    }
}
