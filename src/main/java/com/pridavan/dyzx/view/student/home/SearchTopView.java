/*
 * Builds a search bar 48 tall: a back icon, a rounded search box and a trailing text button. The
 * search box holds a search icon, an EditText and a clear button. A TextWatcher on the EditText
 * keeps the other views in step: it strips disallowed characters, shows the clear button only
 * while there is text, and switches the trailing button between "搜索" and "取消". A type of 1 passed
 * to the constructor fixes that button at "搜索". The views are public fields, and no listeners for
 * back, the trailing button or the IME search action are set here.
 */
package com.pridavan.dyzx.view.student.home;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import www.yishanxiang.R;

public class SearchTopView extends LinearLayout {

    private Context context;
    /**
     * 0 by default; a value of 1 keeps the trailing button labelled "搜索" whatever the input is.
     */
    private int type = 0;
    public EditText searchEt;
    public ImageView backImage;
    public ImageView searchImage;
    public ImageView clearImage;
    public TextView searchText;
    /**
     * 0 means unset, in which case the trailing button uses color_666666.
     */
    private int searchBtnTextColor = 0;

    public LinearLayout linearLayout;

    public SearchTopView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public SearchTopView(Context context, int type) {
        super(context);
        this.context = context;
        this.type = type;
        initView();
    }

    private void initView() {
        setOrientation(HORIZONTAL);
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 48.0F)));
        setPadding(TrackingCodes.dpInPixels.get(15), 0, 0, 0);
        setGravity(Gravity.CENTER);
        backImage = new ImageView(context);
        backImage.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        backImage.setPadding(0, 0, TrackingCodes.dpInPixels.get(10), 0);
        backImage.setImageResource(R.mipmap.base_back);
        backImage.setId(R.id.iv_base_back);
        addView(backImage);
        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(HORIZONTAL);
        // Width 0 with weight 1 lets the search box fill the space between the back icon and the
        // trailing button.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                TrackingCodes.dpInPixels.get(32));
        params.rightMargin = TrackingCodes.dpInPixels.get(16);
        params.weight=1;
        linearLayout.setLayoutParams(params);
        linearLayout.setBackgroundResource(R.drawable.shape_round_search_f6f7f7_20);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setPadding(TrackingCodes.dpInPixels.get(8), 0, TrackingCodes.dpInPixels.get(8), 0);
        addView(linearLayout);
        searchImage = new ImageView(context);
        searchImage.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        searchImage.setImageResource(R.mipmap.search_grey_img);
        clearImage = new ImageView(context);
        clearImage.setLayoutParams(new LayoutParams(TrackingCodes.dpInPixels.get(24),
                TrackingCodes.dpInPixels.get(24)));
        clearImage.setImageResource(R.mipmap.search_clear);
        // Stays hidden until the watcher sees non-empty text.
        clearImage.setVisibility(GONE);
        clearImage.setPadding(TrackingCodes.dpInPixels.get(4),TrackingCodes.dpInPixels.get(4),
                TrackingCodes.dpInPixels.get(4),TrackingCodes.dpInPixels.get(4));
        searchEt = new EditText(context);
        LinearLayout.LayoutParams etParams = new LayoutParams(0,
                LayoutParams.WRAP_CONTENT,
                1);
        etParams.leftMargin=TrackingCodes.dpInPixels.get(8);
        searchEt.setTextSize(14);
        searchEt.setIncludeFontPadding(false);
        searchEt.setPadding(0, 0, 0, 0);
        searchEt.setGravity(Gravity.CENTER_VERTICAL);
        searchEt.setLayoutParams(etParams);
        searchEt.setBackground(null);
        searchEt.setHintTextColor(ContextCompat.getColor(context, R.color.color_999999));
        searchEt.setSingleLine(true);
        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEt.setHint(R.string.search);
        // The watcher is registered before searchText exists. That works because it only fires on
        // text edits, and none happen until the constructor has finished.
        searchEt.addTextChangedListener(new TextWatcher() {
            String filtered;


            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


                String str = searchEt.getText().toString();
                // Visibility is reset to hidden first and shown again only for non-empty text, so
                // emptying the field hides the button.
                clearImage.setVisibility(GONE);
                if (!TextUtils.isEmpty(str)) {
                    clearImage.setVisibility(VISIBLE);
                }
                // 过滤掉特殊字符
                filtered = stringFilter(str);
                // Calling setText here re-enters this watcher with the filtered text. On that
                // second pass str equals filtered, so the replacement happens once and does not
                // loop. For example, typing "数学 1!" becomes "数学1", and the cursor moves to its
                // end.
                if (!str.equals(filtered)) {
                    searchEt.setText(filtered);
                    /** 设置EditText光标位置 为文本末端 **/
                    searchEt.setSelection(filtered.length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

                String str = editable.toString();
                // The colour is reapplied on every edit, so a colour given through
                // setSearchBtnTextColor takes effect at the next text change.
                if (searchBtnTextColor != 0) {
                    searchText.setTextColor(searchBtnTextColor);
                } else {
                    searchText.setTextColor(getResources().getColor(R.color.color_666666));
                }
                if (!TextUtils.isEmpty(str)) {
                    searchText.setText("搜索");
                } else {
                    searchText.setText("取消");
                }
                // Type 1 overrides the empty or non-empty choice made just above.
                if (type == 1) {
                    searchText.setText("搜索");
                }

            }
        });
        clearImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the click to the GrowingIO autotrack SDK before handling it.
                ViewClickInjector.viewOnClick(this, view);
                // Clearing the text triggers the watcher, which hides this button and resets the
                // trailing label to "取消" unless type is 1.
                searchEt.setText("");
            }
        });
        linearLayout.addView(searchImage);
        linearLayout.addView(searchEt);
        linearLayout.addView(clearImage);
        searchText = new TextView(context);
        searchText.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The setter cannot run before the constructor returns, so the field is still 0 here and
        // this branch always picks the default grey.
        if (searchBtnTextColor != 0) {
            searchText.setTextColor(searchBtnTextColor);
        } else {
            searchText.setTextColor(getResources().getColor(R.color.color_666666));
        }
        searchText.setTextSize(14);
        searchText.setGravity(Gravity.CENTER);
        searchText.setPadding(0, 0, TrackingCodes.dpInPixels.get(18), 0);
        addView(searchText);
        searchText.setText("取消");
        if (type == 1) {
            searchText.setText("搜索");
        }
    }


    /**
     * Stores the colour only; no view changes until the next text change runs afterTextChanged.
     */
    public void setSearchBtnTextColor(int searchBtnTextColor) {
        this.searchBtnTextColor = searchBtnTextColor;
    }

    public static String stringFilter(String str) throws PatternSyntaxException {
        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }
}
