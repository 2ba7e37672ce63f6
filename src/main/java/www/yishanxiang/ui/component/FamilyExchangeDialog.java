/*
 * Shows a dialog with a title bar, a close icon, a divider and a vertical list of exchangeable
 * courses, one row per bean. showCourseInfo builds the rows from a list. Tapping a row marks only
 * that bean as selected and clears the others, then reports the bean's product number, pay count
 * and title to the listener. It then rebuilds the rows from the same list so the check icons
 * follow the new flags. courseContainer is only created in onCreate, so showCourseInfo relies on
 * onCreate having run first.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.ExchangeListBean;
import www.yishanxiang.utils.AndroidUtilities;

public class FamilyExchangeDialog extends BaseDialog {
    private SpeedItemClickListener bottomListener;
    private LinearLayout courseContainer;

    /**
     * Holds the same list object passed to showCourseInfo. setSelect therefore changes the
     * caller's beans, and the row click handler looks beans up in it by position.
     */
    private List<ExchangeListBean.PackExchangeCourseListBean> tempList;

    public FamilyExchangeDialog(Context context) {
        super(context);
        mContext=context;
    }

    /**
     * Builds the content as a vertical stack: a title frame with the close icon on the right, a
     * 1-pixel divider, then an empty course container that showCourseInfo fills.
     */
    @Override
    protected void onCreate() {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        AndroidUtilities.setCornerBackground(layout,AndroidUtilities.dp(5),AndroidUtilities.dp(5),0,0,Color.WHITE);
        FrameLayout topTitle = new FrameLayout(mContext);
        layout.addView(topTitle,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));
        TextView dialogTitle = new TextView(mContext);
        dialogTitle.setTypeface(AppFonts.titleTypeface);
        dialogTitle.setText("选择兑换课程");
        dialogTitle.setTextSize(16);
        dialogTitle.setTextColor(Color.BLACK);
        topTitle.addView(dialogTitle,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL,20,20,0,20));
        ImageView close = new ImageView(mContext);
        close.setImageResource(R.mipmap.close);
        close.setScaleType(ImageView.ScaleType.CENTER_CROP);
        topTitle.addView(close,LayoutHelper.createFrame(15,15,Gravity.RIGHT|Gravity.CENTER_VERTICAL,0,0,20,0));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        DivLinView divLinView = new DivLinView(mContext);
        layout.addView(divLinView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,1));
        courseContainer = new LinearLayout(mContext);
        courseContainer.setOrientation(LinearLayout.VERTICAL);
        layout.addView(courseContainer,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));
        setContentView(layout);
    }

    public SpeedItemClickListener getOnBottomLisetener() {
        return bottomListener;
    }

    public void setOnBottomLisetener(SpeedItemClickListener bottomListener) {
        this.bottomListener = bottomListener;
    }

    public void showCourseInfo(List<ExchangeListBean.PackExchangeCourseListBean> list){
        tempList = list;
        // Clears the old rows so that repeated calls, including the rebuild after each row click,
        // replace the list instead of appending to it.
        courseContainer.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            ExchangeListBean.PackExchangeCourseListBean bean = list.get(i);
            CourseItemView courseItemView = new CourseItemView(mContext);
            courseItemView.setCourseData(bean);
            // The view id is the row's list index; onCourseItemClick compares it with each
            // position to find the tapped bean, so the third row carries id 2.
            courseItemView.setId(i);
            courseItemView.setOnClickListener(v->{
                onCourseItemClick(v);
            });
            courseContainer.addView(courseItemView,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));
        }
    }

    /**
     * Walks every row position, which matches tempList's size after showCourseInfo. The position
     * equal to the tapped id is marked selected and all others unselected, so at most one bean
     * stays selected. The listener fires only for the match. For example, with four rows and a tap
     * on id 1, bean 1 becomes selected and its values are reported, while beans 0, 2 and 3 are
     * cleared.
     */
    private void onCourseItemClick(View v) {
        for (int i = 0; i < courseContainer.getChildCount(); i++) {
            ExchangeListBean.PackExchangeCourseListBean bean = tempList.get(i);
            if(i==v.getId()){
                tempList.get(i).setSelect(true);
                if(bottomListener!=null){
                    bottomListener.onSelectCourse(bean.getWelfareProdNo(),bean.getPayNum(),bean.getTitle());
                }
            }else {
                tempList.get(i).setSelect(false);
            }
        }
        // The rebuild is needed because a row reads isSelect only in setCourseData; without it the
        // check icons would keep their old state.
        showCourseInfo(tempList);
    }

    /**
     * One course row: the title sits on the left, and the count text and check icon sit on the
     * right, with the count given a 48 right margin to leave room for the icon. A divider sits
     * under each row. The default texts are placeholders that setCourseData overwrites.
     */
    private class CourseItemView extends LinearLayout{
        private TextView titleTv, numTv;
        private ImageView checkIcon;
        private DivLinView divider;

        public CourseItemView(Context context) {
            super(context);
            initView(context);
        }


        public CourseItemView(Context context, AttributeSet attrs) {
            super(context, attrs);
            initView(context);
        }

        public CourseItemView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            initView(context);
        }

        private void initView(Context context){
            setOrientation(LinearLayout.VERTICAL);
            FrameLayout mainLayout = new FrameLayout(context);
            addView(mainLayout,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));
            titleTv = new TextView(context);
            titleTv.setText("能量智慧");
            titleTv.setTextColor(0xFF4E4E4E);
            titleTv.setTextSize(15);
            mainLayout.addView(titleTv,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL,20,0,0,0));

            numTv = new TextView(context);
            numTv.setText("1");
            numTv.setTextColor(0xFF4E4E4E);
            numTv.setTextSize(15);
            mainLayout.addView(numTv,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.RIGHT|Gravity.CENTER_VERTICAL,0,0,48,0));

            checkIcon = new ImageView(context);
            checkIcon.setVisibility(VISIBLE);
            checkIcon.setImageResource(R.mipmap.chose_card);
            mainLayout.addView(checkIcon,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.RIGHT|Gravity.CENTER_VERTICAL,0,15,15,15));

            divider = new DivLinView(context);
            addView(divider,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,1));
        }

        public void setCourseData(ExchangeListBean.PackExchangeCourseListBean bean){
            titleTv.setText(bean.getTitle());
            // Appends a fixed suffix to the pay count, so a payNum of 3 shows as "3个学习包".
            numTv.setText(bean.getPayNum()+"个学习包");
            // INVISIBLE keeps the icon in FrameLayout measurement, unlike GONE. Its 15 top and
            // bottom margins therefore set the same row height whether or not the course is
            // selected.
            if (bean.isSelect()){
                checkIcon.setVisibility(VISIBLE);
            }else {
                checkIcon.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * The dialog calls onSelectCourse once per row tap, only for the tapped bean and only if a
     * listener is set.
     */
    public interface SpeedItemClickListener{
        void onSelectCourse(int welfareProdNo, int payNUm, String title);
    }

}
