/*
 * Builds the bottom action bar for a personal detail page: a divider, then a 40dp row holding an
 * input pill, a comment icon with a red count badge, a collect button, a like button with a count
 * under it, and a share icon. Every tap is forwarded to one OnInputDetailListener; each handler
 * checks for null, so taps do nothing until a listener is set. The like count is kept in likeCount
 * as well as on screen, so setLikeNum should seed it with the real count before changeLikeStatus
 * adjusts it. hideCollection and hideShare return the view so calls can be chained after
 * construction.
 */
package www.yishanxiang.ui.cell.personal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewClickListener;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.ui.component.animation.shine.ShineButton;
import www.yishanxiang.utils.AndroidUtilities;

public class NewPersonalConmmentView extends LinearLayout {

    private final TextView inutTipsTv;
    private final MyFlag flagMess;
    private final ShineButton shineCollect;
    private final ShineButton shineLike;
    private MyFlag like;
    private final ImageView share;
    /**
     * Mirrors the number shown under the like button so that changeLikeStatus can step it without
     * parsing the label text.
     */
    private int likeCount;

    /**
     * Callbacks for the bar's five tap targets: the input pill calls onEnter, the comment icon
     * onComment, the collect button onCollection, the like button onLike and the share icon
     * onShare.
     */
    public interface OnInputDetailListener {
        void onEnter();
        void onLike();
        void onCollection();
        void onShare();
        void onComment();
    }
    private OnInputDetailListener onInputDetailListener;

    public void setOnInputDetailListener(OnInputDetailListener onInputDetailListener) {
        this.onInputDetailListener = onInputDetailListener;
    }

