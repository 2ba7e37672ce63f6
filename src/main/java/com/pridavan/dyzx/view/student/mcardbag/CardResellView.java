/*
 * Builds a full-screen resale-application page entirely in code, as a RelativeLayout with four
 * top-level parts: a red header strip, a scrolling content column, a title bar drawn over the
 * header, and a bottom bar. Every constructor stores the context and calls createView once.
 * createView adds those children in drawing order and fills the column through resellPerson and
 * selectResellPerson. The scroll view and the divider find the bottom bar through the id
 * card_resell_sure_rlay. Widgets that callers fill or toggle are public fields; the fee rows and
 * the two buttons exist only after a caller runs sureBtnLay or bottomBtnLay on a RelativeLayout it
 * passes in.
 */
package com.pridavan.dyzx.view.student.mcardbag;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ShadowDrawable;
import com.pridavan.dyzx.view.CircleImageView;
import com.pridavan.dyzx.view.SimpleNotRollWebView;

import www.yishanxiang.R;

/**
 * Description ： 申请转卖页面
 */
public class CardResellView extends RelativeLayout {

    /**
     * mRelativeLayout is the only child of the scroll view and holds the content column; rpRlay is
     * the person card built by resellPerson; btnRlay is the bottom bar that the scroll view and
     * the divider are placed above.
     */
    public RelativeLayout mRelativeLayout,rpRlay,btnRlay;
    /**
     * selectLay is the add-person box from selectResellPerson, and scrLayout sits inside the app
     * bar. The four fee-row layouts are created only in sureBtnLay, so they are null until it
     * runs.
     */
    public LinearLayout selectLay,scrLayout,serviceAmotLay,manageAmotLay,clubCostLay,certFeeLay;
    private View view;
    /**
     * Created at alpha 0 inside the title bar, so the red header strip behind it shows through
     * until its alpha is changed.
     */
    public View bgView;
    /**
     * btnTv is assigned only in bottomBtnLay and sureBtnTv only in sureBtnLay; each stays null
     * until that method has run.
     */
    public TextView btnTv,sureBtnTv;
    /**
     * nameAndPhoneTv and cardIdTv get no text in this class; their content must be set through
     * these fields.
     */
    public TextView nameTv, nameAndPhoneTv, cardIdTv;
    /**
     * Label ("Pr") and amount pairs for the four fee rows, all created in sureBtnLay; the amount
     * views start with no text.
     */
    public TextView managePricePrTv,managePriceTv,inforCostPricePrTv,inforCostPriceTv,inforServicePricePrTv,inforServicePriceTv,certFeePrTv,certFeeTv;
    /**
     * Created with visibility GONE in resellPerson, so it takes no space until a caller shows it.
     */
    public ImageView closeIv;
    public CircleImageView headImgIv;
    /**
     * Body of the explanation box under its title; its width fills the box and its height wraps
     * its content.
     */
    public SimpleNotRollWebView webView;
    /**
     * Centered title in the title bar; no text is set here.
     */
    public TextView centerText;
    public AppBarLayout appBarLayout;
    public NestedScrollView scrollView;
    public ImageView backImage;
    /**
     * Set by init before createView, which builds every child from it.
     */
    private Context mContext;
    /**
     * The addView order fixes the drawing order: header strip, scroll view, title bar, bottom bar,
     * then divider, so later children draw over earlier ones. RelativeLayout resolves ABOVE rules
     * by sibling id when it measures, so the scroll view can name the bottom bar's id before the
     * bar is added.
     */
    private void createView() {
        int statusHeight = ScreenUtils2.getStatusBarHeight(mContext);
        // Height of the top title bar: the status bar height plus the entry at index 48 of
        // TrackingCodes.dpInPixels. For example, a 63 px status bar and a 132 px entry
        // give a 195 px bar. The scroll view margin below uses the same value so content starts
        // right under the bar, so change both together.
        int inforHeights = statusHeight + TrackingCodes.dpInPixels.get(48);
        // Lets this root view itself take focus in touch mode.
        setFocusableInTouchMode(true);
        RelativeLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutParams);

        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        // RelativeLayout.addView converts these RecyclerView params to its own, keeping the
        // MATCH_PARENT width and the 170 dp height. As the first child, the strip draws beneath
        // everything added after it.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT,ScreenUtils2.dp2px(getContext(), 170));
        relativeLayout.setLayoutParams(lp);
        relativeLayout.setBackgroundColor(mContext.getResources().getColor(R.color.color_eb4035));
        ImageView imageView = new ImageView(mContext);
        RelativeLayout.LayoutParams imageParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(imageParams);
        // Set as a background with WRAP_CONTENT size, so the image's own size decides the view
        // size; with no positioning rule it sits at the strip's top-left corner.
        imageView.setBackgroundResource(R.mipmap.questions_answers);
        relativeLayout.addView(imageView);
        addView(relativeLayout);
        /**
         * margin距顶部距离：inforHeights
         */
        RelativeLayout.LayoutParams scrollViewParams = new LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        // The bottom edge comes from the ABOVE rule on the next line. The scroll view therefore
        // fills only the space between the title bar and the bottom bar.
        scrollViewParams.setMargins(0, inforHeights, 0, 0);
        scrollViewParams.addRule(RelativeLayout.ABOVE, R.id.card_resell_sure_rlay);
        scrollView = new NestedScrollView(mContext);
        scrollView.setLayoutParams(scrollViewParams);
        // Turns off the overscroll effect at both ends of the scroll.
        scrollView.setOverScrollMode(OVER_SCROLL_NEVER);
        addView(scrollView);
            // NestedScrollView accepts only one direct child, so all scrolling content has to go
            // inside this layout.
            mRelativeLayout = new RelativeLayout(mContext);
        LayoutParams lpss = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
            mRelativeLayout.setLayoutParams(lpss);
        scrollView.addView(mRelativeLayout);

