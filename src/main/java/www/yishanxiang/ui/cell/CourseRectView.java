/*
 * Shows one course as a compact card with a light grey rounded background. A cropped cover image
 * sits on the left, with a single-line title and a single-line description beside it, each cut
 * with an ellipsis at the end. setData fills all three and builds the description line from an
 * optional date and an optional description.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;

public class CourseRectView extends LinearLayout {

    private final ImageView courseCoverImg;

    private final TextView titleView;

    private final TextView descView;

    public CourseRectView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setPadding(AndroidUtilities.dp(5), AndroidUtilities.dp(3), AndroidUtilities.dp(5), AndroidUtilities.dp(3));
        AndroidUtilities.setCornerBackground(this, 3, 3, 3, 3, 0xfff7f7f7);

        courseCoverImg = new ImageView(context);
        courseCoverImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A fixed 50 by 50 box, cropped so covers of any shape fill it.
        addView(courseCoverImg, LayoutHelper.createLinear(50, 50, Gravity.CENTER_VERTICAL));

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(VERTICAL);
        // Leaves 10 on each side between the cover and the text column.
        addView(content, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 10, 0, 10, 0));

        titleView = new TextView(context);
        titleView.setTextSize(17f);
        titleView.setTextColor(0xff4e4e4e);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        content.addView(titleView, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        descView = new TextView(context);
        descView.setTextSize(13);
        descView.setTextColor(0xff939393);
        descView.setSingleLine(true);
        descView.setEllipsize(TextUtils.TruncateAt.END);
        content.addView(descView, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0f, 5f, 0f, 0f));

    }

    public void setData(String title, String desc, String coverImg, String date) {
        titleView.setText(title);
        // The second line combines date and desc: with no date it shows desc alone, a date with no
        // desc shows the date alone, and date A with desc B gives "A · B".
        if (TextUtils.isEmpty(date))
            descView.setText(desc);
        else {
            if (TextUtils.isEmpty(desc))
                descView.setText(date);
            else
                descView.setText(date + " · " + desc);
        }

        // Loads the cover through the app's shared Glide request manager, showing default_pic
        // until the image arrives and skipping the fade-in.
        ApplicationLoader.glideRequestManager.load(coverImg).dontAnimate().placeholder(R.mipmap.default_pic).into(courseCoverImg);


    }

}
