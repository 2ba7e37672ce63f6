/*
 * A dialog for transferring cards to an agent by entering their phone number. onCreateView builds
 * the title bar, the input with a clear icon, a status line, a note and a commit button. Each edit
 * is checked against an 11-digit phone pattern. A match shows a waiting message and reports the
 * number through onEditeChange, and anything else clears the status line and disables commit. The
 * public setters then let the owner show the looked-up name and enable the commit button. They
 * touch views that exist only after onCreateView has run, so calling one earlier throws a
 * NullPointerException.
 */
package www.yishanxiang.ui.cell.entitycard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.regex.Pattern;

import www.yishanxiang.R;
import www.yishanxiang.core.base.BaseDialog;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.SpanTextBuilder;

public class EntityCardTransferDialog extends BaseDialog {
    private TextView titleView;
    private OnEntityTransListener transListener;
    private Context mContext;
    private EditText editText;
    private ImageView clearIcon;
    private TextView descView;
    private TextView commitBtn;
    private TextView realNameTv;

    public void setOnEntityTransListener(OnEntityTransListener transListener) {
        this.transListener = transListener;
    }

    public EntityCardTransferDialog(Context context) {
        super(context);
    }

    @Override
    protected View onCreateView(Context context) {
        // Kept for setUsername, which needs a Context to build its coloured text.
        mContext = context;
        LinearLayout parentLayout = new LinearLayout(context);
        parentLayout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setBackgroundColor(0xfff0f0f0);
        frameLayout.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(15), AndroidUtilities.dp(10), AndroidUtilities.dp(15));
        parentLayout.addView(frameLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        titleView = new TextView(context);
        titleView.setTextSize(16);
        titleView.setTextColor(0xffb3b3b3);
        titleView.setText("转让给代理商");
        frameLayout.addView(titleView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        ImageView closeIcon = new ImageView(context);
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing goes straight to dismiss; no listener callback reports it.
                dismiss();
            }
        });
        closeIcon.setImageResource(R.mipmap.close_gray);
        closeIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The close icon is 17 by 17, vertically centred at the right of the title bar.
        frameLayout.addView(closeIcon, LayoutHelper.createFrame(17, 17, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
        LinearLayout inputLayout = new LinearLayout(context);
        GradientDrawable inputDrawable = new GradientDrawable();
        inputDrawable.setStroke(1, 0xffcccccc);
        inputDrawable.setCornerRadius(AndroidUtilities.dp(3));
        inputLayout.setBackground(inputDrawable);
        inputLayout.setOrientation(LinearLayout.HORIZONTAL);
        inputLayout.setPadding(0, AndroidUtilities.dp(5), 0, AndroidUtilities.dp(5));
        // A 1px grey stroke with 3dp corners draws the input box; it has side margins of 15 and a
        // top margin of 20.
        parentLayout.addView(inputLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 15.0F, 20.0F, 15.0F, 0.0F));
        editText = new EditText(context);
        editText.setHint("输入代理商手机号");
        AndroidUtilities.setCursorDrable(editText, R.drawable.editext_cursor);
        editText.setHintTextColor(0xffb8b8b8);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setTextColor(0xff4b4b4b);
        editText.setMaxLines(1);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear icon is shown only while there is text to clear.
                clearIcon.setVisibility(charSequence.length() > 0 ? View.VISIBLE : View.GONE);
                // The pattern needs the whole input to be exactly 11 digits: a leading 1, a second
                // and third digit from the allowed pairs, then 8 more digits. For example,
                // "13812345678" matches as 1, then "38", then "12345678".
                String regex = "^[1](([3][0-9])|([4][5-9])|([5][0-3,5-9])|([6][5,6])|([7][0-8])|([8][0-9])|([9][1,8,9]))[0-9]{8}$";
                if (Pattern.matches(regex, charSequence)) {
                    // The status line shows a waiting message until setUsername replaces it. The
                    // commit button is left as it is here, so only setCommitBtnSyle(true) enables
                    // it.
                    showLoadStyle(true);
                    if (transListener != null) {
                        transListener.onEditeChange(String.valueOf(charSequence));
                    }
                } else {
                    // Any partial or invalid number, such as the 10-digit "1381234567", hides the
                    // status line and disables commit. This also resets things when the user edits
                    // a number that had already matched.
                    showLoadStyle(false);
                    setCommitBtnSyle(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setTextSize(17);
        inputLayout.addView(editText, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1.0F, 5, 0, 0, 0));
        clearIcon = new ImageView(context);
        clearIcon.setVisibility(View.GONE);
        clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires onTextChanged, which hides this icon and disables
                // commit through the mismatch branch.
                editText.setText("");
            }
        });
        clearIcon.setImageResource(R.mipmap.search_close);
        clearIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        inputLayout.addView(clearIcon, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 10, 0, 10, 0));
        realNameTv = new TextView(context);
        realNameTv.setTextSize(15);
        realNameTv.setVisibility(View.GONE);
        parentLayout.addView(realNameTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 15, 20, 15, 0));
        descView = new TextView(context);
        descView.setTextSize(12);
        descView.setTextColor(0xffff0000);
        // Default note, which setDescView can replace or hide.
        descView.setText("每次批发为200张");
        parentLayout.addView(descView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 5, 0, 0));
        commitBtn = new TextView(context);
        commitBtn.setTextSize(17);
        commitBtn.setTextColor(0xffffffff);
        commitBtn.setText("确认转发");
        // Disabled at first; clicks are ignored until setCommitBtnSyle(true).
        commitBtn.setEnabled(false);
        commitBtn.setGravity(Gravity.CENTER);
        commitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (transListener != null) {
                    // onCommit carries no data, so the listener has to keep the number it received
                    // from onEditeChange.
                    transListener.onCommit();
                }
            }
        });
        commitBtn.setPadding(0, AndroidUtilities.dp(10), 0, AndroidUtilities.dp(10));
        // The 0x40 alpha byte gives a faded orange for the disabled look; setCommitBtnSyle
        // switches between this and the fully opaque colour.
        AndroidUtilities.setCornerBackground(commitBtn, 3, 3, 3, 3, 0x40ff7800);
        parentLayout.addView(commitBtn, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 15.0F, 20.0F, 15.0F, 20.0F));
        return parentLayout;
    }


    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Null or empty hides the note line instead of showing blank space.
     */
    public void setDescView(String descStr) {
        if (!TextUtils.isEmpty(descStr)) {
            descView.setVisibility(View.VISIBLE);
            descView.setText(descStr);
        } else {
            descView.setVisibility(View.GONE);
        }
    }

    public void setCommitBtn(String btnText) {
        commitBtn.setText(btnText);
    }

    /**
     * A null or empty name changes nothing, so the waiting message from showLoadStyle(true) stays
     * on screen.
     */
    public void setUsername(String username) {
        if (!TextUtils.isEmpty(username)) {
            realNameTv.setVisibility(View.VISIBLE);
            // The label is drawn grey and the name orange in one spanned string.
            realNameTv.setText(SpanTextBuilder.getBuilder(mContext, "对方真实姓名:").setForegroundColor(0xffb3b3b3).append(username).setForegroundColor(0xffff8700).create());
        }
    }

    public void setCommitBtnSyle(boolean canNext) {
        commitBtn.setEnabled(canNext);
        AndroidUtilities.setCornerBackground(commitBtn, 3, 3, 3, 3, canNext ? 0xffff7800 : 0x40ff7800);
    }

    /**
     * true shows the waiting text and false hides the line and clears its text; setUsername can
     * overwrite either state.
     */
    public void showLoadStyle(boolean visibility) {
        realNameTv.setVisibility(visibility ? View.VISIBLE : View.GONE);
        realNameTv.setText(visibility ? "请稍等..." : "");
    }

    @Override
    protected void onDismissed() {

    }


    /**
     * onEditeChange is called only with a number that matches the full pattern; onCommit is called
     * on each tap of the enabled button.
     */
    public interface OnEntityTransListener {
        void onEditeChange(String number);

        void onCommit();
    }
}
