/*
 * Builds a card that lists questionnaire papers for either the parent side or the child side,
 * chosen once by the isParent constructor flag. The constructor lays out a header with the title
 * and a completion counter, adds a report button only on the parent side, and attaches a recycler
 * list backed by QuestionAdapter. setData later stores the fetched HomeQsPaperList, gives the
 * matching side's paper list to the adapter and rewrites the counter. The report button reads that
 * stored object when clicked, so a click before setData only shows a retry toast.
 */
package www.yishanxiang.ui.activity.evaluationHome.homeQs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.HomeQsPaperList;
import www.yishanxiang.ui.activity.WebActivity;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.ToastUtils;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * 检视问卷
 */
public class QuestionView extends LinearLayout {
  /**
   * Created once in the constructor. setData replaces its list and setItemListener forwards clicks
   * to it.
   */
  private final BaseRecycleAdapter adapter;
  /**
   * Built only when isParent is true, so it stays null on the child side; setReportVisible checks
   * for that.
   */
  private LinearLayout reportLayout;
  /**
   * Last object passed to setData. It is null until then, and the report click treats null as no
   * data yet.
   */
  private HomeQsPaperList homeQsPaperList;
  /**
   * Chooses whether setData reads the parent progress block or the child progress block.
   */
  private boolean isParent;
  private final TextView successNum;

  public QuestionView(Context context, String type, boolean isParent) {
    super(context);
    this.isParent=isParent;
    setOrientation(VERTICAL);
    //标题
    LinearLayout topLayout = new LinearLayout(context);
    topLayout.setOrientation(HORIZONTAL);
    topLayout.setGravity(Gravity.CENTER_VERTICAL);
    addView(topLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

    LinearLayout titleLayout = new LinearLayout(context);
    titleLayout.setOrientation(VERTICAL);
    titleLayout.setGravity(Gravity.CENTER_VERTICAL);
    topLayout.addView(titleLayout,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT));

    TextView title=new TextView(context);
    title.setTextColor(Color.BLACK);
    title.setTextSize(18);
    title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    title.setText(type);
    titleLayout.addView(title,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT));

