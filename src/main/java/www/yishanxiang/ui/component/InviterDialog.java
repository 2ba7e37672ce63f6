/*
 * A bottom-anchored action sheet built entirely in code. A transparent full-window frame holds a
 * vertical column of three full-width rows: save and share in white, and cancel in translucent
 * black. Each row forwards its tap to the listener set through setOnAdClickListener. None of the
 * rows dismisses the dialog, so closing it is left to the listener, which must be set before the
 * dialog is shown because each row calls it directly.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;

public class InviterDialog extends BaseDialog {
    private OnAdClickListener adClickListener;
    public void setOnAdClickListener(OnAdClickListener onAdClickListener){
        this.adClickListener = onAdClickListener;
    }
    public InviterDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {

        // The root frame fills the window and stays transparent, so only the button column is
        // visible and the rest of the dialog area stays see-through.
        FrameLayout frameLayout  = new FrameLayout(mContext);
        frameLayout.setBackgroundColor(Color.TRANSPARENT);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayout.setLayoutParams(layoutParams);
        setContentView(frameLayout);

        LinearLayout layoutInter = new LinearLayout(mContext);
        layoutInter.setBackgroundColor(Color.TRANSPARENT);
        layoutInter.setOrientation(LinearLayout.VERTICAL);
        // Bottom gravity with margins of 15 on the left and right and 35 at the bottom keeps the
        // column floating just above the lower edge of the frame.
        frameLayout.addView(layoutInter,LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,Gravity.BOTTOM,15,0,15,35));

        TextView savePhone = new TextView(mContext);
        savePhone.setText("保存到本地");
        savePhone.setGravity(Gravity.CENTER);
        savePhone.setTextColor(Color.BLACK);
        savePhone.setTextSize(16f);
        savePhone.setTypeface(AppFonts.textTypeface);
        savePhone.setBackgroundColor(Color.WHITE);
        savePhone.setPadding(0,AndroidUtilities.dp(10),0,AndroidUtilities.dp(10));
        // The first row has no top margin. The two rows after it get a top margin of 15 from
        // createLinear, which separates them.
        layoutInter.addView(savePhone,LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER));
        savePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               adClickListener.onSave();
            }
        });

        TextView saveShare = new TextView(mContext);
        saveShare.setText("分享好友");
        saveShare.setGravity(Gravity.CENTER);
        saveShare.setTextColor(Color.BLACK);
        saveShare.setTextSize(16f);
        saveShare.setTypeface(AppFonts.textTypeface);
        saveShare.setBackgroundColor(Color.WHITE);
        saveShare.setPadding(0,AndroidUtilities.dp(10),0,AndroidUtilities.dp(10));
        layoutInter.addView(saveShare,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,0,15,0,0));
        saveShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adClickListener.onShare();
            }
        });


        TextView cancle = new TextView(mContext);
        cancle.setText("取消");
        cancle.setGravity(Gravity.CENTER);
        cancle.setTextColor(Color.WHITE);
        cancle.setTextSize(16f);
        cancle.setTypeface(AppFonts.textTypeface);
        // 0xb3000000 is black with alpha 0xb3 (179 of 255, about 70 percent opaque), which sets
        // cancel apart from the two white rows.
        cancle.setBackgroundColor(0xb3000000);
        cancle.setPadding(0,AndroidUtilities.dp(10),0,AndroidUtilities.dp(10));
        layoutInter.addView(cancle,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,0,15,0,0));
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adClickListener.onCancel();
            }
        });

    }


    /**
     * One callback per row. Each fires once for each tap on its row and carries no data.
     */
    public interface OnAdClickListener{
        void onSave();
        void onCancel();
        void onShare();
    }
}
