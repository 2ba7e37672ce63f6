/*
 * Drop-down popup of menu rows (my homework, invite friends, class members) stacked vertically
 * over a background drawable, each row an inner MenuItemView. A row's click calls the matching
 * method on menuListener and then dismisses the popup. When no listener is set, the click does
 * nothing and the popup stays open. The invite row is created hidden, and the members row, being
 * last, drops its divider line.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;

public class ClassTopMenuView extends PopupWindow {

    public interface ClassMenuClickListener {
        void myShare();
        void myWork();
        void myMember();
    }

    /**
     * Public field, so it can be assigned directly as well as through setOnClassMenuClickListener;
     * both routes set the same listener.
     */
    public ClassMenuClickListener menuListener;

    public ClassTopMenuView(Context context) {
        super(context);
        FrameLayout rootFl = new FrameLayout(context);
        rootFl.setBackgroundResource(R.drawable.class_work_pop_back);
        setWidth(LayoutParams.WRAP_CONTENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        // The transparent window background leaves the rounded drawable of rootFl as the visible
        // shape while giving the popup a background for the outside-touch handling set below.
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.transparent));
        setFocusable(true);
        setTouchable(true);
        // Together with focusable, a tap outside the popup closes it.
        setOutsideTouchable(true);
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        rootFl.addView(container, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        MenuItemView myWorkItem = new MenuItemView(context, R.mipmap.class_write_work, "我的作业");
        container.addView(myWorkItem, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        myWorkItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss sits inside the null check, so without a listener the menu stays open
                // after the tap.
                if (menuListener != null) {
                    menuListener.myWork();
                    dismiss();
                }
            }
        });
        MenuItemView myShareItem = new MenuItemView(context, R.mipmap.class_share_icon, "邀请好友");
        // GONE takes no space and cannot be tapped, so myShare is unreachable until something
        // makes this row visible.
        myShareItem.setVisibility(View.GONE);
        container.addView(myShareItem, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        myShareItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuListener != null) {
                    menuListener.myShare();
                    dismiss();
                }
            }
        });
        MenuItemView myMemberItem = new MenuItemView(context, R.mipmap.class_member, "班级成员");
        // The last row hides its divider; the other rows keep the default visible line.
        myMemberItem.showLine(false);
        container.addView(myMemberItem, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        myMemberItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuListener != null) {
                    menuListener.myMember();
                    dismiss();
                }
            }
        });
        setAnimationStyle(R.style.PopAnimation);
        setContentView(rootFl);
    }

    /**
     * One menu row: a horizontal icon-plus-label line, then a 1px divider below it that is
     * indented 50 on the left.
     */
    class MenuItemView extends LinearLayout {

        private LinearLayout lineContainer;

        public MenuItemView(Context context, int icResId, String text) {
            super(context);
            setOrientation(LinearLayout.VERTICAL);
            LinearLayout container = new LinearLayout(context);
            container.setOrientation(LinearLayout.HORIZONTAL);
            addView(container,  LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT, 10.0f, 10.0f, 10.0f, 15.0f));
            ImageView icon = new ImageView(context);
            icon.setImageResource(icResId);
            container.addView(icon, LayoutHelper.createLinear(22, 22, Gravity.CENTER_VERTICAL));
            TextView textView = new TextView(context);
            textView.setText(text);
            textView.setTextSize(15f);
            textView.setTypeface(AppFonts.typeface);
            textView.setTextColor(Color.WHITE);
            container.addView(textView, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 10, 0, 0, 0));
            lineContainer = new LinearLayout(context);
            lineContainer.setOrientation(LinearLayout.HORIZONTAL);
            // White at alpha 0x1A (26 of 255, about 10%), which draws a faint line.
            lineContainer.setBackgroundColor(0x1AFFFFFF);
            addView(lineContainer,  LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, 1, 50.0f, 0.0f, 0.0f, 0.0f));
        }

        /**
         * Switches the divider between VISIBLE and GONE; GONE also removes its 1px height from the
         * row.
         */
        private void showLine(boolean isShow) {
            if (isShow) {
                lineContainer.setVisibility(VISIBLE);
            } else {
                lineContainer.setVisibility(GONE);
            }
        }

    }

    public void setOnClassMenuClickListener(ClassMenuClickListener event) {
        this.menuListener = event;
    }

}
