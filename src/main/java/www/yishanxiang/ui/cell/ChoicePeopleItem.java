/*
 * Builds a white, rounded card that shows one buyer's name, phone number and ID number, with a
 * status icon and a study-type badge drawn over it. The constructor builds the whole view tree
 * once. After that, setData copies the fields of a BuyUser into the three rows. setData then hands
 * the study type to setStyle, which swaps the badge colour and text, and the auth flag to
 * setIsAuth, which swaps the icon and card colour. Because every setter overwrites the previous
 * state, one instance can be refilled with different buyers.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.BuyUser;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * Each InfoRow pairs a fixed label with a value view that setData rewrites on each bind.
 */
public class ChoicePeopleItem extends FrameLayout {
    private final InfoRow choiceItemView;
    private final InfoRow phoneView;
    private final InfoRow idView;
    private final ImageView imageView;
    private final TextView reTrainTv;

    public ChoicePeopleItem(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // This starting white background matches the authenticated look; setIsAuth replaces it on
        // every bind.
        AndroidUtilities.setCornerBackground(this, 3, 3, 3 , 3, Color.WHITE);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(15), AndroidUtilities.dp(15), AndroidUtilities.dp(15));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        addView(linearLayout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        choiceItemView = new InfoRow(context,"姓名:");
        linearLayout.addView(choiceItemView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        phoneView = new InfoRow(context, "手机号码:");
        linearLayout.addView(phoneView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,  0f, 5f, 0f, 0f));

        idView = new InfoRow(context, "身份证号:");
        linearLayout.addView(idView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0f, 5f, 0f, 0f));

        imageView = new ImageView(context);
        imageView.setImageResource(R.mipmap.real_name_icon);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        // The icon starts as the authenticated image; setIsAuth changes it per buyer.
        addView(imageView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        reTrainTv = new TextView(context);
        reTrainTv.setTextSize(13);
        reTrainTv.setTextColor(Color.WHITE);
        reTrainTv.setText("复训");
        GradientDrawable gradientDrawable = new GradientDrawable();
        // GradientDrawable reads the radii as x/y pairs for top-left, top-right, bottom-right and
        // bottom-left. That rounds only the left corners by 3dp, and the badge sits flush against
        // the card's right edge.
        gradientDrawable.setCornerRadii(new float[] { AndroidUtilities.dp(3), AndroidUtilities.dp(3), 0, 0, 0, 0, AndroidUtilities.dp(3), AndroidUtilities.dp(3) });
        gradientDrawable.setColors(new int[]{0xFFFF6C00, 0xFFFF9812});
        gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        reTrainTv.setBackground(gradientDrawable);
        reTrainTv.setGravity(Gravity.CENTER_HORIZONTAL| Gravity.CENTER_VERTICAL);
        reTrainTv.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(2), AndroidUtilities.dp(10), AndroidUtilities.dp(2));
        // Right and vertical-centre gravity pin the badge to the card's right edge, halfway down.
        addView(reTrainTv, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
    }

    /**
     * A null buyer leaves every view as it was, so a reused card keeps the previous buyer's data.
     * Study type 2 selects the retraining badge and any other value selects the initial-training
     * badge. Only an auth value of 1 counts as authenticated.
     */
    public void setData(BuyUser buyUser) {
        if (buyUser != null) {
            choiceItemView.setValueView(buyUser.getUserName());
            phoneView.setValueView(buyUser.getAccountTel());
            idView.setValueView(buyUser.getIdCardNo());
            setStyle(buyUser.getStudyType() == 2);
            setIsAuth(buyUser.getIsAuth() == 1);
        }
    }

    /**
     * Each branch builds a new drawable rather than mutating the shared one. Both branches keep
     * the same left-rounded corners; only the orange or red gradient colours and the label differ.
     */
    public void setStyle(boolean isRestudy) {
        if (isRestudy) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColors(new int[]{0xFFFF6C00, 0xFFFF9812});
            gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            reTrainTv.setBackground(gradientDrawable);
            gradientDrawable.setCornerRadii(new float[] { AndroidUtilities.dp(3), AndroidUtilities.dp(3), 0, 0, 0, 0, AndroidUtilities.dp(3), AndroidUtilities.dp(3) });

            reTrainTv.setText("复训");
        } else {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColors(new int[]{0xFFCD0000, 0xFFFF1F1F});
            gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            reTrainTv.setBackground(gradientDrawable);
            gradientDrawable.setCornerRadii(new float[] { AndroidUtilities.dp(3), AndroidUtilities.dp(3), 0, 0, 0, 0, AndroidUtilities.dp(3), AndroidUtilities.dp(3) });
            reTrainTv.setText("初训");
        }
    }

    /**
     * The icon and the card colour change together: the authenticated icon goes with a white card,
     * and the other icon goes with a light grey card.
     */
    public void setIsAuth(boolean isAuth) {
        imageView.setImageResource(isAuth ? R.mipmap.real_name_icon : R.mipmap.unreal_name_icon);
        AndroidUtilities.setCornerBackground(this, 3, 3, 3 , 3, isAuth ? Color.WHITE : 0xFFE4E4E4);
    }

    /**
     * The label is light grey, and the value is darker, stays on one line and is cut with an
     * ellipsis at its end when too long.
     */
    private class InfoRow extends LinearLayout {

        private final TextView valueView;

        public InfoRow(Context context, String labelText) {
            super(context);
            setOrientation(LinearLayout.HORIZONTAL);

            TextView textView = new TextView(context);
            textView.setTextSize(16);
            textView.setTextColor(0xffb3b3b3);
            textView.setText(labelText);
            addView(textView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

            valueView = new TextView(context);
            valueView.setSingleLine(true);
            valueView.setEllipsize(TextUtils.TruncateAt.END);
            valueView.setTextSize(16);
            valueView.setTextColor(0xff4e4e4e);
            addView(valueView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 5, 0, 0, 0));
        }

        public void setValueView(String textStr) {
            valueView.setText(textStr);
        }
    }
}
