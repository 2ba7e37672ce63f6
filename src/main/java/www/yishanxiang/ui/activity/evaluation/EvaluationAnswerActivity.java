/*
 * Runs one evaluation paper as a question-by-question quiz. The presenter loads the paper for the
 * number passed in the bundle and calls back setData, which fills the non-scrolling list and the
 * remaining/total badge. Each chosen option removes the head question, asks the presenter to build
 * the result string from the question and option numbers, and updates the badge. When the count
 * reaches zero, the result string, paper number and isXdz flag go to the result page and this page
 * closes. Backing out while questions remain asks for confirmation first.
 */
package www.yishanxiang.ui.activity.evaluation;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.EventTracker;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.Evaluation;
import www.yishanxiang.model.EvaluationChoice;
import www.yishanxiang.ui.adapters.EvaluationAnswerAdapter;
import www.yishanxiang.ui.cell.evaluation.EvaluationAnswerItem;
import www.yishanxiang.ui.component.ActionBarView;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.LogUtils;

/**
 * Implements EvaluationView so the presenter built in createView can report loaded data through
 * setData and failures through onError.
 */
public class EvaluationAnswerActivity extends BaseActivity implements EvaluationView {

    private TextView countTv;

    private boolean isXdz;
    /**
     * Paper number read from the incoming bundle under the key "pagerNo". It stays 0 when the
     * bundle can't be read, and it is both sent to the presenter and forwarded to the result page.
     */
    private int pagerNo ;
    private EvaluationAnswerPresenter presenter ;
    private EvaluationAnswerAdapter answerAdapter ;
    private List<Evaluation> evaluations ;
    /**
     * remainingCount counts down from the loaded question count as answers arrive, while
     * totalCount stays fixed as the badge's denominator. For example, 10 questions show 10/10,
     * then 9/10 after the first answer, and 0/10 just before the result page opens.
     */
    private int remainingCount , totalCount ;


