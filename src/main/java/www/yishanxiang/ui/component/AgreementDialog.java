/*
 * Shows a modal agreement dialog. It has a title, the agreement text from resources in a scrolling
 * area, a tappable line naming the full documents, and a row with a decline button and an accept
 * button. Each tap goes to the OnAgreementListener set by the caller. Only the accept button saves
 * acceptance in AccountController and dismisses the dialog itself; the decline button and the
 * document line leave closing to the listener. The window spans the full width and is centered,
 * and neither the back key nor a touch outside closes it.
 */
package www.yishanxiang.ui.component;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.SpanTextBuilder;

public class AgreementDialog extends Dialog {

   /**
    * Null until setOnAgreementListener is called. Every click handler checks for null, so taps
    * with no listener do nothing, except accept, which still saves and dismisses.
    */
   private OnAgreementListener listener;

    // The back key is ignored: the user has to agree or decline.
    @Override
    public void onBackPressed() {
    }

    public void setOnAgreementListener(OnAgreementListener o) {
        this.listener = o;
    }

    public AgreementDialog(Context context) {
        super(context, R.style.ProgressDialog);
        setCanceledOnTouchOutside(false);
        // Runs before setContentView and only edits the window's layout attributes.
        setWindow();
        LinearLayout mContainer = new LinearLayout(context);
        mContainer.setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(20), AndroidUtilities.dp(15), AndroidUtilities.dp(15));
        AndroidUtilities.setCornerBackground(mContainer, 7, 7, 7, 7, 0xFFffffff);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        setContentView(mContainer);
        TextView title=new TextView(context);
        title.setTextSize(19);
        title.setTextColor(0xff4E4E4E);
        title.setText("示例学堂使用协议及隐私条款概要");
        title.setGravity(Gravity.CENTER);
        mContainer.addView(title,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL));
        ScrollView scrollView=new ScrollView(context);
        scrollView.setVerticalScrollBarEnabled(false);
        // The scroll area has a fixed height of 300, so a long agreement text scrolls inside it
        // instead of growing the dialog.
        mContainer.addView(scrollView,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,300,0f,10f,0f,0f));
        TextView msg =new TextView(context);
        msg.setTextSize(15);
        msg.setTextColor(0xff5E5E5E);
        msg.setText(context.getResources().getText(R.string.agreement));
        scrollView.addView(msg,LayoutHelper.createScroll(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT));
        TextView look=new TextView(context);
        look.setTextSize(15);
        // The listener sits on the whole line, so a tap anywhere on it, not only on the two
        // bracketed titles, calls onClickAgreement.
        look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onClickAgreement();
                }
            }
        });
        look.setText(SpanTextBuilder.getBuilder(context,"你可以查看完整版")
                .setForegroundColor(0xff5E5E5E)
                .append("《示例学堂服务使用协议》")
                .setForegroundColor(0xffff7800)
                .append("及")
                .setForegroundColor(0xff5E5E5E)
                .append("《示例学堂隐私条款》")
                .setForegroundColor(0xffff7800)
                .create());
        mContainer.addView(look,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,0f,15f,0f,0f));
        LinearLayout buttonLayout=new LinearLayout(context);
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        mContainer.addView(buttonLayout,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,0f,15f,0f,0f));
        TextView disagree=new TextView(context);
        disagree.setText("不同意");
        disagree.setTextSize(17);
        disagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    // Declining does not dismiss; the listener decides whether to close the dialog
                    // or leave the app.
                    listener.onNoAgree();
                }
            }
        });
        disagree.setGravity(Gravity.CENTER);
        disagree.setPadding(0,AndroidUtilities.dp(10),0,AndroidUtilities.dp(10));
        // The decline button is outlined and white, while the accept button below uses the same
        // stroke filled with orange.
        GradientDrawable gd1 = new GradientDrawable();
        gd1.setStroke(1, 0xffff8700);
        gd1.setCornerRadius(AndroidUtilities.dp(5));
        gd1.setColor(Color.WHITE);
        disagree.setBackground(gd1);
        disagree.setTextColor(0xffff8700);
        // Both buttons have width 0 and weight 1, so they split the row evenly.
        buttonLayout.addView(disagree,LayoutHelper.createLinear(0,LayoutHelper.WRAP_CONTENT,1f));
        TextView agree=new TextView(context);
        agree.setText("同意");
        agree.setTextSize(17);
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acceptance is saved first, then the dialog is dismissed, then the listener is
                // called. When onAgree runs, the flag is already stored and the dialog is gone.
                AccountController.getInstance().setAgreement(true);
                dismiss();
                if(listener!=null){
                    listener.onAgree();
                }
            }
        });
        agree.setGravity(Gravity.CENTER);
        agree.setPadding(0,AndroidUtilities.dp(10),0,AndroidUtilities.dp(10));
        GradientDrawable gd2 = new GradientDrawable();
        gd2.setStroke(1, 0xffff8700);
        gd2.setCornerRadius(AndroidUtilities.dp(5));
        gd2.setColor(0xffff8700);
        agree.setBackground(gd2);
        agree.setTextColor(Color.WHITE);
        buttonLayout.addView(agree,LayoutHelper.createLinear(0,LayoutHelper.WRAP_CONTENT,1f,20,0,0,0));
    }

    /**
     * Makes the dialog fill the screen width, with its height set by its content and its position
     * centered. The constructor calls it before any content is set.
     */
    public void setWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    /**
     * Callbacks for accepting, opening the full documents and declining.
     */
    public interface OnAgreementListener {
        void onAgree();
        void onClickAgreement();
        void onNoAgree();
    }
}
