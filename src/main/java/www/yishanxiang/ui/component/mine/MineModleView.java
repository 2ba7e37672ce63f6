/*
 * Builds a white rounded card with a title and a grid of shortcut items from a list of models,
 * four items per row. Each item is an icon with an optional hidden badge and a one-line label.
 * Tapping an item requires login and is throttled against rapid clicks; it then opens the model's
 * activity or, for the scan entry, asks the permission listener. Badges are collected in a map
 * keyed by label, so callers can later fill in and show counts through getMapSubscript.
 */
package www.yishanxiang.ui.component.mine;

import android.animation.AnimatorInflater;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.MineModle;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.ClickUtils;

/**
 * 模块
 */
public class MineModleView extends LinearLayout {
    private Context context;
    /**
     * textView, imageView and stateListAnimator are overwritten for each item built, so after
     * construction they refer only to the last item.
     */
    private TextView textView;
    private ImageView imageView;
    private StateListAnimator stateListAnimator;
    /**
     * Maps label text to its badge view; it stays null when no model asks for a badge, and a
     * repeated label keeps only the last badge.
     */
    private Map<String, TextView> mapSubscript;
    private int itemTopMargin,imgSize;
    private OnPermissionsListener onPermissionsListener;

    public void setOnPermissionsListener(OnPermissionsListener onPermissionsListener) {
        this.onPermissionsListener = onPermissionsListener;
    }

    public MineModleView(Context context, String title, List<MineModle> list, int itemTopMargin, int imgSize) {
        super(context);
        this.context = context;
        this.itemTopMargin = itemTopMargin;
        this.imgSize = imgSize;
        initView(title, list);
    }

    private void initView(String title, List<MineModle> list) {
        setOrientation(LinearLayout.VERTICAL);
        AndroidUtilities.setCornerBackground(this, AndroidUtilities.dp(3), AndroidUtilities.dp(3), AndroidUtilities.dp(3), AndroidUtilities.dp(3), Color.WHITE);
        setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(16), AndroidUtilities.dp(16), 0);

        TextView textView = new TextView(context);
        textView.setTextSize(18);
        textView.setText(title);
        textView.setTextColor(Color.parseColor("#ff000000"));
        addView(textView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.LEFT, 0, 0, 0, 16));

        // The row count is the list size divided by four, rounded up; for example, 5 items give 2
        // rows, and an empty list leaves only the title.
        for (int i = 0; i < (int) Math.ceil(list.size() / 4d); i++) {
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(Gravity.CENTER_VERTICAL);
            for (int i1 = i * 4; i1 < i * 4 + 4; i1++) {
                if (i1 < list.size()) {
                    View item = getItem(list.get(i1));
                    linearLayout.addView(item, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
                    // A weighted spacer follows every item except the one in the fourth column, so
                    // a full row is item, gap, item, gap, item, gap, item: seven children.
                    if (i1 != (i * 4 + 4 - 1)) {
                        View view = new View(context);
                        linearLayout.addView(view, LayoutHelper.createLinear(0, 0, 1f));
                    }
                }
            }
            // Pads a short row to seven children; for example, 2 items give item, gap, item, gap
            // plus three more gaps, so those items line up with full rows when items share a
            // width.
            for (int k = linearLayout.getChildCount(); k < 7; k++) {
                View view = new View(context);
                linearLayout.addView(view, LayoutHelper.createLinear(0, 0, 1f));
            }
            addView(linearLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0f, 0f, 0f, 16f));
        }
    }

    private ViewGroup getItem(MineModle model) {
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The press animation is applied only from API 21, where state list animators exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.drawable.anim_item_click);
            layout.setStateListAnimator(stateListAnimator);
        }

        ConstraintLayout constraintLayout = new ConstraintLayout(context);
        layout.addView(constraintLayout, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

        imageView = new ImageView(context);
        imageView.setId(View.generateViewId());
        imageView.setImageResource(model.getImgRes());
        // A non-positive imgSize leaves the icon at its natural size; otherwise the icon is forced
        // into an imgSize square centred in the constraint layout.
        ConstraintLayout.LayoutParams lp = imgSize <= 0? LayoutHelper.createConstraint(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT): LayoutHelper.createConstraint(imgSize, imgSize);
        lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        constraintLayout.addView(imageView, lp);

        if (model.isShowTvNum()) {
            TextView textView = new TextView(context);
            textView.setTextColor(Color.WHITE);
            textView.setGravity(Gravity.CENTER);
            // Badges start hidden; a caller reveals them through getMapSubscript once it has a
            // count to show.
            textView.setVisibility(GONE);
            textView.setTextSize(7.9f);
            textView.setPadding(AndroidUtilities.dp(2), AndroidUtilities.dp(2), AndroidUtilities.dp(2), AndroidUtilities.dp(2));
            AndroidUtilities.setCornerBackground(textView, 3, 3, 3, 0, Color.RED);
            lp = LayoutHelper.createConstraint(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT);
            lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            // The badge is centred across the top of the icon area, then offset to the right by
            // the 8dp left margin.
            lp.setMargins(AndroidUtilities.dp(8), 0, 0, 0);
            constraintLayout.addView(textView, lp);
            if (mapSubscript == null) {
                mapSubscript = new HashMap<>();
            }
            mapSubscript.put(model.getContent(), textView);
        }
        textView = new TextView(context);
        textView.setMaxLines(1);
        textView.setTextColor(Color.parseColor("#ff000000"));
        textView.setTextSize(13);
        textView.setText(model.getContent());
        layout.addView(textView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, itemTopMargin, 0, 0));

        layout.setOnClickListener(v -> jump(model));
        return layout;
    }

    private void jump(MineModle model) {
        // The login check runs before the fast-click guard, so a logged-out tap opens one-key
        // login and returns without being throttled.
        if (!AccountController.getInstance().isLogin()) {
            new OneKeyLogin();
            OneKeyLogin.initLogin(context, false);
            return;
        }
        if (ClickUtils.isFastClick()) return;

        // Models without a target activity do nothing unless their label is the scan entry, which
        // is passed to the permission listener when one is set.
        if (model.getJumpClass() == null) {
            if (model.getContent().equals("扫一扫")) {
                if (onPermissionsListener != null) onPermissionsListener.onPermission("扫一扫");
            }
            return;
        }
        Intent intent = new Intent(context, model.getJumpClass());
        // The model's bundle travels under the extra key "bundle" and is left off when it is null.
        if (model.getBundle() != null) intent.putExtra("bundle", model.getBundle());
        context.startActivity(intent);
    }

    public Map<String, TextView> getMapSubscript() {
        // Null when no item in the list requested a badge.
        return mapSubscript;
    }

    public interface OnPermissionsListener {
        void onPermission(String desc);
    }
}
