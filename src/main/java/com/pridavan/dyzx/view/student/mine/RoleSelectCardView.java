/*
 * Builds a selectable card from an inflated layout that holds a background, an avatar, a check
 * mark, a title and a subtitle. Callers fill it through the bind methods and change its state with
 * setRoleSelected, which keeps the selected flag, the background drawable and the check mark in
 * step. A new card starts unselected and shows the father avatar.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import www.yishanxiang.R;

/**
 * 小家成员身份选择卡片。
 */
public class RoleSelectCardView extends RelativeLayout {

    /**
     * Role codes accepted by bindAvatarByRole. Only ROLE_CHILD and ROLE_MOMMY pick their own
     * image.
     */
    public static final int ROLE_DADDY = 1;
    public static final int ROLE_MOMMY = 2;
    public static final int ROLE_SPOUSE = 3;
    public static final int ROLE_CHILD = 4;

    private ImageView avatarIv;
    private ImageView checkIv;
    private TextView titleTv;
    private TextView subTitleTv;
    private View cardBg;
    /**
     * Holds the last value passed to setRoleSelected, which is the only method that writes it.
     */
    private boolean selected = false;

    public RoleSelectCardView(Context context) {
        super(context);
        initView();
    }

    public RoleSelectCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Lets the inflated children draw past this card's bounds and padding.
        setClipChildren(false);
        setClipToPadding(false);
        // Inflating with attachToRoot true puts the layout's views directly under this card, so
        // the findViewById calls below search them.
        LayoutInflater.from(getContext()).inflate(R.layout.item_small_family_role_card, this, true);
        cardBg = findViewById(R.id.role_card_bg);
        avatarIv = findViewById(R.id.iv_role_head);
        checkIv = findViewById(R.id.iv_role_check);
        titleTv = findViewById(R.id.tv_role_title);
        subTitleTv = findViewById(R.id.tv_role_subtitle);
        avatarIv.setImageResource(R.mipmap.family_tree_avatar_father);
        // Applies the unselected look at once, so a new card never shows the check mark.
        setRoleSelected(false);
    }

    /**
     * 绑定头像
     *
     * @param avatarRes 头像
     */
    public void bindAvatar(int avatarRes) {
        avatarIv.setImageResource(avatarRes);
    }

    /**
     * 绑定头像类型
     *
     * @param role {@link RoleSelectCardView#ROLE_DADDY},{@link RoleSelectCardView#ROLE_MOMMY},
     * {@link RoleSelectCardView#ROLE_SPOUSE},{@link RoleSelectCardView#ROLE_CHILD}
     */
    public void bindAvatarByRole(int role) {
        // Any value other than ROLE_CHILD or ROLE_MOMMY falls through to the father image. That
        // includes ROLE_DADDY, ROLE_SPOUSE and unknown codes, so role 3 shows the father avatar.
        if (role == ROLE_CHILD) {
            avatarIv.setImageResource(R.mipmap.family_tree_avatar_child_girl);
        } else if (role == ROLE_MOMMY) {
            avatarIv.setImageResource(R.mipmap.family_tree_avatar_mother);
        } else {
            avatarIv.setImageResource(R.mipmap.family_tree_avatar_father);
        }
    }

    /**
     * 绑定角色文案
     *
     * @param title    标题文案
     * @param subtitle 副标题文案
     */
    public void bindTitle(String title, String subtitle) {
        titleTv.setText(title);
        // A null or empty subtitle hides the subtitle view instead of showing blank text.
        if (subtitle != null && !subtitle.isEmpty()) {
            subTitleTv.setText(subtitle);
        } else {
            subTitleTv.setVisibility(GONE);
        }
    }

    /**
     * 是否选中
     */
    public boolean isRoleSelected() {
        return selected;
    }

    /**
     * 设置是否选中
     */
    public void setRoleSelected(boolean sel) {
        // The background and the check visibility are set from the same flag, so the reported
        // state and the drawn state change together.
        selected = sel;
        cardBg.setBackgroundResource(sel ? R.drawable.small_family_role_card_selected : R.drawable.small_family_role_card_normal);
        checkIv.setVisibility(sel ? VISIBLE : GONE);
    }

}
