/*
 * Builds, entirely in code, a one-row search header: a back icon on the left and a rounded search
 * pill stretching over the rest of the width. The pill holds a magnifier icon, a grey hint text
 * and a hidden clear icon, and clicking the clear icon empties searchEt. Both constructors store
 * the context before calling initView, because every child is created from that field. Callers
 * reach the children through the public fields. stringFilter is a separate static helper that
 * strips input down to letters, digits and Chinese characters.
 */
package com.pridavan.dyzx.view.student.baike;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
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

public class BaikeSearchTopView extends LinearLayout {

    private int type=0;
    private Context context;
    private int searchBtnTextColor=0;
    public ImageView backImage;
    public ImageView searchImage;
    public ImageView clearImage;
    public TextView searchTv;
    public LinearLayout linearLayout;
    public EditText searchEt;

    public BaikeSearchTopView(Context context) {
        super(context);
        this.context =context;
        initView();
    }


    private void initView() {
        setOrientation(HORIZONTAL);
        // The row is a fixed 32 dp high from ScreenUtils2, and every child with MATCH_PARENT
        // height fills exactly that.
        LayoutParams layoutParams =new LayoutParams(LayoutParams.MATCH_PARENT,ScreenUtils2.dp2px(context,32));
        setLayoutParams(layoutParams);
        setPadding(TrackingCodes.dpInPixels.get(10), 0,0,0);


        backImage = new ImageView(context);
        backImage.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT));
        backImage.setPadding(0,0, TrackingCodes.dpInPixels.get(10),0);
        backImage.setImageResource(R.mipmap.base_back);
        backImage.setId(R.id.iv_base_back);
        addView(backImage);


        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(HORIZONTAL);
        // Width 0 with weight 1 makes the pill take all the width left after the back icon and its
        // own right margin. Inside this class LayoutParams is LinearLayout.LayoutParams, which
        // fits both this row and the pill.
        LayoutParams layoutParams2 =new LayoutParams(0,TrackingCodes.dpInPixels.get(32));
        layoutParams2.rightMargin=TrackingCodes.dpInPixels.get(10);
        layoutParams2.weight=1;
        linearLayout.setLayoutParams(layoutParams2);
        linearLayout.setBackgroundResource(R.drawable.shape_round_white_30);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setPadding(TrackingCodes.dpInPixels.get(8),0, TrackingCodes.dpInPixels.get(8),0);
        addView(linearLayout);

        searchImage = new ImageView(context);
        searchImage.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
        searchImage.setImageResource(R.mipmap.search_grey_img);

        clearImage = new ImageView(context);
        clearImage.setLayoutParams(new LayoutParams(TrackingCodes.dpInPixels.get(24), TrackingCodes.dpInPixels.get(24)));
        clearImage.setImageResource(R.mipmap.search_clear);
        // GONE rather than INVISIBLE, so the hidden icon takes no width and the weighted hint text
        // fills the pill.
        clearImage.setVisibility(GONE);
        clearImage.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(4),
                TrackingCodes.dpInPixels.get(4));

        searchTv = new TextView(context);
        LayoutParams layoutParams3 = new LayoutParams(0,LayoutParams.WRAP_CONTENT,1f);
        layoutParams3.leftMargin=TrackingCodes.dpInPixels.get(8);
        searchTv.setTextSize(14);
        searchTv.setIncludeFontPadding(false);
        searchTv.setPadding(0,0,0,0);
        searchTv.setGravity(Gravity.CENTER_VERTICAL);
        searchTv.setLayoutParams(layoutParams3);
        searchTv.setBackground(null);
        searchTv.setTextColor(ContextCompat.getColor(context,R.color.color_999999));
        searchTv.setSingleLine(true);
        searchTv.setText(R.string.baike_search_hint);

        clearImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is first handed to GrowingIO's autotrack injector, then searchEt's
                // text is cleared.
                ViewClickInjector.viewOnClick(this, v);
                searchEt.setText("");
            }
        });
        // Adding in this order fixes the left-to-right sequence of icon, hint text and clear
        // button.
        linearLayout.addView(searchImage);
        linearLayout.addView(searchTv);
        linearLayout.addView(clearImage);
    }

    /**
     * Deletes every character outside A–Z, a–z, 0–9 and the CJK range U+4E00–U+9FA5, including
     * spaces and punctuation, then trims. For example, "Hi, 你好!" becomes "Hi你好", and an all-symbol
     * string becomes empty. A null str throws NullPointerException from Pattern.matcher.
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]"; // 只允许字母、数字和汉字
        // 清除掉所有特殊字符
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();

    }

    public void setSearchBtnTextColor(int searchBtnTextColor) {
        this.searchBtnTextColor = searchBtnTextColor;
    }

    /**
     * Same as the one-argument constructor but also records type; context must be assigned before
     * initView runs.
     */
    public BaikeSearchTopView(Context context, int type){
        super(context);
        this.context = context;
        this.type=type;
        initView();
    }

}
