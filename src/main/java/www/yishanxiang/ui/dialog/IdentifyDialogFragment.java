/*
 * Builds a card for one family member entirely in code, using values read from the fragment
 * arguments, and shows it as a dialog window 80% of the screen wide. onCreateView lays out a
 * background picture or a rounded white panel, with a vertical column of avatar, texts and titles
 * on top. onStart then sizes the window and makes it transparent so only the card's own background
 * shows. Tapping anywhere on the card dismisses it.
 */
package www.yishanxiang.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.component.CircleImageView;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * The identity card of a family member, from its arguments: head picture, name, relation,
 * phone, the ID number with its middle hidden, and the member's titles (angel, agent, customer,
 * member, small and medium pass). popupImgUrl3X is the card's background picture.
 */
public class IdentifyDialogFragment extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature must be requested before the dialog's content is set, which is why
        // this runs here rather than in onStart.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // An empty Bundle lets every lookup below run without a null check: missing strings come
        // back as null and missing ints as 0.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        FrameLayout root = new FrameLayout(requireContext());
        // The click listener on the root covers the whole card, so a tap on any child that does
        // not consume clicks closes the dialog.
        root.setOnClickListener(v -> dismiss());

        ImageView background = new ImageView(requireContext());
        background.setScaleType(ImageView.ScaleType.CENTER_CROP);
        root.addView(background, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        // The white rounded corners are applied only when there is no background picture; with a
        // picture, the cropped image fills the frame as it is.
        if (!TextUtils.isEmpty(args.getString("popupImgUrl3X"))) {
            ApplicationLoader.glideRequestManager.load(args.getString("popupImgUrl3X")).into(background);
        } else {
            AndroidUtilities.setCornerBackground(root, 8, 8, 8, 8, Color.WHITE);
        }

        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(AndroidUtilities.dp(20), AndroidUtilities.dp(24), AndroidUtilities.dp(20), AndroidUtilities.dp(24));
        root.addView(layout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        CircleImageView head = new CircleImageView(requireContext());
        // The default avatar shows while the picture loads, and also when uHeadImg is missing.
        ApplicationLoader.glideRequestManager.load(args.getString("uHeadImg")).placeholder(R.mipmap.default_avatar).into(head);
        layout.addView(head, LayoutHelper.createLinear(64, 64));
        layout.addView(text(args.getString("uName"), 18, 0xFF000000), LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0, 10, 0, 0));
        layout.addView(text(args.getString("viewFamilyRelaion"), 14, 0xFF8D8D8D), LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0, 4, 0, 0));
        layout.addView(text(args.getString("accountTel"), 14, 0xFF4E4E4E), LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0, 10, 0, 0));
        String idCardNo = args.getString("idCardNo");
        // The ID line is added only when a number exists, so the titles line moves up when there
        // is none.
        if (!TextUtils.isEmpty(idCardNo)) {
            layout.addView(text(AndroidUtilities.hideCardNo(idCardNo), 14, 0xFF4E4E4E), LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0, 4, 0, 0));
        }
        // Each flag counts only when its value is exactly 1. For example, isAngel=1 and isMember=1
        // give "天使 · 会员", and the line is left out when no flag is set.
        List<String> titles = new ArrayList<>();
        if (args.getInt("isAngel") == 1) titles.add("天使");
        if (args.getInt("isAgent") == 1) titles.add("经纪人");
        if (args.getInt("isCustom") == 1) titles.add("客户");
        if (args.getInt("isMember") == 1) titles.add("会员");
        if (args.getInt("SPackAuth") == 1) titles.add("小关学习包");
        if (args.getInt("MPackAuth") == 1) titles.add("中关学习包");
        if (!titles.isEmpty()) {
            layout.addView(text(TextUtils.join(" · ", titles), 13, 0xFFFF7800), LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0, 12, 0, 0));
        }
        return root;
    }

    /**
     * Builds one text row. The size is in the platform's default unit, and a null value becomes an
     * empty text so that a missing argument leaves a blank line instead of showing "null".
     */
    private TextView text(String value, int size, int color) {
        TextView textView = new TextView(requireContext());
        textView.setTextSize(size);
        textView.setTextColor(color);
        textView.setText(value == null ? "" : value);
        return textView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both the dialog and its window can be null, for example when the fragment is shown
        // without a dialog, so both are checked.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Width is 80% of the screen: on a 1080-pixel-wide display that is 864 pixels. Height
            // wraps the card.
            window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
