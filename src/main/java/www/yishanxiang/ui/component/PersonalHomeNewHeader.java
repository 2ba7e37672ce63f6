/*
 * Builds the header of a user's profile page. It shows a round avatar beside four counters
 * labelled 发布, 关注, 粉丝 and 获赞, a row of honor badge images next to a follow button, an
 * authentication line, a self-introduction line and a grey spacer. The constructor creates every
 * view with placeholder text. setdata then fills them from a PersonalHomePageHeaderRoot, and it
 * chooses the authentication text and clickability from getIsOwn, getApplyState and getTag. User
 * actions go through one FansClickListener: the 关注 counter calls followed, the 粉丝 counter calls
 * fans, any follow-button change calls attention, and the authentication line calls attest while
 * it is enabled. updateBtnStatus refreshes only the follow button.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.PersonalHomePageHeaderRoot;
import www.yishanxiang.utils.AndroidUtilities;

public class PersonalHomeNewHeader extends LinearLayout {

    private Context mcontext;
    private CircleImageView avatar;

    private MyItem publish;
    private MyItem atention;
    private MyItem fans;
    private MyItem stars;
    private LinearLayout llinfo;
    private LinearLayout tags;
    /**
     * Written only by the layout listener that getTagsWidth registers; it stays 0 until that
     * listener has run once.
     */
    private int tagsWidth;
    private String result;
    private LinearLayout llbottom;
    private LinearLayout llflag;
    private FollowView followView;
    private FansClickListener mFansClickListener;
    private AuthItem auth;
    /**
     * Holds the entry passed to the most recent setdata call.
     */
    private PersonalHomePageHeaderRoot root;
    private AuthItem sign;

    public void setOnFansClickListener(FansClickListener l) {
        this.mFansClickListener = l;
    }

    public PersonalHomeNewHeader(Context context) {
        super(context);
        mcontext = context;
        setBackgroundColor(Color.WHITE);
        setOrientation(LinearLayout.VERTICAL);
        int statusBarHeight = AndroidUtilities.getStatusBarHeight(context);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // The top margin of 100 pushes the whole profile block down from the header's top edge.
        this.addView(linearLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 13, 100, 13, 0));
        LinearLayout linearLayout1 = new LinearLayout(context);
        linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(linearLayout1, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        FrameLayout frameLayout = new FrameLayout(context);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0xfff0f0f0);
        // The radius is half of the 80 size given to the frame below, so the grey background is
        // drawn as a circle behind the avatar and shows while the image loads.
        drawable.setCornerRadius(AndroidUtilities.dp(40));
        frameLayout.setBackground(drawable);
        linearLayout1.addView(frameLayout, LayoutHelper.createLinear(80, 80, Gravity.CENTER));
        avatar = new CircleImageView(context);
        frameLayout.addView(avatar, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));


        llinfo = new LinearLayout(context);
        llinfo.setOrientation(LinearLayout.VERTICAL);
        linearLayout1.addView(llinfo, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 24, 0, 0, 0));
        tags = new LinearLayout(context);
        tags.setOrientation(HORIZONTAL);
        llinfo.addView(tags, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        publish = new MyItem(context, "发布");
        tags.addView(publish, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
        View view1 = new View(context);
        // Zero-width spacers with weight 1 split the leftover width evenly between the four
        // counters, so the first and last sit at the row's edges.
        tags.addView(view1, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1.0F));
        atention = new MyItem(context, "关注");
        atention.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFansClickListener != null) {
                    mFansClickListener.followed();
                }
            }
        });
        tags.addView(atention, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        View view2 = new View(context);
        tags.addView(view2, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1.0F));
        fans = new MyItem(context, "粉丝");
        tags.addView(fans, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
        fans.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFansClickListener != null) {
                    mFansClickListener.fans();
                }
            }
        });

        View view3 = new View(context);
        tags.addView(view3, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1.0F));
        stars = new MyItem(context, "获赞");
        tags.addView(stars, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        llbottom = new LinearLayout(context);
        llbottom.setOrientation(HORIZONTAL);
        llbottom.setGravity(Gravity.CENTER_VERTICAL);
        llinfo.addView(llbottom, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 10, 0, 0));
        llflag = new LinearLayout(context);
        llflag.setOrientation(LinearLayout.HORIZONTAL);
        // With zero width and weight 1, the badge row takes all the width left beside the 105-wide
        // follow button.
        llbottom.addView(llflag, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1.0F));

        followView = new FollowView(context);
        llbottom.addView(followView, LayoutHelper.createLinear(105, LayoutHelper.WRAP_CONTENT, 15, 0, 0, 0));
        // Follow and cancel both route through onChange, so the listener's attention is called for
        // a change in either direction and has to read the new state itself.
        followView.setOnFollowChangeListecer(new FollowView.OnFollowChangeListecer() {
            @Override
            public void onFollow() {
                onChange();
            }

            @Override
            public void onCancle() {
                onChange();
            }

            @Override
            public void onChange() {
                if (mFansClickListener != null) {
                    mFansClickListener.attention();
                }
            }
        });

        auth = new AuthItem(context, R.mipmap.personal_home_auth);
        auth.setTextView("");
        auth.setVisibility(View.GONE);
        // Android does not deliver clicks to a disabled view, so attest can only fire after
        // setdata enables this line.
        auth.setEnabled(false);

        this.auth.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mFansClickListener != null) {
                    mFansClickListener.attest();
                }
            }
        });

        linearLayout.addView(auth, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 10, 0, 0));
        sign = new AuthItem(context, R.mipmap.personal_home_sign);
        linearLayout.addView(sign, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 10, 0, 0));
        // Default text; it stays unless setdata receives a non-empty self description.
        sign.setTextView("个人简介：主人很懒,没有填写个人简介!");

        View view5 = new View(context);
        view5.setBackgroundColor(0xfff7f7f7);
        this.addView(view5, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 8, 0, 15, 0, 0));
    }

    public void setdata(PersonalHomePageHeaderRoot root) {
        this.root = root;
        // The fallback image is shown when the avatar source is null.
        ApplicationLoader.requestManager.load(root.getUserImg()).dontAnimate().fallback(R.mipmap.default_avatar).into(avatar);

        // Resetting the text first keeps repeated setdata calls from stacking appended labels,
        // because every later write to this line appends.
        auth.setTextView("平台认证：");
        // On the user's own profile the line is always shown. For state -1, a present tag is shown
        // as plain text with clicks disabled; without a tag, a red underlined link is shown and
        // enabled so that attest can start an application.
        if (root.getIsOwn() == 1) {
            auth.setVisibility(View.VISIBLE);
            if (root.getApplyState() == -1) {
                //未申请
                if (root.getTag() != null) {
                    auth.setAppend(root.getTag());
                    auth.setEnabled(false);
                } else {
                    auth.setAppend(Html.fromHtml("<font color='#F12653'><u>" + "未认证>>" + "</u></font>"));
                    auth.setEnabled(true);
                }
            } else {

                // Any apply state other than -1, 0, 1 or 2 leaves only the prefix visible and
                // keeps the enabled flag from an earlier call.
                if (root.getApplyState() == 1) {
                    //待审核
                    auth.setAppend(root.getTag() != null ? root.getTag() : "");
                    auth.setAppend(Html.fromHtml("<font color='#F12653'><u>" + "待审批>>" + "</u></font>"));
                    auth.setEnabled(true);
                } else if (root.getApplyState() == 2) {
                    //审批通过
                    auth.setAppend(root.getTag() != null ? root.getTag() : "");
                    auth.setEnabled(true);
                } else if (root.getApplyState() == 0) {
                    //审批拒绝
                    auth.setAppend(Html.fromHtml("<font color='#F12653'><u>" + "重新认证>>" + "</u></font>"));
                    auth.setEnabled(true);
                }
            }
        } else {
            // On another user's profile the line appears only when the tag is non-empty, and it is
            // never enabled, so attest cannot be reached from there.
            if (root.getTag() != null && !root.getTag().isEmpty()) {
                auth.setVisibility(View.VISIBLE);
                auth.setEnabled(false);
                auth.setAppend(root.getTag());
            } else {
                auth.setVisibility(View.GONE);
                auth.setEnabled(false);
            }
        }
        // Rebuilds the badge row from the honor string on every call.
        imageLoader(root.getHonor());

        if (root.getIsOwn() == 1) {
            // INVISIBLE rather than GONE keeps the 105-wide slot, so the badge row has the same
            // width on one's own profile and on others.
            followView.setVisibility(View.INVISIBLE);
            followView.setEnabled(false);
        } else {
            followView.setEnabled(true);
            followView.setVisibility(View.VISIBLE);
            // Only 1 counts as followed; any other value shows the unfollowed state.
            if (root.getIsFolow() == 1) {
                followView.changeFollow(true);
            } else {
                followView.changeFollow(false);
            }
        }
        publish.setText(getBigDecimalNum(root.getReleaseNum()));
        atention.setText(getBigDecimalNum(root.getFollowNum()));
        fans.setText(getBigDecimalNum(root.getFansNum()));
        stars.setText(getBigDecimalNum(root.getLikeNum()));
        // A null or empty description keeps the current text, which is the constructor default or
        // a description from an earlier call.
        if (!TextUtils.isEmpty(root.getSelfDesc())) {
            sign.setTextView("个人简介：" + root.getSelfDesc());
        }
    }

    /**
     * Counts above 10000 are shown in units of 万 with one decimal. setScale rounding mode 1 is
     * ROUND_DOWN, so 12345 becomes 1.2345, shown as "1.2万", and 19999 shows as "1.9万", truncated
     * rather than rounded. Exactly 10000 fails the strict test and shows as "10000".
     */
    private String getBigDecimalNum(int num) {
        if (num > 10000) {
            BigDecimal bigDecimal =
                    new BigDecimal((num / 10000.0f)).
                            setScale(1, 1);
            return bigDecimal + "万";
        } else {
            return String.valueOf(num);
        }
    }

    /**
     * Each listener removes itself on its first callback, so it runs once, after the first layout
     * pass gives the views real sizes; getWidth returns 0 before that pass.
     */
    private void getTagsWidth() {
        tags.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tags.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int tagsHeight = tags.getHeight();
                tagsWidth = tags.getWidth();
            }
        });
        publish.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                publish.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int itemHeight = publish.getHeight();
                int itemWidth = publish.getWidth();
            }
        });
    }

    /**
     * A row with a small icon and a text. The constructor text is only a placeholder. Because
     * setAppend adds to the existing text, callers reset the text with setTextView before
     * appending.
     */
    class AuthItem extends LinearLayout {

        private TextView textView;

        public AuthItem(Context context, int id) {
            super(context);
            setOrientation(HORIZONTAL);
            ImageView img = new ImageView(context);
            img.setImageResource(id);
            addView(img, LayoutHelper.createLinear(13, 13, 0, 3, 0, 0));
            textView = new TextView(context);
            textView.setTextSize(13);
            textView.setTextColor(0xff4e4e4e);
            textView.setText("个人简介：从事一线教学工作20余年，热爱教师事业，十分注重培养学生的自主学习能。");
            addView(textView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 6, 0, 6, 0));
        }

        public void setTextView(String text) {
            textView.setText(text);
        }

        public void setTextView(Spanned string) {
            textView.setText(string);
        }

        public void setAppend(String string) {
            textView.append(string);
        }

        public void setAppend(Spanned string) {
            textView.append(string);
        }
    }

    /**
     * A counter cell with a number above a grey label; setText changes only the number, and the
     * label stays as given to the constructor.
     */
    public class MyItem extends LinearLayout {
        private TextView pertitle;
        private TextView desc;

        public MyItem(Context context, String str) {
            super(context);
            setOrientation(VERTICAL);

            pertitle = new TextView(context);
            pertitle.setTextColor(0xff000000);
            pertitle.setTextSize(16);
            pertitle.setTypeface(AppFonts.numberTypeface);
            addView(pertitle, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

            desc = new TextView(context);
            desc.setTextColor(0xffb3b3b3);
            desc.setTextSize(12);
            desc.setText(str);
            addView(desc, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        }

        public void setText(String str) {
            pertitle.setText(str);
        }
    }

    /**
     * Splits on a literal pipe, which is escaped because split takes a regular expression. For
     * example, "a|b|c" gives three 26×21 images with weighted spacers between them, so the first
     * and last badges sit at the row's edges and a single badge sits at the left. The row is
     * cleared first so that repeated calls do not stack badges, and a null or empty string leaves
     * it empty.
     */
    private void imageLoader(String data) {
        llflag.removeAllViews();
        if (!TextUtils.isEmpty(data)) {
            String[] split = data.split("\\|");
            for (int i = 0; i < split.length; i++) {
                ImageView img = new ImageView(mcontext);
                llflag.addView(img, LayoutHelper.createLinear(26, 21));
                if (i != split.length - 1) {
                    View view = new View(mcontext);
                    llflag.addView(view, LayoutHelper.createLinear(0, 0, 1.0F));
                }
                // Each image view is added before its load starts, so the badge order follows the
                // order in the string even if images finish loading out of order.
                ApplicationLoader.requestManager.load(split[i]).dontAnimate().into(img);
            }
        }
    }

    public interface FansClickListener {
        void followed();

        void fans();

        void attention();

        void attest();
    }

    public void updateBtnStatus(int position, int isFolow) {
        // Only the follow button is updated; the 粉丝 counter keeps the value from the last setdata.
        followView.changeFollow(isFolow == 1);
    }
}
