/*
 * Builds a course card: a 200dp rounded image with a centered overlay column on top of it, holding
 * a title, a banner with two counts and a presenter line. All child views are created once in the
 * constructor and reused. The four setData overloads only change texts, the overlay's visibility
 * and the loaded image. The offline-course overloads, for either model type, fill the overlay
 * texts and load the image. The online-course overloads hide the overlay and load only the image.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewFactory;
import www.yishanxiang.model.OpenSMVIPDetailBean;
import www.yishanxiang.model.OpenVIPDetailBean;
import www.yishanxiang.ui.component.RoundedImageView;
import www.yishanxiang.utils.AndroidUtilities;

public class VipRecommendCourseItem extends FrameLayout {

    private TextView title;
    private RoundedImageView roundedImageView;
    private TextView num;
    private TextView period;
    private TextView presenter;
    /**
     * Overlay layer that fills the card and holds every text view. The online overloads hide it.
     */
    private LinearLayout frametop;
    private Context context;

    public VipRecommendCourseItem(Context context) {
        super(context);
        // Must be assigned before initView runs, because initView builds every child from this
        // field.
        this.context = context;
        initView();
    }

    private void initView(){
        // Fills the parent's width and wraps its height, with 14dp of padding above and below the
        // image.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        setPadding(AndroidUtilities.dp(0f),AndroidUtilities.dp(14f),AndroidUtilities.dp(0f),AndroidUtilities.dp(14f));

        roundedImageView = new RoundedImageView(context);
        roundedImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        roundedImageView.setImageResource(R.mipmap.online_course_item_back);
        roundedImageView.setCornerRadiiDP(5f,5f,5f,5f);
        // The image is full width and a fixed 200dp tall, so it sets the card's height. Children
        // added later to this FrameLayout are drawn on top of it.
        addView(roundedImageView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,200f));

        frametop = ViewFactory.createLinearLayout(context,LinearLayout.VERTICAL);
        frametop.setGravity(Gravity.CENTER);
        // The overlay matches the card's size and centers its content, so the text column sits in
        // the middle of the image.
        addView(frametop,LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT,Gravity.CENTER));

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        // Inner column that stacks the title, the count banner and the presenter line, each
        // centered horizontally.
        frametop.addView(linearLayout,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER));

        title = new TextView(context);
        title.setTypeface(AppFonts.titleTypeface);
        title.setTextSize(28f);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(0xffffffff);
        // White 28sp title with 10 of horizontal margin so long titles keep clear of the image
        // edges.
        linearLayout.addView(title,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,10,0,10,0));

        FrameLayout frameLayout = new FrameLayout(context);
        // The banner wraps its content, so its width comes from the wider of num and period plus
        // their 15 margins. num sits at its left and period at its right.
        frameLayout.setBackgroundResource(R.mipmap.course_num_back);
        linearLayout.addView(frameLayout,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,0,10,0,0));

        num = new TextView(context);
        num.setTextColor(0xff000000);
        num.setTextSize(13f);
        frameLayout.addView(num,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL,15,0,0,0));

        period = new TextView(context);
        period.setTextColor(0xff000000);
        period.setTextSize(13f);
        frameLayout.addView(period,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.RIGHT | Gravity.CENTER_VERTICAL,0,0,15,0));


        presenter = new TextView(context);
        presenter.setTextColor(0xffffffff);
        presenter.setTextSize(13f);
        linearLayout.addView(presenter,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,0,7,0,0));
    }

    public void setData(OpenSMVIPDetailBean.OfflineCourseListBean offlineCourseListBean){
        title.setText(offlineCourseListBean.getTitle());
        // Counts are joined into fixed phrases. For example, a join number of 120 gives
        // "累计120人已参加", and 3 class times gives "累计已开办3期".
        num.setText("累计" + offlineCourseListBean.getJoinNum() + "人已参加");
        period.setText("累计已开办" + offlineCourseListBean.getClassTimes()  + "期");
        presenter.setText("主讲：" + offlineCourseListBean.getTeacherName());
        // Glide replaces the placeholder image set in initView. dontAnimate turns off the
        // transition when the image arrives.
        ApplicationLoader.glideRequestManager.load(offlineCourseListBean.getImgUrl()).dontAnimate().into(roundedImageView);
    }

    public void setData(OpenSMVIPDetailBean.OnlineCourseListBean bean){
        // INVISIBLE rather than GONE, so the overlay keeps its place in the layout while only the
        // image shows.
        frametop.setVisibility(View.INVISIBLE);
        ApplicationLoader.glideRequestManager.load(bean.getImgUrl()).dontAnimate().into(roundedImageView);
    }

    /**
     * Fills the card the same way as the other offline overload, but from the other model type.
     */
    public void setData(OpenVIPDetailBean.OfflineCourseList offlineCourseList){
       title.setText(offlineCourseList.getTitle());
       num.setText("累计" + offlineCourseList.getJoinNum() + "人已参加");
       period.setText("累计已开办" + offlineCourseList.getClassTimes() + "期");
       presenter.setText("主讲：" + offlineCourseList.getTeacherName());
        ApplicationLoader.glideRequestManager.load(offlineCourseList.getImgUrl()).dontAnimate().into(roundedImageView);
    }

    public void setData(OpenVIPDetailBean.OnlineCourseList onlineCourseList){
        frametop.setVisibility(View.INVISIBLE);
        ApplicationLoader.glideRequestManager.load(onlineCourseList.getImgUrl()).dontAnimate().into(roundedImageView);
    }

}
