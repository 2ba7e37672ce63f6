/*
 * Builds a full-screen gift popup: a stretched background image with a close icon and a receive
 * image laid over it. Taps on either image are forwarded to an optional listener as onReceive or
 * onCancel. Touches outside are ignored, and neither tap dismisses the dialog here, so closing is
 * left to the listener's owner.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import www.yishanxiang.R;
import www.yishanxiang.core.base.BaseDialog;
import www.yishanxiang.core.base.LayoutHelper;

public class PopNewGiftDialog extends BaseDialog {

    /**
     * May stay null; taps are then ignored.
     */
    private OnReceiveClickListener listener;

    public PopNewGiftDialog(Context context) {
        super(context);
    }

    public void setOnReceiveClickListener(OnReceiveClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View onCreateView(Context context) {
        setCanceledOnTouchOutside(false);
        // Clears the inherited container's background so only the image artwork is visible.
        container.setBackgroundResource(0);
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.mipmap.gift_pop_theme);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Insets the artwork by 18 at the sides and 70 at top and bottom. The button column below
        // is centred on the frame independently of these margins.
        frameLayout.addView(imageView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT,
                Gravity.CENTER, 18.0F, 70.0F, 18.0F, 70.0F));

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        frameLayout.addView(linearLayout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,
                Gravity.CENTER, 0.0F, 0.0F, 0.0F, 0.0F));

        ImageView closeView = new ImageView(context);
        closeView.setImageResource(R.mipmap.gift_pop_close);
        // The close icon sits first in the column, right-aligned with a right margin of 15.
        linearLayout.addView(closeView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT,
                0, 0, 15, 0));
        ImageView receiveView = new ImageView(context);
        receiveView.setImageResource(R.mipmap.gift_pop_receive);
        // The top margin of 400 pushes the receive image well below the close icon. Because the
        // column is centred vertically, changing this margin shifts both images.
        linearLayout.addView(receiveView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL,
                0, 400, 0, 0));
        receiveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onReceive();
            }
        });
        // Reports onCancel only; the dialog stays open unless the listener dismisses it.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onCancel();
            }
        });

        return frameLayout;
    }

    @Override
    protected void onDismissed() {
        dismiss();
    }

    /**
     * onReceive answers the receive image, onCancel the close icon.
     */
    public interface OnReceiveClickListener {
        void onReceive();

        void onCancel();
    }
}
