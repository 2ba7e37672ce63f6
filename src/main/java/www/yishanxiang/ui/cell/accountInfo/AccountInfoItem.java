/*
 * Builds one tappable settings row: a title on the left and, on the right, either a round avatar
 * or a grey value text, followed by an arrow icon, with a divider line under it. The avatar shows
 * by default with a placeholder image. setValue swaps it for the text, while setAvatar shows the
 * avatar again and loads an image URL into it through the app's shared Glide manager. Callers
 * change the row only through these methods or the exposed value view.
 */
package www.yishanxiang.ui.cell.accountInfo;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.component.CircleImageView;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.utils.AndroidUtilities;

public class AccountInfoItem extends LinearLayout {

    private final TextView titleView;
    private final CircleImageView avatarView;
    private final TextView valueView;
    private final ImageView gotoicon;

    public AccountInfoItem(Context context, String title) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);

        // Only left padding is set, so the divider added last starts 15dp in from the left edge
        // but reaches the right edge.
        setPadding(AndroidUtilities.dp(15), 0, 0, 0);
        setBackgroundDrawable(AppFonts.createSelectorRectDrawable());

        RelativeLayout container = new RelativeLayout(context);
        container.setPadding(0, AndroidUtilities.dp(15), 0, AndroidUtilities.dp(15));
        addView(container, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        titleView = new TextView(context);
        titleView.setTextSize(16);
        titleView.setTextColor(0xff4e4e4e);
        titleView.setText(title);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        // Capping the title at 200dp and ellipsizing it keeps a long title from running under the
        // right-hand group, which is pinned to the container's right edge.
        titleView.setMaxWidth(AndroidUtilities.dp(200));
        container.addView(titleView, LayoutHelper.createRelative(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, RelativeLayout.CENTER_VERTICAL));

        LinearLayout rightContainer = new LinearLayout(context);
        rightContainer.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams params = LayoutHelper.createRelative(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        container.addView(rightContainer, params);

        avatarView = new CircleImageView(context);
        avatarView.setImageResource(R.mipmap.default_avatar);
        // The avatar starts visible with the default image, so a row that never gets setValue or
        // setAvatar still shows a placeholder.
        rightContainer.addView(avatarView, LayoutHelper.createLinear(45, 45));

        valueView = new TextView(context);
        valueView.setTextSize(15);
        valueView.setTextColor(0xffb3b3b3);
        valueView.setSingleLine(true);
        // Hidden until setValue is called, which also hides the avatar so only one of the two
        // shows on the right.
        valueView.setVisibility(View.GONE);
        valueView.setEllipsize(TextUtils.TruncateAt.END);
        valueView.setMaxWidth(AndroidUtilities.dp(200));
        rightContainer.addView(valueView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        gotoicon = new ImageView(context);
        gotoicon.setScaleType(ImageView.ScaleType.CENTER);
        gotoicon.setImageResource(R.mipmap.arrows);
        rightContainer.addView(gotoicon, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 0, 0, 5, 0));

        addView(new DivLinView(context), LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
    }

    public void showGotoIcon(boolean show) {
        // INVISIBLE rather than GONE keeps the arrow's space, so the avatar or value stays the
        // same distance from the right edge whether or not the arrow shows.
        gotoicon.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setValue(String value) {
        valueView.setVisibility(View.VISIBLE);
        avatarView.setVisibility(View.GONE);
        valueView.setText(value);
    }

    public void setAvatar(String url) {
        avatarView.setVisibility(VISIBLE);
        // The default avatar is shown both while the image loads and if the load fails, so the
        // view never stays blank. dontAnimate skips Glide's fade-in.
        ApplicationLoader.glideRequestManager.load(url).dontAnimate().placeholder(R.mipmap.default_avatar).error(R.mipmap.default_avatar).into(avatarView);
    }

    public TextView getValueView() {
        return valueView;
    }
}
