/*
 * Runs one evaluation paper as a series of questions answered one at a time, then submits the
 * answers and opens the result page. createView builds the layout, reads the paper number, title
 * and child details from the bundle and records beginTime; startInitData asks the presenter for
 * the paper, which reports back through setData or onError. Each option tap uses the question at
 * the head of questionOptions, keeps the presenter's result string and lowers remainingCount; at
 * zero it calls submitResult. While remainingCount is above zero, both back paths open a confirm
 * dialog, and NewEvaluationItem is paused and resumed around that dialog and the activity
 * lifecycle.
 */
package www.yishanxiang.ui.activity.evaluationHome.question;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.Child;
import www.yishanxiang.model.HomeQsSingleTopicResult;
import www.yishanxiang.model.HomeQsTopic;
import www.yishanxiang.ui.activity.evaluationHome.evaluresult.EvaluationResultActivity;
import www.yishanxiang.ui.activity.evaluationHome.question.select.NewEvaluationAnswerItem;
import www.yishanxiang.ui.component.ActionBarView;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.ProgressView;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.LogUtils;

public class NewEvaluationAnswerActivity extends BaseActivity implements NewEvaluationView {
    private NewEvaluationPresenter presenter;
    private TextView countTv;
    /**
     * Read from the bundle; when true, child must be set as well, because submitResult reads its
     * exam user number.
     */
    private boolean isChild;
    private Child child;
    private int pagerNo;
    private String beginTime;
    /**
     * Unanswered questions; index 0 is the question being answered and is removed once answered.
     */
    private List<HomeQsTopic.PaperQuestionOptionListBean> questionOptions;
    private int totalCount;
    /**
     * Questions not yet answered; while above zero, leaving the page needs confirmation.
     */
    private int remainingCount;
    private NewEvaluationAnswerAdapter answerAdapter;
    private ProgressView progressView;

