/*
 * Lays out the top of an invite card as three bands of equal height. The first holds the logo and
 * the gradient title, the second the teacher's round avatar, name and tag, and the third a
 * bordered box showing the start time with an icon over its top edge. setdata fills these views
 * from a LiveInviterRoot and hides the tag line when there is no tag.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.LiveInviterRoot;
import www.yishanxiang.utils.AndroidUtilities;

public class AppointSuccessTop extends LinearLayout {

    private TextView title;
    private CircleImageView avatar;
    private TextView name;
    private TextView honor;
    private TextView time;

    public AppointSuccessTop(Context context) {
        super(context);
        setBackgroundResource(R.mipmap.live_inviter_back_top);
        setOrientation(VERTICAL);
        LinearLayout layout1 = new LinearLayout(context);
        layout1.setOrientation(VERTICAL);
        // Height 0 with weight 1 is repeated for all three bands, so each gets a third of the
        // card's height.
        addView(layout1, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 0, 1f));
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.mipmap.apply_study_logo);
        layout1.addView(imageView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 15, 0, 0));
        title = new TextView(context);
        // The bold italic style is added to the view's current typeface rather than to a font
        // loaded from AppFonts.
        title.setTypeface(title.getTypeface(), Typeface.BOLD_ITALIC);
        title.setTextSize(30);
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        // The text size is set before this call, so the gradient is sized to 30 sp, not to the
        // default size.
        setTextViewStyles(title);
        layout1.addView(title, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER, 20, 15, 20, 0));
        LinearLayout layout2 = new LinearLayout(context);
        layout2.setOrientation(VERTICAL);
        addView(layout2, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 0, 1f));
        avatar = new CircleImageView(context);
        layout2.addView(avatar, LayoutHelper.createLinear(60, 60, Gravity.CENTER));
        name = new TextView(context);
        name.setTypeface(AppFonts.typeface);
        name.setTextSize(15);
        name.setGravity(Gravity.CENTER_HORIZONTAL);
        name.setTextColor(0xffffffff);
        layout2.addView(name, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 3, 0, 0));
        honor = new TextView(context);
        honor.setTypeface(AppFonts.typeface);
        honor.setTextSize(15);
        honor.setGravity(Gravity.CENTER_HORIZONTAL);
        honor.setTextColor(0xffffffff);
        layout2.addView(honor, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 3, 0, 0));
        FrameLayout framelayout = new FrameLayout(context);
        addView(framelayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 0, 1f));
        // The outer frame fills the third band; the inner one is the bordered box that holds the
        // time.
        FrameLayout frameLayout = new FrameLayout(context);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(1, 0xff9c844e);
        drawable.setCornerRadius(AndroidUtilities.dp(5));
        drawable.setShape(GradientDrawable.RECTANGLE);
        frameLayout.setBackground(drawable);
        // A top margin of 11 is half the icon's height of 22. Because the icon is added later with
        // no vertical gravity, it sits at the top and is drawn over the border, straddling it.
        framelayout.addView(frameLayout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 18, 11, 18, 0));
        time = new TextView(context);
        time.setTypeface(AppFonts.typeface);
        time.setTextSize(22);
        time.setGravity(Gravity.CENTER_HORIZONTAL);
        time.setTextColor(0xffffe88c);
        frameLayout.addView(time, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER, 0, 25, 0, 25));
        ImageView imageView1 = new ImageView(context);
        imageView1.setImageResource(R.mipmap.live_apply_time);
        framelayout.addView(imageView1, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, 22, Gravity.CENTER_HORIZONTAL));
    }

    /**
     * Example: at a density where 30 sp is 90 px, the gradient runs from light to gold over the
     * first 90 px, then MIRROR reverses it. A title wrapping to a second line therefore shades
     * back toward light. The text size is read at call time.
     */
    public void setTextViewStyles(TextView textView) {
        LinearGradient linearGradient = new LinearGradient(0, 0, 0, textView.getPaint().getTextSize(),
                Color.parseColor("#FFEFCF"), Color.parseColor("#E4C47D"), Shader.TileMode.MIRROR);
        textView.getPaint().setShader(linearGradient);
        textView.invalidate();
    }

    public void setdata(LiveInviterRoot root) {
        title.setText(root.getLiveTitle());
        // dontAnimate shows the avatar without a fade, and a null image URL shows the default
        // avatar.
        ApplicationLoader.glideRequestManager.load(root.getTeacherImg()).dontAnimate().fallback(R.mipmap.default_avatar).into(avatar);
        name.setText(root.getTeacherName());
        // An empty or null tag hides the line with GONE, so it takes no space under the name.
        if (!TextUtils.isEmpty(root.getTagLib())) {
            honor.setText(root.getTagLib());
            honor.setVisibility(VISIBLE);
        } else {
            honor.setVisibility(GONE);
        }
        time.setText(root.getBeginTime());
    }
}
