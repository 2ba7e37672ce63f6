/*
 * Builds, entirely in code, a vertical white list row for one consultation question and fills it
 * from a Consultant model. The constructor creates every child view once and keeps references to
 * them. setData then only changes their text, visibility and image, so one row can be rebound to
 * another question. The delete icon forwards taps to an optional DeleteClickListener registered
 * through setOnDeleteClickListener.
 */
package www.yishanxiang.ui.cell.consultant;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.Consultant;
import www.yishanxiang.model.Consultanter;
import www.yishanxiang.ui.component.CircleImageView;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.SpanTextBuilder;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class ConsultantItem extends LinearLayout {


    /**
     * Called when the delete icon is tapped. It takes no argument, so the owner has to know which
     * question it bound to this row.
     */
    public interface DeleteClickListener {
        void deleteCons();
    }

    /**
     * Stays null until setOnDeleteClickListener is called; the click handler checks for null, so
     * taps before then do nothing.
     */
    private DeleteClickListener mDeleteClickListener;

    private TextView titleView;
    private TextView timeView;
    private TextView joinCountView;
    private TextView contentView;

    /**
     * Small 15x15 circular image beside the time text. It starts with a bundled image, and setData
     * replaces it with the asker's picture.
     */
    private CircleImageView avatarHoler;
    private ImageView delete;
    private ImageView titleFlagImg;
    private Context mContext;

    public void setOnDeleteClickListener(DeleteClickListener deleteClickListener) {
        this.mDeleteClickListener = deleteClickListener;
    }

    /**
     * Replaces the constructor's white selector background with one built from the given colour,
     * using the same zero arguments.
     */
    public void setClickColor(int color) {
        this.setBackground(AppFonts.createSelectorRectFDrawable(0,0,0,0,color));
    }

    public ConsultantItem(Context context) {
        super(context);
        this.mContext = context;
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Adds 15 of horizontal padding on each side and none vertically; each child row supplies
        // its own top and bottom margins instead.
        setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(0), AndroidUtilities.dp(15), 0);
        setBackground(AppFonts.createSelectorRectFDrawable(0,0,0,0,Color.WHITE));
        {
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(HORIZONTAL);
            // First row holds the optional flag icon followed by the title, with a top margin of
            // 15.
            addView(linearLayout, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT, 0, 15, 0, 0));
            titleFlagImg = new ImageView(context);
            titleFlagImg.setScaleType(ImageView.ScaleType.CENTER);
            titleFlagImg.setImageResource(R.mipmap.consultant_title_flag);
            // Stays in the layout but is toggled between VISIBLE and GONE in setData from the
            // question's hot flag.
            linearLayout.addView(titleFlagImg, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER_VERTICAL, 0, 1, 5, 0));
            titleView = new TextView(context);
            titleView.setLineSpacing(1.1f, 1.1f);
            titleView.setTextSize(18);
            titleView.setTextColor(Color.BLACK);
            linearLayout.addView(titleView, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        }
        {
            FrameLayout linearLayout = new FrameLayout(context);
            // Second row is a FrameLayout so the avatar, time and count group can sit at the left
            // while the delete icon is pinned right and vertically centred on the same line.
            addView(linearLayout, LayoutHelper.createLinear(MATCH_PARENT, WRAP_CONTENT, 0, 8, 0, 15));
            LinearLayout iconLayuot = new LinearLayout(context);
            iconLayuot.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.addView(iconLayuot, LayoutHelper.createFrame(WRAP_CONTENT, WRAP_CONTENT, Gravity.LEFT));
            avatarHoler = new CircleImageView(context);
            avatarHoler.setImageResource(R.mipmap.launch);
            iconLayuot.addView(avatarHoler, LayoutHelper.createLinear(15, 15, Gravity.CENTER_VERTICAL));
            timeView = new TextView(context);
            timeView.setTextSize(12);
            timeView.setTextColor(0xffb3b3b3);
            timeView.setSingleLine(true);
            // A middle ellipsis keeps both the start (asker name) and the end (time and suffix) of
            // a long line visible.
            timeView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            iconLayuot.addView(timeView, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER_VERTICAL, 8, 0, 0, 0));
            joinCountView = new TextView(context);
            joinCountView.setTextSize(12);
            joinCountView.setTextColor(0xffb3b3b3);
            joinCountView.setSingleLine(true);
            joinCountView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            iconLayuot.addView(joinCountView, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER_VERTICAL, 8, 0, 0, 0));


            delete = new ImageView(context);
            delete.setImageResource(R.mipmap.consultant_delete);
            linearLayout.addView(delete, LayoutHelper.createFrame(WRAP_CONTENT, WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
            delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Null-guarded so a row without a registered listener ignores taps.
                    if (mDeleteClickListener != null) {
                        mDeleteClickListener.deleteCons();
                    }
                }
            });
        }
        {
            contentView = new TextView(context);
            contentView.setTextSize(15);
            contentView.setTextColor(0xff111110);
            // Limited to three lines ending in an ellipsis. The -5 top margin pulls the text up
            // under the metadata row, which already ends with a bottom margin of 15.
            contentView.setMaxLines(3);
            contentView.setLineSpacing(0, 1.3f);
            contentView.setEllipsize(TextUtils.TruncateAt.END);
            addView(contentView, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT, 0, -5, 0, 15));
        }
        // The divider spans the padded width.
        addView(new DivLinView(context), LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, WRAP_CONTENT));
    }

    public void setData(Consultant consultant) {
        // A null consultant changes nothing, so the row keeps whatever the previous bind put
        // there.
        if (consultant != null) {
            titleView.setText(consultant.getTitle());
            // Builds a two-part span: the count followed by its suffix in the first colour, then
            // the appended text scaled by 1.1 and greyed. For example, answerNum 3 yields "3人"
            // followed by "解答".
            CharSequence spannableString=SpanTextBuilder.getBuilder(mContext,String.valueOf(consultant.getAnswerNum()+"人"))
                    .setForegroundColor(0xffb50404)
                    .append("解答")
                    .setProportion(1.1f)
                    .setForegroundColor(0xffb3b3b3)
                    .create();
            joinCountView.setText(spannableString);
            // Joins the asker name, three spaces, the creation time and a fixed suffix into one
            // line.
            timeView.setText(consultant.getAskName() + "   " + consultant.getCreateTime() + "提问");

            titleFlagImg.setVisibility(consultant.getIsHot() == 1 ? View.VISIBLE : View.GONE);

            Consultanter consultanter = consultant.getAnswerAdviser();
            // Answer text is shown only when an answering adviser exists and its content is
            // non-empty. Otherwise the view becomes GONE so no blank gap remains in the row.
            if (consultanter != null && !TextUtils.isEmpty(consultanter.getContent())) {
                contentView.setVisibility(View.VISIBLE);
                contentView.setText(consultanter.getContent());
            } else {
                contentView.setVisibility(View.GONE);
            }

            // Delete shows only when both flags equal 1; any other combination hides it.
            if (consultant.getIsAll() == 1 && consultant.getIsOwn() == 1) {
                delete.setVisibility(View.VISIBLE);
            } else {
                delete.setVisibility(View.GONE);
            }
            // Loads the asker image through the app-wide Glide request manager with animation
            // disabled, showing the default avatar until it arrives. Because the target is the
            // same ImageView, Glide drops any earlier pending load when the row is rebound.
            RequestBuilder<Drawable> builder = ApplicationLoader.glideRequestManager.load(consultant.getAskImg()).dontAnimate();
            builder.placeholder(R.mipmap.default_avatar).into(avatarHoler);
        }
    }


}