    @Override
    public View createView() {
        // The base action bar is hidden and replaced by a transparent one laid over the background
        // image.
        actionBarView.setVisibility(View.GONE);
        RelativeLayout content=new RelativeLayout(this);
        ImageView bgView=new ImageView(this);
        bgView.setBackgroundResource(R.mipmap.cp_title_bg);
        content.addView(bgView,LayoutHelper.createRelative(FrameLayout.LayoutParams.MATCH_PARENT,150,RelativeLayout.ALIGN_PARENT_TOP));
        ActionBarView actionBarView=new ActionBarView(this);
        actionBarView.setId(View.generateViewId());
        actionBarView.setBackViewIcon(R.mipmap.back_white);
        actionBarView.setBackGraound(Color.TRANSPARENT);
        actionBarView.showDivLine(false);
        actionBarView.setBackViewText("测评");
        actionBarView.setBackTextColor(Color.WHITE);
        actionBarView.setBackTextSize(18);
        countTv=new TextView(this);
        countTv.setVisibility(View.GONE);
        countTv.setTextSize(12);
        countTv.setPadding(AndroidUtilities.dp(10),AndroidUtilities.dp(5),AndroidUtilities.dp(10),AndroidUtilities.dp(5));
        countTv.setTextColor(0xfffff1e5);
        AndroidUtilities.setCornerBackground(countTv,3,3,3,3,0xffe1904f);
        actionBarView.addRightContentView(countTv,LayoutHelper.createLinear(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        actionBarView.setOnActionBarItemClickListener(onActionBarItemClickListener);
        RelativeLayout.LayoutParams actionBarLp=LayoutHelper.createRelative(RelativeLayout.LayoutParams.MATCH_PARENT,48, RelativeLayout.ALIGN_PARENT_TOP);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            actionBarLp.setMargins(0, AndroidUtilities.getStatusBarHeight(this), 0, 0);
        }
        content.addView(actionBarView,actionBarLp);
        LinearLayout listFl=new LinearLayout(this);
        listFl.setOrientation(LinearLayout.VERTICAL);
        AndroidUtilities.setCornerBackground(listFl,10,10,0,0,Color.WHITE);
        // The white card with rounded top corners starts 20dp below the action bar, overlapping
        // the 150dp background image.
        content.addView(listFl,LayoutHelper.createRelative(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT,
                0,20,0,0, RelativeLayout.BELOW,actionBarView.getId()));

        progressView=new ProgressView(this);
        listFl.addView(progressView,LayoutHelper.createLinear(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT,16.0F,32.0F,16.0F,0.0F));

        MRecyclerView recyclerView=new MRecyclerView(this);
        recyclerView.setPadding(AndroidUtilities.dp(16),AndroidUtilities.dp(32),AndroidUtilities.dp(16),0);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Vertical scrolling is turned off, so the list shows only what fits; the next question
        // appears by replacing the adapter list, not by scrolling.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        answerAdapter=new NewEvaluationAnswerAdapter(this);
        answerAdapter.setOnItemClickListener(onItemClickListener);
        recyclerView.setAdapter(answerAdapter);
        listFl.addView(recyclerView,LayoutHelper.createLinear(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));
        presenter=new NewEvaluationPresenter(this,null);

        // If the bundle is missing or a lookup throws, the exception is logged and the fields keep
        // their defaults: pagerNo 0 and isChild false.
        try {
            Bundle bundle=getBundle();
            actionBarView.setBackViewText(bundle.getString("pageTitle"));
            isChild=bundle.getBoolean("isChild",false);
            if (isChild){
                child=(Child)bundle.getSerializable("selectChild");
            }
            pagerNo=bundle.getInt("pagerNo");
        }catch (Exception e){
            LogUtils.e("",e);
        }
        // Start time to the minute, formatted as yyyy-MM-dd HH:mm in the default time zone, and
        // sent as beginTime when the result is saved.
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm");
        beginTime=format.format(new Date());
        return content;
    }

    @Override
    protected boolean onBackActionBarClick() {
        // Returning true consumes the action bar back press until every question is answered.
        if (remainingCount>0){
            showExitConfirm();
            return true;
        }
        return super.onBackActionBarClick();
    }

    private void submitResult(String testResult) {
        // A child exam sends the child's exam user number, any other exam sends 0; the isChild
        // flag is sent as well.
        ApplicationLoader.apiClient.saveHomeExamResult(testResult, pagerNo, beginTime, isChild?child.getExamUserNo():0, isChild, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult ccApiResult) {
                dissDefaultPager();
                if (ccApiResult.isOk()){
                    HomeQsSingleTopicResult result=(HomeQsSingleTopicResult) ccApiResult.getData();
                    // A successful response with no data leaves the user on this page, with the
                    // loading pager already dismissed.
                    if (result==null)
                        return;
                    // examRecNo is put into the bundle passed to the result page; finish then
                    // closes this page so back does not return to a finished paper.
                    getBundle().putInt("examRecNo",result.getExamRecNo());
                    startPage(new EvaluationResultActivity(),getBundle());
                    finish();
                }else {
                    showDefaultPager(DefaultType.NETERROR);
                }
            }
        });
    }

    @Override
    public void startInitData() {
        showDefaultPager(DefaultType.LOADING);
        presenter.getData(pagerNo);
    }

    @Override
    public void setData(Object o) {
        dissDefaultPager();
        if (o !=null&&(o instanceof HomeQsTopic)){
            HomeQsTopic homeQsTopic=(HomeQsTopic) o;
            if (homeQsTopic==null)
                return;
            questionOptions=homeQsTopic.getPaperQuestionOptionList();
            // With a null list the counts keep their previous values, 0 on the first load, so the
            // counter reads 0/0.
            if (questionOptions!=null) {
                remainingCount=questionOptions.size();
                totalCount=questionOptions.size();
            }
            answerAdapter.setList(questionOptions);
            // Counter and progress start with nothing answered: for 10 questions the text is 10/10
            // and the progress is set to 9 of 10, one below remainingCount, the same offset used
            // after each answer.
            countTv.setText(totalCount+"/"+totalCount);
            progressView.setProgress(remainingCount-1,totalCount);
        }
    }

    @Override
    public void onError(int code) {
        // Code 401 switches to the no-data pager. Any other code shows the network error pager.
        if (code==401){
            showDefaultPager(DefaultType.NONETDATA);
        }else {
            showDefaultPager(DefaultType.NETERROR);
        }
    }

    @Override
    protected boolean showDarkStatus() {
        return false;
    }

    /**
     * Holds the string returned for the most recent answer; only this value is passed to
     * submitResult.
     */
    private String result;
    private BaseRecycleAdapter.OnItemClickListener<HomeQsTopic.PaperQuestionOptionListBean.SelectOptionListBean, NewEvaluationAnswerItem> onItemClickListener=new BaseRecycleAdapter.OnItemClickListener<HomeQsTopic.PaperQuestionOptionListBean.SelectOptionListBean, NewEvaluationAnswerItem>() {
        @Override
        public void onClick(HomeQsTopic.PaperQuestionOptionListBean.SelectOptionListBean selectOptionListBean, int position, NewEvaluationAnswerItem view) {
            // The answered question is the head of the list, because answered ones are removed
            // below; its question and exercise numbers go into the result.
            HomeQsTopic.PaperQuestionOptionListBean questionOptionListBean=questionOptions.get(0);
            int questionNo=questionOptionListBean.getQuestionNo();
            int exNo=questionOptionListBean.getExNo();
            // A null option records an empty selection and an empty score; otherwise the score is
            // sent as the double's string, e.g. 2.0 becomes "2.0".
            if (selectOptionListBean!=null){
                String selectOption=selectOptionListBean.getSelectOption();
                double score=selectOptionListBean.getScore();
                result=presenter.createEvaluationResult(questionNo,selectOption,exNo,score+"");
            }else {
                result=presenter.createEvaluationResult(questionNo,"",exNo,"");
            }
            // Removing the head and setting the list again shows the next question.
            questionOptions.remove(0);
            answerAdapter.setList(questionOptions);
            remainingCount=remainingCount-1;
            // Trace for 10 questions: the tenth answer takes remainingCount from 1 to 0, the
            // counter reads 0/10, progress is set to -1 of 10 and the result is submitted.
            if (remainingCount>=0){
                countTv.setText(remainingCount+"/"+totalCount);
                progressView.setProgress(remainingCount-1,totalCount);
                if (remainingCount==0){
                    //提交
                    submitResult(result);
                }
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is consumed with the same confirm dialog while questions remain;
        // after the last answer it falls through to default handling.
        if (keyCode==KeyEvent.KEYCODE_BACK&&remainingCount>0){
            showExitConfirm();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showExitConfirm() {
        // The item is paused while the dialog is open; OK finishes the page and cancel resumes the
        // item.
        NewEvaluationItem.onPause();
        showconfirmdialog("您的测评还没有结束,确定退出吗?", new ConfirmDialog.OnComfirmDialogListener() {
            @Override
            public void onOkClick() {
                finish();
            }

            @Override
            public void onCancle() {
                NewEvaluationItem.onRestart();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The item is paused on every pause of the activity, whether or not the confirm dialog is
        // open.
        NewEvaluationItem.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // On return the item resumes only when no confirm dialog is showing; if the dialog is open
        // it stays paused until the user cancels.
        if (getConfirmDialog()==null||!getConfirmDialog().isShowing()){
            NewEvaluationItem.onRestart();
        }
    }
}
