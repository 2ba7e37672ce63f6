/*
 * Collects a question title and description in a form and hands them to an OperatorClickListener
 * after checking them. onCreate builds a header with a submit button, two gray input boxes and a
 * cancel row, keeping the two EditTexts in fields that the submit handler and clearInput read.
 * Submit validates and calls onSubmit but leaves the dialog open, so the caller decides when to
 * close it and may call clearInput to reset the form. Cancel calls onCancel and then dismisses.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.MultiClickListener;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;

public class OnlineQuesDialog extends BaseDialog{
    private EditText titleEdit ;
    private EditText descEdit;
    public OnlineQuesDialog(Context context) {
        super(context);
        // mContext is inherited, and onCreate builds every view from it.
        mContext=context;
    }
    @Override
    protected void onCreate() {
        LinearLayout content=new LinearLayout(mContext);
        content.setOrientation(LinearLayout.VERTICAL);
        // Only the top two corners are rounded here, with the radius already converted through dp.
        AndroidUtilities.setCornerBackground(content, AndroidUtilities.dp(5), AndroidUtilities.dp(5), 0, 0, 0xffffffff);
        FrameLayout header=new FrameLayout(mContext);
        content.addView(header,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));
        TextView title=new TextView(mContext);
        title.setTypeface(AppFonts.boldTypeface);
        title.setText("在线提问");
        title.setTextSize(17);
        title.setTextColor(0xff000000);
        header.addView(title,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL,15.0f,25.0f,0.0f,20.0f));
        TextView send=new TextView(mContext);
        send.setTypeface(AppFonts.boldTypeface);
        send.setText("提交");
        send.setGravity(Gravity.CENTER);
        send.setTextSize(17);
        send.setTextColor(0xffffffff);
        AndroidUtilities.setCornerBackground(send,5,5,5,5,0xfff1637c);
        send.setPadding(0,AndroidUtilities.dp(3),0,AndroidUtilities.dp(3));

        // Fixed width of 80, pinned to the right of the header opposite the title.
        header.addView(send,LayoutHelper.createFrame(80,LayoutHelper.WRAP_CONTENT, Gravity.RIGHT|Gravity.CENTER,0.0f,25.0f,15.0f,20.0f));
        send.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Without a listener the button does nothing, not even the validation toasts.
                if(listener!=null){
                    // Checks run in order and stop at the first failure: empty title, title over
                    // 30 characters, empty description. Both inputs are trimmed first, so "  abc
                    // " counts as 3 characters and a title of only spaces counts as empty; a
                    // 31-character title is rejected while 30 passes.
                    String titles=titleEdit.getText().toString().trim();
                    if(TextUtils.isEmpty(titles)){
                        ToastUtils.show(mContext,"请输入问题标题");
                    }else if(titles.length()>30){
                        ToastUtils.show(mContext,"标题字数请控制在30字以内哦");

                    }else if(TextUtils.isEmpty(descEdit.getText().toString().trim())){
                        ToastUtils.show(mContext,"请输入问题详细描述");
                    }
                    else{
                        // The description is read and trimmed again here, and the dialog stays
                        // open after submitting.
                        listener.onSubmit(titles,descEdit.getText().toString().trim());
                    }
                }

            }
        });
        LinearLayout titleLin = new LinearLayout(mContext);
        titleLin.setOrientation(LinearLayout.HORIZONTAL);
        AndroidUtilities.setCornerBackground(titleLin,5,5,5,5,0xFFF7F7F7);
        content.addView(titleLin,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,15.0f,0.0f,15.0f,15.0f));
        titleEdit = new EditText(mContext);
        titleEdit.setTextSize(16);
        titleEdit.setSingleLine(true);
        titleEdit.setLines(1);
        titleEdit.setMaxLines(1);
        titleEdit.setBackground(null);
        titleEdit.setGravity(Gravity.START);
        titleEdit.setHint("请输入提问的标题（30字以内）");
        titleEdit.setHintTextColor(0x80000000);
        // This size of 17 replaces the 16 set a few lines above.
        titleEdit.setTextSize(17);
        titleEdit.setTextColor(0xff000000);
        titleLin.addView(titleEdit,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,5.0f,5.0f,5.0f,5.0f));

        LinearLayout content_lin = new LinearLayout(mContext);
        content_lin.setOrientation(LinearLayout.VERTICAL);
        content_lin.setPadding(AndroidUtilities.dp(5),AndroidUtilities.dp(5),AndroidUtilities.dp(5),AndroidUtilities.dp(5));
        AndroidUtilities.setCornerBackground(content_lin,5,5,5,5,0xFFF7F7F7);
        content.addView(content_lin,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,15.0f,0.0f,15.0f,15.0f));
        descEdit = new EditText(mContext);
        descEdit.setTextSize(16);
        descEdit.setHint("请输入问题描述…");
        descEdit.setHintTextColor(0x80000000);
        descEdit.setBackground(null);
        // Fixed height in pixels, not dp, giving a multi-line area for the description.
        descEdit.setHeight(600);
        descEdit.setTextColor(0xff000000);
        descEdit.setGravity(Gravity.START);

        content_lin.addView(descEdit,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));
        TextView tv3 = new TextView(mContext);
        tv3.setTextSize(17);
        tv3.setTextColor(0xff000000);
        tv3.setText("取  消");
        tv3.setGravity(Gravity.CENTER);
        content.addView(tv3,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,0.0f,15.0f,0.0f,15.0f));
        tv3.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Like submit, cancel does nothing without a listener; otherwise the listener is
                // told before the dialog closes.
                if(listener!=null){
                    listener.onCancel();
                    dismiss();
                }

            }
        });
        setContentView(content);

    }
    /**
     * Empties both inputs, for example after a submit while the dialog stays open; the fields
     * exist only once onCreate has run.
     */
    public void clearInput(){
        titleEdit.setText("");
        descEdit.setText("");
    }
    /**
     * onSubmit receives the trimmed title and description only after every check passes; onCancel
     * runs just before the dialog is dismissed.
     */
    public interface OperatorClickListener {
        void onSubmit(String title,String desc);
        void onCancel();
    }
    private OperatorClickListener listener;

    public OperatorClickListener getOnOperatorListener() {
        return listener;
    }

    public void setOnOperatorListener(OperatorClickListener listener) {
        this.listener=listener;
    }

}
