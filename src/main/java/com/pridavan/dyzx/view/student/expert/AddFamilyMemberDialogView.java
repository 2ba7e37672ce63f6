/*
 * Builds the "add family member" dialog body entirely in code: a title row with a close button, a
 * family-identity row, several sections that start hidden, and fields for name, ID number, phone
 * and verification code, followed by a confirm button. The constructor calls init to create every
 * widget, then fills the name, phone and ID fields with values read from AccountController. Each
 * of those three fields has a TextWatcher that writes its text back to AccountController on every
 * change, so a later instance of this view starts from what was typed last. Length filters cap the
 * ID number at 18 characters, the phone at 11 and the code at 6. Owner code reads the public
 * widgets and sets isSelectWife and isPhone. The confirm button runs commit, which validates the
 * fields in a fixed order, shows a loading indicator and passes the values to the presenter.
 */
package com.pridavan.dyzx.view.student.expert;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.ReplacementTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.FamilyMemberListBean;
import com.pridavan.dyzx.interfaces.IvChildClickListener;
import com.pridavan.dyzx.presenter.AddMemberPresenter;
import com.pridavan.dyzx.utils.IdCardUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.PhoneUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.SpannableBuilderUtil;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.pay.AccountController;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

import www.yishanxiang.R;

/**
 * 家庭成员添加
 */
public class AddFamilyMemberDialogView extends LinearLayout {


    private Context context;
    /**
     * Pixel size of 1dp for this context, computed at the start of init; the tab bar height is a
     * multiple of it.
     */
    private int dpValue;
    /**
     * Receives the add request from commit; when it is null, commit returns at once without
     * validating or showing any toast.
     */
    private AddMemberPresenter presenter;
    private TextView wifeTv, childTv;
    /**
     * Stored by setOnItemClick.
     */
    private IvChildClickListener ivChildClickListener;

    public EditText etName;
    public ImageView rtCloseIv;
    public RelativeLayout identityRlay;
    public TextView identityTv;
    public ImageView ivWife;
    public ImageView ivChild;
    public EditText etPhone;
    public EditText etCode;
    public LinearLayout layoutCode;
    public LinearLayout llBasicng;
    public LinearLayout layoutinfo;
    public TextView sendText;
    public EditText editcode;
    public TextView ismobileText;
    public TextView nomobileText;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TextView nameTv;
    public FamilyMemberListBean baseBean = null;
    /**
     * Selected family identity; -1 means none is chosen yet. commit refuses with a toast while it
     * is -1, and any other value is passed unchanged to the presenter, so owner code must set it
     * before the confirm button can succeed.
     */
    public int isSelectWife = -1;
    /**
     * When this is 0, commit requires a valid ID number; any other value skips the ID check. The
     * default of 1 matches the ID-number row (layoutCode) starting hidden.
     */
    public int isPhone = 1;

    /**
     * The presenter may be null, in which case the view still builds but commit does nothing.
     */
    public AddFamilyMemberDialogView(Context context, AddMemberPresenter presenter) {
        super(context);
        this.context = context;
        this.presenter = presenter;
        init();
        // Must run after init, because etName, etPhone and etCode are created there. The watchers
        // are attached in init too, so these setText calls fire them and write the same values
        // back to AccountController. The restored text also passes through each field's input
        // filter.
        String name = AccountController.getInstance().getFamilyName();
        String phone = AccountController.getInstance().getFamilyPhone();
        String idCard = AccountController.getInstance().getFamilyIdCard();
        etName.setText(name);
        etPhone.setText(phone);
        etCode.setText(idCard);
    }

    private void init() {
        // Converts 1dp to pixels once. For example, on a screen where 1dp is 3px, dpValue is 3 and
        // the tab bar below becomes 132px tall.
        dpValue = ScreenUtils2.dp2px(context, 1);
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        //最外层
        LinearLayout mAddFamilyLlayt = new LinearLayout(context);
        // Making the outer container focusable in touch mode lets it take focus, so focus does not
        // have to start in one of the EditTexts below.
        mAddFamilyLlayt.setFocusable(true);
        mAddFamilyLlayt.setFocusableInTouchMode(true);
        mAddFamilyLlayt.setOrientation(LinearLayout.VERTICAL);
        mAddFamilyLlayt.setBackgroundResource(R.drawable.add_menber_radius_cloud);
        addView(mAddFamilyLlayt, LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));