    public NewPersonalConmmentView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);

        //分割线
        DivLinView DivLinView = new DivLinView(context);
        addView(DivLinView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        //横向布局
        LinearLayout rowLayout = new LinearLayout(context);
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        rowLayout.setGravity(Gravity.CENTER_VERTICAL);
        // The row is 40dp high with 15dp side margins and 10dp above and below; the children are
        // centred vertically inside it.
        addView(rowLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 40, 15, 10, 15, 10));

        //输入区--负责打开编辑框
        LinearLayout inputLayout = new LinearLayout(context);
        inputLayout.setOrientation(HORIZONTAL);
        inputLayout.setBackgroundResource(R.drawable.edit_input_back);
        inputLayout.setOnClickListener(new ViewClickListener(context) {
            @Override
            public void click(View view) {
                if(onInputDetailListener!=null){
                    onInputDetailListener.onEnter();
                }
            }
        });
        // Zero width with weight 1 makes the input pill take whatever width the icons to its right
        // leave over.
        rowLayout.addView(inputLayout, LayoutHelper.createLinear(0, LayoutHelper.MATCH_PARENT, 1f, 0, 3, 0, 3));

        ImageView view = new ImageView(context);
        view.setImageResource(R.mipmap.consultant_write);
        inputLayout.addView(view, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL,15,0,0,0));

        inutTipsTv = new TextView(context);
        inutTipsTv.setTypeface(AppFonts.defaultTypeface);
        inutTipsTv.setText("我来解答");
        inutTipsTv.setTextColor(0xFF4E4E4E);
        inutTipsTv.setTextSize(14);
        inputLayout.addView(inutTipsTv,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL,5,0,0,0));

        //评论图标
        ImageView v1 = new ImageView(context);
        v1.setBackgroundResource(R.mipmap.comment_black);
        // Wrapping the icon in MyFlag puts the count badge next to it; the badge stays hidden
        // until setCommentNum reports a count above zero.
        flagMess = new MyFlag(context, v1);
        flagMess.setNumBackground(0xffff0000);
        flagMess.setNumVisibility(INVISIBLE);
        flagMess.setOnClickListener((v) -> {
            if(onInputDetailListener!=null){
                onInputDetailListener.onComment();
            }
        });
        rowLayout.addView(flagMess, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 15, 0, 0, 0));

        //收藏
        shineCollect = new ShineButton(context);
        shineCollect.setBtnColor(Color.BLACK);
        shineCollect.setBtnFillColor(0xFFFF8801);
        shineCollect.setShapeResource(R.mipmap.collection_black);
        shineCollect.setAllowRandomColor(true);
        shineCollect.setOnClickListener((v)->{
            if(onInputDetailListener!=null){
                onInputDetailListener.onCollection();
            }
        });
        rowLayout.addView(shineCollect, LayoutHelper.createLinear(24, 24, Gravity.CENTER_VERTICAL, 15, 3, 0, 0));

        //喜欢
        shineLike = new ShineButton(context);
        shineLike.setBtnColor(Color.BLACK);
        shineLike.setBtnFillColor(0xFFFF8801);
        shineLike.setShapeResource(R.mipmap.personal_intput_unstar);
        shineLike.setAllowRandomColor(true);
        shineLike.setOnClickListener((v)->{
            if(onInputDetailListener!=null){
                onInputDetailListener.onLike();
            }
        });
        // The like button is wrapped in MyFlag so its count can appear under it. The collect and
        // share buttons are added directly and have no count.
        like = new MyFlag(context, shineLike);
        rowLayout.addView(like, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 15, 0, 0, 0));

        //分享
        share = new ImageView(context);
        share.setBackgroundResource(R.mipmap.course_share_gray);
        share.setOnClickListener((v)->{
            if(onInputDetailListener!=null){
                onInputDetailListener.onShare();
            }
        });
        rowLayout.addView(share, LayoutHelper.createLinear(24, 24, Gravity.CENTER_VERTICAL, 15, 3, 0, 0));

    }

    public void setInputTipsTv(String str){
        inutTipsTv.setText(str);
    }
    /**
     * Caps the badge at 99 and hides it for zero. For example, 150 shows "99", 0 leaves the badge
     * invisible, and 7 shows "7" in white on the red oval. Negative numbers are not clamped, so
     * they are shown.
     */
    public void setCommentNum(int num) {
        if(num>99){
            num=99;
        }
        flagMess.setNum(num + "");
        flagMess.setNumVisibility(num==0?INVISIBLE:VISIBLE);
        flagMess.setNumTextColor(Color.WHITE);
    }
    public void setCollected(boolean isCollection){
        shineCollect.setChecked(isCollection);
    }
    public NewPersonalConmmentView hideCollection(){
        shineCollect.setVisibility(View.GONE);
        return this;
    }
    /**
     * Besides checking the shine button, this colours the count orange when liked and black when
     * not, so the count and the icon always change together.
     */
    public void setLiked(boolean isLike){
        like.setNumTextColor(isLike?0xFFFF8801:0xff000000);
        shineLike.setChecked(isLike);
    }
    public void setLikeNum(int likeNum) {
        likeCount = likeNum;
        like.setNum(String.valueOf(likeNum));
    }
    /**
     * Steps the stored count by one and then redraws both the count and the icon. For example,
     * from 5 a like gives 6 and an unlike gives 4; at 0 an unlike stays at 0. Nothing checks the
     * previous state, so the caller must call this only when the state really flips, or the count
     * drifts.
     */
    public void changeLikeStatus(boolean isLike){
        if(isLike){
            likeCount = likeCount+1;
        }else{
            likeCount=likeCount>0?likeCount-1:likeCount;
        }
        setLikeNum(likeCount);
        setLiked(isLike);
    }
    public NewPersonalConmmentView hideShare(){
        share.setVisibility(GONE);
        return this;
    }

    /**
     * Stacks any view with a small count label. The view is fixed at 24×24 and pinned to the
     * bottom, left and right of the parent, which centres it horizontally. The label is positioned
     * relative to the view through its generated id.
     */
    public class MyFlag extends ConstraintLayout{
        private TextView num;
        public MyFlag(Context context, View myView) {
            super(context);
            // A generated id is needed because the label's constraint refers to this view by id.
            myView.setId(generateViewId());
            ConstraintLayout.LayoutParams params = LayoutHelper.createConstraint(24,24);
            params.bottomToBottom = 0;
            params.leftToLeft = 0;
            params.rightToRight = 0;
            addView(myView,params);

            num = new TextView(context);
            num.setTextColor(Color.BLACK);
            num.setTextSize(11);
            num.setGravity(Gravity.CENTER);
            addView(num, LayoutHelper.createConstraint(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0,
                    0, 0, 0,myView.getId(), AndroidUtilities.dp(17),48));

        }
        public void setNum(String str){
            num.setText(str);
        }
        public void setNumTextColor(int number){
            num.setTextColor(number);
        }
        /**
         * Gives the label a 16dp filled oval behind it, which turns the count into a badge. Only
         * the comment flag sets one, so the like count stays plain text.
         */
        public void setNumBackground(int color){
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.OVAL);
            gradientDrawable.setColor(color);
            gradientDrawable.setSize(AndroidUtilities.dp(16), AndroidUtilities.dp(16));
            num.setBackground(gradientDrawable);
        }
        public void setNumVisibility(int visibility) {
            num.setVisibility(visibility);
        }
    }
}
