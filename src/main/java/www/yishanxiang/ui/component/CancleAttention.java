/*
 * A small popup holding one centred text label. Tapping the label calls the listener's cancle, and
 * every close of the popup, whether from code or from a tap outside, also calls the listener's
 * dismiss. Its width is fixed at 80 through AndroidUtilities.px, and its height wraps the text.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * 取消关注 弹窗
 */
public class CancleAttention extends PopupWindow {

    public CancleAttention(Context context){
        super(context);
        setWidth(AndroidUtilities.px(80));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a background drawable set and outside touches enabled, a tap outside closes the
        // popup, and that close goes through the overridden dismiss.
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.transparent));
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        LinearLayout layout  = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.TRANSPARENT);
        TextView cancle = new TextView(context);
        // This replaces the transparent colour set above, so the image becomes the visible bubble.
        layout.setBackgroundResource(R.mipmap.canale_attention_dialog);
        cancle.setText("取消关注");
        cancle.setGravity(Gravity.CENTER);
        cancle.setTextColor(Color.BLACK);
        // Tapping the label does not close the popup; the listener has to call dismiss itself if
        // the popup should close.
        cancle.setOnClickListener(v->{
            if(null == this.listener) return;
            listener.cancle();
        });
        layout.addView(cancle,LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER));
        setAnimationStyle(R.style.PopAnimation);
        setContentView(layout);
    }
    public onCancleClickListener listener;
    /**
     * super.dismiss runs first, so the popup is already closed when the listener hears about it.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if(listener!=null){
            listener.dismiss();
        }
    }

    public void setOnCancleClickListener(onCancleClickListener listener){
        this.listener = listener;
    }

    public interface onCancleClickListener{
        void cancle();
        void dismiss();
    }
}
