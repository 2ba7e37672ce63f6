/*
 * A two-button notice dialog: onCreateView builds a title, a message, a divider and a row holding
 * cancel and confirm buttons, with default texts set in code. Both buttons close the dialog, and
 * only confirm then calls OnSelectListener.ok. The title, message and cancel views are created
 * only in onCreateView, so setTitle and setShowCancle act on views that exist only once it has
 * run.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseViewDialog;
import www.yishanxiang.core.base.LayoutHelper;

public class VoiceMessageDialog extends BaseViewDialog {
    private TextView cancelTv, title,tv;
    private OnSelectListener selectListener;
    public VoiceMessageDialog(Context mContext) {
        super(mContext);
    }
    @Override
    protected View onCreateView(Context context) {
        LinearLayout mView = new LinearLayout(context);
        mView.setLayoutParams(LayoutHelper.createLinear(317, 139));
        mView.setOrientation(LinearLayout.VERTICAL);

        title = new TextView(context);
        title.setTextSize(18);
        title.setTypeface(AppFonts.regular);
        title.setText("温馨提示");
        title.setTextColor(0xFF000000);
        mView.addView(title, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 24f, 26f, 0f, 0f));

        tv = new TextView(context);
        tv.setTextSize(18);
        tv.setTypeface(AppFonts.regular);
        tv.setText("系统将通过电话语音告知验证码，请注意接听");
        tv.setTextColor(0xFF4E4E4E);
        mView.addView(tv, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 24f, 29f, 24f, 0f));

        mView.addView(new DivLinView(context), LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 1, 0f, 32f, 0f, 0f));

        LinearLayout layout_button = new LinearLayout(context);
        // Fixed-height button row. Its two buttons split the width by weight, with the divider
        // between them.
        mView.addView(layout_button, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 57));
        layout_button.setOrientation(LinearLayout.HORIZONTAL);

        cancelTv = new TextView(context);
        cancelTv.setTextColor(Color.BLACK);
        cancelTv.setText("取消");
        cancelTv.setTypeface(AppFonts.regular);
        cancelTv.setTextSize(20);
        cancelTv.setGravity(Gravity.CENTER);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only dismisses. The listener's cancle method is never called from this
                // dialog.
                dismiss();
            }
        });
        // Width 0 with weight 1.0 on both buttons makes them share the space the divider leaves,
        // half each.
        layout_button.addView(cancelTv, LayoutHelper.createLinear(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));

        View divider = new View(context);
        divider.setBackgroundColor(0xFFE3E3E5);
        layout_button.addView(divider, LayoutHelper.createLinear(1, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView tv_ok = new TextView(context);
        tv_ok.setTextColor(Color.BLACK);
        tv_ok.setText("确定");
        tv_ok.setTypeface(AppFonts.regular);
        tv_ok.setTextSize(20);
        tv_ok.setGravity(Gravity.CENTER);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss runs before ok, so the listener is called while the dialog is already
                // closing.
                dismiss();
                if (selectListener != null) {
                    selectListener.ok( );
                }
            }
        });
        layout_button.addView(tv_ok, LayoutHelper.createLinear(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
        return mView;
    }


    /**
     * Nothing is released here. selectListener stays set for later showings.
     */
    @Override
    protected void onDismissed() {

    }
    /**
     * Replaces the default title and message. title and tv are null until onCreateView runs, so
     * calling this earlier throws a NullPointerException.
     */
    public void setTitle(String title1,String tv1)
    {
        title.setText(title1);
        tv.setText(tv1);
    }
    public interface OnSelectListener {
        public void ok( );
        public void cancle();
    }
    public void setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }
    /**
     * The null check makes a call before the views exist do nothing. With cancel GONE, confirm is
     * the only weighted child and takes all the width the divider leaves.
     */
    public void setShowCancle(boolean showCancle){
        if(cancelTv!=null)
            cancelTv.setVisibility(showCancle?View.VISIBLE:View.GONE);
    }
}