            RelativeLayout relativeLayout1 = new RelativeLayout(mContext);
            // The title bar is exactly inforHeights tall. It is added after the header strip, so
            // it draws over the strip's upper part.
            LayoutParams layoutParamss = new LayoutParams(LayoutParams.MATCH_PARENT,inforHeights);
            relativeLayout1.setLayoutParams(layoutParamss);addView(relativeLayout1);

            bgView = new View(mContext);//alpha 透明度0-1
            bgView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
            bgView.setLayoutParams(layoutParams3);bgView.setAlpha(0);relativeLayout1.addView(bgView);

            backImage = new ImageView(mContext);RelativeLayout.LayoutParams layoutParamsBack = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT);
            // With MATCH_PARENT height and a top margin of statusHeight, the back icon fills only
            // the area below the status bar. In the 195 px bar from the example above, a 63 px
            // status bar leaves it 132 px tall. Its side padding is the entry at index 15 on both
            // sides.
            layoutParamsBack.setMargins(0,statusHeight,0,0);backImage.setLayoutParams(layoutParamsBack);backImage.setPadding(TrackingCodes.dpInPixels.get(15),0,TrackingCodes.dpInPixels.get(15),0);
            backImage.setImageResource(R.mipmap.study_class_white_back);relativeLayout1.addView(backImage);

            centerText = new TextView(mContext);RelativeLayout.LayoutParams layoutParamsCenter = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT);
            layoutParamsCenter.setMargins(0,statusHeight,0,0);
            // Uses the same top margin as the back icon, so the title is centered both
            // horizontally and vertically in the area below the status bar; it starts white at
            // full alpha.
            layoutParamsCenter.addRule(RelativeLayout.CENTER_HORIZONTAL);centerText.setLayoutParams(layoutParamsCenter);
            centerText.setGravity(Gravity.CENTER);centerText.setAlpha(1);centerText.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            centerText.setTextSize(17);
            relativeLayout1.addView(centerText);

            CoordinatorLayout coordinatorLayout = new CoordinatorLayout(mContext);
            RelativeLayout.LayoutParams coordinatorLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
            coordinatorLayoutParams.setMargins(0,inforHeights,0,0);
            coordinatorLayout.setLayoutParams(coordinatorLayoutParams);
                appBarLayout = new AppBarLayout(mContext);
                CoordinatorLayout.LayoutParams appBarLpss = new CoordinatorLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
                appBarLayout.setLayoutParams(appBarLpss);
                scrLayout =new LinearLayout(mContext);
                scrLayout.setOrientation(LinearLayout.VERTICAL);
                AppBarLayout.LayoutParams scrLayoutLp  =new AppBarLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
                // With SCROLL plus EXIT_UNTIL_COLLAPSED, AppBarLayout scrolls scrLayout away
                // together with the content until scrLayout reaches its minimum height.
                scrLayoutLp.setScrollFlags( AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL|AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
                scrLayout.setLayoutParams(scrLayoutLp);
                    /**
                     *  scrollflags would be:
                     *  | SCROLL_FLAG_SCROLL 是否动
                     *  | SCROLL_FLAG_EXIT_UNTIL_COLLAPSED 折叠跳出
                     *  | SCROLL_FLAG_ENTER_ALWAYS 开始跳入
                     *  | SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED 折叠展开跳入 SCROLL_FLAG_SNAP 折叠不跳出
                     */
                LinearLayout llayout = new LinearLayout(mContext);LinearLayout.LayoutParams llayoutparams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                // The negative bottom margin pulls whatever follows llayout up by the status bar
                // height, for example a 63 px overlap with a 63 px status bar.
                llayoutparams.setMargins(0,0,0,-statusHeight);llayout.setLayoutParams(llayoutparams);
                // FOCUS_BLOCK_DESCENDANTS keeps focus off every child of llayout.
                llayout.setOrientation(LinearLayout.VERTICAL);llayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                    scrLayout.addView(llayout);
                appBarLayout.addView(scrLayout);

             RelativeLayout rl = new RelativeLayout(mContext);
            // Spacer row whose height is the entry at index 0 of the table.
            rl.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(0)));
            llayout.addView(rl);
        /**
         * 以上是悬浮框
         */
        //内容布局
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        // The root is set to white just above, so any area no child covers shows white. llayout2
        // is the vertical content column inside mRelativeLayout. Its children stack in the order
        // they are added: the person card, the add-person box, then the explanation box.
        LinearLayout llayout2 = new LinearLayout(mContext);
        llayout2.setId(R.id.card_resell_parent_tv);llayout2.setOrientation(LinearLayout.VERTICAL);
        LayoutParams llayoutParams2 = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // (在给定的View之上)
        llayoutParams2.addRule(RelativeLayout.ABOVE, R.id.card_resell_sure_rlay);
        mRelativeLayout.addView(llayout2,llayoutParams2);
            resellPerson(llayout2);
            selectResellPerson(llayout2);
            LinearLayout llay = new LinearLayout(mContext);
            llay.setOrientation(LinearLayout.VERTICAL);
            llay.setBackgroundResource(R.drawable.shape_round_f6f8fa_8);
            // Padding uses the entry at index 15 on the left, top and right, and the entry at
            // index 5 at the bottom.
            llay.setPadding(TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(5));
            LinearLayout.LayoutParams linearParams3 = LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 17, 16, 17, 8);
            llayout2.addView(llay,linearParams3);
                TextView tvTitle = new TextView(mContext);
                tvTitle.setId(R.id.card_resell_explain_title_tv);
                tvTitle.setText(R.string.card_resell_explain_title_text);
                tvTitle.setTextSize(12);
                tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.black_text));
            LinearLayout.LayoutParams bookExainTitleLP = LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            llay.addView(tvTitle, bookExainTitleLP);
                webView = new SimpleNotRollWebView(mContext);
                webView.setId(R.id.card_resell_explain_content_tv);
                webView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f6f8fa));
                webView.setOverScrollMode(OVER_SCROLL_NEVER);
                LinearLayout.LayoutParams layoutParamsWeb = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
            webView.setLayoutParams(layoutParamsWeb);
            llay.addView(webView);
        /**
         *  底部布局
         */
        btnRlay = new RelativeLayout(mContext);btnRlay.setId(R.id.card_resell_sure_rlay);
            // The id set just above is the anchor that the scroll view and the divider reference
            // with ABOVE; changing it loses both placements. Padding is the entry at index 12 on
            // every side. The bar's content comes from bottomBtnLay or sureBtnLay, not from
            // createView.
            btnRlay.setBackgroundResource(R.color.white);btnRlay.setPadding(TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(12));
            // 添加到父View底部
            LayoutParams rlpsss= LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // Pins the bar to the bottom edge. Its height wraps its content, so with no children
            // the bar is only as tall as its padding.
            rlpsss.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        addView(btnRlay,rlpsss);

        // Divider placed directly above the bottom bar. It is added last, so it draws over the
        // lower edge of the scroll area.
        ImageView lineImage = new ImageView(mContext);
        RelativeLayout.LayoutParams lineParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lineParams.addRule(RelativeLayout.ABOVE, R.id.card_resell_sure_rlay);
        lineImage.setLayoutParams(lineParams);
        lineImage.setBackgroundResource(R.mipmap.pay_line);
        addView(lineImage);
    }
    /**
     * Each constructor passes its arguments to the matching RelativeLayout constructor and then
     * runs init, which builds the view tree once per instance; attrs and the style values are not
     * read here.
     */
    public CardResellView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }
    /**
     * The context has to be stored before createView runs, because every child view is built from
     * mContext.
     */
    private void init(Context context) {
        mContext = context;
        createView();
    }


    /**
     * Builds the person card: an avatar on the start side, a column with the name, the name and
     * phone, and the card id at the avatar's end, and a hidden close icon at the far end.
     * createView calls this before selectResellPerson, so the card sits above the add-person box
     * in llayout2.
     */
    private void resellPerson(LinearLayout llayout2) {
        rpRlay = new RelativeLayout(mContext);rpRlay.setId(R.id.card_resell_person_rlay);
        rpRlay.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(24), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(24));
        //margin: 左上右下
        LinearLayout.LayoutParams cardInforLine6P = LayoutParamsUtils.linearLayoutParamsGravityAndMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,Gravity.CENTER_VERTICAL,12,9,12,12);
        llayout2.addView(rpRlay,cardInforLine6P);
        // Runs after the card has been added to llayout2. selectResellPerson passes identical
        // arguments, so both cards get the same shadow; #1A000000 is black at alpha 0x1A.
        ShadowDrawable.applyTo(rpRlay, Color.parseColor("#FFFFFF"), AndroidUtilities.dpToPxRound(8),
                Color.parseColor("#1A000000"), AndroidUtilities.dpToPxRound(4), 0, 0, false);
            headImgIv = new CircleImageView(mContext);headImgIv.setId(R.id.card_resell_head_iv);
            headImgIv.setScaleType(ImageView.ScaleType.FIT_XY);headImgIv.setImageResource(R.mipmap.people);
            // The avatar starts with the default people image and is centered vertically in the
            // card.
            LayoutParams cardInforLine6P1 = LayoutParamsUtils.relativeLayoutParamsSize(52, 52);
            cardInforLine6P1.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        rpRlay.addView(headImgIv,cardInforLine6P1);
            LinearLayout llayout = new LinearLayout(mContext);llayout.setOrientation(LinearLayout.VERTICAL);
            llayout.setId(R.id.card_resell_person_llay);llayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            LayoutParams cardInforLine6P2 = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 12, 0, 0, 0);
            cardInforLine6P2.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
            // END_OF points at the id set on headImgIv above. If that id changes, RelativeLayout
            // ignores the rule and the column falls back to the card's start edge, on top of the
            // avatar.
            cardInforLine6P2.addRule(RelativeLayout.END_OF,R.id.card_resell_head_iv);
            rpRlay.addView(llayout,cardInforLine6P2);
                nameTv = new TextView(mContext);nameTv.setId(R.id.card_help_oneself_name_tv);nameTv.setText("张三");
                nameTv.setTextSize(15);nameTv.setTextColor(ContextCompat.getColor(mContext, R.color.black_text));
                nameTv.setTypeface(Typeface.DEFAULT_BOLD);
            llayout.addView(nameTv,LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                // Gets no text here; it stays empty until set through nameAndPhoneTv.
                nameAndPhoneTv = new TextView(mContext);nameAndPhoneTv.setId(R.id.card_resell_name_phone_tv);
                nameAndPhoneTv.setTextColor(ContextCompat.getColor(mContext, R.color.black_text));nameAndPhoneTv.setTextSize(13);
            llayout.addView(nameAndPhoneTv,LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 4, 0, 0));
                cardIdTv = new TextView(mContext);cardIdTv.setId(R.id.card_resell_cardid_tv);cardIdTv.setTextSize(13);
                cardIdTv.setTextColor(ContextCompat.getColor(mContext, R.color.black_text));
            llayout.addView(cardIdTv,LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 4, 0, 0));
            closeIv = new ImageView(mContext);closeIv.setId(R.id.card_resell_close_iv);
            closeIv.setVisibility(View.GONE);closeIv.setImageResource(R.mipmap.card_resell_selected_close_icon);
            LayoutParams cardInforLine6P3 = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 15, 0, 0, 0);
            cardInforLine6P3.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
            cardInforLine6P3.addRule(RelativeLayout.ALIGN_PARENT_END,RelativeLayout.TRUE);
        rpRlay.addView(closeIv,cardInforLine6P3);
    }

    private void selectResellPerson(LinearLayout llayout2) {
        // The icon is 48 dp square and goes above the label; the box's CENTER gravity centers both
        // horizontally.
        CircleImageView cimageview = new CircleImageView(mContext);cimageview.setId(R.id.card_resell_select_icon_iv);
        LayoutParams clp1 = new LayoutParams(ScreenUtils2.dp2px(mContext,48),ScreenUtils2.dp2px(mContext,48));clp1.addRule(RelativeLayout.END_OF);
        cimageview.setLayoutParams(clp1);cimageview.setBackgroundResource(R.mipmap.mine_family_add);
        // The 10 dp top padding on the label separates it from the icon, and setMaxLines(1) keeps
        // the red prompt to a single line.
        TextView selectTextSureTv = new TextView(mContext);
        selectTextSureTv.setId(R.id.card_resell_select_person_tv);LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        lp1.gravity = Gravity.CENTER;selectTextSureTv.setLayoutParams(lp1);selectTextSureTv.setTextSize(14);
        selectTextSureTv.setText(getContext().getString(R.string.card_resell_select_person_text));
        selectTextSureTv.setTextColor(mContext.getResources().getColor(R.color.color_eb4035));
        selectTextSureTv.setPadding(0,ScreenUtils2.dp2px(mContext,10),0,0);
        selectTextSureTv.setMaxLines(1);
        selectLay = new LinearLayout(mContext);
        selectLay.setOrientation(LinearLayout.VERTICAL);selectLay.setId(R.id.card_resell_select_person_llay);
        selectLay.setGravity(Gravity.CENTER);selectLay.setBackgroundResource(R.mipmap.card_resell_select_person_bg);
        selectLay.setPadding(0,0,0,TrackingCodes.dpInPixels.get(8));
        selectLay.setPadding(TrackingCodes.dpInPixels.get(30),TrackingCodes.dpInPixels.get(20),TrackingCodes.dpInPixels.get(30),TrackingCodes.dpInPixels.get(20));
        LinearLayout.LayoutParams selectLayLP = LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 13, 9, 13, 2);
        // selectLay joins llayout2 before its children are added; inside it the icon comes first
        // and the label second, top to bottom.
        llayout2.addView(selectLay,selectLayLP);selectLay.addView(cimageview);selectLay.addView(selectTextSureTv);
        ShadowDrawable.applyTo(selectLay, Color.parseColor("#FFFFFF"), AndroidUtilities.dpToPxRound(8),
             Color.parseColor("#1A000000"), AndroidUtilities.dpToPxRound(4), 0, 0, false);
    }

    /**
     * Adds a full-width button with a gradient background into the given RelativeLayout, with
     * margins 28, 0, 28 and 12 set through LayoutParamsUtils. Each call creates a new TextView and
     * reassigns btnTv, leaving any earlier button in its parent. The text resource is the same one
     * sureBtnTv uses.
     */
    public void bottomBtnLay(RelativeLayout llayout2) {
        btnTv = new TextView(mContext);btnTv.setId(R.id.card_help_oneself_btn_tv);
        btnTv.setText(R.string.card_resell_explain_sure_text1);
        btnTv.setTextSize(14);btnTv.setBackgroundResource(R.drawable.shape_gradient_fd573a_30);
            btnTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            btnTv.setGravity(Gravity.CENTER);
            btnTv.setPadding(TrackingCodes.dpInPixels.get(30), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(30), TrackingCodes.dpInPixels.get(12));
            LayoutParams btnTvLayoutParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 28, 0, 28, 12);
            llayout2.addView(btnTv,btnTvLayoutParams);
    }

    /**
     * Fills the given RelativeLayout with a fee column on the start side and a confirm button on
     * the end side, both centered vertically. The column stacks four rows in order: 会务费, 服务费, 管理费
     * and 证书费. Each row is a label, a "¥" sign and a bold amount that starts empty. Each call
     * builds new views and reassigns every related public field.
     */
    public void sureBtnLay(RelativeLayout llayout2) {
        LinearLayout flayout1 = new LinearLayout(mContext);flayout1.setOrientation(LinearLayout.VERTICAL);
        flayout1.setGravity(Gravity.BOTTOM);LayoutParams flayout1Params = LayoutParamsUtils.relativeLayoutParamsSize(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // With no horizontal rule, the column sits at the parent's left edge, and its
        // Gravity.BOTTOM aligns its rows to its own bottom.
        flayout1Params.addRule(RelativeLayout.CENTER_VERTICAL);
        llayout2.addView(flayout1, flayout1Params);
            /**
             *  会务费
             */
            clubCostLay = new LinearLayout(mContext);
            // Only the 会务费 and 服务费 rows get ids; the 管理费 and 证书费 rows can be reached only through
            // manageAmotLay and certFeeLay.
            clubCostLay.setId(R.id.card_resell_infor_cost_price_llay);
            clubCostLay.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams servicePriceLine11P = LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            flayout1.addView(clubCostLay, servicePriceLine11P);
                inforCostPricePrTv = new TextView(mContext);
                inforCostPricePrTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                inforCostPricePrTv.setTextSize(13);inforCostPricePrTv.setText("会务费：");
                LinearLayout.LayoutParams servicePriceLine12P1 = LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            clubCostLay.addView(inforCostPricePrTv, servicePriceLine12P1);
                TextView packagePriceSymbolTv = new TextView(mContext);
                packagePriceSymbolTv.setId(R.id.card_resell_infor_cost_price_unt_tv);
                packagePriceSymbolTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_f93b2a));
                packagePriceSymbolTv.setTextSize(13);packagePriceSymbolTv.setText("¥");
                LinearLayout.LayoutParams servicePriceLine12P2 = LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            clubCostLay.addView(packagePriceSymbolTv, servicePriceLine12P2);
                inforCostPriceTv = new TextView(mContext);
                inforCostPriceTv.setId(R.id.card_resell_infor_cost_price_tv);inforCostPriceTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_f92c1b));
                inforCostPriceTv.setTextSize(13);inforCostPriceTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                LinearLayout.LayoutParams servicePriceLine12P3 = LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            clubCostLay.addView(inforCostPriceTv, servicePriceLine12P3);
            /**
             *  服务费
             */
            serviceAmotLay = new LinearLayout(mContext);
            serviceAmotLay.setId(R.id.card_resell_infor_service_price_llay);
            serviceAmotLay.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams servicePriceLine12P = LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Every row after the first gets a top margin from the entry at index 3 of the table;
            // the first row has none, so it starts flush with the column's top.
            servicePriceLine12P.topMargin = (TrackingCodes.dpInPixels.get(3));
            flayout1.addView(serviceAmotLay, servicePriceLine12P);
                inforServicePricePrTv = new TextView(mContext);
                inforServicePricePrTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                inforServicePricePrTv.setTextSize(13);inforServicePricePrTv.setText("服务费：");
                LinearLayout.LayoutParams servicePriceLine13P = LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            serviceAmotLay.addView(inforServicePricePrTv, servicePriceLine13P);
                TextView inforServicePriceUnitTv = new TextView(mContext);
                inforServicePriceUnitTv.setId(R.id.card_resell_infor_service_price_unt_tv);
                inforServicePriceUnitTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_f93b2a));
                inforServicePriceUnitTv.setTextSize(13);inforServicePriceUnitTv.setText("¥");
                LinearLayout.LayoutParams servicePriceLine14PP1 = LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            serviceAmotLay.addView(inforServicePriceUnitTv, servicePriceLine14PP1);
                inforServicePriceTv = new TextView(mContext);
                inforServicePriceTv.setId(R.id.card_resell_infor_service_price_tv);inforServicePriceTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_f92c1b));
                inforServicePriceTv.setTextSize(13);inforServicePriceTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                LinearLayout.LayoutParams servicePriceLine14PP2 = LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            serviceAmotLay.addView(inforServicePriceTv, servicePriceLine14PP2);
            /**
             *  管理费
             */
            manageAmotLay = new LinearLayout(mContext);
            manageAmotLay.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams managePriceLine12P = LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            managePriceLine12P.topMargin = (TrackingCodes.dpInPixels.get(3));
            flayout1.addView(manageAmotLay, managePriceLine12P);
                managePricePrTv = new TextView(mContext);
                managePricePrTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                managePricePrTv.setTextSize(13);managePricePrTv.setText("管理费：");
                LinearLayout.LayoutParams managePriceline13P = LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            manageAmotLay.addView(managePricePrTv, managePriceline13P);
                TextView packagePriceNothingTv = new TextView(mContext);
                packagePriceNothingTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_f93b2a));
                packagePriceNothingTv.setTextSize(13);packagePriceNothingTv.setText("¥");
                LinearLayout.LayoutParams managePriceline14PP1 = LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            manageAmotLay.addView(packagePriceNothingTv, managePriceline14PP1);
                managePriceTv = new TextView(mContext);
                managePriceTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_f92c1b));
                managePriceTv.setTextSize(13);managePriceTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                LinearLayout.LayoutParams managePriceline14PP2 = LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            manageAmotLay.addView(managePriceTv, managePriceline14PP2);
            /**
             *  证书费
             */
            certFeeLay = new LinearLayout(mContext);
            certFeeLay.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams certFeeLayLine12P = LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            certFeeLayLine12P.topMargin = (TrackingCodes.dpInPixels.get(3));
            flayout1.addView(certFeeLay, certFeeLayLine12P);
                certFeePrTv = new TextView(mContext);
                certFeePrTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                certFeePrTv.setTextSize(13);certFeePrTv.setText("证书费：");
                LinearLayout.LayoutParams certPriceline13P = LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            certFeeLay.addView(certFeePrTv, certPriceline13P);
                TextView packageCertNothingTv = new TextView(mContext);
                packageCertNothingTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_f93b2a));
                packageCertNothingTv.setTextSize(13);packageCertNothingTv.setText("¥");
                LinearLayout.LayoutParams certPriceline14PP1 = LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            certFeeLay.addView(packageCertNothingTv, certPriceline14PP1);
                certFeeTv = new TextView(mContext);
                certFeeTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_f92c1b));
                certFeeTv.setTextSize(13);certFeeTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                LinearLayout.LayoutParams certPriceline14PP2 = LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            certFeeLay.addView(certFeeTv, certPriceline14PP2);
             /**
             * 确认按钮
             */
            sureBtnTv = new TextView(mContext);sureBtnTv.setId(R.id.card_resell_sure_btn_tv);
            // Starts with grey text and uses the same text resource as btnTv. Centered vertically
            // and aligned to the parent's end, it sits opposite the fee column.
            sureBtnTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            sureBtnTv.setTextSize(15);sureBtnTv.setText(R.string.card_resell_explain_sure_text1);
            sureBtnTv.setBackgroundResource(R.drawable.shape_round_color_f7f7f7_30);
            sureBtnTv.setPadding(TrackingCodes.dpInPixels.get(30), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(30), TrackingCodes.dpInPixels.get(10));
            LayoutParams sureBtnTvLayoutParams = LayoutParamsUtils.relativeLayoutParamsSize(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            sureBtnTvLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            sureBtnTvLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END,RelativeLayout.TRUE);
            llayout2.addView(sureBtnTv,sureBtnTvLayoutParams);
    }
    public CardResellView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CardResellView(Context context) {
        super(context);
        init(context);
    }

    /**
     * The four-argument View constructor it calls exists only from API level 21.
     */
    public CardResellView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