    @Override
    public View createView() {
        // The base bar is hidden, and a local ActionBarView built below is placed inside the
        // container instead, so it sits over the page background.
        actionBarView.setVisibility(View.GONE) ;

        LinearLayout container = new LinearLayout(this) ;
        container.setBackgroundResource(R.mipmap.evaluation_pager_bg) ;
        container.setOrientation(LinearLayout.VERTICAL) ;


        ActionBarView actionBarView = new ActionBarView(this) ;
        actionBarView.setBackGraound(0);
        actionBarView.showDivLine(false) ;
        actionBarView.setTitleViewText("测评");
        countTv = new TextView(this) ;
        countTv.setTextSize(12);
        countTv.setPadding(AndroidUtilities.dp(10) , AndroidUtilities.dp(5) , AndroidUtilities.dp(10) , AndroidUtilities.dp(5));
        countTv.setTextColor(0xFFFFF1E5);
        AndroidUtilities.setCornerBackground(countTv , 3,3,3,3,0xFFE1904F);
        actionBarView.addRightContentView(countTv , LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT , LayoutHelper.WRAP_CONTENT)) ;
        actionBarView.setOnActionBarItemClickListener(onActionBarItemClickListener);
        LinearLayout.LayoutParams params = LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT) ;

        // On API 21 and above the bar gets a top margin equal to the status bar height; older
        // versions get no offset.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            params.setMargins(0,AndroidUtilities.getStatusBarHeight(this),0,0) ;
        }

        container.addView(actionBarView , params) ;

        MRecyclerView recyclerView = new MRecyclerView(this) ;
        recyclerView.setHasFixedSize(true) ;
        recyclerView.setNestedScrollingEnabled(false) ;
        // Questions advance only by answering, never by scrolling
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        } ;
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        answerAdapter = new EvaluationAnswerAdapter(this) ;
        answerAdapter.setOnItemClickListener(onItemClickListener);
        recyclerView.setAdapter(answerAdapter) ;
        container.addView(recyclerView , LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT , LayoutHelper.MATCH_PARENT , 30f , 0f , 30f , 0f)) ;
        // The presenter reports back to this activity through the EvaluationView callbacks,
        // setData and onError.
        presenter = new EvaluationAnswerPresenter(this , null) ;
        // If the bundle is missing, getBoolean throws and the exception is only logged, leaving
        // isXdz false and pagerNo 0.
        try {

            Bundle bundle = getBundle() ;
            isXdz = bundle.getBoolean("isXdz" , false) ;
            pagerNo = bundle.getInt("pagerNo") ;
        }catch (Exception e)
        {
            LogUtils.e("" , e);
        }



        return container;
    }

    private BaseRecycleAdapter.OnItemClickListener<EvaluationChoice , EvaluationAnswerItem> onItemClickListener = new BaseRecycleAdapter.OnItemClickListener<EvaluationChoice, EvaluationAnswerItem>() {
        // Holds the latest value returned by createEvaluationResult; the one built from the final
        // answer is what reaches the result page.
        private String result ;
        @Override
        public void onClick(EvaluationChoice evaluationChoice, int index, EvaluationAnswerItem view) {

            if(evaluationChoice != null)
            {
                // The answered question is dropped so the next one is shown first
                evaluations.remove(0) ;
                answerAdapter.setList(evaluations);
                remainingCount -- ;
                // Because the count is decremented first, clicks after it has reached zero make it
                // negative and are ignored here, so no result is built and the badge doesn't
                // change.
                if(remainingCount >= 0)
                {
                            result = presenter.createEvaluationResult(evaluationChoice.getQuestionNo(), evaluationChoice.getSelectOptionNo());

                        countTv.setText(remainingCount + "/" + totalCount);

                        // Reaching zero ends the quiz. The result page receives the paper number
                        // under "paperNo", which differs from the "pagerNo" key this page reads.
                        // Calling finish removes this page from the back stack, so leaving the
                        // result page does not return to the emptied quiz.
                        if(remainingCount == 0)
                        {
                            Bundle bundle = new Bundle() ;
                            bundle.putInt("paperNo" , pagerNo) ;
                            bundle.putString("examResult" , result) ;
                            bundle.putBoolean("isXdz" , isXdz);
                            startPage(new EvaluationResultActivity() , bundle);
                            EventTracker.onEvent(EvaluationAnswerActivity.this , "evaluation_success");
                            finish() ;
                        }

                }
            }
        }
    };

    @Override
    protected boolean onBackActionBarClick() {

            // Returning true consumes the back action while questions remain; the page closes only
            // if the dialog's OK is pressed, and cancel does nothing. With no questions left, or
            // none loaded (count 0), the default handling runs.
            if(remainingCount > 0)
            {
                showconfirmdialog("您的测评还没有结束,确定退出吗?", new ConfirmDialog.OnComfirmDialogListener() {
                    @Override
                    public void onOkClick() {
                        finish() ;
                    }

                    @Override
                    public void onCancle() {

                    }
                });
             return true  ;
            }


        return super.onBackActionBarClick();
    }


    @Override
    public void startInitData() {
        // The loading pager stays up until setData or onError replaces it.
        showDefaultPager(DefaultType.LOADING);
        presenter.getData(pagerNo);
    }


    @Override
    protected boolean showDarkStatus() {
        return false;
    }

    @Override
    public void setData(Object data) {
        dissDefaultPager();
        // The instanceof test also rejects null data; in that case the loading pager has already
        // been removed and the list stays empty.
        if(data instanceof CcApiResult.EvaluationPager)
        {
            CcApiResult.EvaluationPager evaluationPager = (CcApiResult.EvaluationPager) data ;
            if(evaluationPager != null)
            {
                evaluations = evaluationPager.getPaperQuestionOptionList();
                presenter.setPosition2subData(evaluations);

                // A null question list leaves both counts at 0, so the badge reads 0/0 and back
                // needs no confirmation.
                if(evaluations != null)
                {
                    remainingCount = evaluations.size() ;
                    totalCount = evaluations.size() ;
                }
                answerAdapter.setList(evaluations);
                countTv.setText(totalCount +"/" + totalCount);
            }
        }
    }


    @Override
    public void onError(int code) {
        // Only code 401 changes the page, to the no-data pager; any other code leaves the current
        // view as it is.
        if(code == 401)
        {
           showDefaultPager(DefaultType.NONETDATA);
        }

    }
}
