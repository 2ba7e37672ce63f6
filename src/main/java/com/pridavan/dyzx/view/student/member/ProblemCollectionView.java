/*
 * Builds, entirely in code, a full-screen form with three prompts, each followed by a multi-line
 * text box capped at 200 characters and a live character counter. The form scrolls inside a
 * NestedScrollView over a header image, with a submit label pinned to the bottom. Every
 * constructor goes through init, which stores the context first because createView and the helpers
 * it calls all read mContext. createView builds the outer frame and hands the inner column to
 * initCentreContribItemMsgLay, which repeats one prompt, box and counter pattern three times. In
 * that pattern, setSelectViewText colors parts of each prompt and textEdtInputLinister ties each
 * box to its counter. The boxes, the content card and the bottom bar are public so callers can
 * read input and attach actions.
 */
package com.pridavan.dyzx.view.student.member;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class ProblemCollectionView extends RelativeLayout {
    private Context mContext;
    /**
     * Bottom-aligned white bar holding the submit label. No click listener is set in this class,
     * so callers reach the label as this bar's child.
     */
    public RelativeLayout addTaskRlay;
    /**
     * White rounded card that holds all three prompt blocks; assigned in
     * initCentreContribItemMsgLay.
     */
    public LinearLayout centreContentLay;

    /**
     * First answer box, which callers read. A LengthFilter limits it to MAX_INPUT_NMB characters,
     * and that same constant is the denominator shown in its counter.
     */
    public EditText reasonEdt;
    //输入内容最大长度
    private final int MAX_INPUT_NMB=200;

    /**
     * Second answer box, built the same way as reasonEdt.
     */
    public EditText twoReasonEdt;

    /**
     * Third answer box, built the same way as reasonEdt.
     */
    public EditText threeReasonEdt;

    /**
     * Each of the four constructors passes its arguments to the matching RelativeLayout
     * constructor and then builds the whole view tree through init. Attributes and styles are not
     * read for any content.
     */
    public ProblemCollectionView(Context context) {
        super(context);
        init(context);
    }

    public ProblemCollectionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProblemCollectionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ProblemCollectionView(Context context, AttributeSet attrs, int defStyleAttr,
                            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Children of this RelativeLayout are drawn in the order they are added. The header image
     * therefore sits underneath, the scroll view covers it, and the bottom bar, added last,
     * overlaps the bottom edge of the scroll view.
     */
    private void createView() {
        int screenWidth = ScreenUtils2.getScreenWidth(mContext);
        ScreenUtils2.getStatusBarHeight(mContext);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_e7f0fe));

        // Gives the image a 375:400 width-to-height ratio. A 1080 px wide screen gives 1080 * 400
        // / 375 = 1152 px, and 720 gives 768; integer division drops any fraction.
        int headPortraitHeight = screenWidth * 400 / 375;//原始高度
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(new LayoutParams(screenWidth, headPortraitHeight));
        // FIT_XY stretches the drawable to exactly screenWidth by headPortraitHeight, ignoring the
        // drawable's own aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(R.mipmap.excl_cusmade_frg_top_bg);
        addView(imageView);

        NestedScrollView centreNstl = new NestedScrollView(mContext);
        // Turns off the overscroll edge effect when the content is dragged past either end.
        centreNstl.setOverScrollMode(NestedScrollView.OVER_SCROLL_NEVER);
        LinearLayout.LayoutParams paramsView = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        centreNstl.setLayoutParams(paramsView);
        addView(centreNstl);


        LinearLayout centreLay = new LinearLayout(mContext);
        centreLay.setOrientation(LinearLayout.VERTICAL);
        // FrameLayout.LayoutParams is used because NestedScrollView extends FrameLayout, and its
        // single child is laid out with those params.
        FrameLayout.LayoutParams centreTaskParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Adds space below the scrolled content. Because the bottom bar is drawn over the scroll
        // view, this lets the last block scroll up above the bar.
        centreTaskParams.bottomMargin = TrackingCodes.dpInPixels.get(50);
        centreLay.setLayoutParams(centreTaskParams);
        centreNstl.addView(centreLay);

        //初始化中间任务内容布局
        initCentreContribItemMsgLay(centreLay);

        addTaskRlay=new RelativeLayout(mContext);
        // ALIGN_PARENT_BOTTOM pins the bar to the bottom edge, whatever the scroll position.
        LayoutParams addTaskParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        addTaskParams.addRule(ALIGN_PARENT_BOTTOM);
        addTaskRlay.setBackgroundResource(R.color.white);
        addView(addTaskRlay,addTaskParams);

        // The submit label is a plain TextView local to this method. Only its text, padding and
        // rounded background are set here.
        TextView changeData = new TextView(mContext);
        changeData.setTextColor(mContext.getResources().getColor(R.color.white));
        changeData.setTextSize(15.0F);
        changeData.setText("提交");
        changeData.setPadding(0, TrackingCodes.dpInPixels.get(12), 0, TrackingCodes.dpInPixels.get(12));
        changeData.setGravity(Gravity.CENTER);
        changeData.setBackgroundResource(R.drawable.shape_round_color_f92c1b_50);
        LinearLayout.LayoutParams taskChangeDataParams = LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        taskChangeDataParams.gravity = Gravity.CENTER;
        taskChangeDataParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        taskChangeDataParams.topMargin = TrackingCodes.dpInPixels.get(12);
        taskChangeDataParams.bottomMargin = TrackingCodes.dpInPixels.get(12);
        taskChangeDataParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        addTaskRlay.addView(changeData, taskChangeDataParams);
    }

    /**
     * mContext must be set before createView runs, because every view it builds is constructed
     * with it.
     */
    private void init(Context context) {
        this.mContext = context;
        createView();
    }

    //初始化中间布局
    private void initCentreContribItemMsgLay(LinearLayout centreLay) {
        //最大布局
        centreContentLay = new LinearLayout(mContext);
        // Appends three identical blocks to the card, each made of a prompt TextView, a rounded
        // grey box holding an EditText, and a counter TextView under the text. Only the prompt
        // text, its highlighted range and the field the EditText is stored in differ between the
        // blocks.
        centreContentLay.setOrientation(LinearLayout.VERTICAL);
        centreContentLay.setBackgroundResource(R.drawable.shape_round_white_8);
        RelativeLayout.LayoutParams taskDetailsParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        taskDetailsParams.topMargin = TrackingCodes.dpInPixels.get(16);
        taskDetailsParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        taskDetailsParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        centreContentLay.setLayoutParams(taskDetailsParams);
        centreLay.addView(centreContentLay);

        TextView firstContentText = new TextView(mContext);
        LinearLayout.LayoutParams firstContentTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        firstContentTextParams.setMargins(TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(14), 0);
        firstContentText.setLayoutParams(firstContentTextParams);
        String firstContentStr = "*为了能更精准的帮您解决问题，请您详细描述并输入您目前在教育孩子方面遇到的问题或困惑，以及您的需求?";
        // Colors the leading asterisk, plus characters 37 through 49 of this exact string, because
        // the end index 50 is exclusive. The indexes count UTF-16 chars, so any change to the
        // wording needs them recomputed.
        setSelectViewText(firstContentStr, firstContentText,37,50);
        firstContentText.setTextSize(12.0F);
        firstContentText.setTextColor(ContextCompat.getColor(mContext, R.color.gray_5b5c60));
        centreContentLay.addView(firstContentText);

        LinearLayout contentFirstLay = new LinearLayout(mContext);
        contentFirstLay.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams contFirstParams = LayoutParamsUtils.linearLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contFirstParams.setMargins(TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(14));
        contentFirstLay.setBackgroundResource(R.drawable.shape_round_f8f8f8_8);
        contentFirstLay.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10));
        // The grey box gets its margins here, so the gap under the prompt and under the box is set
        // by contFirstParams rather than by the prompt.
        centreContentLay.addView(contentFirstLay, contFirstParams);

        reasonEdt = new EditText(mContext);
        // The LengthFilter stops typing at 200 characters and cuts pasted text down to what still
        // fits.
        reasonEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_INPUT_NMB)});
        reasonEdt.setGravity(Gravity.TOP);
        reasonEdt.setHint("请输入");
        reasonEdt.setHintTextColor(mContext.getResources().getColor(R.color.color_999999));
        reasonEdt.setTextSize(12.0F);
        // Clearing the background removes the default EditText underline, so the grey rounded box
        // acts as the field's frame.
        reasonEdt.setBackground(null);
        reasonEdt.setMinLines(5);
        // The multi-line flag lets Enter insert line breaks. Together with setMinLines(5), this
        // keeps the box at least five lines tall when it is empty.
        reasonEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        reasonEdt.setLineSpacing(1f,1.1f);
        reasonEdt.setTextColor(mContext.getResources().getColor(R.color.black_text));
        LinearLayout.LayoutParams firstEdtParams = LayoutParamsUtils.linearLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentFirstLay.addView(reasonEdt,firstEdtParams);

        TextView nmbTv = new TextView(mContext);
        nmbTv.setId(R.id.mine_family_rocord_nmb_tv);
        nmbTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        nmbTv.setTextSize(11.0F);
        // Starts as "0/200", which matches an empty box until the first text change.
        nmbTv.setText("0/" + MAX_INPUT_NMB);
        LinearLayout.LayoutParams topEdtSizeParams = LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,0,0,0,0);
        // In this vertical LinearLayout only the horizontal part of the gravity takes effect, so
        // the counter sits at the right end below the text.
        topEdtSizeParams.gravity = Gravity.END | Gravity.BOTTOM;
        contentFirstLay.addView(nmbTv, topEdtSizeParams);

        // Must run after both views exist, because the watcher captures nmbTv and reasonEdt.
        textEdtInputLinister(nmbTv, reasonEdt);

        TextView secondContentText = new TextView(mContext);
        LinearLayout.LayoutParams sendContentTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        sendContentTextParams.setMargins(TrackingCodes.dpInPixels.get(14), 0, TrackingCodes.dpInPixels.get(14), 0);
        secondContentText.setLayoutParams(sendContentTextParams);
        String sendContentStr = "*为了进一步了解您对孩子培养的规划与期许，我想知道您希望培养一个什么样的孩子，具体的目标、方向、标准是什么?";
        // Colors the asterisk and characters 39 through 53 of this prompt, with end index 54
        // exclusive.
        setSelectViewText(sendContentStr, secondContentText,39,54);
        secondContentText.setTextSize(12.0F);
        secondContentText.setTextColor(ContextCompat.getColor(mContext, R.color.gray_5b5c60));
        centreContentLay.addView(secondContentText);

        LinearLayout contentSecondLay = new LinearLayout(mContext);
        contentSecondLay.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams contSecondParams = LayoutParamsUtils.linearLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contSecondParams.setMargins(TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(14));
        contentSecondLay.setBackgroundResource(R.drawable.shape_round_f8f8f8_8);
        contentSecondLay.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10));
        centreContentLay.addView(contentSecondLay, contSecondParams);

        twoReasonEdt = new EditText(mContext);
        twoReasonEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_INPUT_NMB)});
        twoReasonEdt.setGravity(Gravity.TOP);
        twoReasonEdt.setHint("请输入");
        twoReasonEdt.setHintTextColor(mContext.getResources().getColor(R.color.color_999999));
        twoReasonEdt.setTextSize(12.0F);
        twoReasonEdt.setBackground(null);
        twoReasonEdt.setMinLines(5);
        twoReasonEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        twoReasonEdt.setLineSpacing(1f,1.1f);
        twoReasonEdt.setTextColor(mContext.getResources().getColor(R.color.black_text));
        LinearLayout.LayoutParams  secondEdtParams=LayoutParamsUtils.linearLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        contentSecondLay.addView(twoReasonEdt,secondEdtParams);

        TextView sendNmbTv = new TextView(mContext);
        sendNmbTv.setId(R.id.mine_family_rocord_nmb_tv);
        sendNmbTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        sendNmbTv.setTextSize(11.0F);
        sendNmbTv.setText("0/" + MAX_INPUT_NMB);
        LinearLayout.LayoutParams sendEdtSizeParams = LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,0,0,0,0);
        sendEdtSizeParams.gravity = Gravity.END | Gravity.BOTTOM;
        contentSecondLay.addView(sendNmbTv, sendEdtSizeParams);

        // Binds the second counter to the second box, so each box updates only its own counter.
        textEdtInputLinister(sendNmbTv, twoReasonEdt);

        TextView thirdContentText = new TextView(mContext);
        LinearLayout.LayoutParams thirdContentTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        thirdContentTextParams.setMargins(TrackingCodes.dpInPixels.get(14), 0, TrackingCodes.dpInPixels.get(14), 0);
        thirdContentText.setLayoutParams(thirdContentTextParams);
        String simpleDressStr = "*在您的悉心培育下，孩子肯定有不少独特之处。除了我们已经聊到的，您认为孩子还有哪些突出优点?";
        // Colors the asterisk and characters 41 through 45, which is 5 chars, with end index 46
        // exclusive.
        setSelectViewText(simpleDressStr, thirdContentText,41,46);
        thirdContentText.setTextSize(12.0F);
        thirdContentText.setTextColor(ContextCompat.getColor(mContext, R.color.gray_5b5c60));
        centreContentLay.addView(thirdContentText);

        LinearLayout contentThirdLay = new LinearLayout(mContext);
        contentThirdLay.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams contThirdParams = LayoutParamsUtils.linearLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contThirdParams.setMargins(TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(14));
        contentThirdLay.setBackgroundResource(R.drawable.shape_round_f8f8f8_8);
        contentThirdLay.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10));
        centreContentLay.addView(contentThirdLay, contThirdParams);

        threeReasonEdt = new EditText(mContext);
        threeReasonEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_INPUT_NMB)});
        threeReasonEdt.setGravity(Gravity.TOP);
        threeReasonEdt.setHint("请输入");
        threeReasonEdt.setHintTextColor(mContext.getResources().getColor(R.color.color_999999));
        threeReasonEdt.setTextSize(12.0F);
        threeReasonEdt.setBackground(null);
        threeReasonEdt.setMinLines(5);
        threeReasonEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        threeReasonEdt.setLineSpacing(1f,1.1f);
        threeReasonEdt.setTextColor(mContext.getResources().getColor(R.color.black_text));
        LinearLayout.LayoutParams  thirdEdtParams=LayoutParamsUtils.linearLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        contentThirdLay.addView(threeReasonEdt,thirdEdtParams);


        TextView simpleNmbTv = new TextView(mContext);
        simpleNmbTv.setId(R.id.mine_family_rocord_nmb_tv);
        simpleNmbTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        simpleNmbTv.setTextSize(11.0F);
        simpleNmbTv.setText("0/" + MAX_INPUT_NMB);
        LinearLayout.LayoutParams topSendSizeParams = LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,0,0,0,0);
        topSendSizeParams.gravity = Gravity.END | Gravity.BOTTOM;
        contentThirdLay.addView(simpleNmbTv, topSendSizeParams);

        // Binds the third counter. After this call, each of the three boxes has exactly one
        // watcher registered by this class.
        textEdtInputLinister(simpleNmbTv, threeReasonEdt);
    }

    /**
     * 设置必填输入框样式
     */
    private void setSelectViewText(String str, TextView textView, int start,  int end) {
        // Uses two separate ForegroundColorSpan objects of color #EB4035, one over index 0 and one
        // over [start, end). Setting the same span object a second time would only move it, so two
        // instances are needed. The caller must keep 0 <= start <= end <= str.length(), or setSpan
        // throws an IndexOutOfBoundsException.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        ForegroundColorSpan two = new ForegroundColorSpan(Color.parseColor("#EB4035"));
        spannableStringBuilder.setSpan(two, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan three = new ForegroundColorSpan(Color.parseColor("#EB4035"));
        spannableStringBuilder.setSpan(three, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The spans are attached before setText, so the TextView receives already-colored text.
        textView.setText(spannableStringBuilder);
    }

    /**
     * Adds a TextWatcher whose onTextChanged rewrites the counter after every edit; the before and
     * after callbacks do nothing. Each call registers a new watcher, so each box should be passed
     * here once.
     */
    private void textEdtInputLinister(TextView nmbTv, EditText edt) {
        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //实时更新已输入字数
                String editString = edt.getText().toString();
                // Reads the box's whole current text rather than the callback arguments, so the
                // count is the total length after the edit. For example, typing 12 characters
                // shows "12/200", and the box's LengthFilter keeps the count from passing 200.
                nmbTv.setText(editString.length() + "/" + MAX_INPUT_NMB);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

}
