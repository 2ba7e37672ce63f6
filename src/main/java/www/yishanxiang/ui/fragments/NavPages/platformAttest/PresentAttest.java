/*
 * Builds the page where the user writes a short self-introduction and submits it for platform
 * verification. On creation it asks an AttestPresenter for existing data, and when data arrives
 * through setData, a saved introduction is put into the input box. A counter in the corner of the
 * box tracks the typed length against 25. The submit button checks that limit, substitutes a
 * default text for empty input and hands the result to the listener's commit.
 */
package www.yishanxiang.ui.fragments.NavPages.platformAttest;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.Attest;
import www.yishanxiang.ui.activity.attest.PlatformAttestActivity;
import www.yishanxiang.ui.component.MyEditText;
import www.yishanxiang.ui.component.SmartTabLayout.BaseSmartTabLayout;
import www.yishanxiang.utils.AndroidUtilities;

public class PresentAttest extends BaseSmartTabLayout implements AttestView {
    private Context context;
    private MyEditText contentEdt;
    private PlatformAttestActivity.OnListener onListener;
    /**
     * Built with this view as its AttestView, the interface whose setData and onError callbacks
     * are implemented below.
     */
    private AttestPresenter pressenter;
    private Button butNext;//下一步按钮

    public PresentAttest(Context context) {
        super(context);
        this.context = context;
        pressenter = new AttestPresenter(this);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);
        TextView tv3 = new TextView(context);
        tv3.setTextSize(17);
        tv3.setTextColor(Color.parseColor("#ff000000"));
        tv3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv3.setText("请填写真实有效的个人介绍:");
        addView(tv3, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0f, 20f, 0f, 20f));

        RelativeLayout editLayout = new RelativeLayout(context);
        addView(editLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 245));
        // character counter shown in the corner of the input box
        TextView tv5 = new TextView(context);
        // Starts at zero out of the 25-character limit that the submit button enforces.
        tv5.setText("0/" + 25);
        tv5.setTypeface(AppFonts.numberTypeface);
        tv5.setTextColor(0xffb3b3b3);
        tv5.setTextSize(12);
        tv5.setGravity(Gravity.RIGHT);

        contentEdt = new MyEditText(context);
        contentEdt.setGravity(Gravity.TOP | Gravity.START);
        contentEdt.setPadding(AndroidUtilities.dp(8), AndroidUtilities.dp(8), AndroidUtilities.dp(8), AndroidUtilities.dp(8));
        contentEdt.setHint("默认介绍：大于众学创作者");
        AndroidUtilities.setCursorDrable(contentEdt, R.drawable.editext_cursor);
        AndroidUtilities.setCornerBackground(contentEdt, 3, 3, 3, 3, 0xfff5f5f5);
        contentEdt.setHintTextColor(0xffbbbbbb);
        contentEdt.setLineSpacing(1.1f, 1.3f);
        // This filter caps typing at 3000 characters, so input longer than 25 is still accepted
        // here and is only rejected on submit.
        contentEdt.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(3000)
        });
        contentEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        contentEdt.setTextColor(Color.BLACK);
        contentEdt.setSingleLine(false);
        contentEdt.setHorizontallyScrolling(false);
        contentEdt.setTextSize(16);
        contentEdt.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {

            }
        });
        contentEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The counter shows the full length including spaces, but it is only updated while
                // the trimmed text is non-empty. For example, typing "ab " shows 3/25, and
                // clearing the box leaves the last count in place.
                if (charSequence.toString().trim().length() > 0) {
                    tv5.setText(charSequence.toString().length() + "/25");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        editLayout.addView(contentEdt, LayoutHelper.createRelative(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, RelativeLayout.CENTER_IN_PARENT));
        RelativeLayout.LayoutParams layoutParams = LayoutHelper.createRelative(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0, 0, 8, 8, RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        editLayout.addView(tv5, layoutParams);

        butNext = new Button(context);
        butNext.setTextColor(0xffffffff);
        butNext.setGravity(Gravity.CENTER);
        butNext.setText("提交认证");
        butNext.setTextSize(20);
        butNext.setBackgroundResource(R.mipmap.attest_next);
        butNext.setOnClickListener(v -> {
            // The trimmed text decides the outcome. More than 25 characters shows a toast and
            // submits nothing. Empty or whitespace-only input is replaced by a fixed default
            // introduction. Anything from 1 to 25 characters is sent as typed.
            String text = contentEdt.getText().toString().trim();
            if (text.length() > 25) {
                baseActivity.showToast("字数超限");
                return;
            } else if (text.length() <= 0) {
                text = "大于众学创作者~";
            }
            // Without a listener the click does nothing after validation.
            if (onListener != null) {
                onListener.commit(text);//提交
            }
        });
        LinearLayout ll = new LinearLayout(context);
        ll.addView(butNext, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 1.0f, Gravity.CENTER));
        addView(ll, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        // Requested only after contentEdt exists, because setData writes into it; if the presenter
        // answered synchronously, it would otherwise find the field still null.
        pressenter.getData();
    }

    public void setOnListener(PlatformAttestActivity.OnListener onListener) {
        this.onListener = onListener;
    }

    @Override
    public void onError(int curPages) {

    }

    @Override
    public void setData(Object data) {
        // The cast requires the presenter to deliver an Attest; anything else throws
        // ClassCastException. A null self-description leaves the box empty, showing its hint.
        Attest attest = ((Attest) data);
        if (attest.getSelfDesc() != null) {
            contentEdt.setText(attest.getSelfDesc());
        }
    }

    @Override
    public String getTitle() {
        return "编辑个人介绍";
    }

    @Override
    public void initData() {

    }
}
