/*
 * Builds the add-family-member screen entirely in code: a top background image, a title bar under
 * a status-bar-sized gap, and a scrolling column holding the member form card, a child detail card
 * that starts hidden, and a confirm button. Every constructor runs init, which calls createView to
 * build the tree and only then restores name, phone, ID number, birth date and sex from the
 * AccountController singleton. The text watchers on the name, ID and phone inputs write each edit
 * back to that singleton, so the restore in init also writes the values straight back, and the
 * phone watcher forwards each change to the listener set through setAddFmipTextChangeLister. Input
 * filters cap the ID number at 18 characters, the phone at 11 and the verification code at 6, and
 * the height and weight inputs accept at most two decimals. Most widgets are public fields, so the
 * hosting activity can attach handlers, change visibility and read values after construction.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.ReplacementTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.activity.student.CreateFamilyAddMemberActivity;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.FamilyMemberListBean;
import com.pridavan.dyzx.interfaces.IAddFmipTextChangeLister;
import com.pridavan.dyzx.interfaces.IvChildClickListener;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.SpannableBuilderUtil;
import com.pridavan.dyzx.view.AddFmBirthDateView;
import com.pridavan.dyzx.view.AddFmSexView;
import com.pridavan.dyzx.view.student.pay.AccountController;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import www.yishanxiang.R;

/**
 * A RelativeLayout whose whole child tree is created by createView; the public widget fields are
 * only non-null once a constructor has returned.
 */
public class CreateFamAddMemberView extends RelativeLayout {

    private final static Logger log = LoggerFactory.getLogger(CreateFamAddMemberView.class);
    /**
     * ID number input; its filter caps the text at 18 characters and its watcher stores every
     * change through setFamilyIdCard.
     */
    public EditText   etCode;
    /**
     * Right-aligned family identity text; it starts empty and shows only its gray hint until a
     * caller sets text.
     */
    public TextView   identityTv;
    private TextView   childTv;
    private TextView   wifeTv;
    public ImageView    callBackIv;
    public TextView     titleTv;
    /**
     * ivChild and ivWife are the avatar images inside llay13, which addMemberView builds as GONE,
     * so they are not visible unless that row is shown.
     */
    public ImageView    ivChild;
    public ImageView    ivWife;
    /**
     * ismobileText and nomobileText share llay0 with weight 1 each and sit in llBasicng, which
     * starts GONE; they start with white and black text respectively.
     */
    public TextView     ismobileText;
    public TextView     sendText;
    public TextView     nomobileText;
    private   IvChildClickListener    ivChildClickListener;
    private   Context                 context;
    /**
     * Confirm button returned by bottomBtnView; createView adds it as the last child of the
     * scrolling column.
     */
    public    TextView                commitBtn;
    public    RelativeLayout          identityRlay;
    /**
     * Card holding the child type, height, weight and grade rows; createView adds it with
     * visibility GONE.
     */
    public    LinearLayout            bottomSelectLay;
    /**
     * Created in sexLayout; init selects its button through setSexLay, which only works after
     * createView has run.
     */
    public  AddFmSexView            sexLay;
    public  AddFmBirthDateView      birthDateLay;
    public  EditText                etName;
    /**
     * Verification code input capped at 6 digits; unlike etName, etCode and etPhone, no text
     * watcher is attached to it in this class.
     */
    public  EditText                editcode;
    public  EditText                etPhone;
    /**
     * Block holding the phone toggle row, tabLayout and viewPager; addMemberView adds it with
     * visibility GONE.
     */
    public LinearLayout llBasicng;
    public LinearLayout    layoutinfo;
    public LinearLayout    layoutName;
    public LinearLayout    layoutCode;
    public LinearLayout    layoutPhone;
    public LinearLayout    codeLayout;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Multiplier for the tab bar height in addMemberView; at 1 the bar is 44 pixels tall.
     */
    private int dpValue = 1;
    /**
     * Display-only transformation set on etCode: each lowercase x is drawn as X, while the text
     * itself, and so the value passed to setFamilyIdCard, keeps what was typed.
     */
    private class AllCapTransformationMethod extends ReplacementTransformationMethod {
        @Override
        protected char[] getOriginal() {
            // getOriginal and getReplacement are read as parallel arrays, so index 0 here pairs
            // with index 0 of getReplacement.
            char[] cc = new char[]{'x'};
            return cc;
        }

