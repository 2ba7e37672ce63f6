/*
 * Shows a quantity stepper: a minus box, the current count and a plus box in one row. Each tap
 * reads the count back from the text view, moves it by one within 1 to 999 and writes it back. It
 * then passes the resulting count to the AddAndDeleteListener, if one is set. The text view is the
 * source of truth, so setBookNum changes the count the next tap starts from.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;

public class AddAndDeleteView extends LinearLayout {

    private FrameLayout frameadd;
    private TextView tvnum;
    private FrameLayout framede;
    private ImageView delete;
    private ImageView add;
    /**
     * Overwritten from the text on every tap; its starting 1 matches the text set below.
     */
    private int num=1;
    private AddAndDeleteListener onAddAndDeleteListener;

    public AddAndDeleteView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);

        framede = new FrameLayout(context);
        AndroidUtilities.setCornerBackground(framede, 3, 3, 3, 3, 0xfff5f5f5);

        addView(framede, LayoutHelper.createLinear(25, 25));
        //删除
        delete = new ImageView(context);
        delete.setImageResource(R.mipmap.delete_book);
        framede.addView(delete, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));
        framede.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Parsing the text means a value set through setBookNum is honoured. That text
                // must be a plain decimal integer, or parseInt throws NumberFormatException.
                num = Integer.parseInt(tvnum.getText().toString());
                // At 1 the count stays unchanged and only a toast is shown; the listener below
                // still fires, here with 1.
                if (num==1)
                {
                    ToastUtils.show(context,"最少数量为1");
                }
                else
                {

                    num--;
                    tvnum.setText(String.valueOf(num));
                }
                if (onAddAndDeleteListener!=null){
                    onAddAndDeleteListener.addNum(num);
                }
            }
        });

        //数量
        tvnum = new TextView(context);
        tvnum.setTextSize(14);
        tvnum.setGravity(Gravity.CENTER);
        tvnum.setTextColor(0xFF4E4E4E);
        tvnum.setText("1");
        textBack(tvnum);
        tvnum.setPadding(AndroidUtilities.dp(10), 0, AndroidUtilities.dp(10),0);
        addView(tvnum, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, 25,Gravity.CENTER, 6,0, 0,0));

        //添加
        frameadd = new FrameLayout(context);
        frameadd.setEnabled(true);
        AndroidUtilities.setCornerBackground(frameadd, 2, 2, 2, 2, 0xfff5f5f5);

        addView(frameadd, LayoutHelper.createLinear(25, 25, Gravity.NO_GRAVITY,6, 0, 0, 0));

        add = new ImageView(context);
        add.setImageResource(R.mipmap.add_book);

        frameadd.addView(add, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));
        frameadd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                num = Integer.parseInt(tvnum.getText().toString());
                // The upper limit is fixed at 999. A tap at 999 shows a toast and reports 999
                // again, while a tap at 998 writes and reports 999.
                if (num==999)
                {
                    ToastUtils.show(context,"不能大于库存数量");
                }
                else
                {
                    num++;
                    tvnum.setText(String.valueOf(num));
                }
                if (onAddAndDeleteListener!=null){
                    onAddAndDeleteListener.addNum(num);
                }
            }
        });
    }
    public void setAddAndDeleteListener(AddAndDeleteListener onAddAndDeleteListener){
        this.onAddAndDeleteListener = onAddAndDeleteListener;
    }
    private void textBack(TextView textView) {
        GradientDrawable textBack = new GradientDrawable();
        textBack.setColor(0xfff5f5f5);
        textBack.setCornerRadius(AndroidUtilities.dp(3));
        textBack.setShape(GradientDrawable.RECTANGLE);
        textView.setBackgroundDrawable(textBack);
    }

    /**
     * Disabled frames do not deliver taps to their click listeners, so the count and the listener
     * calls stop while this is false; setBookNum still changes the text.
     */
    public void showEnable(boolean isEnable){
        if (isEnable){
            frameadd.setEnabled(true);
            framede.setEnabled(true);
        }else{
            frameadd.setEnabled(false);
            framede.setEnabled(false);
        }
    }

    public void setBookNum(String num){
        tvnum.setText(num);
    }


    /**
     * addNum receives the count after every plus or minus tap, whether or not the count changed.
     */
    public interface AddAndDeleteListener{
        void addNum(int num);
        void deleteNum(int num);
    }
}
