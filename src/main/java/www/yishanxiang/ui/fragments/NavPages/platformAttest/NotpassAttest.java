/*
 * Builds the page shown when a platform verification was rejected: an icon, a fixed headline, a
 * colored line for the rejection reason and a rounded, outlined button for trying again. The host
 * supplies the reason through setTvReason and the retry handler through setOnListener. The button
 * forwards its click to that handler's onRenew.
 */
package www.yishanxiang.ui.fragments.NavPages.platformAttest;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.activity.attest.PlatformAttestActivity;
import www.yishanxiang.ui.component.SmartTabLayout.BaseSmartTabLayout;
import www.yishanxiang.utils.AndroidUtilities;

public class NotpassAttest extends BaseSmartTabLayout {

    private Context context;
    /**
     * Receives onRenew when the retry button is pressed. The click lambda reads this field at
     * click time, so setOnListener must be called before the user taps the button.
     */
    private PlatformAttestActivity.OnListener onListener;
    /**
     * Kept as a field because its text is filled in later, through setTvReason.
     */
    private TextView tvReason;

    public NotpassAttest(Context context) {
        super(context);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);
        ImageView imageView = new ImageView(context);
        imageView.setBackgroundResource(R.mipmap.attest_notpass);
        addView(imageView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 40, 0, 69));
        TextView tv7 = new TextView(context);
        tv7.setTextSize(20);
        tv7.setTextColor(Color.BLACK);
        tv7.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv7.setText("您提交的认证，审核未通过!");
        addView(tv7, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

        tvReason = new TextView(context);
        tvReason.setTextSize(15);
        tvReason.setTextColor(Color.parseColor("#FF8700"));
        addView(tvReason, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 20, 0, 0));

        Button button = new Button(context);
        button.setText("重新认证");
        button.setTextColor(Color.parseColor("#D71B46"));
        button.setTextSize(18);
        button.setOnClickListener(v -> onListener.onRenew());
        // This radius is repeated eight times in the array below, so every corner of the outline
        // is rounded alike.
        float dp = AndroidUtilities.dp(23);
        AndroidUtilities.setStrokeBackground(button, 1, Color.parseColor("#D71B46"), new float[]{dp, dp, dp, dp, dp, dp, dp, dp}, Color.TRANSPARENT);
        addView(button, LayoutHelper.createLinear(202, 45, Gravity.CENTER_HORIZONTAL, 0, 66, 0, 0));
    }

    public void setOnListener(PlatformAttestActivity.OnListener onListener) {
        this.onListener = onListener;
    }

    /**
     * A null reason is ignored, so the view keeps the text it already had. That text is empty
     * until a non-null reason has been set.
     */
    public void setTvReason(String theReason) {
        if (theReason != null) {
            tvReason.setText(theReason);
        }
    }

    @Override
    public String getTitle() {
        return "重新认证";
    }

    @Override
    public void initData() {

    }

}
