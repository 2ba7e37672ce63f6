/*
 * Builds a scrollable settings page in code: a ScrollView fills this RelativeLayout and holds one
 * vertical LinearLayout. The constructor adds thirteen rows to it through createItemView, then a
 * centred logout row. Every row, logout included, sends its click to a single ISetOnClickListener,
 * passing the clicked row, so the receiver tells rows apart by their ids. The listener field is
 * read at click time, so setiSetOnClickListener may be called any time after construction, and
 * until then clicks do nothing. Rows reuse the same child ids, so a child id is unique only inside
 * its own row.
 */
package com.pridavan.dyzx.view.teacher;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.DimenList;
import com.pridavan.dyzx.base.LayoutParamsFactory;
import com.pridavan.dyzx.interfaces.ISetOnClickListener;
import com.pridavan.dyzx.view.CircleImageView;

import www.yishanxiang.R;

public class TeacherSetView extends RelativeLayout {
    /**
     * Kept so createItemView can build child views after the constructor has stored it.
     */
    private Context mContext;
    private ISetOnClickListener iSetOnClickListener;
    /**
     * Public, so holders of this view can reach the row list; its children are the rows in the
     * order they were added.
     */
    public LinearLayout parentLlay;
    public RelativeLayout logoutRlay;

    public TeacherSetView(Context context) {
        super(context);
        mContext = context;
        this.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f7f7f7));
        ScrollView scrollView = new ScrollView(mContext);
        // Over-scroll effects are turned off, so the page stops at its ends without an edge
        // effect.
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        this.addView(scrollView, LayoutParamsFactory.createRelativeParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        parentLlay = new LinearLayout(mContext);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(parentLlay, LayoutParamsFactory.createRelativeParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // The head row is the only one with iType 0, which gives it an avatar image instead of a
        // value text. Its padding keys are 20 at the top and bottom instead of 13.
        createItemView(parentLlay, R.id.set_head_rlay, 0, true, R.string.set_image_photo,
                new int[]{13, 20, 13, 20}, new int[]{0, 0, 0, 0}, new int[]{0, 0, 10, 0});
        createItemView(parentLlay, R.id.set_nickname_rlay, 1, true, R.string.set_nickname,
                new int[]{13, 13, 13, 13}, new int[]{0, 1, 0, 0}, new int[]{0, 0, 10, 0});
        // Phone and invite-code rows differ from their neighbours only in the second value of
        // ints1, 10 instead of 1, which is passed on to LayoutParamsFactory.createLinearParams.
        createItemView(parentLlay, R.id.set_phone_rlay, 1, true, R.string.set_phone,
                new int[]{13, 13, 13, 13}, new int[]{0, 10, 0, 0}, new int[]{0, 0, 10, 0});
        createItemView(parentLlay, R.id.set_name_rlay, 1, true, R.string.set_introduction,
                new int[]{13, 13, 13, 13}, new int[]{0, 1, 0, 0}, new int[]{0, 0, 10, 0});
        createItemView(parentLlay, R.id.set_cert_rlay, 1, true, R.string.set_certifica,
                new int[]{13, 13, 13, 13}, new int[]{0, 1, 0, 0}, new int[]{0, 0, 10, 0});
        // Sex and age pass isShowarrow false: they get no arrow, and their value text is aligned
        // to the row's end instead.
        createItemView(parentLlay, R.id.set_sex_rlay, 1, false, R.string.set_sex,
                new int[]{13, 13, 13, 13}, new int[]{0, 1, 0, 0}, new int[]{0, 0, 10, 0});
        createItemView(parentLlay, R.id.set_age_rlay, 1, false, R.string.set_age,
                new int[]{13, 13, 13, 13}, new int[]{0, 1, 0, 0}, new int[]{0, 0, 10, 0});
        createItemView(parentLlay, R.id.set_mar_status_rlay, 1, true, R.string.set_marital_status,
                new int[]{13, 13, 13, 13}, new int[]{0, 1, 0, 0}, new int[]{0, 0, 10, 0});
        createItemView(parentLlay, R.id.set_invit_code_rlay, 1, true, R.string.set_invitercode,
                new int[]{13, 13, 13, 13}, new int[]{0, 10, 0, 0}, new int[]{0, 0, 10, 0});
        createItemView(parentLlay, R.id.set_address_rlay, 1, true, R.string.set_address,
                new int[]{13, 13, 13, 13}, new int[]{0, 1, 0, 0}, new int[]{0, 0, 10, 0});
        createItemView(parentLlay, R.id.set_clear_cache_rlay, 1, true, R.string.set_cache,
                new int[]{13, 13, 13, 13}, new int[]{0, 1, 0, 0}, new int[]{0, 0, 10, 0});
        createItemView(parentLlay, R.id.set_about_rlay, 1, true, R.string.set_about,
                new int[]{13, 13, 13, 13}, new int[]{0, 1, 0, 0}, new int[]{0, 0, 10, 0});
        createItemView(parentLlay, R.id.set_acc_and_safety_rlay, 1, true, R.string.set_acc_and_safety,
                new int[]{13, 13, 13, 13}, new int[]{0, 1, 0, 0}, new int[]{0, 0, 10, 0});
        //退出登录
        logoutRlay = new RelativeLayout(mContext);
        logoutRlay.setId(R.id.set_logout_rlay);
        logoutRlay.setBackgroundResource(R.color.white);
        logoutRlay.setPadding(DimenList.dimens.get(13), DimenList.dimens.get(13),
                DimenList.dimens.get(13), DimenList.dimens.get(13));
        // Logout is a separate row with 20 as the second value passed to createLinearParams, and
        // it is built here rather than through createItemView.
        parentLlay.addView(logoutRlay, LayoutParamsFactory.createLinearParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 20, 0, 0));

        TextView logoutTextView = new TextView(mContext);
        logoutTextView.setId(R.id.set_logout_tv);
        logoutTextView.setTextColor(mContext.getResources().getColor(R.color.color_f92c1b));
        logoutTextView.setTextSize(15);
        logoutTextView.setText(R.string.set_logout);
        LayoutParams layoutParams = LayoutParamsFactory.createRelativeParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The two rules centre the logout text both across and down the row.
        layoutParams.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
        layoutParams.addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE);
        logoutRlay.addView(logoutTextView, layoutParams);

        // Must run after logoutRlay is created; if it ran before, the null check would skip
        // attaching the logout click.
        setListener();
    }

    /**
     * Adds one row to parent. ints holds four DimenList keys for the row's padding (left, top,
     * right, bottom), ints1 holds four values for the row's LinearLayout params, and ints2 holds
     * four avatar margins that are used only when iType is 0. A null array counts as all zeros;
     * for example, ints {13,13,13,13} pads every side with the size stored under key 13.
     */
    private void createItemView(LinearLayout parent, int id, int iType, boolean isShowarrow, int string,
                                int[] ints, int[] ints1, int[] ints2) {
        try {
            int p, p1, p2, p3;
            // An array with fewer than four entries throws ArrayIndexOutOfBoundsException here.
            // The catch below handles it, and the row is never added, because addView comes later.
            if (ints != null) {
                p = ints[0];
                p1 = ints[1];
                p2 = ints[2];
                p3 = ints[3];
            } else {
                p = p1 = p2 = p3 = 0;
            }
            int p4, p5, p6, p7;
            if (ints1 != null) {
                p4 = ints1[0];
                p5 = ints1[1];
                p6 = ints1[2];
                p7 = ints1[3];
            } else {
                p4 = p5 = p6 = p7 = 0;
            }
            int p8, p9, p10, p11;
            if (ints2 != null) {
                p8 = ints2[0];
                p9 = ints2[1];
                p10 = ints2[2];
                p11 = ints2[3];
            } else {
                p8 = p9 = p10 = p11 = 0;
            }

            RelativeLayout rlay = new RelativeLayout(mContext);
            rlay.setId(id);
            rlay.setBackgroundResource(R.color.white);
            // The padding values are DimenList keys, not sizes, so each must be a key present in
            // DimenList.dimens.
            rlay.setPadding(DimenList.dimens.get(p), DimenList.dimens.get(p1), DimenList.dimens.get(p2), DimenList.dimens.get(p3));
            parent.addView(rlay, LayoutParamsFactory.createLinearParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, p4, p5, p6, p7));

            TextView textView = new TextView(mContext);
            // Every row gives its title the same id, so a lookup must start from the row view, not
            // from this whole page.
            textView.setId(R.id.set_title_iv);
            textView.setTextColor(mContext.getResources().getColor(R.color.black));
            textView.setTextSize(15);
            textView.setText(string);
            LayoutParams layoutParams = LayoutParamsFactory.createRelativeParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
            rlay.addView(textView, layoutParams);

            // iType 0 builds an avatar; any other value builds a value text.
            if (iType == 0) {
                CircleImageView circleImageView = new CircleImageView(mContext);
                circleImageView.setId(R.id.set_img_iv);
                circleImageView.setImageResource(R.mipmap.people);
                // The avatar size (51 by 51) and the ints2 margins are passed to
                // LayoutParamsFactory; for the head row ints2 is {0,0,10,0}.
                LayoutParams layoutParams1 = LayoutParamsFactory.createRelativeParamsWithMargins(51,
                        51, p8, p9, p10, p11);
                layoutParams1.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
                // START_OF names the arrow, which is added later in this method; RelativeLayout
                // resolves such rules at layout time, so the order of adding does not matter.
                layoutParams1.addRule(START_OF, R.id.set_arrows_iv);
                rlay.addView(circleImageView, layoutParams1);
            } else {
                TextView textView1 = new TextView(mContext);
                // The value text is added empty and is shared by id across rows, so it is filled
                // in through the row view.
                textView1.setId(R.id.set_content_iv);
                textView1.setTextColor(mContext.getResources().getColor(R.color.color_767676));
                textView1.setTextSize(15);
                // The margins here are fixed at 0,0,10,0, so ints2 has no effect on rows with
                // iType other than 0.
                LayoutParams layoutParams1 = LayoutParamsFactory.createRelativeParamsWithMargins(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT, 0, 0, 10, 0);
                layoutParams1.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
                // With an arrow, the value sits just before it; without one, it moves to the row's
                // end.
                if (isShowarrow) {
                    layoutParams1.addRule(START_OF, R.id.set_arrows_iv);
                } else {
                    layoutParams1.addRule(ALIGN_PARENT_END);
                }
                rlay.addView(textView1, layoutParams1);
            }

            if (isShowarrow) {
                ImageView imageView = new ImageView(mContext);
                imageView.setId(R.id.set_arrows_iv);
                imageView.setBackgroundResource(R.mipmap.right_arrows_icon);
                // The arrow's size, 18 by 18, is passed to LayoutParamsFactory and does not come
                // from a DimenList key.
                LayoutParams layoutParams1 = LayoutParamsFactory.createRelativeParams(18, 18);
                layoutParams1.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
                layoutParams1.addRule(ALIGN_PARENT_END);
                rlay.addView(imageView, layoutParams1);
            }
            // The row forwards itself as v, so the receiver can branch on v.getId(), the id passed
            // in.
            rlay.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click that comes before any listener is set is ignored instead of
                    // throwing.
                    if (iSetOnClickListener != null) {
                        iSetOnClickListener.mOnClickCallBackListener(v);
                    }
                }
            });
        } catch (Exception e) {
            // Any exception stops this row at the step it had reached; parts already added stay,
            // and later rows are still built.
            e.printStackTrace();
        }
    }

    /**
     * Attaches the logout click; it forwards the same way as the rows made in createItemView.
     */
    private void setListener() {
        //退出登录
        if (logoutRlay != null) {
            logoutRlay.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iSetOnClickListener != null) {
                        iSetOnClickListener.mOnClickCallBackListener(v);
                    }
                }
            });
        }
    }

    /**
     * The click handlers read this field on each click, so a new listener applies to later clicks,
     * and null turns the callbacks off.
     */
    public void setiSetOnClickListener(ISetOnClickListener onClickListener) {
        this.iSetOnClickListener = onClickListener;
    }
}
