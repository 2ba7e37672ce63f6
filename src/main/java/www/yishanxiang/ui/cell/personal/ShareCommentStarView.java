/*
 * Builds a horizontal action bar of three equal-width cells (share, comment, like) separated by
 * thin grey dividers, each forwarding its tap to one OnCommentListener. setdata fills the comment
 * and like counts from a PersonPageList and picks the like icon and colour from its like flag.
 * setLiked later restyles only the like cell, showing the model's count plus or minus one without
 * changing the model. Taps do nothing until setOnCommentListener supplies a listener.
 */
package www.yishanxiang.ui.cell.personal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewClickListener;
import www.yishanxiang.model.PersonPageList;
import www.yishanxiang.utils.AndroidUtilities;

public class ShareCommentStarView extends LinearLayout{

    /**
     * Single receiver for all three cells. It stays null until setOnCommentListener is called, and
     * every click handler checks for null, so taps before then are ignored.
     */
    private OnCommentListener mOnCommentListener;
    private TextView tvshare;
    private TextView tvcomm;
    private TextView tvstar;
    /**
     * Last model passed to setdata; it is stored here but no method in this class reads it back.
     */
    private PersonPageList personPageList;


    public interface OnCommentListener {
        void onComment();

        void onShare();

        void onStar();
    }

    public ShareCommentStarView(final Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
        setPadding(0, AndroidUtilities.dp(5), 0, AndroidUtilities.dp(5));

        // Each cell is a vertical LinearLayout with width 0 and weight 1, so the three cells split
        // the width left after the 1-wide dividers equally. The click listener sits on the cell
        // rather than the text, so the whole cell area is tappable.
        LinearLayout sharell = new LinearLayout(context);
        sharell.setOrientation(LinearLayout.VERTICAL);
        addView(sharell,LayoutHelper.createLinear(0,ViewGroup.LayoutParams.WRAP_CONTENT,1f));

        tvshare = new TextView(context);
        sharell.addView(tvshare,LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER));
        tvshare.setText("分享");
        tvshare.setTextSize(12f);
        tvshare.setTextColor(0xff8d8d8d);
        tvshare.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.share_middle,0, 0, 0);
        // setCompoundDrawablePadding takes raw pixels, so this gap is 4px, unlike the dp-converted
        // padding on the bar.
        tvshare.setCompoundDrawablePadding(4);
        sharell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCommentListener != null)
                    mOnCommentListener.onShare();
            }
        });

        View view=new View(context);
        view.setBackgroundColor(0xffe9e9e9);
        // First divider is 1 by 16 and centred vertically; the second one below is 1 by 15.
        addView(view,LayoutHelper.createLinear(1, 16, Gravity.CENTER_VERTICAL));
        LinearLayout pllcomm = new LinearLayout(context);
        pllcomm.setOrientation(LinearLayout.VERTICAL);
        addView(pllcomm,LayoutHelper.createLinear(0,ViewGroup.LayoutParams.WRAP_CONTENT,1f));

        tvcomm = new TextView(context);
        tvcomm.setText("评论");
        tvcomm.setTextSize(12f);
        tvcomm.setTextColor(0xff8d8d8d);
        tvcomm.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.comment), null, null, null);
        tvcomm.setCompoundDrawablePadding(4);
        pllcomm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCommentListener != null)
                    mOnCommentListener.onComment();
            }
        });
        pllcomm.addView(tvcomm,LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER));

        View v=new View(context);
        v.setBackgroundColor(0xffe9e9e9);
        addView(v,LayoutHelper.createLinear(1, 15, Gravity.CENTER_VERTICAL));
        LinearLayout pll = new LinearLayout(context);
        pll.setOrientation(LinearLayout.VERTICAL);
        addView(pll,LayoutHelper.createLinear(0,ViewGroup.LayoutParams.WRAP_CONTENT,1f));

        tvstar = new TextView(context);
        tvstar.setText("点赞");
        tvstar.setTextSize(12f);
        tvstar.setTextColor(0xff8d8d8d);
        tvstar.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.star), null, null, null);
        tvstar.setCompoundDrawablePadding(4);
        pll.addView(tvstar,LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER));
        // Unlike the other two cells, the like cell reports through ViewClickListener's click hook
        // instead of a plain onClick.
        pll.setOnClickListener(new ViewClickListener(context) {
            @Override
            public void click(View v) {
                if (mOnCommentListener != null)
                    mOnCommentListener.onStar();
            }
        });
    }

    /**
     * The like label is written from getLikeNum, and isAnswer only switches the comment label
     * between the answer and comment wording. Example: likeNum 3, commentNum 7, isLike 1, isAnswer
     * false gives "赞(3)" in orange with click_star and "评论(7)".
     */
    public void setdata(PersonPageList personPageList, boolean isAnswer) {
        this.personPageList = personPageList;

        tvstar.setText("赞(" + personPageList.getLikeNum() + ")");
        if (isAnswer) {

            tvcomm.setText("回答(" + personPageList.getCommentNum() + ")");
        } else {
            tvcomm.setText("评论(" + personPageList.getCommentNum() + ")");
        }
        // Only an isLike value of exactly 1 counts as liked; any other value gets the grey star
        // style.
        setStarStyle(personPageList.getIsLike() == 1,personPageList);
    }


    /**
     * Rewrites the like count and swaps colour and icon together, so text, colour and drawable
     * always agree with the isLike flag passed in.
     */
    private void setStarStyle(boolean isLike,PersonPageList personPageList) {
        tvstar.setText("赞(" + personPageList.getLikeNum() + ")");
        if (isLike) {
            tvstar.setTextColor(0xffff7000);
            tvstar.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.click_star,0, 0, 0);
        } else {
            tvstar.setTextColor(0xff8d8d8d);
            tvstar.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.star, 0, 0, 0);
        }
    }

    public void setOnCommentListener(OnCommentListener onCommentListener) {
        this.mOnCommentListener = onCommentListener;
    }


    /**
     * 把赞和取消赞写到view中处理
     *
     * @param personPageList
     * @param isSelect
     */
    public void setLiked(PersonPageList personPageList, boolean isSelect) {
        // The model is not modified, so the shown count is derived from its stored value each
        // time. For likeNum 5, isSelect true shows 赞(6) and false shows 赞(4). Two calls with the
        // same flag show the same number; they do not keep counting.
        if (isSelect) {
            Drawable drawable = getResources().getDrawable(R.mipmap.click_star);
//            设置图标的位置
            tvstar.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.star);
            tvstar.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        tvstar.setCompoundDrawablePadding(4);
        tvstar.setTextColor(isSelect ? 0xffff8700 : 0xff8d8d8d);
        tvstar.setText("赞(" + (isSelect ? (personPageList.getLikeNum() + 1) : (personPageList.getLikeNum() - 1)) + ")");
    }
}
