/*
 * Builds a certificate screen, entirely in code: a full-width background image, a title bar, and
 * below it a scrolling column holding the certificate card, a share/download button row and a
 * course card. Every constructor calls init(), which stores the context and then runs
 * createView(). createView() calls tietalLay() to add the title bar, whose id the scrolling column
 * is placed below. Both image heights are derived from the screen width and fixed aspect ratios,
 * and the text block on the certificate is offset by half the certificate image height. Text views
 * and buttons are public fields that owning code can fill and attach actions to.
 */
package com.pridavan.dyzx.view.student.member;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class checkCertificateView extends RelativeLayout {
    /**
     * init() sets this before createView() runs; every view built in this class is created from
     * it.
     */
    private Context mContext;
    public ImageView backImage;
    /**
     * Public so owning code can set these texts; studentInfoText is created empty.
     */
    public TextView titleText,rightText,studentInfoText,certNoText,certDateText;
    /**
     * Public so owning code can reach the two buttons and the course card.
     */
    public LinearLayout shareButton,downloadButton,courseCard;
    public RelativeLayout certificateContainer;
    public checkCertificateView(Context context) {
        super(context);
        init(context);

    }
    /**
     * Adds the views in drawing order: background image first, title bar next, scrolling content
     * last, so later views draw over the image.
     */
    private void createView(){
        //屏幕宽度高度
        int mWidth = ScreenUtils2.getScreenWidth(mContext);
        int mHeight = ScreenUtils2.getScreenHeight(mContext);
        //父布局
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_faf6f6));
        //顶部背景
        //图片高度
        int bgHeight = mWidth * 2436 / 1125;
        // bgHeight multiplies before dividing, in integer arithmetic: on a 1080-pixel-wide screen,
        // 1080 * 2436 / 1125 = 2338. FIT_XY then stretches the bitmap to exactly screen width by
        // that height, so the image keeps the 1125:2436 proportion.
        ImageView backImages = new ImageView(mContext);
        backImages.setLayoutParams(new RelativeLayout.LayoutParams(mWidth,bgHeight));
        backImages.setScaleType(ImageView.ScaleType.FIT_XY);  // 铺满父布局
        backImages.setImageResource(R.mipmap.ic_ckzs_baike_bg);
        addView(backImages);
        // Added after the image, so the title bar draws over it; the BELOW rule just after depends
        // on the id this call sets.
        tietalLay(mContext);

        LinearLayout mLinearlay = new LinearLayout(mContext);
        mLinearlay.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams mLinearParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        // Resolves against the sibling that tietalLay() added with this id; without such a sibling
        // the rule is ignored and the column would start at the top, under the title bar.
        mLinearParam.addRule(RelativeLayout.BELOW,R.id.mine_family_create_title_lay);
        mLinearlay.setLayoutParams(mLinearParam);
        addView(mLinearlay);

        NestedScrollView mScrollView = new NestedScrollView(mContext);
        mScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // fillViewport stretches the inner column to the visible height when the content is
        // shorter than the screen; overscroll effects are turned off.
        mScrollView.setFillViewport(true);
        LinearLayout.LayoutParams mScrollParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mScrollView.setLayoutParams(mScrollParam);
        mLinearlay.addView(mScrollView);

        LinearLayout sLinearlay = new LinearLayout(mContext);
        sLinearlay.setOrientation(LinearLayout.VERTICAL);
        // NestedScrollView extends FrameLayout, so its single child takes FrameLayout params.
        FrameLayout.LayoutParams mLinearsParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        sLinearlay.setLayoutParams(mLinearsParam);
        mScrollView.addView(sLinearlay);

        //用户信息背景部分
        certificateContainer  = new RelativeLayout(mContext);
        // The card spans the width minus dpInPixels.get(20) on each side; that total of
        // dpInPixels.get(40) is why the image below subtracts dpInPixels.get(40) from the screen
        // width.
        LinearLayout.LayoutParams certificateParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        certificateParam.topMargin= TrackingCodes.dpInPixels.get(20);
        certificateParam.leftMargin=TrackingCodes.dpInPixels.get(20);
        certificateParam.rightMargin=TrackingCodes.dpInPixels.get(20);
        certificateParam.gravity=Gravity.CENTER_HORIZONTAL;
        certificateContainer.setLayoutParams(certificateParam);
        sLinearlay.addView(certificateContainer);
        //图片高度
        int ckBgHeight = (mWidth - TrackingCodes.dpInPixels.get(40)) * 1326 / 993;
        // ckBgHeight gives the image the card's inner width and a 993:1326 width-to-height ratio.
        // With a 1080-pixel screen and dpInPixels.get(40) returning 120, (1080 - 120) * 1326 / 993
        // = 1281 after integer division.
        ImageView mckImages = new ImageView(mContext);
        mckImages.setLayoutParams(new RelativeLayout.LayoutParams(mWidth - TrackingCodes.dpInPixels.get(40),ckBgHeight));
        mckImages.setScaleType(ImageView.ScaleType.FIT_XY);  // 铺满父布局
        mckImages.setImageResource(R.mipmap.ic_ckbg_baike_bg);
        certificateContainer.addView(mckImages);

        //用户信息内容部分
        LinearLayout infoContainer = new LinearLayout(mContext);
        // Both the image and this text block are children of the same RelativeLayout, so the text
        // overlays the picture instead of following it.
        infoContainer.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams mLinearParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mLinearParams.leftMargin=TrackingCodes.dpInPixels.get(35);
        mLinearParams.rightMargin=TrackingCodes.dpInPixels.get(35);
        mLinearParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        float pro = 0.5f;
        // The text block starts halfway down the certificate image: for ckBgHeight 1281, 0.5f *
        // 1281 = 640.5, truncated to 640.
        mLinearParams.topMargin = (int)(pro * ckBgHeight);
        infoContainer.setLayoutParams(mLinearParams);
        // The container wraps its content, so its height follows whichever child reaches lower:
        // the image, or the text block if a long student text pushes past it.
        certificateContainer.addView(infoContainer);

        TextView certificateCertText = new TextView(mContext);
        LinearLayout.LayoutParams certificateCertParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        certificateCertText.setLayoutParams(certificateCertParam);
        certificateCertText.setText("兹证明：");
        certificateCertText.setTypeface(Typeface.DEFAULT_BOLD);
        certificateCertText.setTextSize(15);
        certificateCertText.setTextColor( ContextCompat.getColor(mContext, R.color.color_333333));
        infoContainer.addView(certificateCertText);

        // No text is set here; the 1.2 spacing multiplier adds 20% to each line's height when the
        // filled text wraps.
        studentInfoText  = new TextView(mContext);
        LinearLayout.LayoutParams mLinearsParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearsParams.topMargin=TrackingCodes.dpInPixels.get(5);
        studentInfoText.setLayoutParams(mLinearsParams);
        studentInfoText.setTextSize(15);
        studentInfoText.setLineSpacing(0f,1.2f);
        studentInfoText.setTextColor( ContextCompat.getColor(mContext, R.color.color_333333));
        infoContainer.addView(studentInfoText);
        LinearLayout infoLineLayout = new LinearLayout(mContext);
        infoLineLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams infoLineLayoutParams  =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        // Puts the certificate number and date dpInPixels.get(30) below the student text.
        infoLineLayoutParams.topMargin=TrackingCodes.dpInPixels.get(30);
        infoLineLayout.setLayoutParams(infoLineLayoutParams);
        infoContainer.addView(infoLineLayout);

        certNoText = new TextView(mContext);
        LinearLayout.LayoutParams certNoParams =   new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        certNoText.setLayoutParams(certNoParams);
        // The text set here is only the initial value; certNoText and certDateText are public
        // fields, so any later setText replaces it.
        certNoText.setText("证书编号：XMSP2312456235");
        certNoText.setTextSize(12);
        certNoText.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        infoLineLayout.addView(certNoText);

        certDateText = new TextView(mContext);
        LinearLayout.LayoutParams certDateParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        certDateParams.topMargin=TrackingCodes.dpInPixels.get(10);
        certDateText.setLayoutParams(certDateParams );
        certDateText.setText("颁发日期：2026年4月24日");
        certDateText.setTextSize(12);
        certDateText.setTextColor( ContextCompat.getColor(mContext, R.color.black));
        infoLineLayout.addView(certDateText);


        LinearLayout mLinearbLAy = new LinearLayout(mContext);
        LinearLayout.LayoutParams  mLinearbLAyParams= new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearbLAyParams.topMargin=TrackingCodes.dpInPixels.get(20);
        mLinearbLAyParams.leftMargin=TrackingCodes.dpInPixels.get(25);
        mLinearbLAyParams.rightMargin=TrackingCodes.dpInPixels.get(25);
        mLinearbLAy.setOrientation(LinearLayout.HORIZONTAL);
        mLinearbLAy.setGravity(Gravity.CENTER);
        // With a weight sum of 2 and a weight of 1 each, the two buttons split the row width
        // equally after margins. Their facing margins leave a gap of twice
        // dpInPixels.get(15).
        mLinearbLAy.setWeightSum(2f);
        mLinearbLAy.setLayoutParams(mLinearbLAyParams);
        sLinearlay.addView(mLinearbLAy);

        shareButton = new LinearLayout(mContext);
        shareButton.setOrientation(LinearLayout.HORIZONTAL);
        // Width 0 leaves the width entirely to the weight; the height is fixed at
        // dpInPixels.get(44).
        LinearLayout.LayoutParams shareButtonParams = new LinearLayout.LayoutParams( 0, TrackingCodes.dpInPixels.get(44));
        shareButtonParams.weight=1;
        shareButtonParams.rightMargin=TrackingCodes.dpInPixels.get(15);
        // The icon and label inside are centered together as one group.
        shareButton.setGravity(Gravity.CENTER);
        shareButton.setLayoutParams(shareButtonParams);
        shareButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_round_ffffff_20));
        mLinearbLAy.addView(shareButton);
        ImageView shareImage = new ImageView(mContext);
        shareImage.setLayoutParams( new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(20) ,TrackingCodes.dpInPixels.get(20) ));
        shareImage.setImageResource(R.mipmap.base_zsshare);
        shareButton.addView(shareImage);
        TextView shareText = new TextView(mContext);
        LinearLayout.LayoutParams shareTextParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Keeps the label dpInPixels.get(5) to the right of the 20-by-20 icon.
        shareTextParams.leftMargin=TrackingCodes.dpInPixels.get(5);
        shareText.setLayoutParams( shareTextParams);
        shareText.setText("分享证书");
        shareText.setTextSize(15);
        shareText.setTextColor(ContextCompat.getColor(mContext, R.color.color_f9341b));
        shareButton.addView(shareText);

        // Built the same way as shareButton, with the gap margin on its left side to mirror the
        // share button's right margin.
        downloadButton = new LinearLayout(mContext);
        downloadButton.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams downloadButtonParams = new LinearLayout.LayoutParams( 0, TrackingCodes.dpInPixels.get(44));
        downloadButtonParams.weight=1;
        downloadButtonParams.leftMargin=TrackingCodes.dpInPixels.get(15);
        downloadButton.setLayoutParams(downloadButtonParams);
        downloadButton.setGravity(Gravity.CENTER);
        downloadButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_round_ffffff_20));
        mLinearbLAy.addView(downloadButton);
        ImageView downloadImage = new ImageView(mContext);
        downloadImage.setLayoutParams(   new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(20) ,TrackingCodes.dpInPixels.get(20) ));
        downloadImage.setImageResource(R.mipmap.base_zsdownload);
        downloadButton.addView(downloadImage);
        TextView downloadText = new TextView(mContext);
        LinearLayout.LayoutParams downloadTextParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        downloadTextParams.leftMargin=TrackingCodes.dpInPixels.get(5);
        downloadText.setLayoutParams( downloadTextParams);
        downloadText.setText("下载证书");
        downloadText.setTextSize(15);
        downloadText.setTextColor(ContextCompat.getColor(mContext, R.color.color_f9341b));
        downloadButton.addView(downloadText);

        //课程部分
        courseCard = new LinearLayout(mContext);
        // The bottom margin of dpInPixels.get(30) leaves space after the last card when scrolled
        // to the end.
        LinearLayout.LayoutParams courseCardParams  =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        courseCardParams.topMargin=TrackingCodes.dpInPixels.get(20);
        courseCardParams.leftMargin=TrackingCodes.dpInPixels.get(20);
        courseCardParams.rightMargin=TrackingCodes.dpInPixels.get(20);
        courseCardParams.bottomMargin=TrackingCodes.dpInPixels.get(30);
        courseCard.setOrientation(LinearLayout.VERTICAL);
        courseCard.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_round_fff8f1_8));
        // No top padding: the heading's own top margin of dpInPixels.get(10) spaces it from the
        // card edge instead.
        courseCard.setPadding(TrackingCodes.dpInPixels.get(20), 0, TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(20));
        courseCard.setLayoutParams(courseCardParams);
        sLinearlay.addView(courseCard);
        TextView courseText = new TextView(mContext);
        LinearLayout.LayoutParams courseTextParams= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        courseTextParams.topMargin= TrackingCodes.dpInPixels.get(10);
        courseTextParams.bottomMargin= TrackingCodes.dpInPixels.get(10);
        courseText.setLayoutParams(courseTextParams);
        courseText.setText("课程信息");
        courseText.setTextSize(16);
        courseText.setTypeface(Typeface.DEFAULT_BOLD);
        courseText.setTextColor(ContextCompat.getColor(mContext, R.color.color_f9341b));
        // Only the heading is added in this class; courseCard is public, so more rows can be
        // appended by owning code.
        courseCard.addView(courseText);


    }
    /**
     * Every constructor comes through here; mContext must be stored before createView(), which
     * reads it throughout.
     */
    private void init(Context context){
        this.mContext=context;
        createView();
    }


    /**
     * 创建证书页头部标题布局
     */
    private void tietalLay(Context context){
        // Builds a vertical block: a spacer of status-bar height, then a bar of height
        // dpInPixels.get(44). The bar holds the back icon, the centered title and a
        // hidden right label.
        LinearLayout mLinearlay = new LinearLayout(context);
        // createView() places the scrolling column BELOW this id, so the id must stay on this
        // outer block.
        mLinearlay.setId(R.id.mine_family_create_title_lay);
        mLinearlay.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams mLinearParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mLinearlay.setLayoutParams(mLinearParams);
        addView(mLinearlay);
        // An empty spacer of status-bar height pushes the bar below the status-bar area at the top
        // of this view.
        View mStatusBarView = new View(context);
        LinearLayout.LayoutParams mStatusParams= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ScreenUtils2.getStatusBarHeight(context));
        mStatusBarView.setLayoutParams(mStatusParams);
        mLinearlay.addView(mStatusBarView);
        RelativeLayout mRelativelay = new RelativeLayout(context);
        LinearLayout.LayoutParams mRelativeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(44));
        mRelativelay.setLayoutParams(mRelativeParams);
        mLinearlay.addView(mRelativelay);
        backImage = new ImageView(context);
        // The back icon has no alignment rule, so it sits at the left edge, as tall as the bar,
        // with its padding widening the tap area.
        RelativeLayout.LayoutParams backImageParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);
        backImage.setLayoutParams(backImageParams);
        int p = TrackingCodes.dpInPixels.get(15);
        backImage.setPadding(p,0, p,0);
        backImage.setImageResource(R.mipmap.base_back_white);
        backImage.setId(R.id.iv_base_back);
        mRelativelay.addView(backImage);

        titleText = new TextView(context);
        titleText.setText("我的证书");
        RelativeLayout.LayoutParams titleTextParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleText.setLayoutParams( titleTextParams);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.white));
        titleText.setTextSize(16);
        int nameCount = 10;
        // TextView runs its filters inside setText, so any later title is cut to 10 characters; a
        // 14-character title shows only its first 10. The filter is attached after the initial
        // text, which is 4 characters long anyway.
        InputFilter[] filters = {new InputFilter.LengthFilter(nameCount)};
        titleText.setFilters(filters);
        mRelativelay.addView(titleText);

        rightText = new TextView(context);
        // Created hidden; when shown, it sits at the right edge, centered vertically,
        // dpInPixels.get(10) from the edge, with padding around the label.
        rightText.setVisibility(GONE);
        rightText.setId(R.id.tv_base_right);
        rightText.setText("查看更多");
        RelativeLayout.LayoutParams rightTextParams  = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        rightTextParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightTextParams.addRule( RelativeLayout.CENTER_VERTICAL);
        rightTextParams.setMargins(0, 0, TrackingCodes.dpInPixels.get(10), 0);
        rightText.setLayoutParams(rightTextParams);
        rightText.setPadding(TrackingCodes.dpInPixels.get(11), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(11), TrackingCodes.dpInPixels.get(5));
        rightText.setTextColor( ContextCompat.getColor(context, R.color.white));
        rightText.setTextSize(14);
        mRelativelay.addView(rightText);

    }
    /**
     * Constructors for inflation from XML; each builds the same hierarchy through init(), so attrs
     * and style arguments only reach the RelativeLayout superclass.
     */
    public checkCertificateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public checkCertificateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public checkCertificateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
