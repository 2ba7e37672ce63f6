/*
 * A dialog that lets the user pick one playback speed out of 1.0, 1.25, 1.5 and 2.0. onCreate
 * builds a white panel with a title row and a close icon, then four full-width rows, each with a
 * label on the left and a check icon on the right, separated by divider lines. Tapping a row sends
 * its speed as a float to the registered SpeedItemClickListener and moves the single visible check
 * to that row. The dialog stays open until the close icon is pressed. The selection lives only in
 * the visibility of the four check icons, so freshly built views always start with 1.0 checked,
 * whatever speed the player is using.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;

public class VideoSpeedDialog extends BaseDialog {

    private TextView speedLabel10,speedLabel125,speedLabel15,speedLabel20;
    /**
     * After onCreate and after any select method, exactly one of these icons is VISIBLE and the
     * other three are INVISIBLE.
     */
    private ImageView speed1Check,speed125Check,speed15Check,speed2Check;

    public VideoSpeedDialog(Context context) {
        super(context);
        // onCreate reads mContext to create every view, so it has to hold the context before the
        // views are built.
        this.mContext = context;

    }

    @Override
    protected void onCreate() {
        LinearLayout contentLayout = new LinearLayout(mContext);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        AndroidUtilities.setCornerBackground(contentLayout, AndroidUtilities.dp(5),AndroidUtilities.dp(5),0,0, Color.WHITE);
        FrameLayout titleLayout = new FrameLayout(mContext);
        contentLayout.addView(titleLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView speedTvTitle = new TextView(mContext);

        speedTvTitle.setTypeface(AppFonts.regular);
        speedTvTitle.setText("选择倍速");
        speedTvTitle.setTextSize(16);
        speedTvTitle.setTextColor(Color.BLACK);
        titleLayout.addView(speedTvTitle, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL,20f,20f,0f,20f));
        //关闭按钮
        ImageView closePlayer = new ImageView(mContext);
        closePlayer.setImageResource(R.mipmap.close);
        closePlayer.setScaleType(ImageView.ScaleType.CENTER_CROP);
        titleLayout.addView(closePlayer,LayoutHelper.createFrame(15,15f,Gravity.RIGHT|Gravity.CENTER_VERTICAL,0f,0f,20f,0f));
        // The close icon is the only control here that dismisses the dialog.
        closePlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // A plain ViewGroup.LayoutParams height of 1 means one pixel. The same line follows every
        // speed row except the last.
        contentLayout.addView(new DivLinView(mContext),new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout lnl_main2 = new LinearLayout(mContext);
        lnl_main2.setOrientation(LinearLayout.VERTICAL);
        contentLayout.addView(lnl_main2,LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout box1 = new FrameLayout(mContext);
        lnl_main2.addView(box1,LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_VERTICAL));
        // The whole row box is the click target, so a tap anywhere across the row's full width
        // selects that speed.
        box1.setOnClickListener(https-> selectNormalSpeed(https));
        speedLabel10  = new TextView(mContext);
        speedLabel10.setText("1.0");
        speedLabel10.setTextColor(0xFF4E4E4E);
        speedLabel10.setTextSize(15);
        box1.addView(speedLabel10,LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL,20f,0f,0f,0f));
        speed1Check = new ImageView(mContext);
        // 1.0 starts checked. The other three icons start INVISIBLE rather than GONE, so they
        // still take part in layout and every row keeps the same size whichever one is checked.
        speed1Check.setVisibility(View.VISIBLE);
        speed1Check.setImageResource(R.mipmap.chose_card);
        box1.addView(speed1Check,LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL|Gravity.RIGHT,0f,15f,15f,15f));
        lnl_main2.addView(new DivLinView(mContext),new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        FrameLayout box125 = new FrameLayout(mContext);
        lnl_main2.addView(box125,LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_VERTICAL));
        box125.setOnClickListener(https->selectSpeed125(https));
        speedLabel125 = new TextView(mContext);
        speedLabel125.setText("1.25");
        speedLabel125.setTextColor(0xFF4E4E4E);
        speedLabel125.setTextSize(15);
        box125.addView(speedLabel125,LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL,20f,0f,0f,0f));
        speed125Check = new ImageView(mContext);
        speed125Check.setVisibility(View.INVISIBLE);
        speed125Check.setImageResource(R.mipmap.chose_card);
        box125.addView(speed125Check,LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL|Gravity.RIGHT,0f,15f,15f,15f));
        lnl_main2.addView(new DivLinView(mContext),new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        FrameLayout box15 = new FrameLayout(mContext);
        lnl_main2.addView(box15,LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_VERTICAL));
        box15.setOnClickListener(https->selectSpeed15(https));
        speedLabel15 = new TextView(mContext);
        speedLabel15.setText("1.5");
        speedLabel15.setTextColor(0xFF4E4E4E);
        speedLabel15.setTextSize(15);
        box15.addView(speedLabel15,LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL,20f,0f,0f,0f));
        speed15Check = new ImageView(mContext);
        speed15Check.setVisibility(View.INVISIBLE);
        speed15Check.setImageResource(R.mipmap.chose_card);
        box15.addView(speed15Check,LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL|Gravity.RIGHT,0f,15f,15f,15f));
        lnl_main2.addView(new DivLinView(mContext),new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        FrameLayout box2 = new FrameLayout(mContext);
        lnl_main2.addView(box2,LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_VERTICAL));
        box2.setOnClickListener(https->selectSpeed2(https));
        speedLabel20 = new TextView(mContext);
        speedLabel20.setText("2.0");
        speedLabel20.setTextColor(0xFF4E4E4E);
        speedLabel20.setTextSize(15);
        box2.addView(speedLabel20,LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL,20f,0f,0f,0f));
        speed2Check = new ImageView(mContext);
        speed2Check.setVisibility(View.INVISIBLE);
        speed2Check.setImageResource(R.mipmap.chose_card);
        box2.addView(speed2Check,LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL|Gravity.RIGHT,0f,15f,15f,15f));
        setContentView(contentLayout);
    }

    /**
     * All four select methods follow the same steps: notify the listener, then show only their own
     * check. Both steps sit inside the null check, so with no listener set a tap changes neither
     * the speed nor the check marks.
     */
    private void selectNormalSpeed(View view){
        if (speedListener != null) {
            // The int literal 1 widens to the float parameter, so the listener receives 1.0f.
            speedListener.onIndex(1);
            speed1Check.setVisibility(View.VISIBLE);
            speed125Check.setVisibility(View.INVISIBLE);
            speed15Check.setVisibility(View.INVISIBLE);
            speed2Check.setVisibility(View.INVISIBLE);
        }
    }
    private void selectSpeed125(View view){
        if (speedListener != null) {
            // 1.25 needs the f suffix because a double literal does not convert implicitly to the
            // float parameter.
            speedListener.onIndex(1.25f);
            speed1Check.setVisibility(View.INVISIBLE);
            speed125Check.setVisibility(View.VISIBLE);
            speed15Check.setVisibility(View.INVISIBLE);
            speed2Check.setVisibility(View.INVISIBLE);
        }
    }
    private void selectSpeed15(View view){
        if (speedListener != null) {
            speedListener.onIndex(1.5f);
            speed1Check.setVisibility(View.INVISIBLE);
            speed125Check.setVisibility(View.INVISIBLE);
            speed15Check.setVisibility(View.VISIBLE);
            speed2Check.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * The int literal 2 widens to 2.0f. None of the select methods dismisses the dialog, so the
     * user can switch speeds several times before closing it.
     */
    private void selectSpeed2(View view){
        if (speedListener != null) {
            speedListener.onIndex(2);
            speed1Check.setVisibility(View.INVISIBLE);
            speed125Check.setVisibility(View.INVISIBLE);
            speed15Check.setVisibility(View.INVISIBLE);
            speed2Check.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives the chosen speed and is set through setOnBottomLisetener. While it is null, the
     * rows do nothing when tapped.
     */
    private SpeedItemClickListener speedListener;

    public SpeedItemClickListener getOnBottomLisetener() {
        return speedListener;
    }

    public void setOnBottomLisetener(SpeedItemClickListener lisetener) {
        speedListener = lisetener;
    }

    /**
     * The argument is the speed value itself (1.0f, 1.25f, 1.5f or 2.0f), not the position of the
     * row.
     */
    public interface SpeedItemClickListener {
        void onIndex(float speed);
    }
}