    successNum=new TextView(context);
    successNum.setTextColor(Color.LTGRAY);
    successNum.setTextSize(12);
    successNum.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    // Placeholder text that stays until setData writes the real done/total count.
    successNum.setText("已经完成2/3");
    titleLayout.addView(successNum,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,0,6,0,0));


    // The zero-width view with weight 1 takes all spare width, which pushes the report button to
    // the right edge of the header.
    if (isParent){
      View emptyView=new View(context);
      topLayout.addView(emptyView,LayoutHelper.createLinear(0,0,1));

      topLayout.addView(getReport(context),LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT));
    }

    //列表
    MRecyclerView recyclerView = new MRecyclerView(context);
    recyclerView.setHasFixedSize(true);
    // Nested scrolling is off, so an enclosing scroll container moves this list together with the
    // rest of the page.
    recyclerView.setNestedScrollingEnabled(false);
    recyclerView.setMaxHeight(true);
    recyclerView.addItemDecoration(new QuestionSpaceDecoration());
    LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context);
    linearLayoutManager1.setOrientation(RecyclerView.VERTICAL);
    recyclerView.setLayoutManager(linearLayoutManager1);

    adapter=new QuestionAdapter(context,isParent);
    recyclerView.setAdapter(adapter);
    addView(recyclerView,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT,0,14,0,0));

  }

  /**
   * Builds the report button and keeps it in reportLayout. Its click handler opens the report page
   * only when the stored data shows every parent and child paper done.
   */
  private View getReport(Context context){
    reportLayout = new LinearLayout(context);
    reportLayout.setPadding(AndroidUtilities.dp(11), AndroidUtilities.dp(5), AndroidUtilities.dp(8), AndroidUtilities.dp(5));
    reportLayout.setOrientation(HORIZONTAL);
    reportLayout.setGravity(Gravity.CENTER_VERTICAL);
    reportLayout.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        if (QuestionView.this.homeQsPaperList!=null){
          // Both sides must be complete whatever isParent is. With parent 3 of 3 and child 2 of 3
          // the check fails, and the toast asks the user to finish all assessments.
          if (QuestionView.this.homeQsPaperList.getExamParentProgress().getExamNum()>=QuestionView.this.homeQsPaperList.getExamParentProgress().getTotalPaperNum()&&QuestionView.this.homeQsPaperList.getExamChildProgress().getExamNum()>=QuestionView.this.homeQsPaperList.getExamChildProgress().getTotalPaperNum()){
            Bundle bundle=new Bundle();
            // The signed-in user's phone is appended to the report URL. All extras travel inside
            // one Bundle stored under the key "bundle", so the receiving screen must unpack that
            // key.
            bundle.putString("url","https://report.example/newApiHtm/h5/reportFamily.php?fromType=android&accountTel="+ApplicationLoader.apiClient.getUserPhone());
            bundle.putBoolean("show_title",true);
            bundle.putString("title","您的检视报告");
            bundle.putBoolean("show_my_title",true);
            Intent intent=new Intent(context,WebActivity.class);
            intent.putExtra("bundle",bundle);
            context.startActivity(intent);
          }else {
            ToastUtils.show(context,"您需完成所有测评才能生成检视报告");
          }
        }else {
          ToastUtils.show(context,"数据暂时为空,请重试");
        }

      }
    });
    AndroidUtilities.setStrokeBackground(reportLayout,2,0xffeeeeee,new float[]{2,2,2,2,2,2,2,2},0);

    ImageView imageView=new ImageView(context);
    imageView.setBackgroundResource(R.mipmap.home_qs_cp);
    reportLayout.addView(imageView,LayoutHelper.createLinear(16,16));

    TextView tv_1=new TextView(context);
    tv_1.setTextSize(16);
    tv_1.setTextColor(0xff0059be);
    tv_1.setText("您的检视报告");
    reportLayout.addView(tv_1,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,5,0,0,0));
    return reportLayout;
  }

  /**
   * Does nothing on the child side, where no report button exists. GONE also frees the button's
   * space in the header.
   */
  public void setReportVisible(boolean isShow) {
    if (reportLayout!=null){
      reportLayout.setVisibility(isShow?VISIBLE:GONE);
    }
  }

  /**
   * 每个item样式设置
   */
  private class QuestionSpaceDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      // Adds 16dp below every item, the last one included, and nothing on the other sides.
      outRect.set(0, 0, 0, AndroidUtilities.dp(16));
    }
  }


  /**
   * Delegates to the adapter, which exists from construction on, so this can be called before
   * setData.
   */
  public void setItemListener(BaseRecycleAdapter.OnItemClickListener listener) {
    adapter.setOnItemClickListener(listener);
  }

  /**
   * 填充数据
   */
  public void setData(HomeQsPaperList homeQsPaperList) {
    // Kept for the report click handler, which rechecks both progress blocks at click time.
    this.homeQsPaperList=homeQsPaperList;
    List list;
    if (isParent){
      list= homeQsPaperList.getExamParentProgress().getPaperList();
    }else {
      list= homeQsPaperList.getExamChildProgress().getPaperList();
    }
    adapter.setList(list);

    // Example: a parent block with examNum 2 and totalPaperNum 3 shows 已完成2/3.
    if (isParent){
      successNum.setText("已完成"+homeQsPaperList.getExamParentProgress().getExamNum()+"/"+homeQsPaperList.getExamParentProgress().getTotalPaperNum());
    }else {
      successNum.setText("已完成"+homeQsPaperList.getExamChildProgress().getExamNum()+"/"+homeQsPaperList.getExamChildProgress().getTotalPaperNum());
    }

  }
}
