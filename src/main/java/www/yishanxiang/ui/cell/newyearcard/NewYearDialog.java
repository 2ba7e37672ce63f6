/*
 * Shows a modal New Year card: a close icon at the top right, a picture, and a share image below
 * it, stacked in the layout that onCreateView hands to BaseDialog. Tapping outside does not close
 * it. The close icon only calls dismiss. The listener hears about closing through the onDismissed
 * override and about sharing through the share image's click handler. With no listener set, both
 * events are dropped.
 */
package www.yishanxiang.ui.cell.newyearcard;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import www.yishanxiang.R;
import www.yishanxiang.core.base.BaseDialog;
import www.yishanxiang.core.base.LayoutHelper;

public class NewYearDialog extends BaseDialog {


    public void setOnNewYearListener(OnNewYearListener listener) {
        this.listener = listener;
    }

    /**
     * Stays null until setOnNewYearListener is called; both callbacks check for null before use.
     */
    private OnNewYearListener listener;


    public NewYearDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected View onCreateView(Context context) {
        setCanceledOnTouchOutside(false);
        // Removes the base container's background resource, so nothing is drawn behind the card's
        // images.
        container.setBackgroundResource(0);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        ImageView closeImg = new ImageView(context);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });
        closeImg.setImageResource(R.mipmap.samll_close);
        closeImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        linearLayout.addView(closeImg, LayoutHelper.createLinear(30, 30, Gravity.RIGHT));

        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.mipmap.new_year_dialogbg);
        linearLayout.addView(imageView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,
                LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

        ImageView shareImg = new ImageView(context);
        shareImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing leaves the dialog open; the listener decides what happens next.
                if (listener != null)
                    listener.onShare();
            }
        });
        shareImg.setImageResource(R.mipmap.new_year_dialogshare);
        linearLayout.addView(shareImg, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,
                LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 10, 0, 0));
        return linearLayout;
    }

    @Override
    protected void onDismissed() {
        if (listener != null)
            listener.onClose();
    }

    public interface OnNewYearListener {
        void onClose();

        void onShare();
    }
}