        //添加家人文字
        LinearLayout mFamilyLlayt = new LinearLayout(context);
        mFamilyLlayt.setOrientation(LinearLayout.HORIZONTAL);
        mAddFamilyLlayt.addView(mFamilyLlayt, LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        nameTv = new TextView(context);
        LinearLayout.LayoutParams paratv = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        paratv.weight = 1;
        paratv.setMargins(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(13), 0, 0);
        nameTv.setLayoutParams(paratv);
        nameTv.setTextColor(context.getResources().getColor(R.color.color_9a561a));
        nameTv.setTextSize(16);
        nameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        nameTv.setText("添加家人");
        mFamilyLlayt.addView(nameTv);

        //mine_family_add_dialog_top_img
        RelativeLayout mmTopImgRlay = new RelativeLayout(context);
        mFamilyLlayt.addView(mmTopImgRlay, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        ImageView mmTopImg = new ImageView(context);
        // The id is needed so the close button's ALIGN_BOTTOM and ALIGN_RIGHT rules can refer to
        // this image.
        mmTopImg.setId(R.id.mine_family_add_dialog_top_img);
        RelativeLayout.LayoutParams para12a = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        para12a.setMargins(0, TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(13), 0);
        mmTopImg.setLayoutParams(para12a);
        mmTopImg.setImageResource(R.mipmap.ic_white_clouds);
        mmTopImgRlay.addView(mmTopImg);

        //add_family_dialog_top_close
        rtCloseIv = new ImageView(context);
        RelativeLayout.LayoutParams para12 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Pins the close button to the bottom-right corner of the cloud image. The negative right
        // margin shifts it past the image's right edge, and the large padding widens the area that
        // responds to taps without changing the icon.
        para12.addRule(RelativeLayout.ALIGN_BOTTOM, mmTopImg.getId());
        para12.addRule(RelativeLayout.ALIGN_RIGHT, mmTopImg.getId());
        para12.rightMargin = -TrackingCodes.dpInPixels.get(12);
        rtCloseIv.setLayoutParams(para12);
        rtCloseIv.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(16));
        rtCloseIv.setImageResource(R.mipmap.add_family_dialog_top_close);
        mmTopImgRlay.addView(rtCloseIv);


        RelativeLayout mInfoLayout = new RelativeLayout(context);
        mInfoLayout.setBackgroundResource(R.drawable.add_menber_radius_border);
        mAddFamilyLlayt.addView(mInfoLayout, LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 15, 0, 15, 16));

