/*
 * Builds the page shown while a verification is under review: an upper section with an icon and
 * two status lines, and a lower bordered card offering three shortcuts. getItem makes each
 * shortcut row from a label, a button caption and a target activity class. Pressing a row's button
 * passes that class to the listener's onJump, so navigation is left to the host. The listener is
 * set later through setOnListener; if none is set, the buttons do nothing.
 */
package www.yishanxiang.ui.fragments.NavPages.platformAttest;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.activity.articleDetail.WriteAritcleActivity;
import www.yishanxiang.ui.activity.attest.PlatformAttestActivity;
import www.yishanxiang.ui.activity.consultant.InputConsultantActivity;
import www.yishanxiang.ui.activity.personal.PersonalHomepageActivity;
import www.yishanxiang.ui.component.SmartTabLayout.BaseSmartTabLayout;
import www.yishanxiang.utils.AndroidUtilities;

public class WaitAttest extends BaseSmartTabLayout {

    private Context context;
    private PlatformAttestActivity.OnListener onListener;

    public WaitAttest(Context context) {
        super(context);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);
        setPadding(0, AndroidUtilities.dp(30), 0, AndroidUtilities.dp(30));
        LinearLayout builtLayout = new LinearLayout(context);
        builtLayout.setOrientation(LinearLayout.VERTICAL);
        // Added with the same size arguments as the card below (MATCH_PARENT, 0, 1f), so the two
        // sections are sized alike in this vertical layout.
        addView(builtLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 0, 1f));

        ImageView imageView = new ImageView(context);
        imageView.setBackgroundResource(R.mipmap.attest_wait);
        builtLayout.addView(imageView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 20, 0, 0));

        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setGravity(Gravity.CENTER);
        // This inner layout centers the two status lines in the space below the icon.
        builtLayout.addView(ll, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        TextView tv7 = new TextView(context);
        tv7.setTextSize(20);
        tv7.setTextColor(Color.BLACK);
        tv7.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv7.setText("您的提交正在审核，请等待审核");
        ll.addView(tv7, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

        TextView tv = new TextView(context);
        tv.setTextSize(15);
        tv.setTextColor(Color.parseColor("#B3B3B3"));
        tv.setText("预计将在24小时内显示认证结果");
        ll.addView(tv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 20, 0, 0));

        LinearLayout builtLayout1 = new LinearLayout(context);
        // The border radius is the same value repeated eight times, so all four corners are
        // rounded alike.
        AndroidUtilities.setStrokeBackground(builtLayout1, 1, Color.parseColor("#F0F0F0"), new float[]{3f, 3f, 3f, 3f, 3f, 3f, 3f, 3f}, Color.WHITE);
        builtLayout1.setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(15), AndroidUtilities.dp(15), AndroidUtilities.dp(15));
        builtLayout1.setOrientation(LinearLayout.VERTICAL);
        addView(builtLayout1, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 0, 1f, Gravity.CENTER));

        TextView tv1 = new TextView(context);
        tv1.setText("您还可以:");
        tv1.setTextSize(17);
        tv1.setTextColor(Color.parseColor("#B3B3B3"));
        builtLayout1.addView(tv1, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0f, 0f, 0f, 20f));

        // The three rows are added with identical arguments, so they are laid out alike inside the
        // card. Each row's button carries the activity class given here.
        builtLayout1.addView(getItem("发布问题", "去提问", InputConsultantActivity.class), LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 0, 1f));
        builtLayout1.addView(getItem("回答问题", "去回答", PersonalHomepageActivity.class), LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 0, 1f));
        builtLayout1.addView(getItem("发布文章", "去创作", WriteAritcleActivity.class), LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 0, 1f));
    }

    /**
     * Returns a horizontal row with the message text on the left and a filled button on the right.
     * The class argument is captured by the click lambda, so each row reports its own target even
     * though all rows share one listener.
     */
    private View getItem(String message, String butName, Class clas) {
        LinearLayout ll1 = new LinearLayout(context);
        ll1.setOrientation(LinearLayout.HORIZONTAL);
        ll1.setGravity(Gravity.CENTER_VERTICAL);
        TextView tv2 = new TextView(context);
        tv2.setGravity(Gravity.LEFT);
        tv2.setTextColor(Color.parseColor("#000000"));
        tv2.setTextSize(17);
        tv2.setText(message);
        ll1.addView(tv2, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1f, 35, 0, 0, 0));

        Button button = new Button(context);
        button.setTextColor(0xffffffff);
        button.setGravity(Gravity.CENTER);
        button.setText(butName);
        AndroidUtilities.setCornerBackground(button, 3, 3, 3, 3, 0xEDFF7000);
        button.setOnClickListener(v -> {
            // The listener is read at click time, so a listener set after the rows were built is
            // still used. With none set, the click is ignored.
            if (onListener != null) {
                onListener.onJump(clas);
            }
        });
        ll1.addView(button, LayoutHelper.createLinear(100, 40, 0f, 0f, 35, 0f));
        return ll1;
    }

    public void setOnListener(PlatformAttestActivity.OnListener onListener) {
        this.onListener = onListener;
    }

    @Override
    public String getTitle() {
        return "等待审核";
    }

    @Override
    public void initData() {

    }
}