        @Override
        protected char[] getReplacement() {
            char[] cc = new char[]{'X'};
            return cc;
        }

    }
    /**
     * lineV4 is the divider above the birth date block and lineV5 the divider above the sex block,
     * both in layoutinfo.
     */
    public View lineV4;
    public View lineV5;
    //加成员
    private LinearLayout addMemberView() {
        // Returns a vertical wrapper around a white rounded card, lay; inside it llay holds the
        // identity row and the hidden blocks, and layoutinfo is placed below llay for the name,
        // ID, phone, code, birth date and sex rows.
        LinearLayout addMemberLay = new LinearLayout(context);
        addMemberLay.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout lay = new RelativeLayout(context);
        lay.setBackgroundResource(R.drawable.shape_round_color_ffffff_8);
        addMemberLay.addView(lay, LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 16, 0, 16, 0));
        int    top = 0;
        // llay_margin_16 is the side padding of both llay and layoutinfo, so the two columns
        // inside lay line up at the same inset.
        int    llay_margin_16 = TrackingCodes.dpInPixels.get(16);
        LinearLayout llay = new LinearLayout(context);
        // layoutinfo is later placed BELOW R.id.sign_in_parent_llay; without this id the rule has
        // nothing to refer to and layoutinfo would be drawn from the top of lay, over llay.
        llay.setId(R.id.sign_in_parent_llay);
        llay.setOrientation(LinearLayout.VERTICAL);
        int llayp10 = TrackingCodes.dpInPixels.get(10);
        llay.setPadding(llay_margin_16, top, llay_margin_16, TrackingCodes.dpInPixels.get(2));
        lay.addView(llay, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 10, 0, 0));
        // Row with the bold label on the left and identityTv filling the rest of the width, its
        // text pushed to the right edge by gravity.
        identityRlay = new RelativeLayout(context);
        identityRlay.setId(R.id.evalua_code_identity_rlay);
        identityRlay.setPadding(0, llayp10, 0, llayp10);
        llay.addView(identityRlay, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView textView = new TextView(context);
        textView.setTextSize(15);
        textView.setId(R.id.ocr_identity);
        textView.setTextColor(ContextCompat.getColor(context, R.color.black));
        textView.setText("家庭身份");
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        RelativeLayout.LayoutParams textViewLayoutParams = LayoutParamsUtils.relativeLayoutParamsSize(80, ViewGroup.LayoutParams.WRAP_CONTENT);
        textViewLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        identityRlay.addView(textView, textViewLayoutParams);
        identityTv = new TextView(context);
        identityTv.setTextSize(15);
        identityTv.setHintTextColor(ContextCompat.getColor(context, R.color.color_b9b9b9));
        identityTv.setHint("请选择家庭身份");
        identityTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        RelativeLayout.LayoutParams identityTvLayoutParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // RIGHT_OF looks the label up by its id, which is why textView is given an id before this
        // rule is added.
        identityTvLayoutParams.addRule(RelativeLayout.RIGHT_OF, textView.getId());
        identityTvLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        identityTv.setGravity(Gravity.RIGHT);
        identityRlay.addView(identityTv, identityTvLayoutParams);
        View identityLine = new View(context);
        identityLine.setBackgroundColor(ContextCompat.getColor(context, R.color.color_eeeeee));
        LinearLayout.LayoutParams linearLayoutParamsMatch = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 0.5f));
        // 14 here is raw pixels, not a value from dpInPixels.
        linearLayoutParamsMatch.setMargins(0,
                14,
                0,
                0);
        // setBackgroundResource replaces the color set above, so the drawable decides how this
        // divider looks; lineV4 and lineV5 below follow the same order.
        identityLine.setBackgroundResource(R.drawable.shape_line_one_dec);
        llay.addView(identityLine, linearLayoutParamsMatch);
        // llay12 (a heading row) and llay13 (the spouse and child avatar row) are both built GONE
        // and appear only if a caller changes their visibility.
        LinearLayout llay12 = new LinearLayout(context);
        llay12.setVisibility(View.GONE);
        llay12.setOrientation(LinearLayout.HORIZONTAL);
        llay12.setGravity(Gravity.CENTER_HORIZONTAL);
        llay.addView(llay12, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView textView2 = new TextView(context);
        textView2.setTextColor(Color.BLACK);
        textView2.setTextSize(20);
        textView2.setText("为谁加入");
        llay12.addView(textView2, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0, 0, 0));


        TextView textView3 = new TextView(context);
        textView3.setTextColor(Color.parseColor("#999999"));
        textView3.setTextSize(13);
        textView3.setText("点击头像选择加入");

        llay12.addView(textView3, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 8, 0, 0, 0));


        LinearLayout llay13 = new LinearLayout(context);
        llay13.setVisibility(View.GONE);
        llay13.setOrientation(LinearLayout.HORIZONTAL);
        llay13.setGravity(Gravity.CENTER);
        llay.addView(llay13, LayoutParamsUtils.linearLayoutParamsWithMargins(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 20, 0, 0));

        // An empty view with width 0 and weight 1 sits on each side of the two avatar columns; the
        // equal weights split the spare width evenly and center the pair.
        View rightView = new View(context);

        llay13.addView(rightView, LayoutParamsUtils.linearLayoutParamsWithWeight(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));


        LinearLayout llay11 = new LinearLayout(context);
        llay11.setOrientation(LinearLayout.VERTICAL);
        llay13.addView(llay11, LayoutParamsUtils.linearLayoutParamsWithMargins(80, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0, 10, 0));

        ivWife = new ImageView(context);
        ivWife.setBackgroundResource(R.mipmap.family_add_member_wife_color);
        llay11.addView(ivWife, LayoutParamsUtils.linearLayoutParamsGravity(70,70 , Gravity.CENTER_HORIZONTAL));

        wifeTv = new TextView(context);

        // The label is built as two spans, the name in black and the limit note in gray, both at
        // relative size 1 so neither is scaled.
        SpannableBuilderUtil.SpannableBuilder builder2 = SpannableBuilderUtil.newBuilder(context, "夫妻");
        builder2.setForegroundColor(Color.BLACK);
        builder2.setRelativeSize(1);
        builder2.setText("(限1人)");
        builder2.setForegroundColor(Color.parseColor("#999999"));
        builder2.setRelativeSize(1);
        wifeTv.setText(builder2.build());

        llay11.addView(wifeTv, LayoutParamsUtils.linearLayoutParamsWithWeightGravityAndMargins(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1,
                ViewGroup.LayoutParams.WRAP_CONTENT,0,6,0,0));

        LinearLayout llay9 = new LinearLayout(context);
        llay9.setOrientation(LinearLayout.VERTICAL);

        llay13.addView(llay9, LayoutParamsUtils.linearLayoutParamsWithMargins(80, ViewGroup.LayoutParams.WRAP_CONTENT, 10, 0, 0, 0));

        ivChild = new ImageView(context);
        ivChild.setBackgroundResource(R.mipmap.family_add_member_child_color);
        llay9.addView(ivChild, LayoutParamsUtils.linearLayoutParamsGravity(70,70 , Gravity.CENTER_HORIZONTAL));


        childTv = new TextView(context);

        SpannableBuilderUtil.SpannableBuilder builder = SpannableBuilderUtil.newBuilder(context, "子女");
        builder.setForegroundColor(Color.BLACK);
        builder.setRelativeSize(1);
        builder.setText("(限2人)");
        builder.setForegroundColor(Color.parseColor("#999999"));
        builder.setRelativeSize(1);
        childTv.setText(builder.build());
        llay9.addView(childTv, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL,0,6,0,0));

        // rightView is reassigned to a new View here; it is the second spacer, not the first one
        // moved.
        rightView = new View(context);

        llay13.addView(rightView, LayoutParamsUtils.linearLayoutParamsWithWeight(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));


        llBasicng = new LinearLayout(context);
        llBasicng.setVisibility(View.GONE);
        llay.addView(llBasicng, LayoutParamsUtils.linearLayoutParamsWithMargins(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 15, 0, 0));
        llBasicng.setOrientation(LinearLayout.VERTICAL);
        LinearLayout llay0 = new LinearLayout(context);
        llay0.setOrientation(LinearLayout.HORIZONTAL);
        llBasicng.addView(llay0, LayoutParamsUtils.linearLayoutParamsWithMargins(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 20, 10, 20, 0));

        //有手机号码
        ismobileText = new TextView(context);
        // Width 0 with weight 1 on both toggles splits llay0 evenly between them, whatever their
        // text length.
        LinearLayout.LayoutParams layoutParams = new
                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        ismobileText.setLayoutParams(layoutParams);
        ismobileText.setBackgroundResource(R.drawable.member_round_gray);
        ismobileText.setTextSize(15);
        ismobileText.setText("有手机号");
        ismobileText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        ismobileText.setGravity(Gravity.CENTER);
        ismobileText.setTextColor(Color.WHITE);
        ismobileText.setPadding(0, llayp10, 0, llayp10);
        ismobileText.setGravity(Gravity.CENTER);
        llay0.addView(ismobileText);
        //无手机号码
        nomobileText = new TextView(context);
        LinearLayout.LayoutParams layoutParams1 = new
                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.weight = 1;
        nomobileText.setLayoutParams(layoutParams1);
        nomobileText.setBackgroundResource(R.drawable.nohuimember_round_gray);
        nomobileText.setTextSize(15);
        nomobileText.setText("无手机号");
        nomobileText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        nomobileText.setGravity(Gravity.CENTER);
        nomobileText.setTextColor(Color.BLACK);
        nomobileText.setPadding(0, llayp10, 0, llayp10);
        llay0.addView(nomobileText);

        tabLayout = new TabLayout(context);
        tabLayout.setVisibility(View.GONE);
        // The height is dpValue * 44, which is 44 pixels while dpValue is 1.
        RelativeLayout.LayoutParams tabLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpValue * 44);
        tabLayout.setLayoutParams(tabLayoutParams);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(context, R.drawable.shape_tab_indicator));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        tabLayout.setTabIndicatorFullWidth(false);
        tabLayout.setTabTextColors(ContextCompat.getColor(context, R.color.color_6f6f6f), ContextCompat.getColor(context, R.color.color_f92c1b));
        // Passing null removes the press ripple drawn on the tabs.
        tabLayout.setTabRippleColor(null);

        llBasicng.addView(tabLayout);
        viewPager = new ViewPager(context);
        // Gives the ViewPager a view id, which fragment pager adapters need on their container.
        viewPager.setId(R.id.vp_study);
        // The height scales with the screen. A 2400 pixel tall screen gives 897 plus
        // dpInPixels.get(50).
        int viewpagerHeight = (int) (ScreenUtils2.getScreenHeight(context) * 0.374f) + TrackingCodes.dpInPixels.get(50);
        RelativeLayout.LayoutParams relativeLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewpagerHeight);
        viewPager.setLayoutParams(relativeLayout);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        llBasicng.addView(viewPager);


        // Second column in lay; its rows stack in the order added: name, ID, phone, code, lineV4,
        // birth date, lineV5, sex.
        layoutinfo = new LinearLayout(context);
        RelativeLayout.LayoutParams layoutParams0 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutinfo.setOrientation(LinearLayout.VERTICAL);
        layoutParams0.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutinfo.setLayoutParams(layoutParams0);
        // The BELOW rule is added after setLayoutParams; it still applies because the same params
        // object is changed before lay first lays out its children.
        layoutParams0.addRule(RelativeLayout.BELOW, R.id.sign_in_parent_llay);
        layoutinfo.setPadding(llay_margin_16, 0, llay_margin_16, 0);
        lay.addView(layoutinfo);

        // Each input row follows one pattern: horizontal, vertically centered, bottom-line
        // background, dpInPixels.get(8) padding top and bottom, a bold label, a gray required
        // note, then an input with weight 1 filling the remaining width.
        layoutName =  new LinearLayout(context);
        layoutName.setBackgroundResource(R.drawable.family_add_member_bottom_line);
        layoutName.setOrientation(LinearLayout.HORIZONTAL);
        layoutName.setGravity(Gravity.CENTER_VERTICAL);

        layoutName.setPadding(0,TrackingCodes.dpInPixels.get(8),0,TrackingCodes.dpInPixels.get(8));

        layoutinfo.addView(layoutName,LayoutParamsUtils.linearLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView textViewName =  new TextView(context);
        textViewName.setTextColor(Color.BLACK);
        textViewName.setTextSize(15);
        textViewName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textViewName.setText("姓名");

        layoutName.addView(textViewName,LayoutParamsUtils.linearLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView textViewMasgName =  new TextView(context);
        textViewMasgName.setTextColor(Color.parseColor("#BABABA"));
        textViewMasgName.setTextSize(15);
        // The trailing spaces in this note widen it, so the name input starts further right than
        // the inputs in the other rows.
        textViewMasgName.setText("(必填)      ");

        layoutName.addView(textViewMasgName,LayoutParamsUtils.linearLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        etName = new EditText(context);
        etName.setSingleLine(true);
        etName.setHint("请填写");
        etName.setTextSize(15);
        etName.setHintTextColor(Color.parseColor("#B9B9B9"));
        // setBackground(null) removes the EditText's own underline; the row's bottom-line
        // background draws the divider instead.
        etName.setBackground(null);
        // The pattern check has no effect; every input is accepted
        InputFilter inputNameFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String tempSource = source != null && source.length() > 1 ? source.toString().trim() : source.toString();
                if (!Pattern.compile("[a-zA-Z|\u4e00-\u9fa5|0-9]+").matcher(tempSource).matches()) {
                }
                return null;
            }
        };
        etName.setFilters(new InputFilter[]{inputNameFilter});

        layoutName.addView(etName,LayoutParamsUtils.linearLayoutParamsWithWeightAndMargins(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, 8, 0, 0, 0));
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trims and removes every space, so " Tom Li " becomes "TomLi". setText re-enters
                // this watcher, but on the second pass the text already equals str, the branch is
                // skipped and the recursion stops.
                String str = s.toString().trim().replaceAll(" ", "");
                if (!s.toString().equals(str)) {
                    etName.setText(str);
                    // After setText the cursor would sit at the start, so it is moved back to the
                    // end.
                    etName.setSelection(str.length());
                }
                // Each change is pushed to the AccountController singleton, which is where init
                // reads the name back from.
                AccountController.getInstance().setFamilyName(String.valueOf(s));
            }
        });

        // The ID number row starts GONE, so etCode is not visible unless a caller shows
        // layoutCode.
        layoutCode =  new LinearLayout(context);
        layoutCode.setBackgroundResource(R.drawable.family_add_member_bottom_line);
        layoutCode.setOrientation(LinearLayout.HORIZONTAL);
        layoutCode.setGravity(Gravity.CENTER_VERTICAL);
        layoutCode.setVisibility(View.GONE);
        layoutCode.setPadding(0,TrackingCodes.dpInPixels.get(8),0,TrackingCodes.dpInPixels.get(8));
        layoutinfo.addView(layoutCode,LayoutParamsUtils.linearLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView textViewCode =  new TextView(context);
        textViewCode.setTextColor(Color.BLACK);
        textViewCode.setTextSize(15);
        textViewCode.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textViewCode.setText("身份证号");
        layoutCode.addView(textViewCode,LayoutParamsUtils.linearLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView textViewMasgCode =  new TextView(context);
        textViewMasgCode.setTextColor(Color.parseColor("#BABABA"));
        textViewMasgCode.setTextSize(15);
        textViewMasgCode.setText("(必填)");


        layoutCode.addView(textViewMasgCode,LayoutParamsUtils.linearLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        etCode = new EditText(context);
        etCode.setSingleLine(true);
        etCode.setBackground(null);
        etCode.setHintTextColor(Color.parseColor("#B9B9B9"));
        etCode.setTextSize(15);
        etCode.setHint("请填写正确的身份证号");
        // The key listener limits typed characters to digits, X and x; the filter below limits
        // only the length.
        etCode.setKeyListener(DigitsKeyListener.getInstance("1234567890Xx"));
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                try {
                    // A source longer than one character comes from a paste or setText: it is
                    // trimmed, stripped of spaces and cut to 18 characters, so a 20-character
                    // paste keeps its first 18.
                    if (source.length() > 1) {
                        String tempSource = source.toString().trim().replaceAll(" ", "");
                        int tempDestLenth = tempSource.length();
                        if (tempDestLenth > 18) {
                            return  StringUtils.substring(tempSource,0,18);
                        }
                        return tempSource;
                    }
                    // For a single typed character or a deletion, keep is how many inserted
                    // characters still fit under 18. With 17 characters present and one typed,
                    // keep is 18 - 17 = 1, enough for it, so null accepts it; with 18 present keep
                    // is 0 and the empty result drops the key.
                    int keep = 18 - (dest.length() - (dend - dstart));

                    if (keep <= 0) {
                        return "";
                    } else if (keep >= end - start) {
                        return null; // keep original
                    } else {
                        // Turns keep into an end index in source and backs off one place if that
                        // would split a surrogate pair; if nothing is left, the insert is dropped.
                        keep += start;
                        if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                            --keep;
                            if (keep == start) {
                                return "";
                            }
                        }
                        return source.subSequence(start, keep);
                    }
                }catch (Exception ex) {
                    ex.printStackTrace();
                }
                return null;
            }
        };
        etCode.setFilters(new InputFilter[]{inputFilter});
        etCode.setTransformationMethod(new AllCapTransformationMethod());

        layoutCode.addView(etCode,LayoutParamsUtils.linearLayoutParamsWithWeightAndMargins(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, 8, 0, 0, 0));
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the text as held in the field, including any lowercase x, since
                // AllCapTransformationMethod only changes how it is drawn.
                String str = String.valueOf(s);
                AccountController.getInstance().setFamilyIdCard(str);
            }
        });
        layoutPhone = new LinearLayout(context);
        layoutPhone.setBackgroundResource(R.drawable.family_add_member_bottom_line);
        layoutPhone.setOrientation(LinearLayout.HORIZONTAL);
        layoutPhone.setGravity(Gravity.CENTER_VERTICAL);
        layoutPhone.setPadding(0, TrackingCodes.dpInPixels.get(8),0,TrackingCodes.dpInPixels.get(8));

        layoutinfo.addView(layoutPhone, LayoutParamsUtils.linearLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView textViewPhone = new TextView(context);
        textViewPhone.setTextColor(Color.BLACK);
        textViewPhone.setTextSize(15);
        textViewPhone.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textViewPhone.setText("手机号");

        layoutPhone.addView(textViewPhone, LayoutParamsUtils.linearLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView textViewMasgPhone = new TextView(context);
        textViewMasgPhone.setTextColor(Color.parseColor("#BABABA"));
        textViewMasgPhone.setTextSize(15);
        textViewMasgPhone.setText("(必填) ");

        layoutPhone.addView(textViewMasgPhone, LayoutParamsUtils.linearLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        etPhone =  new EditText(context);
        etPhone .setSingleLine(true);
        etPhone .setBackground(null);
        etPhone.setHintTextColor(Color.parseColor("#B9B9B9"));
        etPhone.setTextSize(15);
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        etPhone.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
        InputFilter inputPFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                try {
                    // Same scheme as the ID filter with a limit of 11: "138 0013 8000" becomes the
                    // 11 characters 13800138000 and is kept whole, while a 12-digit paste loses
                    // its last digit.
                    if (source.length() > 1) {
                        String tempSource = source.toString().trim().replaceAll(" ", "");
                         int tempDestLenth = tempSource.length();
                        if (tempDestLenth > 11) {
                            return  StringUtils.substring(tempSource,0,11);
                        }
                         return tempSource;
                    }
                        // keep is 11 minus the characters left once the replaced span is removed;
                        // with 11 digits present, 2 of them selected and one digit typed, keep is
                        // 11 - 9 = 2, so the digit is accepted.
                        int keep = 11 - (dest.length() - (dend - dstart));

                        if (keep <= 0) {
                            return "";
                        } else if (keep >= end - start) {
                            return null; // keep original
                        } else {
                            keep += start;
                            if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                                --keep;
                                if (keep == start) {
                                    return "";
                                }
                            }
                            return source.subSequence(start, keep);
                        }
                }catch (Exception ex) {
                    ex.printStackTrace();
                }
                return null;
            }
        };
        etPhone.setFilters(new InputFilter[]{inputPFilter});
        etPhone.setHint("请填写对方手机号");

        layoutPhone.addView(etPhone, LayoutParamsUtils.linearLayoutParamsWithWeightAndMargins(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, 8, 0, 0, 0));
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the phone first and then notifies the listener, so a listener that reads
                // AccountController already sees the new value.
                String str = String.valueOf(s);
                AccountController.getInstance().setFamilyPhone(str);
                // The listener is null until setAddFmipTextChangeLister is called, so the restore
                // that init runs during construction never reaches it.
                if (addFmipTextChangeLister != null) {
                    addFmipTextChangeLister.onTextChange(String.valueOf(s));
                }
            }
        });



        // Verification code row: the input wraps its content and sendText takes the remaining
        // width with its text pushed to the right.
        codeLayout = new LinearLayout(context);
        codeLayout.setBackgroundResource(R.drawable.family_add_member_bottom_line_ffffff);
        codeLayout.setOrientation(LinearLayout.HORIZONTAL);
        codeLayout.setGravity(Gravity.CENTER_VERTICAL);
        codeLayout.setPadding(0,TrackingCodes.dpInPixels.get(8),0,TrackingCodes.dpInPixels.get(8));
        layoutinfo.addView(codeLayout,LayoutParamsUtils.linearLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView codeText = new TextView(context);
        codeText.setTextColor(Color.BLACK);
        codeText.setTextSize(15);
        codeText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        codeText.setText("验证码");
        codeLayout.addView(codeText,LayoutParamsUtils.linearLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));


        TextView msgCode = new TextView(context);
        msgCode.setTextColor(Color.parseColor("#BABABA"));
        msgCode.setTextSize(15);
        msgCode.setText("(必填) ");
        codeLayout.addView(msgCode,LayoutParamsUtils.linearLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        editcode = new EditText(context);
        editcode .setSingleLine(true);
        editcode .setBackground(null);
        editcode.setHintTextColor(Color.parseColor("#B9B9B9"));
        editcode.setTextSize(15);
        editcode.setInputType(InputType.TYPE_CLASS_PHONE);
        // Long press is turned off, which keeps the selection and paste menu from opening on this
        // field.
        editcode.setLongClickable(false);
        editcode.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
        InputFilter inputcodeFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                try {
                     // Same scheme with a limit of 6: pasting 1234567 returns 123456.
                     if (source.length() > 1) {
                        String tempSource = source.toString().trim().replaceAll(" ", "");
                        int tempDestLenth = tempSource.length();
                        if (tempDestLenth > 6) {
                            return StringUtils.substring(tempSource,0,6);
                         }
                        return tempSource;
                    }
                    // With 5 digits present and one typed, keep is 6 - 5 = 1 and the digit is
                    // accepted; with 6 present keep is 0 and the key is dropped.
                    int keep = 6 - (dest.length() - (dend - dstart));

                    if (keep <= 0) {
                        return "";
                    } else if (keep >= end - start) {
                        return null; // keep original
                    } else {
                        keep += start;
                        if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                            --keep;
                            if (keep == start) {
                                return "";
                            }
                        }
                        return source.subSequence(start, keep);
                    }
                }catch (Exception ex) {
                    ex.printStackTrace();
                }
                return null;
            }
        };
        editcode.setFilters(new InputFilter[]{inputcodeFilter});
        editcode.setHint("请输入验证码");
        codeLayout.addView(editcode, LayoutParamsUtils.linearLayoutParamsWithMargins(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 8, 0, 0, 0));

        sendText = new TextView(context);
        sendText.setTextSize(15);
        sendText.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        sendText.setText(context.getString(R.string.regist_get_code));
        sendText.setGravity(Gravity.RIGHT);

        codeLayout.addView(sendText,LayoutParamsUtils.linearLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));


        lineV4 = new View(context);
        lineV4.setBackgroundColor(ContextCompat.getColor(context, R.color.color_eeeeee));
        linearLayoutParamsMatch = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context,0.5f));

        // lineV4 gets a dpInPixels.get(4) gap above and llayp10 below, which separates the code
        // row from the birth date block.
        linearLayoutParamsMatch.setMargins(0, TrackingCodes.dpInPixels.get(4), 0,llayp10);
        lineV4.setBackgroundResource(R.drawable.shape_line_one_dec);
        layoutinfo.addView(lineV4, linearLayoutParamsMatch);

        //生日
        dateLayout(layoutinfo);

        lineV5 = new View(context);
        lineV5.setBackgroundColor(ContextCompat.getColor(context, R.color.color_eeeeee));
        LinearLayout.LayoutParams linearLayoutParamsMatch12 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context,0.5f));

        // lineV5 uses a larger dpInPixels.get(11) gap above, between the birth date block and the
        // sex block.
        linearLayoutParamsMatch12.setMargins(0,TrackingCodes.dpInPixels.get(11), 0,llayp10);
        lineV5.setBackgroundResource(R.drawable.shape_line_one_dec);
        layoutinfo.addView(lineV5, linearLayoutParamsMatch12);
        //性别
        sexLayout(layoutinfo);

        return addMemberLay;
    }

    // 子女类型、子女身高、体重、年级选择
    private LinearLayout bottomSelectView() {
        // Builds the child detail card: the type and grade rows are pickers (isClick true) and
        // height and weight are decimal inputs; only the type row passes isAddUnit true, so only
        // it shows the type explanation link.
        LinearLayout selectLay = new LinearLayout(context);
        selectLay.setOrientation(LinearLayout.VERTICAL);
        selectLay.setBackgroundResource(R.drawable.shape_round_color_ffffff_8);
        // 子女类型
        RelativeLayout typeLay = selectTypeViewItem(R.id.add_family_member_child_type_lay,
                R.id.add_family_member_child_type_content_tv,
                R.id.add_family_member_child_type_arrows_iv,
                "孩子类型", "请选择", true,true);
        selectLay.addView(typeLay);
        // Each divider is half a dp tall and inset by dpInPixels.get(16) on both sides, matching
        // the side margins of the rows.
        View lineView1 = new View(context);
        lineView1.setBackgroundColor(ContextCompat.getColor(context, R.color.color_eeeeee));
        RelativeLayout.LayoutParams lineView1LayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context,0.5f));
        lineView1LayoutParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        lineView1LayoutParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        lineView1.setLayoutParams(lineView1LayoutParams);
        selectLay.addView(lineView1);

        // 子女身高
        RelativeLayout heightLay = selectTypeViewItem(R.id.add_family_member_child_height_lay,
                R.id.add_family_member_child_height_content_tv,
                R.id.add_family_member_child_height_arrows_iv,
                "孩子身高", "请输入", false,false);
        selectLay.addView(heightLay);
        View lineView2 = new View(context);
        lineView2.setBackgroundColor(ContextCompat.getColor(context, R.color.color_eeeeee));
        RelativeLayout.LayoutParams lineView2LayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context,0.5f));
        lineView2LayoutParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        lineView2LayoutParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        lineView2.setLayoutParams(lineView2LayoutParams);
        selectLay.addView(lineView2);

        // 子女体重
        RelativeLayout weightLay = selectTypeViewItem(R.id.add_family_member_child_weight_lay,
                R.id.add_family_member_child_weight_content_tv,
                R.id.add_family_member_child_weight_arrows_iv,
                "孩子体重", "请输入", false,false);
        selectLay.addView(weightLay);
        View lineView3 = new View(context);
        lineView3.setBackgroundColor(ContextCompat.getColor(context, R.color.color_eeeeee));
        RelativeLayout.LayoutParams lineView3LayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context,0.5f));
        lineView3LayoutParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        lineView3LayoutParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        lineView3.setLayoutParams(lineView3LayoutParams);
        selectLay.addView(lineView3);

        // 年级
        RelativeLayout gradeLay = selectTypeViewItem(R.id.add_family_member_child_grade_lay,
                R.id.add_family_member_child_grade_content_tv,
                R.id.add_family_member_child_grade_arrows_iv,
                "年级", "请选择", true,false);
        selectLay.addView(gradeLay);
        return selectLay;
    }


    //底部确定添加按钮 view
    private TextView bottomBtnView() {
        // Returns the button without layout params; createView sets dpInPixels.get(16) margins on
        // every side.
        TextView textView = new TextView(context);
        textView.setBackgroundResource(R.drawable.shape_family_add_btn_bg);
        textView.setTextSize(15);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setText("确认添加");
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setPadding(0, TrackingCodes.dpInPixels.get(11), 0, TrackingCodes.dpInPixels.get(11));
        return textView;
    }

    private void createView(){
        // Builds the screen in stacking order: the top image first so later children draw over it,
        // then the title bar, then the scroll view placed BELOW the title bar.
        int wigth = ScreenUtils2.getScreenWidth(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutParams);

        // The image keeps a 375:500 ratio at full screen width; 1080 pixels wide gives 500 * 1080
        // / 375 = 1440 pixels tall, and multiplying before dividing keeps integer rounding small.
        int topBgHeight = 500 * wigth / 375;
        ImageView topBgIv = new ImageView(context);
        topBgIv.setId(R.id.mine_family_list_top_bg_iv);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(wigth,topBgHeight);
        topBgIv.setLayoutParams(layoutParams1);
        topBgIv.setBackgroundResource(R.mipmap.family_member_top_bg2);
        addView(topBgIv);

        //标题
        RelativeLayout topRlay = titleView();
        // The scroll view's BELOW rule refers to this id, so it must be set before that rule is
        // used.
        topRlay.setId(R.id.mine_family_list_top_rlay);
        addView(topRlay);

        // NestedScrollView hosts a single direct child, so all scrolling content goes into
        // contentLlay.
        NestedScrollView scrollView = new NestedScrollView(context);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams2.addRule(RelativeLayout.BELOW, topRlay.getId());
        scrollView.setLayoutParams(layoutParams2);
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        addView(scrollView);

        LinearLayout contentLlay = new LinearLayout(context);
        contentLlay.setOrientation(LinearLayout.VERTICAL);
        contentLlay.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        scrollView.addView(contentLlay);


        //加成员
        LinearLayout memberLay = addMemberView();
        memberLay.setId(R.id.mine_family_list_add_member_rlay);
        RelativeLayout.LayoutParams memberLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        memberLayoutParams.topMargin = TrackingCodes.dpInPixels.get(30);
        memberLay.setLayoutParams(memberLayoutParams);
        contentLlay.addView(memberLay);


        // 子女类型、子女身高、体重、年级选择
        bottomSelectLay = bottomSelectView();
        bottomSelectLay.setId(R.id.mine_family_list_bottom_select_rlay);
        LinearLayout.LayoutParams bottomSelectLayLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // setMargins sets all four sides, then topMargin overrides the top, giving
        // dpInPixels.get(16) on left, top and right and 0 below.
        bottomSelectLayLayoutParams.setMargins(TrackingCodes.dpInPixels.get(16),0, TrackingCodes.dpInPixels.get(16),0);
        bottomSelectLayLayoutParams.topMargin = TrackingCodes.dpInPixels.get(16);
        bottomSelectLay.setLayoutParams(bottomSelectLayLayoutParams);
        contentLlay.addView(bottomSelectLay);
        bottomSelectLay.setVisibility(View.GONE);


        //底部确定添加按钮
        commitBtn = bottomBtnView();
        LinearLayout.LayoutParams btnLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        btnLayoutParams.setMargins(TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(16));
        commitBtn.setLayoutParams(btnLayoutParams);
        contentLlay.addView(commitBtn);

    }


    // 子女类型、子女身高、体重、年级 选择条目
    private RelativeLayout selectTypeViewItem(int rlayViewId, int rightTextViewId, int rightImageView, String titleTvContent, String rightContent, boolean isClick, boolean isAddUnit) {
        // Builds one row. With isClick true it is a picker row: a TextView with the hint, an
        // arrow, and margins from dpInPixels.get(16) on all sides. With isClick false it
        // is an input row: an EditText limited to two decimals, a unit label, and get(8) margins
        // top and bottom. The type explanation shows only when isClick and isAddUnit are both
        // true.
        RelativeLayout itemView = new RelativeLayout(context);
        itemView.setId(rlayViewId);
        RelativeLayout.LayoutParams itemViewLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if(isClick){
            itemViewLayoutParams.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16));
        }else {
            itemViewLayoutParams.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(8));
        }
        itemView.setLayoutParams(itemViewLayoutParams);

        TextView titleTv = new TextView(context);
        // Every row reuses the same ids for its title, explanation and unit views; RIGHT_OF and
        // LEFT_OF resolve inside each row's own RelativeLayout, so the repeats do not clash there,
        // but findViewById on an outer view returns the first row's copy.
        titleTv.setId(R.id.add_family_member_child_type_title_tv);
        titleTv.setTextSize(15);
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleTv.setText(titleTvContent);
        titleTv.setTextColor(Color.BLACK);
        RelativeLayout.LayoutParams titleTvLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleTvLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        titleTv.setLayoutParams(titleTvLayoutParams);
        itemView.addView(titleTv);

        TextView typeExplainTv = new TextView(context);
        typeExplainTv.setId(R.id.add_family_member_child_type_explain_tv);
        typeExplainTv.setTextSize(13);
        typeExplainTv.setText("类型说明");
        typeExplainTv.setTextColor(Color.parseColor("#2971B9"));
        RelativeLayout.LayoutParams typeExplainTvLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        typeExplainTvLayoutParams.leftMargin = TrackingCodes.dpInPixels.get(2);
        typeExplainTvLayoutParams.addRule(RelativeLayout.RIGHT_OF, titleTv.getId());
        typeExplainTvLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        typeExplainTv.setPadding(0, TrackingCodes.dpInPixels.get(3),0,TrackingCodes.dpInPixels.get(3));

        typeExplainTv.setLayoutParams(typeExplainTvLayoutParams);
        typeExplainTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.fm_mem_child_type_expl_icon, 0, 0, 0);
        typeExplainTv.setGravity(Gravity.CENTER_VERTICAL);
        // 3 here is raw pixels, not a value from dpInPixels.
        typeExplainTv.setCompoundDrawablePadding(3);
        itemView.addView(typeExplainTv);
        typeExplainTv.setVisibility(View.VISIBLE);

        if(!isClick){
            typeExplainTv.setVisibility(View.GONE);
        }else{
            if(!isAddUnit){
                typeExplainTv.setVisibility(View.GONE);
            }
        }

        ImageView rightIv = new ImageView(context);
        rightIv.setId(rightImageView);
        rightIv.setImageResource(R.mipmap.add_family_member_right_arrows);
        RelativeLayout.LayoutParams rightIvLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rightIvLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        rightIvLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightIv.setLayoutParams(rightIvLayoutParams);
        itemView.addView(rightIv);
        rightIv.setVisibility(View.VISIBLE);

        if(!isClick){
            rightIv.setVisibility(View.GONE);
        }

        if(isClick){
            TextView contentTv = new TextView(context);
            // The value view takes rightTextViewId, so each row's TextView or EditText can be
            // found by its own id; it sits LEFT_OF the arrow so the chosen value ends just before
            // it.
            contentTv.setId(rightTextViewId);
            contentTv.setTag("-99");
            contentTv.setTextSize(15);
            contentTv.setTextColor(Color.BLACK);
            contentTv.setHintTextColor(Color.parseColor("#B9B9B9"));
            contentTv.setHint(rightContent);
            RelativeLayout.LayoutParams contentTvLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            contentTvLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            contentTvLayoutParams.addRule(RelativeLayout.LEFT_OF, rightIv.getId());
            contentTv.setLayoutParams(contentTvLayoutParams);
            contentTv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            itemView.addView(contentTv);
        }else{
            TextView unitTv = new TextView(context);
            unitTv.setId(R.id.add_family_member_child_type_unit_tv);
            unitTv.setTextSize(13);
            unitTv.setTextColor(Color.BLACK);
            RelativeLayout.LayoutParams unitTvLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            unitTvLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            unitTvLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            unitTv.setLayoutParams(unitTvLayoutParams);
            itemView.addView(unitTv);
            // The unit follows the title: a title containing 身高 gets (cm) and any other title
            // (kg). Only the height and weight rows reach this branch, since they are the only
            // calls with isClick false.
            String unitNameCh = "";
            if(titleTvContent.contains("身高")){
                unitNameCh = "(cm)";
            }else{
                unitNameCh = "(kg)";
            }
            final String unitNameChFinal = unitNameCh;
            unitTv.setText(unitNameChFinal);

            EditText etContent = new EditText(context);
            etContent.setId(rightTextViewId);
            etContent.setSingleLine(true);
            etContent.setHint(rightContent);
            etContent.setTextSize(15);
            etContent.setTextColor(Color.BLACK);
            etContent.setHintTextColor(Color.parseColor("#B9B9B9"));
            etContent.setBackground(null);
            etContent.setFilters(new InputFilter[]{new InputFilter() {
                Pattern p;

                {
                    //正则表达式 只能输入小数点后两位
                    p = Pattern.compile("^\\d+(\\.\\d{0,2})?$");
                }

                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    try {
                        //这里的dest是原来的内容，source是即将输入的内容
                        String oldtext = dest.toString();
                        // Builds the text as it would look after the edit, dest with dstart to
                        // dend replaced by source. With dest "12.3", typing 4 at the end gives
                        // "12.34", which matches and is accepted; typing 5 next gives "12.345",
                        // which fails.
                        String newtext = oldtext.substring(0, dstart) + source.toString() + oldtext.substring(dend);

                        Matcher m = p.matcher(newtext);
                        //正则匹配结果
                        if (m.matches()) {
                            return null;
                        }
                    } catch (StringIndexOutOfBoundsException e) {
                    }
                    // A failed match or a StringIndexOutOfBoundsException ends here. For a
                    // deletion source is already empty, so returning "" still lets it through; for
                    // an insertion it drops the key, as when typing a dot into an empty field,
                    // since the pattern needs a digit first.
                    return "";
                }
            }});
            RelativeLayout.LayoutParams etContentLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            etContentLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            etContentLayoutParams.addRule(RelativeLayout.LEFT_OF, unitTv.getId());

            etContent.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            itemView.addView(etContent, etContentLayoutParams);
            //去除输入中的空格
            etContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Same space stripping as the name field; setText re-enters the watcher, and
                    // the second pass finds nothing to change.
                    String str = String.valueOf(s.toString().trim().replaceAll(" ",""));
                    if (!s.toString().equals(str)) {
                        etContent.setText(str);
                        etContent.setSelection(str.length());
                    }

                }
            });

        }
        return itemView;
    }


    // 子女生日
    private void dateLayout(LinearLayout llay){
        //出生年月
        birthDateLay = new AddFmBirthDateView(context);
        // birthDateLay is appended to layoutinfo between lineV4 and lineV5; init later writes the
        // stored birth date into its birthDateCode field.
        llay.addView(birthDateLay);
    }

    private void sexLayout(LinearLayout llay) {
        //性别
        sexLay = new AddFmSexView(context);
        // sexLay is the last row of layoutinfo; init selects one of its buttons through setSexLay.
        llay.addView(sexLay);

    }


    //标题
    private RelativeLayout titleView() {
        // Stacks a gap as tall as the status bar above titleLay, so the back button and title sit
        // below that gap.
        RelativeLayout topLay = new RelativeLayout(context);
        topLay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View statuView = new View(context);
        statuView.setId(R.id.mine_family_list_statu_view);
        statuView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.getStatusBarHeight(context)));
        topLay.addView(statuView);

        RelativeLayout titleLay = new RelativeLayout(context);
        titleLay.setId(R.id.mine_family_list_top_title_lay);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // BELOW refers to statuView's id, which is set just above; without it the title row would
        // start at the top edge.
        layoutParams.addRule(RelativeLayout.BELOW,R.id.mine_family_list_statu_view);
        titleLay.setLayoutParams(layoutParams);
        titleLay.setGravity(Gravity.CENTER_VERTICAL);
        topLay.addView(titleLay);

        //返回按钮
        callBackIv= new ImageView(context);
        // The back button is 47 dp tall through dp2px, with 15 dp padding on the left and 10 dp on
        // the right around the icon.
        RelativeLayout.LayoutParams backLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils2.dp2px(context, 47));
        callBackIv.setLayoutParams(backLayoutParams);
        callBackIv.setPadding(ScreenUtils2.dp2px(context, 15), 0, ScreenUtils2.dp2px(context, 10), 0);
        callBackIv.setImageResource(R.mipmap.base_back);
        titleLay.addView(callBackIv);


        // titleTv starts with no text; it is public and centered in titleLay in both directions.
        titleTv = new TextView(context);
        RelativeLayout.LayoutParams titleTvLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This centers the title in titleLay in both directions.
        titleTvLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        titleTvLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        titleTv.setLayoutParams(titleTvLayoutParams);
        titleTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        titleTv.setTextSize(17);
        titleLay.addView(titleTv);
        return topLay;
    }


    /**
     * Each constructor passes its arguments to super and then runs init, so the view tree and
     * restored values exist as soon as construction returns.
     */
    public CreateFamAddMemberView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }



    public FamilyMemberListBean baseBean = null;
    public int isSelectWife=-1;

    public CreateFamAddMemberView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CreateFamAddMemberView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public int isPhone =1;

    public  IAddFmipTextChangeLister addFmipTextChangeLister;

    /**
     * Registers the listener the phone watcher calls after storing each change; passing null stops
     * the calls, since the watcher checks for null.
     */
    public void setAddFmipTextChangeLister(IAddFmipTextChangeLister addFmipTextChangeLister) {
        this.addFmipTextChangeLister = addFmipTextChangeLister;
    }

    /**
     * createView must run first: the restore below writes into etName, etPhone, etCode,
     * birthDateLay and sexLay, which are null until then.
     */
    private  void init(Context context){
        this.context = context;
        createView();

        String fName = AccountController.getInstance().getFamilyName();

        String fPhone=AccountController.getInstance().getFamilyPhone();

        String fIdCard = AccountController.getInstance().getFamilyIdCard();

        String BirthDate = AccountController.getInstance().getBirthDate();

        String sex = AccountController.getInstance().getSex();

        // Each setText fires that field's watcher, so the restored name, phone and ID number are
        // written straight back to AccountController, the name with its spaces removed; a null
        // stored value shows as empty text.
        etName.setText(fName);
        etPhone.setText(fPhone);
        etCode.setText(fIdCard);
        birthDateLay.birthDateCode.setText(BirthDate);
        // An empty or null sex becomes "-1" before parsing; any other non-numeric string would
        // make Integer.parseInt throw NumberFormatException.
        if(TextUtils.isEmpty(sex)) {
            sex = "-1";
        }
        sexLay.setSexLay(sexLay.manBtnLayout,sexLay.womanBtnLayout,Integer.parseInt(sex));

        // Only when the host is a CreateFamilyAddMemberActivity are the birth date and the sex,
        // already turned into "-1" if it was empty, passed on to the activity.
        if(context instanceof CreateFamilyAddMemberActivity){
            CreateFamilyAddMemberActivity activity = (CreateFamilyAddMemberActivity) context;
            activity.setBirthDate2(BirthDate);
            activity.setSex2(sex);
        }
    }

    /**
     * Maps the codes "1" to "8" to their family labels; any other code gives "", and a null id
     * throws NullPointerException because a switch on a String dereferences it.
     */
    private String familyIdentity(String id) {
        String idStr = "";
        switch (id) {
            case "1":
                idStr = "爷爷";
                break;
            case "2":
                idStr = "奶奶";
                break;
            case "3":
                idStr = "外公";
                break;
            case "4":
                idStr = "外婆";
                break;
            case "5":
                idStr = "爸爸";
                break;
            case "6":
                idStr = "妈妈";
                break;
            case "7":
                idStr = "孩子";
                break;
            case "8":
                idStr = "孙子";
                break;
            default:
                break;
        }
        return idStr;
    }


    public void setOnItemClick(IvChildClickListener ivChildClickListener) {
        this.ivChildClickListener = ivChildClickListener;
    }
    public  CreateFamAddMemberView(Context context) {
        super(context);
        init(context);
        // init has already restored these three fields from the same getters; setting them again
        // runs each watcher once more with the same text.
        String fName = AccountController.getInstance().getFamilyName();

        String fPhone = AccountController.getInstance().getFamilyPhone();

        String fIdCard = AccountController.getInstance().getFamilyIdCard();

        etName.setText(fName);
        etPhone.setText(fPhone);
        etCode.setText(fIdCard);
    }


}
