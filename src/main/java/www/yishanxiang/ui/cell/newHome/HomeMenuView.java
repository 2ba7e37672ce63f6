/*
 * Builds a white horizontal strip of five tappable menu tiles, each an icon over a one-line label,
 * that share the row's width equally. Each tile's click handler first stores its own MenuType in
 * the shared menuType field and then passes that value to the registered OnHomeMenuClickListener.
 * The listener is read at click time, so it can be set at any point after construction. Taps made
 * while no listener is set only update menuType. MenuType pairs each constant with a label string,
 * and the inner MenuItem class builds a single tile.
 */
package www.yishanxiang.ui.cell.newHome;

import static www.yishanxiang.utils.AndroidUtilities.dp;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.component.roundedimageview.RoundedImageView;

public class HomeMenuView extends LinearLayout {

    /**
     * Stays null until setOnHomeMenuClickListener is called; every tile handler checks for null
     * before calling it, so an early tap is dropped and not an error.
     */
    private OnHomeMenuClickListener onHomeMenuClickListener;

    public void setOnHomeMenuClickListener(OnHomeMenuClickListener onHomeMenuClickListener) {
        this.onHomeMenuClickListener = onHomeMenuClickListener;
    }

    /**
     * Holds the type of the most recently tapped tile. It is null until the first tap and is
     * overwritten on each tap.
     */
    private MenuType menuType;

    public HomeMenuView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setPadding(dp(15), dp(10), dp(15), dp(10));
        setBackgroundColor(Color.WHITE);

        // Tiles are added left to right in the order they are built here, so reordering these
        // blocks reorders the menu on screen.
        MenuItem item = new MenuItem(context,  R.mipmap.nav_teacher_icon, "名师课");
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                menuType = MenuType.TEACHERCOURSE;
                if (onHomeMenuClickListener !=null){
                    onHomeMenuClickListener.onItemClick(menuType);
                }

            }
        });
         // A width of 0 with weight 1 gives the tiles equal shares of the width left after the 15
         // dp side paddings, whatever their label lengths; the later tiles repeat this so all five
         // stay the same width.
         addView(item, LayoutHelper.createLinear(0,LayoutHelper.WRAP_CONTENT,1,Gravity.CENTER_VERTICAL));

        MenuItem item2 = new MenuItem(context,  R.mipmap.nav_freecourse_icon, "李明说");
        item2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                menuType = MenuType.FREECOURSE;
                if (onHomeMenuClickListener !=null){
                    onHomeMenuClickListener.onItemClick(menuType);
                }
            }
        });
        addView(item2, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1, Gravity.CENTER_VERTICAL));


        MenuItem item3 = new MenuItem(context,  R.mipmap.nav_envaluation_icon, "测评");
        item3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                menuType = MenuType.EVALUATION;
                if (onHomeMenuClickListener !=null){
                    onHomeMenuClickListener.onItemClick(menuType);
                }
            }
        });
        addView(item3, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT,1, Gravity.CENTER_VERTICAL));


        MenuItem item4 = new MenuItem(context,  R.mipmap.nav_offlinecourse_icon, "线下课");
        item4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                menuType = MenuType.OFFLINECOURSE;
                if (onHomeMenuClickListener !=null){
                    onHomeMenuClickListener.onItemClick(menuType);
                }
            }
        });
        addView(item4, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT,1, Gravity.CENTER_VERTICAL));

        MenuItem item5 = new MenuItem(context,  R.mipmap.nav_live_icon, "直播课");
        item5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                menuType = MenuType.LIVELESSON;
                if (onHomeMenuClickListener !=null){
                    onHomeMenuClickListener.onItemClick(menuType);
                }
            }
        });
        addView(item5, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT,1, Gravity.CENTER_VERTICAL));
    }

    /**
     * Each constant carries a label string in courseName, set once through the constructor.
     */
    public enum MenuType{
        TEACHERCOURSE("名师课"),
        FREECOURSE("免费课"),
        TODAYANSWER("有问必答"),
        EVALUATION("测评"),
        OFFLINECOURSE("线下课"),
        LIVELESSON("直播");

        private String courseName;

        MenuType(String courseNmae) {
            this.courseName = courseNmae;
        }
    }


    public class MenuItem extends LinearLayout {

        /**
         * icoRedId is a drawable resource id shown as a 52 by 52 rounded icon centred above the
         * title. The selector background gives the whole tile, not just the icon, the pressed
         * feedback.
         */
        public  MenuItem(Context context, int icoRedId, String title){
            super(context);

            setOrientation(VERTICAL);
            setBackgroundDrawable(AppFonts.createSelectorNoLimitDrawable());
            RoundedImageView iconView = new RoundedImageView(context);
            iconView.setCornerRadiiDP(7f, 7f, 7f, 7f);
            iconView.setImageResource(icoRedId);
            addView(iconView, LayoutHelper.createLinear(52, 52, Gravity.CENTER_HORIZONTAL));

            TextView titleView = new TextView(context);
            titleView.setTextSize(12);
            titleView.setTextColor(0xff4e4e4e);
            titleView.setSingleLine(true);
            titleView.setText(title);
            // A label too long for its tile is cut in the middle with an ellipsis, which keeps
            // both its start and its end visible on the single line.
            titleView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            addView(titleView, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        }
    }
    /**
     * The click callback receives the MenuType of the tile that was tapped.
     */
    public interface OnHomeMenuClickListener {
        void onItemClick(HomeMenuView.MenuType courseMenuType);
    }

}
