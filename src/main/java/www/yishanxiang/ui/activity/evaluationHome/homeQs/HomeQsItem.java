/*
 * Builds one paper row: a rounded 43 by 34 cover image beside a vertical stack of title, status
 * line and a third line. The constructor fills in placeholder texts, and setData then replaces
 * them from a PaperListBean. setData picks the background tint, cover icon, status text and status
 * colour from whether isExam is 1 and whether the row belongs to the parent section.
 */
package www.yishanxiang.ui.activity.evaluationHome.homeQs;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.HomeQsPaperList;
import www.yishanxiang.ui.component.RoundedImageView;
import www.yishanxiang.utils.AndroidUtilities;

public class HomeQsItem extends LinearLayout {

    private Context mContext;
    private final TextView titleView;
    private final TextView descView;
    private final TextView joinCountView;
    /**
     * The cover picture is set with setBackgroundResource in setData, so the FIT_XY scale type has
     * no effect on it.
     */
    private final RoundedImageView coverImg;
    public HomeQsItem(Context context) {
        super(context);
        mContext = context;

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(AndroidUtilities.dp(26), AndroidUtilities.dp(18), AndroidUtilities.dp(18), AndroidUtilities.dp(23));
        setLayoutParams(new ViewGroup.LayoutParams(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        // A pressed-state selector serves as the starting background, and setData later passes
        // this view to setCornerBackground.
        setBackground(AppFonts.createSelectorRectDrawable());

        coverImg = new RoundedImageView(mContext);
        coverImg.setCornerRadiiDP(6,6,6,6);
        coverImg.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(coverImg, LayoutHelper.createLinear(43, 34));

        LinearLayout descLayout = new LinearLayout(mContext);
        descLayout.setOrientation(VERTICAL);
        addView(descLayout, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 10, 0, 0, 0));

        // Placeholder text, shown until setData runs.
        titleView = new TextView(mContext);
        titleView.setTextSize(16);
        titleView.setText("01 亲子关系测评");
        titleView.setTextColor(0xff181059);
        titleView.setMaxLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        descLayout.addView(titleView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        descView = new TextView(mContext);
        descView.setText("已完成");
        descView.setTextSize(12);
        descView.setTextColor(0xff181059);
        descView.setAlpha(0.5f);
        descView.setMaxLines(1);
        descView.setEllipsize(TextUtils.TruncateAt.END);
        descLayout.addView(descView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,0,5,0,0));

        // The third line shows either a prompt to view the result or the paper's description,
        // depending on isExam.
        joinCountView = new TextView(mContext);
        joinCountView.setText("查看测评结果");
        joinCountView.setTextSize(13);
        joinCountView.setSingleLine(true);
        joinCountView.setTextColor(0xff7e7e7e);
        joinCountView.setEllipsize(TextUtils.TruncateAt.END);
        descLayout.addView(joinCountView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,0,5,0,0));

    }

    /**
     * A null item leaves the row unchanged. For example, a child-section row with isExam 1 and
     * examUserStr "A" shows "子女 A 已完成" at 50% alpha in navy, and its third line prompts the user
     * to view the result.
     */
    public void setData(HomeQsPaperList.PaperListBean itemData, boolean isParent) {
        if (itemData == null) return;
        titleView.setText(itemData.getTitle());
        if (itemData.getIsExam() == 1) {
            // The alpha byte of 0x06 works out to about 2% opacity, so completed rows are only
            // faintly tinted blue in the parent section or light blue in the child section.
            AndroidUtilities.setCornerBackground(this, 8,8,8,8, isParent ? 0x063C44C0 : 0x0626C0FF);
            coverImg.setBackgroundResource(isParent ? R.mipmap.cp_ok : R.mipmap.cp_ok_child);
            // Only child-section rows name who finished the paper, and an empty or null
            // examUserStr falls back to the plain completed text.
            if (!isParent && itemData.getExamUserStr() != null && !itemData.getExamUserStr().isEmpty()) {
                descView.setText("子女 " + itemData.getExamUserStr() + " 已完成");
            } else {
                descView.setText("已完成");
            }
            // Alpha and colour are set in both branches so that a row rebound to a paper in the
            // other state does not keep the old styling.
            descView.setAlpha(0.5f);
            descView.setTextColor(0xff181059);

            joinCountView.setText("查看测评结果");

        } else {
            // Untaken rows use a faint tint: an alpha byte of 0x06 for parent rows and 0x12 (about
            // 7%) for child rows.
            AndroidUtilities.setCornerBackground(this, 8,8,8,8, isParent ? 0x06F1B63F : 0x1292C2F2);
            coverImg.setBackgroundResource(isParent ? R.mipmap.cp_no : R.mipmap.cp_no_child);
            // A child-section row with a non-empty examUserStr shows the completed-by text even
            // here, but it still gets the red styling below.
            if (!isParent && itemData.getExamUserStr() != null && !itemData.getExamUserStr().isEmpty()) {
                descView.setText("子女 " + itemData.getExamUserStr() + " 已完成");
            } else {
                descView.setText("未完成");
            }
            descView.setAlpha(1f);
            descView.setTextColor(0xffFF4E4E);

            // Untaken rows show the paper's own description in place of the result prompt.
            joinCountView.setText(itemData.getDescription());
        }
    }

}
