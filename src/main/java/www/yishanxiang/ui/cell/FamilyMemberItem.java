/*
 * Builds one family-member avatar cell in code. A rounded frame with 3dp padding holds a 48dp
 * avatar and two labels that overlap its bottom edge, with a one-line name below, all in a
 * wrap-content column. The isSignUp flag is fixed at construction and selects the grey colours; it
 * also turns on the swap between the relation label and the click label. setData fills the cell
 * from a FamilyMemberListBean, or makes it an add-member slot when the bean is null, and ends by
 * calling onClickItemChange. onClickItemChange can later be called on its own to flip the label
 * without binding again.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.FamilyMemberListBean;
import www.yishanxiang.ui.component.AvatarBorderTransform;
import www.yishanxiang.utils.AndroidUtilities;

public class FamilyMemberItem extends LinearLayout {
    private final RelativeLayout relativeLayout;
    private final TextView state;
    private final TextView click;
    private final TextView name;
    private final ImageView head;
    private final LinearLayout container;
    private final Context context;
    private boolean isSignUp;
    private FamilyMemberListBean familyMemberListBean;

    /**
     * isSignUp is never reassigned, so the mode chosen here applies to every later setData and
     * onClickItemChange call on this instance.
     */
    public FamilyMemberItem(Context context,boolean isSignUp) {
        super(context);
        this.context = context;
        this.isSignUp = isSignUp;
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Starts at a fixed 90dp height; setData later writes 80dp or 90dp into whatever params
        // object the view holds at that time.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,AndroidUtilities.dp(90)));
        container = new LinearLayout(context);
        container.setGravity(Gravity.CENTER_HORIZONTAL);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));

        // This zero-size spacer has weight 1, so it can only grow if the container is given more
        // height than its content needs.
        View s = new View(context);
        container.addView(s,LayoutHelper.createLinear(0,0,1.0f));

        relativeLayout = new RelativeLayout(context);
        relativeLayout.setPadding(AndroidUtilities.dp(3),AndroidUtilities.dp(3),AndroidUtilities.dp(3),AndroidUtilities.dp(3));
        // The 3dp padding leaves a ring of this background colour showing around the avatar;
        // initIsSignUp overwrites the colour in sign-up mode.
        AndroidUtilities.setCornerBackground(relativeLayout,200,200,200,200,0xFFFC6800);
        container.addView(relativeLayout,LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));

       head = new ImageView(context);
       // A generated id is needed because both labels below use ALIGN_BOTTOM against the avatar,
       // and that rule resolves by id.
       head.setId(View.generateViewId());
       relativeLayout.addView(head,LayoutHelper.createRelative(48,48,RelativeLayout.CENTER_IN_PARENT));
        //添加本人
        state = new TextView(context);
        state.setText("本人");
        state.setGravity(Gravity.CENTER);
        state.setTextColor(0xffffffff);
        state.setBackgroundResource(R.drawable.family_head_bg48);
        state.setAlpha(0.95f);
        state.setTextSize(10);
        RelativeLayout.LayoutParams layoutParams = LayoutHelper.createRelative(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,RelativeLayout.CENTER_HORIZONTAL);
        //将按钮放在headImg的底部中央
        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM,head.getId());
        relativeLayout.addView(state,layoutParams);

        click = new TextView(context);
        // Starts hidden. Only onClickItemChange in sign-up mode shows it, and it always hides
        // state at the same moment, so the two labels never show together.
        click.setVisibility(GONE);
        click.setGravity(Gravity.CENTER);
        click.setTextColor(0xffffffff);
        click.setBackgroundResource(R.mipmap.family_head_click);
        click.setAlpha(0.95f);
        click.setTextSize(10);
        // Unlike the wrap-content state label, this one has a fixed 48x24dp box, which is the
        // avatar width at its default size.
        RelativeLayout.LayoutParams layoutParams2 = LayoutHelper.createRelative(48,24,RelativeLayout.CENTER_HORIZONTAL);
        //将按钮放在headImg的底部中央
        layoutParams2.addRule(RelativeLayout.ALIGN_BOTTOM,head.getId());
        relativeLayout.addView(click,layoutParams2);

       View e = new View(context);
       container.addView(e,LayoutHelper.createLinear(0,0,1.0f));

       name = new TextView(context);
       name.setAlpha(0.6f);
       name.setText("吴大姐");
        name.setTextColor(0xff000000);
       name.setMaxLines(1);
       name.setEllipsize(TextUtils.TruncateAt.END);
       name.setTextSize(14);
       container.addView(name,LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        // Must run after relativeLayout is built, because it replaces the ring colour set above.
        initIsSignUp();
    }

    /**
     * The ring turns grey only in sign-up mode; otherwise the constructor colour stays.
     */
    private void initIsSignUp() {
        if (isSignUp){
            AndroidUtilities.setCornerBackground(relativeLayout,200,200,200,200,0xFFE6E6E6);
        }
    }

    public FamilyMemberListBean getFamilyMemberListBean() {
        return this.familyMemberListBean;
    }

    /**
     * A null bean turns the cell into an add slot: 12dp padding shrinks the icon inside the
     * avatar, the avatar gets its own rounded fill, both labels are hidden, and the early return
     * skips onClickItemChange. With real data, pos 0 outside sign-up mode grows the avatar to 64dp
     * and switches to the 64dp label background, while any other pos sets 48dp.
     */
    public void setData(FamilyMemberListBean data, int pos, boolean isClick) {
        this.familyMemberListBean = data;
        if (data == null) {
            head.setImageResource(isSignUp ? R.mipmap.family_add_gary : R.mipmap.family_add);
            head.setPadding(AndroidUtilities.dp(12),AndroidUtilities.dp(12),AndroidUtilities.dp(12),AndroidUtilities.dp(12));
            AndroidUtilities.setCornerBackground(head,100,100,100,100,isSignUp?0xffffffff:0xFFFDB378);
            state.setText("");
            state.setVisibility(GONE);
            click.setVisibility(GONE);
            name.setText("添加家人");
            name.setTextColor(isSignUp?Color.BLACK: Color.WHITE);
            return;
        }
        // Clears the 12dp padding an earlier add-slot binding may have left on this view.
        head.setPadding(0,0,0,0);
        // In sign-up mode, pos 0 changes nothing here, so the avatar keeps the size it had from
        // construction or from the previous binding.
        if (pos == 0) {
            if (!isSignUp) {
                ViewGroup.LayoutParams layoutParams = head.getLayoutParams();
                layoutParams.height = AndroidUtilities.dp(64);
                layoutParams.width = AndroidUtilities.dp(64);
                head.setLayoutParams(layoutParams);
                state.setBackgroundResource(R.drawable.family_head_bg64);
            }
        } else {
            ViewGroup.LayoutParams layoutParams = head.getLayoutParams();
            layoutParams.height = AndroidUtilities.dp(48);
            layoutParams.width = AndroidUtilities.dp(48);
            head.setLayoutParams(layoutParams);
        }
        // CenterCrop runs before the border transform, so the border is drawn on the cropped
        // image. Load failures show the default avatar, and dontAnimate skips the fade-in.
        Glide.with(context)
                .load(data.getUserImg())
                .transform(new CenterCrop(),new AvatarBorderTransform(context))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.default_avatar)
                .dontAnimate()
                .into(head);
        state.setText(data.getViewFamilyRelaion());
        state.setVisibility(VISIBLE);
        name.setText(data.getUserName());
        name.setTextColor(isSignUp?Color.BLACK: Color.WHITE);
        // Width is forced to MATCH_PARENT and the height comes from the mode: for example, 80dp
        // when isSignUp is true and 90dp otherwise.
        ViewGroup.LayoutParams lp =  getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; //屏占满幕宽
        if (isSignUp){
            lp.height =  AndroidUtilities.dp(80);
        }else {
            lp.height = AndroidUtilities.dp(90);
        }
        // Runs last, so in sign-up mode the visibility it sets overrides the VISIBLE set on state
        // just above.
        onClickItemChange(isClick);
    }

    /**
     * Only sign-up cells react. isClick true shows click and hides state, and false does the
     * reverse. Outside sign-up mode both labels stay as setData left them.
     */
    public void onClickItemChange(boolean isClick){
        if (isSignUp){
            if (isClick){
                state.setVisibility(GONE);
                click.setVisibility(VISIBLE);
            }else {
                state.setVisibility(VISIBLE);
                click.setVisibility(GONE);
            }
        }
    }

    /**
     * Each call appends one more copy of the suffix to the current text; only the next setData
     * replaces the whole name.
     */
    public void appendName() {
        name.append("(已开通)");
    }
}