        //家庭身份
        LinearLayout mLinGeneral = new LinearLayout(getContext());
        // This id is what layoutinfo's BELOW rule points at, so the name, phone and code block is
        // placed under this column inside mInfoLayout.
        mLinGeneral.setId(R.id.sign_in_parent_llay);
        mLinGeneral.setOrientation(LinearLayout.VERTICAL);
        mLinGeneral.setPadding(TrackingCodes.dpInPixels.get(18), 0, TrackingCodes.dpInPixels.get(18), TrackingCodes.dpInPixels.get(2));
        mInfoLayout.addView(mLinGeneral, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 10, 0, 0));

        LinearLayout.LayoutParams identityrlayPara = LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        identityRlay = new RelativeLayout(context);
        identityRlay.setId(R.id.evalua_code_identity_rlay);
        identityRlay.setPadding(0, TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10));
        mLinGeneral.addView(identityRlay, identityrlayPara);

        TextView identityTvName = new TextView(context);
        identityTvName.setTextSize(16);
        // Gives the label an id so identityTv can be placed RIGHT_OF it.
        identityTvName.setId(R.id.ocr_identity);
        identityTvName.setTextColor(0xff999999);
        identityTvName.setText("家庭身份");
        RelativeLayout.LayoutParams identityTvNamePara = LayoutParamsUtils.relativeLayoutParamsSize(80, LayoutParams.WRAP_CONTENT);
        identityTvNamePara.addRule(RelativeLayout.CENTER_VERTICAL);
        identityRlay.addView(identityTvName, identityTvNamePara);

        // Public so owner code can show the chosen identity; until text is set, only the grey hint
        // appears.
        identityTv = new TextView(context);
        identityTv.setTextSize(16);
        identityTv.setHintTextColor(0xffcccccc);
        identityTv.setHint("请选择家庭身份");
        RelativeLayout.LayoutParams identityTvPara = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        identityTvPara.addRule(RelativeLayout.RIGHT_OF, identityTvName.getId());
        identityRlay.addView(identityTv, identityTvPara);

        View mVLin = new View(context);
        mVLin.setBackgroundColor(ContextCompat.getColor(context, R.color.color_eeeeee));
        LinearLayout.LayoutParams mVLinPara = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 0.5f));
        // These margins are raw pixels, unlike the TrackingCodes.dpInPixels lookups used
        // elsewhere, so the gap above the divider changes size with screen density.
        mVLinPara.setMargins(0, 14, 0, 0);
        mVLin.setBackgroundResource(R.drawable.shape_line_one_dec);
        mLinGeneral.addView(mVLin, mVLinPara);

        LinearLayout mTitleLlayt = new LinearLayout(context);
        // Starts hidden, like the avatar row below it.
        mTitleLlayt.setVisibility(GONE);
        mTitleLlayt.setOrientation(LinearLayout.HORIZONTAL);
        mTitleLlayt.setGravity(Gravity.CENTER_HORIZONTAL);
        mLinGeneral.addView(mTitleLlayt, LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        TextView mTvWhoJoin = new TextView(context);
        mTvWhoJoin.setTextColor(0xff000000);
        mTvWhoJoin.setTextSize(20);
        mTvWhoJoin.setText("为谁加入");
        mTitleLlayt.addView(mTvWhoJoin, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 0, 0, 0));

        TextView mTvClickTip = new TextView(context);
        mTvClickTip.setTextColor(0xff999999);
        mTvClickTip.setTextSize(12);
        mTvClickTip.setText("点击头像选择加入");
        mTitleLlayt.addView(mTvClickTip, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 8f, 0, 0, 0));

        LinearLayout mLlaytNode = new LinearLayout(context);
        // Starts hidden. The two spacer views with weight 1 on each side keep the spouse and child
        // columns centred.
        mLlaytNode.setVisibility(GONE);
        mLlaytNode.setOrientation(LinearLayout.HORIZONTAL);
        mLlaytNode.setGravity(Gravity.CENTER);
        mLinGeneral.addView(mLlaytNode, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 20, 0, 0));

        mLlaytNode.addView(new View(context), LayoutParamsUtils.linearLayoutParamsWithWeight(0, LayoutParams.WRAP_CONTENT, 1));

        LinearLayout mFatherLlayt = new LinearLayout(context);
        mFatherLlayt.setOrientation(LinearLayout.VERTICAL);
        mLlaytNode.addView(mFatherLlayt, LayoutParamsUtils.linearLayoutParamsWithMargins(80, LayoutParams.WRAP_CONTENT, 0, 0, 10, 0));

        ivWife = new ImageView(context);
        ivWife.setBackgroundResource(R.mipmap.family_add_member_wife_color);
        mFatherLlayt.addView(ivWife, LayoutParamsUtils.linearLayoutParamsGravity(70, 70, Gravity.CENTER_HORIZONTAL));

        wifeTv = new TextView(context);
        // Builds the label from two segments: "夫妻" in black and "(限1人)" in grey. The child label
        // below uses the same pattern with "(限2人)".
        SpannableBuilderUtil.SpannableBuilder basicng = SpannableBuilderUtil.newBuilder(context, "夫妻");
        basicng.setForegroundColor(0xff000000);
        basicng.setRelativeSize(1f);
        basicng.setText("(限1人)");
        basicng.setForegroundColor(0xff999999);
        basicng.setRelativeSize(1f);
        wifeTv.setText(basicng.build());
        mFatherLlayt.addView(wifeTv, LayoutParamsUtils.linearLayoutParamsWithWeightGravityAndMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1, -2, 0, 6, 0, 0));

        LinearLayout mSonLlayt = new LinearLayout(context);
        mSonLlayt.setOrientation(LinearLayout.VERTICAL);
        mLlaytNode.addView(mSonLlayt, LayoutParamsUtils.linearLayoutParamsWithMargins(80, LayoutParams.WRAP_CONTENT, 10, 0, 0, 0));

        ivChild = new ImageView(context);
        ivChild.setBackgroundResource(R.mipmap.family_add_member_child_color);
        mSonLlayt.addView(ivChild, LayoutParamsUtils.linearLayoutParamsGravity(70, 70, Gravity.CENTER_HORIZONTAL));

        childTv = new TextView(context);
        SpannableBuilderUtil.SpannableBuilder basico = SpannableBuilderUtil.newBuilder(context, "子女");
        basico.setForegroundColor(0xff000000);
        basico.setRelativeSize(1f);
        basico.setText("(限2人)");
        basico.setForegroundColor(0xff999999);
        basico.setRelativeSize(1f);
        childTv.setText(basico.build());
        mSonLlayt.addView(childTv, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 6, 0, 0));

        mLlaytNode.addView(new View(context), LayoutParamsUtils.linearLayoutParamsWithWeight(0, LayoutParams.WRAP_CONTENT, 1));


        // Starts hidden. It holds the has-phone/no-phone toggle, the tab bar and the pager, and it
        // is public so owner code can show it.
        llBasicng = new LinearLayout(context);
        llBasicng.setVisibility(GONE);
        mLinGeneral.addView(llBasicng, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 15, 0, 0));

        llBasicng.setOrientation(LinearLayout.VERTICAL);

        LinearLayout hasNoMobileLlaytParent = new LinearLayout(context);
        hasNoMobileLlaytParent.setOrientation(LinearLayout.HORIZONTAL);
        llBasicng.addView(hasNoMobileLlaytParent, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 20, 10, 20, 0));

        // ismobileText and nomobileText each have weight 1 and width 0, so they split the row
        // equally. They start in the selected look (white text) and the unselected look (grey
        // text).
        ismobileText = new TextView(context);
        LinearLayout.LayoutParams paratv1 = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        paratv1.weight = 1;
        ismobileText.setLayoutParams(paratv1);
        ismobileText.setBackgroundResource(R.drawable.member_round_gray);
        ismobileText.setTextSize(16);
        ismobileText.setText("有手机号");
        ismobileText.setGravity(Gravity.CENTER);
        ismobileText.setTextColor(0xffffffff);
        ismobileText.setPadding(0, TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10));
        ismobileText.setGravity(Gravity.CENTER);
        hasNoMobileLlaytParent.addView(ismobileText);

        nomobileText = new TextView(context);
        LinearLayout.LayoutParams paratv2 = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        paratv2.weight = 1;
        nomobileText.setLayoutParams(paratv2);
        nomobileText.setBackgroundResource(R.drawable.nohuimember_round_gray);
        nomobileText.setTextSize(16);
        nomobileText.setText("无手机号");
        nomobileText.setGravity(Gravity.CENTER);
        nomobileText.setTextColor(0xff666666);
        nomobileText.setPadding(0, TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10));
        hasNoMobileLlaytParent.addView(nomobileText);

        tabLayout = new TabLayout(context);
        tabLayout.setVisibility(GONE);
        // The height is dpValue * 44, which is 44dp. For example, 3px per dp gives 132px.
        LinearLayout.LayoutParams tabLayoutPara1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dpValue * 44);
        tabLayout.setLayoutParams(tabLayoutPara1);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));//设置整个背景色
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(context, R.drawable.shape_tab_indicator));//设置选中状态的指示条
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        tabLayout.setTabIndicatorFullWidth(false);
        tabLayout.setTabTextColors(ContextCompat.getColor(context, R.color.color_6f6f6f), ContextCompat.getColor(context, R.color.color_f92c1b));
        // 去掉点击时的ripple效果
        tabLayout.setTabRippleColor(null);
        llBasicng.addView(tabLayout);

        viewPager = new ViewPager(context);
        viewPager.setId(R.id.vp_study);
        // The pager height is one third of the screen height plus the value stored for 65 in
        // TrackingCodes.dpInPixels. For example, a 2400px screen gives 800 plus that value.
        int height = (ScreenUtils2.getScreenHeight(context) / 3) + TrackingCodes.dpInPixels.get(65);
        LinearLayout.LayoutParams paraViewPage = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
        viewPager.setLayoutParams(paraViewPage);
        // Turns off the overscroll glow at the pager's ends.
        viewPager.setOverScrollMode(OVER_SCROLL_NEVER);
        llBasicng.addView(viewPager);

        layoutinfo = new LinearLayout(context);
        RelativeLayout.LayoutParams layoutinfoPara = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutinfo.setOrientation(LinearLayout.VERTICAL);
        layoutinfo.setLayoutParams(layoutinfoPara);
        // The rules are added after setLayoutParams, but they still apply because they change the
        // same params object before addView and layout.
        layoutinfoPara.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutinfoPara.addRule(RelativeLayout.BELOW, R.id.sign_in_parent_llay);
        layoutinfo.setPadding(TrackingCodes.dpInPixels.get(18), 0, TrackingCodes.dpInPixels.get(18), TrackingCodes.dpInPixels.get(16));
        mInfoLayout.addView(layoutinfo);

        LinearLayout mNameLlayt = new LinearLayout(context);
        mNameLlayt.setBackgroundResource(R.drawable.family_add_member_bottom_line);
        mNameLlayt.setOrientation(LinearLayout.HORIZONTAL);
        mNameLlayt.setGravity(Gravity.CENTER_VERTICAL);
        layoutinfo.addView(mNameLlayt, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 12, 0, 0));

        //name
        TextView nametv = new TextView(context);
        nametv.setTextColor(0xff999999);
        nametv.setTextSize(16);
        nametv.setText("姓名    ");
        mNameLlayt.addView(nametv, LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // The name field. It has no background, so the row's bottom-line drawable acts as its
        // underline.
        etName = new EditText(context);
        etName.setSingleLine(true);
        etName.setHint("请填写");
        etName.setTextSize(16);
        etName.setHintTextColor(0xffcccccc);
        etName.setBackground(null);
        InputFilter filter2 = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String src = source != null && source.length() > 1 ? source.toString().trim() : source.toString();
                String speChat = "[a-zA-Z|\u4e00-\u9fa5|0-9]+";
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher = pattern.matcher(src.toString());
                if (matcher.matches()) {
                    return null;
                }
                return null;
            }
        };
        etName.setFilters(new InputFilter[]{filter2});
        mNameLlayt.addView(etName, LayoutParamsUtils.linearLayoutParamsWithWeightAndMargins(0, LayoutParams.WRAP_CONTENT, 1, 8, 0, 0, 0));
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Removes every space, including those in the middle, and trims the ends. For
                // example, " Li Ming " becomes "LiMing".
                final String str = s.toString().trim().replaceAll(" ", "");
                if (!s.toString().equals(str)) {
                    // setText runs this watcher again. On that second pass the text has no spaces,
                    // so the check is false and the recursion stops. setSelection puts the cursor
                    // at the end, since setText would otherwise move it.
                    etName.setText(str);
                    etName.setSelection(str.length());
                }
                // Saves the name draft so the constructor of a later instance can restore it.
                AccountController.getInstance().setFamilyName(String.valueOf(s));
            }
        });

        // The ID-number row starts hidden, which matches the default isPhone of 1, under which
        // commit does not check this field.
        layoutCode = new LinearLayout(context);
        layoutCode.setBackgroundResource(R.drawable.family_add_member_bottom_line);
        layoutCode.setOrientation(LinearLayout.HORIZONTAL);
        layoutCode.setGravity(Gravity.CENTER_VERTICAL);
        layoutCode.setVisibility(GONE);
        layoutinfo.addView(layoutCode, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 16, 0, 0));

        //idcode
        TextView codetv = new TextView(context);
        codetv.setTextColor(0xff999999);
        codetv.setTextSize(16);
        codetv.setText("身份证号");
        layoutCode.addView(codetv, LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        etCode = new EditText(context);
        etCode.setSingleLine(true);
        etCode.setBackground(null);
        etCode.setHintTextColor(0xffcccccc);
        etCode.setTextSize(16);
        etCode.setHint("请填写正确的身份证号");
        // Only digits and X/x can be typed, matching the 18th check character of an ID number.
        etCode.setKeyListener(DigitsKeyListener.getInstance("1234567890Xx"));
        InputFilter filter1 = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                try {
                    // A multi-character insert, such as a paste or a setText, is trimmed, stripped
                    // of spaces and cut to its first 18 characters. This happens without counting
                    // the text already in the field, and the result replaces the inserted text.
                    if (source.length() > 1) {
                        String newStr = source.toString().trim().replaceAll(" ", "");
                        if (newStr.length() > 18) {
                            newStr = StringUtils.substring(newStr, 0, 18);
                        }
                        return newStr;
                    }

                    // For single-character input, destLen is the length left after removing the
                    // range being replaced, and keep is the number of characters still allowed.
                    // With 18 already present, keep is 0 and the character is rejected. With 17
                    // present, keep is 1, which is at least sourceLen of 1, so the input is
                    // accepted unchanged.
                    int destLen = dest.length() - (dend - dstart);
                    int sourceLen = end - start;

                    int keep = 18 - destLen;
                    if (keep <= 0) {
                        return "";
                    } else if (keep >= sourceLen) {
                        return null; // keep original
                    } else {
                        end = start + keep;
                        // 不拆开代理对
                        if (Character.isHighSurrogate(source.charAt(end - 1))) {
                            if (--end == start) {
                                return "";
                            }
                        }
                        return source.subSequence(start, end);
                    }
                } catch (Exception e) {
                    // Any exception is printed, and then null is returned, so the input is
                    // accepted unfiltered.
                    e.printStackTrace();
                }
                return null;
            }
        };
        etCode.setFilters(new InputFilter[]{filter1});
        // Only the displayed characters change: a lowercase x shows as X, but the stored text
        // keeps the x, so commit uppercases the value itself.
        etCode.setTransformationMethod(new AllCapTransformationMethod());
        layoutCode.addView(etCode, LayoutParamsUtils.linearLayoutParamsWithWeightAndMargins(0, LayoutParams.WRAP_CONTENT, 1, 8, 0, 0, 0));
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Saves the ID draft for the constructor to restore later.
                AccountController.getInstance().setFamilyIdCard(String.valueOf(s));
            }
        });

        LinearLayout mPhoneLlayt = new LinearLayout(context);
        mPhoneLlayt.setBackgroundResource(R.drawable.family_add_member_bottom_line);
        mPhoneLlayt.setOrientation(LinearLayout.HORIZONTAL);
        mPhoneLlayt.setGravity(Gravity.CENTER_VERTICAL);
        layoutinfo.addView(mPhoneLlayt, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 16, 0, 0));

        //phone
        TextView mMobileTv = new TextView(context);
        mMobileTv.setTextColor(0xff999999);
        mMobileTv.setTextSize(16);
        mMobileTv.setText("手机号 ");
        mPhoneLlayt.addView(mMobileTv, LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        etPhone = new EditText(context);
        etPhone.setSingleLine(true);
        etPhone.setBackground(null);
        etPhone.setHintTextColor(0xffcccccc);
        etPhone.setTextSize(16);
        // The key listener set next narrows input to the ten digits.
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        String digits = "1234567890"; //等同于在XML中的内容
        etPhone.setKeyListener(DigitsKeyListener.getInstance(digits));
        // Works the same way as the ID-number filter, but with a cap of 11. For example, pasting
        // "138 0013 8000 9" becomes "13800138000", which is the first 11 digits after the spaces
        // are removed.
        InputFilter filter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                try {
                    if (source.length() > 1) {
                        String newStr = source.toString().trim().replaceAll(" ", "");
                        if (newStr.length() > 11) {
                            newStr = StringUtils.substring(newStr, 0, 11);
                        }
                        return newStr;
                    }

                    int destLen = dest.length() - (dend - dstart);
                    int sourceLen = end - start;

                    int keep = 11 - destLen;
                    if (keep <= 0) {
                        return "";
                    } else if (keep >= sourceLen) {
                        return null; // keep original
                    } else {
                        end = start + keep;
                        // 不拆开代理对
                        if (Character.isHighSurrogate(source.charAt(end - 1))) {
                            if (--end == start) {
                                return "";
                            }
                        }
                        return source.subSequence(start, end);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        };
        etPhone.setFilters(new InputFilter[]{filter});
        etPhone.setHint("请填写对方手机号");
        mPhoneLlayt.addView(etPhone, LayoutParamsUtils.linearLayoutParamsWithWeightAndMargins(0, LayoutParams.WRAP_CONTENT, 1, 8, 0, 0, 0));
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Saves the phone draft for the constructor to restore later.
                AccountController.getInstance().setFamilyPhone(String.valueOf(s));
            }
        });

        LinearLayout codeLayout = new LinearLayout(context);
        codeLayout.setBackgroundResource(R.drawable.family_add_member_bottom_line);
        codeLayout.setOrientation(LinearLayout.HORIZONTAL);
        codeLayout.setGravity(Gravity.CENTER_VERTICAL);
        layoutinfo.addView(codeLayout, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 16, 0, 0));

        //code
        TextView codetv1 = new TextView(context);
        codetv1.setTextColor(0xff999999);
        codetv1.setTextSize(16);
        codetv1.setText("验证码 ");
        codeLayout.addView(codetv1, LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        editcode = new EditText(context);
        editcode.setSingleLine(true);
        editcode.setBackground(null);
        editcode.setHintTextColor(0xffcccccc);
        editcode.setTextSize(16);
        editcode.setInputType(InputType.TYPE_CLASS_PHONE);
        // Turning off long-click removes the copy/paste menu from the code field, so the code has
        // to be typed.
        editcode.setLongClickable(false);
        String digits2 = "1234567890"; //等同于在XML中的内容
        editcode.setKeyListener(DigitsKeyListener.getInstance(digits2));
        // Works the same way as the other length filters, but caps the verification code at 6
        // characters. For example, with 6 digits already present, a seventh keystroke is rejected.
        InputFilter filter3 = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                try {
                    if (source.length() > 1) {
                        String newStr = source.toString().trim().replaceAll(" ", "");
                        if (newStr.length() > 6) {
                            newStr = StringUtils.substring(newStr, 0, 6);
                        }
                        return newStr;
                    }

                    int destLen = dest.length() - (dend - dstart);
                    int sourceLen = end - start;

                    int keep = 6 - destLen;
                    if (keep <= 0) {
                        return "";
                    } else if (keep >= sourceLen) {
                        return null; // keep original
                    } else {
                        end = start + keep;
                        // 不拆开代理对
                        if (Character.isHighSurrogate(source.charAt(end - 1))) {
                            if (--end == start) {
                                return "";
                            }
                        }
                        return source.subSequence(start, end);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        };
        editcode.setFilters(new InputFilter[]{filter3});
        editcode.setHint("请输入验证码");
        codeLayout.addView(editcode, LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        sendText = new TextView(context);
        sendText.setTextSize(16);
        sendText.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        sendText.setText(context.getString(R.string.regist_get_code));
        sendText.setGravity(Gravity.RIGHT);
        // With MATCH_PARENT width, this text fills whatever space editcode leaves in the row.
        // Right gravity pushes "get code" to the far edge.
        codeLayout.addView(sendText, LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));


        TextView commitTv = new TextView(context);
        commitTv.setBackgroundResource(R.drawable.shape_family_add_btn_bg);
        commitTv.setTextSize(18);
        commitTv.setText("确认添加");
        commitTv.setGravity(Gravity.CENTER);
        commitTv.setTextColor(0xffffffff);
        commitTv.setPadding(0, TrackingCodes.dpInPixels.get(12), 0, TrackingCodes.dpInPixels.get(12));
        // The confirm button's only action is to run commit, which does all validation.
        commitTv.setOnClickListener(view -> {
            commit();
        });
        layoutinfo.addView(commitTv, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 32, 0, 0));
    }

    /**
     * Replaces any listener that was set before.
     */
    public void setOnItemClick(IvChildClickListener ivChildClickListener) {
        this.ivChildClickListener = ivChildClickListener;
    }


    /**
     * Maps the single character 'x' to 'X' for display only. ReplacementTransformationMethod pairs
     * the two arrays by index, so they must be the same length.
     */
    private class AllCapTransformationMethod extends ReplacementTransformationMethod {

        @Override
        protected char[] getOriginal() {
            char[] original = {'x'};
            return original;
        }

        @Override
        protected char[] getReplacement() {
            char[] replacement = {'X'};
            return replacement;
        }

    }


    /**
     * Checks run in a fixed order, and each failure shows one toast and returns: identity, then
     * name, then ID number (only when isPhone is 0), then phone presence, phone format and code
     * presence. So a user who has filled in nothing sees only the identity prompt. Nothing is sent
     * until every check passes.
     */
    private void commit() {
        if (presenter == null)
            return;

        String name = etName.getText().toString();

        String phone = etPhone.getText().toString();

        // Uppercasing matches the value to the X shown on screen, so an ID ending in a typed x is
        // checked and sent with a capital X.
        String code = etCode.getText().toString().toUpperCase();

        String emc = editcode.getText().toString();

        if (isSelectWife == -1) {
            ToastHelper.showTipToast("请选择家庭身份");
            return;
        }

        if (name == null || name.isEmpty()) {
            ToastHelper.showTipToast("请输入姓名");
            return;
        }

        // With isPhone 0, an empty ID number gives one toast and a malformed one gives another.
        // With any other value, the ID text is still read and passed to the presenter below
        // without being checked.
        if (isPhone == 0) {
            if (code == null || code.isEmpty()) {
                ToastHelper.showTipToast("请输入身份证号");
                return;
            } else {
                if (!IdCardUtils.isValidIdCard(code)) {
                    ToastHelper.showTipToast("身份证格式有误");
                    return;
                }
            }
        }

        // The phone number is required in both modes, including when isPhone is 0.
        if (phone == null || phone.isEmpty()) {
            ToastHelper.showTipToast("请输入手机号");
            return;
        }

        if (!PhoneUtils.isValidPhoneNumber(phone)) {
            ToastHelper.showTipToast("手机号码不正确");
            return;
        }

        if (emc == null || emc.isEmpty()) {
            ToastHelper.showTipToast("验证码不能为空");
            return;
        }

        // The cast requires that the context given to the constructor is an Activity; any other
        // Context throws a ClassCastException here, before any request is made.
        LoadingUtils.showLoading((Activity) context);
        // The family id comes from the cached user info, so that info must be loaded before
        // confirming. The remaining arguments are the validated field values plus the isSelectWife
        // value.
        presenter.reqAddmemberData(CacheStore.getUserInfo().getFamilyId(),name, code, phone,isSelectWife, emc);
    }

    /**
     * Maps the codes "1" to "8" to family-role labels, such as "5" to "爸爸". Any other string gives
     * an empty string, and a null argument throws at the first equals call.
     */
    private String familyIdentity(String num) {
        String str = "";
        if (num.equals("1")) {
            str = "爷爷";
        } else if (num.equals("2")) {
            str = "奶奶";
        } else if (num.equals("3")) {
            str = "外公";
        } else if (num.equals("4")) {
            str = "外婆";
        } else if (num.equals("5")) {
            str = "爸爸";
        } else if (num.equals("6")) {
            str = "妈妈";
        } else if (num.equals("7")) {
            str = "孩子";
        } else if (num.equals("8")) {
            str = "孙子";
        }

        return str;
    }
}
