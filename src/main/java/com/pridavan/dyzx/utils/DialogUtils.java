/*
 * Builds the app's dialogs along two show paths. showView wraps one of the app's view classes in a
 * transparent Dialog with no title, placed by gravity; showCard puts views built in code into a
 * rounded white card. showMessage fills DialogBaseView and is the base of most confirmations and
 * notices, and many public methods are aliases that differ only in name. Buttons are wired through
 * a one-element Dialog array that is filled after the dialog is shown, because the click handlers
 * are built before showView returns the dialog they close. showView returns null over a finishing
 * or destroyed activity, and that null is what most methods hand back.
 */
package com.pridavan.dyzx.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.galnovo.zxing.encoding.QrBitmapEncoder;
import com.pridavan.dyzx.adapter.CardResellHomeDialogAdapter;
import com.pridavan.dyzx.adapter.LearnOptPlanTypeListAdapter;
import com.pridavan.dyzx.adapter.student.EmergencyContactListAdapter;
import com.pridavan.dyzx.adapter.student.RightsAndInterestsListAdapter;
import com.pridavan.dyzx.adapter.student.mcardbag.CardResellPersonListAdapter;
import com.pridavan.dyzx.adapter.student.myevalua.MyEvaluaFamilyInfoTypeListAdapter;
import com.pridavan.dyzx.adapter.student.study.SelfInfoGiLoginDevListAdapter;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.LableDictionBean;
import com.pridavan.dyzx.bean.student.CardResellHomeDialogBean;
import com.pridavan.dyzx.bean.student.EvaluaFamilyInfoTypeSelectBean;
import com.pridavan.dyzx.bean.student.FindStudentMemberRightsBean;
import com.pridavan.dyzx.bean.student.FamilyMemberListBean;
import com.pridavan.dyzx.bean.student.LearnPlanDictionInfoBean;
import com.pridavan.dyzx.bean.student.ResellPersonSelectBean;
import com.pridavan.dyzx.bean.student.SysPermiDetailListBean;
import com.pridavan.dyzx.interfaces.DialogAddTextChangedListener;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogInputStringListener;
import com.pridavan.dyzx.interfaces.DialogListener;
import com.pridavan.dyzx.interfaces.DialogParamClickListener;
import com.pridavan.dyzx.interfaces.DialogUrgentClickListener;
import com.pridavan.dyzx.interfaces.DialogWebClickListener;
import com.pridavan.dyzx.interfaces.IEvaluaSelectFamilyInfoTypeClickListener;
import com.pridavan.dyzx.interfaces.ILearnOptPlanSelectInfoTypeClickListener;
import com.pridavan.dyzx.interfaces.IResellSelectPersonClickListener;
import com.pridavan.dyzx.interfaces.ISelfInfoGiDialogClickListener;
import com.pridavan.dyzx.interfaces.YbDoctorFbDialogClickListener;
import com.pridavan.dyzx.view.ContentListDialogBaseView;
import com.pridavan.dyzx.view.CorrectStudentsView;
import com.pridavan.dyzx.view.DialogAddFamMemberNoRegisView;
import com.pridavan.dyzx.view.DialogBaseView;
import com.pridavan.dyzx.view.DialogAddLevelNoRegisView;
import com.pridavan.dyzx.view.DialogCustoEvaluaMoveForwardView;
import com.pridavan.dyzx.view.DialogCustomView;
import com.pridavan.dyzx.view.DialogEditView;
import com.pridavan.dyzx.view.DialogEquityView;
import com.pridavan.dyzx.view.DialogPurchaseRightsView;
import com.pridavan.dyzx.view.DialogSingleButtonView;
import com.pridavan.dyzx.view.DialogTaskPunchCompView;
import com.pridavan.dyzx.view.DownLoadProgressView;
import com.pridavan.dyzx.view.EmergencyContactView;
import com.pridavan.dyzx.view.JoinClassQrCodeDialogView;
import com.pridavan.dyzx.view.LiveMakeDialogView;
import com.pridavan.dyzx.view.ProgressCodeDialogView;
import com.pridavan.dyzx.view.QRCodeShareDialogView;
import com.pridavan.dyzx.view.RightsAndInterestsView;
import com.pridavan.dyzx.view.SelectNmbDialogView;
import com.pridavan.dyzx.view.UpLoadingDialogView;
import com.pridavan.dyzx.view.VersionUpdataView;
import com.pridavan.dyzx.view.WxBindingDialogView;
import com.pridavan.dyzx.view.habithquare.HabitPlanShareDialogView;
import com.pridavan.dyzx.view.student.PayContractView;
import com.pridavan.dyzx.view.student.checkin.SignDialogView;
import com.pridavan.dyzx.view.student.mcardbag.ResellPeopleView;
import com.pridavan.dyzx.view.student.myevalua.EvaluaFamilyInfoTypeView;
import com.pridavan.dyzx.view.student.myevalua.LearnOptPlanFamInfoTypeView;
import com.pridavan.dyzx.view.student.set.ApplyForTeachingDialogView;
import com.pridavan.dyzx.view.student.set.FamTrackCommentDialogView;
import com.pridavan.dyzx.view.student.set.MapsView;
import com.pridavan.dyzx.view.student.set.MarriageView;
import com.pridavan.dyzx.view.student.set.PslMsgConView;
import com.pridavan.dyzx.view.student.set.ResellVerifyFileConView;
import com.pridavan.dyzx.view.student.set.SelfInfoGLoginDevDialogView;
import com.pridavan.dyzx.view.student.set.SelfInfoGiUseNmbDialogView;
import com.pridavan.dyzx.view.student.set.SysPermiView;
import com.pridavan.dyzx.view.student.set.YbDoctorFeedBackView;
import com.pridavan.dyzx.view.tag.EvaluateAdapter;
import com.pridavan.dyzx.ydoctorai.bean.other.ChatIssueLabelListModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import www.yishanxiang.R;

/**
 * The app's dialogs. Most are one card: an optional bold title, the text, and one or two buttons.
 * The left button reports 0 and the right one 1 to the listener; an empty button text takes the
 * default ("取消" left, "确定" right). A tap closes the dialog and then calls the listener, except
 * in the input dialogs, where the confirm tap leaves closing to the caller. Each method returns
 * the dialog it shows, or nothing over a finishing activity.
 */
public class DialogUtils {

    /**
     * Opaque ARGB colours for views built in code: TEXT_DARK for row text and grey-button labels,
     * ACCENT for the fill of highlighted buttons.
     */
    private static final int TEXT_DARK = 0xFF313131;
    private static final int ACCENT = 0xFFEB4035;

    private static boolean usable(Activity activity) {
        // isDestroyed is checked as well as isFinishing, because showing a Dialog over a destroyed
        // activity fails on its dead window token.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    private static int dp(float value) {
        return AndroidUtilities.dpToPxCeil(value);
    }

    private static String orDefault(String text, String defaultText) {
        // Null and "" both count as missing; e.g. orDefault("", "取消") gives "取消", and callers pass
        // a view's current text as the default to keep the layout's label.
        return TextUtils.isEmpty(text) ? defaultText : text;
    }

    private static GradientDrawable rounded(int color, float radiusDp) {
        // A new drawable on every call, so changing one button's background never changes
        // another's.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dp(radiusDp));
        return drawable;
    }

    /**
     * Shows content in a centred, rounded white card 300dp wide.
     */
    private static Dialog showCard(Activity activity, View content, boolean cancelable) {
        // showCard does not check usable; its caller checks first.
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout card = new LinearLayout(activity);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackground(rounded(Color.WHITE, 8));
        card.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The explicit 300 dp width LayoutParams size the card; the window's own background is
        // cleared next so only the rounded card shows, not a rectangle behind its corners.
        dialog.setContentView(card, new ViewGroup.LayoutParams(dp(300), ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // One flag governs both the back key and taps outside the card.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
        return dialog;
    }

    /**
     * Shows one of the app's dialog views as the whole content of a dialog: the window is
     * transparent and full width, placed by gravity (Gravity.CENTER or Gravity.BOTTOM with the
     * view's own height; Gravity.FILL for a view that places its panel in the whole screen).
     */
    static Dialog showView(Activity activity, View view, int gravity, boolean cancelable) {
        if (!usable(activity)) {
            return null;
        }
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Every caller builds a new view for each dialog, so the view never already has a parent
        // here.
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Width is always the full screen; height wraps unless gravity is FILL. E.g.
            // Gravity.BOTTOM with WRAP_CONTENT gives a sheet of the view's height at the bottom,
            // while Gravity.FILL covers the screen and leaves placement to the view.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    gravity == Gravity.FILL ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(gravity);
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        // The dialog is already showing when callers wire their buttons afterwards; no tap can
        // arrive in between, since that wiring runs in the same main-thread task.
        dialog.show();
        return dialog;
    }

    /**
     * A share sheet of the app's views at the bottom: targets[i] reports i with the card as the
     * parameter (the callers capture it), then the dialog closes.
     */
    private static Dialog showTargets(Activity activity, View view, View card, DialogParamClickListener listener, View... targets) {
        // In every caller the first target is the cancel view, so cancel reports 0 and the share
        // targets follow as 1, 2 and so on.
        Dialog dialog = showView(activity, view, Gravity.BOTTOM, true);
        for (int i = 0; i < targets.length; i++) {
            final int position = i;
            targets[i].setOnClickListener(v -> {
                if (listener != null) {
                    // The listener runs before dismissal, so the card view is still in its window
                    // while the caller uses it.
                    listener.click(position, dialog, card);
                }
                dialog.dismiss();
            });
        }
        return dialog;
    }

    /**
     * A tap on a view-based dialog's button: closes the dialog, then reports index.
     */
    private static View.OnClickListener report(Dialog[] holder, DialogClickListener listener, int index) {
        // holder is read at tap time, not when the listener is built; the array is filled only
        // after showView returns. The dialog is dismissed before the report, so listeners get a
        // closed dialog.
        return v -> {
            holder[0].dismiss();
            if (listener != null) {
                listener.click(index, holder[0]);
            }
        };
    }

    /**
     * The standard card, DialogBaseView: title (left out when empty), message, extra (a list, under
     * the message), then the buttons. A null button text leaves that button out. The card is 85% of
     * the screen wide, as PlanTaskClickGuardHelper's cards, so a button's label fits on one line.
     */
    private static Dialog showMessage(Activity activity, String title, CharSequence message, View extra, String left, String right,
                                      int messageGravity, boolean cancelable, DialogClickListener onButton) {
        DialogBaseView view = new DialogBaseView(activity);
        // GONE rather than empty text, so a missing title or message leaves no blank gap in the
        // card.
        view.titleText.setText(title);
        view.titleText.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        view.contentText.setText(message);
        view.contentText.setGravity(messageGravity);
        view.contentText.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        if (extra != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(dp(20), dp(12), dp(20), dp(20));
            // extra is inserted just below contentText3 in parentLlay, with 20 dp at the sides, 12
            // dp above and 20 dp below.
            view.parentLlay.addView(extra, view.parentLlay.indexOfChild(view.contentText3) + 1, params);
        }
        final Dialog[] holder = new Dialog[1];
        // A null text is the only way to hide a button. Example: left null and right "确定" hide
        // view.view and the cancel button, leaving one button that reports 1.
        view.view.setVisibility(left == null || right == null ? View.GONE : View.VISIBLE);
        view.cancleText.setVisibility(left == null ? View.GONE : View.VISIBLE);
        // Hidden buttons still get a text and a listener; only their visibility keeps them out of
        // reach.
        view.cancleText.setText(orDefault(left, "取消"));
        view.cancleText.setOnClickListener(report(holder, onButton, 0));
        view.sureText.setVisibility(right == null ? View.GONE : View.VISIBLE);
        view.sureText.setText(orDefault(right, "确定"));
        view.sureText.setOnClickListener(report(holder, onButton, 1));
        // holder is filled only here; the listeners built above read it when tapped.
        holder[0] = showView(activity, view, Gravity.CENTER, cancelable);
        if (holder[0] != null) {
            // Replaces showView's full width with 85% of the screen width, e.g. 1080 px → 918 px;
            // it runs after show so it overrides the layout showView set.
            holder[0].getWindow().setLayout((int) (ScreenUtils2.getScreenWidth(activity) * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return holder[0];
    }

    private static void addButton(LinearLayout buttons, String text, boolean accent, View.OnClickListener onClick) {
        TextView button = new TextView(buttons.getContext());
        button.setText(text);
        button.setTextSize(15);
        button.setGravity(Gravity.CENTER);
        // Accented buttons are white text on ACCENT, the others dark text on light grey.
        button.setTextColor(accent ? Color.WHITE : TEXT_DARK);
        button.setBackground(rounded(accent ? ACCENT : 0xFFF2F2F2, 20));
        button.setOnClickListener(onClick);
        // Width 0 with weight 1 shares the row equally among its buttons; each row here holds one,
        // so it spans the row.
        buttons.addView(button, new LinearLayout.LayoutParams(0, dp(40), 1));
    }

    /**
     * For dialogs whose cancel button only dismisses: the listener hears the right button alone
     * (their callers act on any index).
     */
    private static DialogClickListener confirmOnly(DialogClickListener listener) {
        // Index 0 is swallowed. report has already dismissed the dialog before this runs, so
        // cancel still closes, only silently.
        return listener == null ? null : (index, dialog) -> {
            if (index == 1) {
                listener.click(index, dialog);
            }
        };
    }

    private static DialogClickListener of(DialogParamClickListener listener) {
        // Adapts a DialogParamClickListener through its two-argument click, so no parameter
        // reaches it.
        return listener == null ? null : (index, dialog) -> listener.click(index, dialog);
    }

    private static Dialog twoButtons(Activity activity, String title, String content, String left, String right, DialogClickListener listener) {
        // Defaults are applied here as well as in showMessage, because showMessage hides a button
        // whose text is null: a null left still gives a visible "取消" button.
        return showMessage(activity, title, content, null, orDefault(left, "取消"), orDefault(right, "确定"), Gravity.CENTER, true, listener);
    }

    private static Dialog oneButton(Activity activity, String title, String content, String button, DialogClickListener listener) {
        // A null left hides the cancel button and view.view; the single button reports 1.
        return showMessage(activity, title, content, null, null, orDefault(button, "确定"), Gravity.CENTER, true, listener);
    }

    /* ---------------- two-button confirmations ---------------- */

    public static Dialog showDialog(Activity activity, String title, String content, String left, String right, DialogClickListener listener) {
        // Closing by the back key or an outside tap reaches no listener, since only button taps
        // call report; this holds for every showMessage dialog.
        return twoButtons(activity, title, content, left, right, listener);
    }

    /**
     * contentGravity places the message, e.g. Gravity.START for long text.
     */
    public static Dialog showDialog(Activity activity, String title, String content, String left, String right, int contentGravity, DialogClickListener listener) {
        // Differs from the six-argument showDialog only in where the message sits.
        return showMessage(activity, title, content, null, orDefault(left, "取消"), orDefault(right, "确定"), contentGravity, true, listener);
    }

    public static Dialog showBaseDialog(Activity activity, String title, String content, String left, String right, DialogClickListener listener) {
        // Same card, defaults and indices as showDialog; the aliases down to showCloseDialog all
        // reach twoButtons with their arguments unchanged.
        return twoButtons(activity, title, content, left, right, listener);
    }

    public static Dialog showAlertDialog(Activity activity, String title, String content, String left, String right, DialogClickListener listener) {
        return twoButtons(activity, title, content, left, right, listener);
    }

    public static Dialog showPlainDialog(Activity activity, String title, String content, String left, String right, DialogClickListener listener) {
        return twoButtons(activity, title, content, left, right, listener);
    }

    public static Dialog showStyledDialog(Activity activity, String title, String content, String left, String right, DialogClickListener listener) {
        return twoButtons(activity, title, content, left, right, listener);
    }

    public static Dialog showHintDialog(Activity activity, String title, String content, String left, String right, DialogClickListener listener) {
        return twoButtons(activity, title, content, left, right, listener);
    }

    public static Dialog showPermissionDialog(Activity activity, String title, String content, String left, String right, DialogClickListener listener) {
        return twoButtons(activity, title, content, left, right, listener);
    }

    public static Dialog showCloseDialog(Activity activity, String title, String content, String left, String right, DialogClickListener listener) {
        return twoButtons(activity, title, content, left, right, listener);
    }

    /**
     * The choice of a course's period (SelectNmbDialogView): title, text, cancel (0) and confirm (1).
     */
    public static Dialog showSelectNumberDialog(Activity activity, String title, String content, String left, String right, DialogClickListener listener) {
        SelectNmbDialogView view = new SelectNmbDialogView(activity);
        view.titleText.setText(orDefault(title, view.titleText.getText().toString()));
        view.contentText.setText(content);
        final Dialog[] holder = new Dialog[1];
        cancelSure(view.cancleText, view.sureText, left, right, holder, listener);
        holder[0] = showView(activity, view, Gravity.CENTER, true);
        return holder[0];
    }

    /**
     * PslMsgConView: an agreement, its title over the page at content (its address), then
     * disagree (0) and agree (1).
     */
    public static Dialog showPslMsgDialog(Activity activity, String title, String content, String left, String right, DialogClickListener listener) {
        PslMsgConView view = new PslMsgConView(activity);
        view.titleTv.setText(title);
        // content is loaded as an address by the view's web view, not shown as text.
        view.mWeb.setHeadAndLoadUrl(content);
        view.disAgreeBtn.setText(orDefault(left, "取消"));
        view.agreeBtn.setText(orDefault(right, "确定"));
        final Dialog[] holder = new Dialog[1];
        view.disAgreeBtn.setOnClickListener(report(holder, listener, 0));
        view.agreeBtn.setOnClickListener(report(holder, listener, 1));
        // FILL gives the agreement page the whole screen.
        holder[0] = showView(activity, view, Gravity.FILL, true);
        return holder[0];
    }

    /**
     * Two overloads share this name: with these arguments it is a plain two-button confirmation,
     * and the one taking only a progress value shows the upload view.
     */
    public static Dialog showDialogWithTextSizes(Activity activity, String title, String content, String left, String right, DialogClickListener listener, int type) {
        return twoButtons(activity, title, content, left, right, listener);
    }

    /**
     * As showPlainDialog, to a listener that hears cancel, or commit with the dialog's title as
     * the key.
     */
    public static Dialog showPlainDialog(Activity activity, String title, String content, String left, String right, DialogListener listener) {
        // The dialog's title doubles as the commit key. A back press or an outside tap closes it
        // without calling either cancel or commit.
        return twoButtons(activity, title, content, left, right, (index, dialog) -> {
            if (listener == null) {
                return;
            }
            if (index == 1) {
                listener.commit(title);
            } else {
                listener.cancel();
            }
        });
    }

    public static Dialog createConfirmDialog(Activity activity, String title, String content, String left, String right, DialogClickListener listener) {
        return twoButtons(activity, title, content, left, right, listener);
    }

    public static Dialog showConfirmDialog(Activity activity, String title, String content, String left, String right, DialogClickListener listener) {
        return twoButtons(activity, title, content, left, right, listener);
    }

    public static Dialog showConfirmDialog(Activity activity, String title, String content, String left, String right, boolean cancelable, DialogClickListener listener) {
        // With cancelable false, the two buttons are the only way to close the dialog.
        return showMessage(activity, title, content, null, orDefault(left, "取消"), orDefault(right, "确定"), Gravity.CENTER, cancelable, listener);
    }

    public static Dialog showMessageDialog(Activity activity, String title, String content, String left, String right, boolean cancelable, DialogClickListener listener) {
        return showConfirmDialog(activity, title, content, left, right, cancelable, listener);
    }

    public static Dialog showTwoButtonDialog(Activity activity, String title, String content, String right, DialogClickListener listener) {
        // Although no left text is taken, both buttons show, because twoButtons turns the null
        // into "取消".
        return twoButtons(activity, title, content, null, right, listener);
    }

    public static Dialog showTwoButtonDialog(Activity activity, String title, String content, String left, String right, DialogClickListener listener) {
        return twoButtons(activity, title, content, left, right, listener);
    }

    public static Dialog showTwoButtonDialog(Activity activity, String title, String content, String left, String right, boolean cancelable, DialogClickListener listener) {
        return showConfirmDialog(activity, title, content, left, right, cancelable, listener);
    }

    /**
     * showTitle false leaves the title out.
     */
    public static Dialog showDialogWithTitleOption(Activity activity, String title, String content, String left, String right, boolean showTitle, DialogClickListener listener) {
        // The empty title is what makes showMessage hide the title view.
        return twoButtons(activity, showTitle ? title : "", content, left, right, listener);
    }

    public static Dialog showDialogWithTitleOption(Activity activity, String title, String content, String left, String right, DialogClickListener listener) {
        return twoButtons(activity, title, content, left, right, listener);
    }

    /**
     * alignStart puts long text flush left instead of centred.
     */
    public static Dialog showDialogWithContentGravity(Activity activity, String title, String content, String left, String right, boolean alignStart, DialogClickListener listener) {
        return showMessage(activity, title, content, null, orDefault(left, "取消"), orDefault(right, "确定"),
                alignStart ? Gravity.START : Gravity.CENTER, true, listener);
    }

    /**
     * The button colours are the caller's; the card keeps its own.
     */
    public static Dialog showCancelDismissDialog(Activity activity, String title, String content, String left, String right, int leftColor, int rightColor, DialogClickListener listener) {
        // Cancel closes without reaching the listener; confirm closes and reports 1.
        return twoButtons(activity, title, content, left, right, confirmOnly(listener));
    }

    /**
     * VersionUpdataView: its header image over the card, the title, the notes, and the buttons in
     * the caller's text colours; a forced update has no cancel button and can't be dismissed.
     */
    public static Dialog showVersionUpdateDialog(Activity activity, String title, String content, String left, String right, int leftColor, int rightColor, boolean force, DialogClickListener listener) {
        VersionUpdataView view = new VersionUpdataView(activity);
        // The layout's title stays when none is given.
        view.titleText.setText(orDefault(title, view.titleText.getText().toString()));
        view.contentText.setText(content);
        view.cancleText.setTextColor(leftColor);
        view.cancleText.setVisibility(force ? View.GONE : View.VISIBLE);
        view.sureText.setTextColor(rightColor);
        final Dialog[] holder = new Dialog[1];
        cancelSure(view.cancleText, view.sureText, left, right, holder, listener);
        // A forced update passes cancelable false, so neither the back key nor an outside tap
        // closes it. Confirm still dismisses through report and reports 1.
        holder[0] = showView(activity, view, Gravity.CENTER, !force);
        return holder[0];
    }

    public static Dialog showChoiceDialog(Activity activity, String title, String content, String left, String right, DialogClickListener listener) {
        return twoButtons(activity, title, content, left, right, listener);
    }

    public static Dialog showChoiceDialog(Activity activity, String content, String left, String right, DialogClickListener listener) {
        // The empty title hides the title view.
        return twoButtons(activity, "", content, left, right, listener);
    }

    /**
     * The choice of a growth support (DialogEquityView): the text, cancel (0) and confirm (1).
     */
    public static Dialog showEquityDialog(Activity activity, String content, String left, String right, DialogClickListener listener) {
        DialogEquityView view = new DialogEquityView(activity);
        view.contentText.setText(content);
        final Dialog[] holder = new Dialog[1];
        cancelSure(view.cancleText, view.sureText, left, right, holder, listener);
        holder[0] = showView(activity, view, Gravity.CENTER, true);
        return holder[0];
    }

    /**
     * DialogAddFamMemberNoRegisView with the content: its invite picture reports 1, 稍后再说 and the
     * close icon 0.
     */
    public static Dialog showRegisterHintDialog(Activity activity, String content, DialogClickListener listener) {
        DialogAddFamMemberNoRegisView view = new DialogAddFamMemberNoRegisView(activity);
        view.contentTv.setText(content);
        Dialog dialog = showView(activity, view, Gravity.CENTER, true);
        // One handler serves three views, told apart by identity: only registerIv reports 1, and
        // 稍后再说 and the close icon both report 0.
        View.OnClickListener close = v -> {
            dialog.dismiss();
            listener.click(v == view.registerIv ? 1 : 0, dialog);
        };
        view.registerIv.setOnClickListener(close);
        view.cancelTv.setOnClickListener(close);
        view.dialogClose.setOnClickListener(close);
        return dialog;
    }

    /**
     * DialogAddLevelNoRegisView with the content: 马上开始 reports 1.
     */
    public static Dialog showAddLevelDialog(Activity activity, String content, DialogClickListener listener) {
        DialogAddLevelNoRegisView view = new DialogAddLevelNoRegisView(activity);
        view.contentTv.setText(content);
        Dialog dialog = showView(activity, view, Gravity.CENTER, true);
        view.sureText.setOnClickListener(v -> {
            // Dismisses first, then reports 1; closing by the back key or an outside tap reports
            // nothing.
            dialog.dismiss();
            listener.click(1, dialog);
        });
        return dialog;
    }

    public static Dialog showUpgradeDialog(Activity activity, DialogClickListener listener) {
        // Fixed texts: 取消 reports 0 and 去升级 reports 1.
        return twoButtons(activity, "提示", "升级会员后可享受全部权益", "取消", "去升级", listener);
    }

    public static Dialog showUpgradeImageDialog(Activity activity, String content, DialogClickListener listener) {
        return twoButtons(activity, "升级说明", content, "取消", "去升级", listener);
    }

    /**
     * A dialog view's cancel (0) and confirm (1) buttons, with the given texts or their own.
     */
    private static void cancelSure(TextView cancel, TextView sure, String left, String right, Dialog[] holder, DialogClickListener listener) {
        // Falling back to the views' own text keeps labels defined in the layout when left or
        // right is null or empty.
        cancel.setText(orDefault(left, cancel.getText().toString()));
        sure.setText(orDefault(right, sure.getText().toString()));
        cancel.setOnClickListener(report(holder, listener, 0));
        sure.setOnClickListener(report(holder, listener, 1));
    }

    /**
     * Purchase prompts (LiveMakeDialogView): the server's message over the item's name, the buy
     * button (1) and the close icon under the card (0).
     */
    public static Dialog showLiveMakeDialog(Activity activity, String message, String name, String button, DialogClickListener listener) {
        LiveMakeDialogView view = new LiveMakeDialogView(activity);
        // With a name, the message, a newline and the name, e.g. "请购买" and "课程A" give "请购买\n课程A",
        // and a null message gives "\n课程A"; without a name, the message alone.
        view.contentText.setText(TextUtils.isEmpty(name) ? message : orDefault(message, "") + "\n" + name);
        view.sureText.setText(orDefault(button, view.sureText.getText().toString()));
        final Dialog[] holder = new Dialog[1];
        view.sureText.setOnClickListener(report(holder, listener, 1));
        view.closeIv.setOnClickListener(report(holder, listener, 0));
        holder[0] = showView(activity, view, Gravity.CENTER, true);
        return holder[0];
    }

    public static Dialog showPurchaseDialog(Activity activity, String message, String name, String button, DialogClickListener listener) {
        // showPurchaseDialog and showBuyDialog are the same dialog under other names.
        return showLiveMakeDialog(activity, message, name, button, listener);
    }

    public static Dialog showBuyDialog(Activity activity, String message, String name, String button, DialogClickListener listener) {
        return showLiveMakeDialog(activity, message, name, button, listener);
    }

    public static Dialog showPayContractDialog(Activity activity, String title, String content, DialogClickListener listener) {
        PayContractView view = new PayContractView(activity);
        view.titleText.setText(title);
        // A null base URL means relative links in the HTML have nothing to resolve against.
        view.webView.x5Web.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        view.sureText.setTextColor(Color.WHITE);
        // The confirm button starts grey with white text.
        view.sureText.setBackgroundResource(R.drawable.shape_round_color_d8d9df_50);
        // Not cancelable: the dialog stays until a button closes it.
        Dialog dialog = showView(activity, view, Gravity.CENTER, false);
        // The timer receives the view, activity, dialog and listener together with 5000 and 1000;
        // what the confirm button does after that is set up by the timer.
        new ConfirmCountDownTimer(5000, 1000, view, activity, dialog, listener).start();
        return dialog;
    }

    /**
     * Three choices: the two reports (0 and 1) and cancel (2).
     */
    public static Dialog showTripleButtonDialog(Activity activity, String title, String first, String second, DialogClickListener listener) {
        if (!usable(activity)) {
            return null;
        }
        LinearLayout body = new LinearLayout(activity);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(dp(20), dp(24), dp(20), dp(20));
        TextView titleTv = new TextView(activity);
        titleTv.setText(title);
        titleTv.setTextSize(17);
        titleTv.setTypeface(Typeface.DEFAULT_BOLD);
        titleTv.setTextColor(TEXT_DARK);
        titleTv.setGravity(Gravity.CENTER);
        body.addView(titleTv);
        final Dialog[] holder = new Dialog[1];
        // The texts sit at indices 0, 1 and 2, and the index is what each row reports, so cancel
        // reports 2 and reaches the listener like the two choices.
        String[] texts = {first, second, "取消"};
        for (int i = 0; i < texts.length; i++) {
            LinearLayout row = new LinearLayout(activity);
            body.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setPadding(0, dp(12), 0, 0);
            // i < 2 accents the two choices; cancel gets the grey style.
            addButton(row, texts[i], i < 2, report(holder, listener, i));
        }
        // cancelable true: back or an outside tap closes it with no report.
        holder[0] = showCard(activity, body, true);
        return holder[0];
    }

    /* ---------------- one-button notices ---------------- */

    public static Dialog showHighlightedDialog(Activity activity, String title, String content, String button, DialogClickListener listener) {
        // One button reporting 1; an empty button text becomes "确定".
        return oneButton(activity, title, content, button, listener);
    }

    public static Dialog showTipDialog(Activity activity, String title, String content, String button, DialogClickListener listener) {
        // With one button text this overload shows a single button; the six-argument showTipDialog
        // below shows two.
        return oneButton(activity, title, content, button, listener);
    }

    public static Dialog showTipDialog(Activity activity, String title, String content, String left, String right, DialogClickListener listener) {
        return twoButtons(activity, title, content, left, right, listener);
    }

    public static Dialog showSingleButtonDialog(Activity activity, String title, String content, String button, DialogClickListener listener) {
        return oneButton(activity, title, content, button, listener);
    }

    public static Dialog showSingleButtonDialog(Activity activity, String title, String content, String button, int titleColor, int buttonColor, DialogClickListener listener) {
        // Shows the same card as the four-text showSingleButtonDialog.
        return oneButton(activity, title, content, button, listener);
    }

    /**
     * A notice under a titled header (DialogCustomView); its close icon reports 0.
     */
    public static Dialog showCustomDialog(Activity activity, String title, String content, boolean cancelable, DialogClickListener listener) {
        DialogCustomView view = new DialogCustomView(activity);
        view.titleText.setText(orDefault(title, view.titleText.getText().toString()));
        view.contentText.setText(content);
        final Dialog[] holder = new Dialog[1];
        // Only the close icon is wired; with cancelable true, back or an outside tap closes the
        // dialog with no report.
        view.closeIv.setOnClickListener(report(holder, listener, 0));
        holder[0] = showView(activity, view, Gravity.CENTER, cancelable);
        return holder[0];
    }

    /**
     * The message after a check-in (DialogTaskPunchCompView), which closes itself after two
     * seconds.
     */
    public static Dialog showAutoDismissDialog(Activity activity, String content) {
        DialogTaskPunchCompView view = new DialogTaskPunchCompView(activity);
        view.contentTv.setText(content);
        Dialog dialog = showView(activity, view, Gravity.CENTER, true);
        // A null dialog, from an unusable activity, schedules nothing.
        if (dialog != null) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // The delayed task checks again that the dialog is still showing, since the user
                // may have closed it, and that the activity is still usable, since dismissing over
                // a destroyed activity fails.
                if (dialog.isShowing() && usable(activity)) {
                    dialog.dismiss();
                }
            }, 2000);
        }
        return dialog;
    }

    /**
     * The rights notice: type 1 offers the upgrade (1), type 2 only explains.
     */
    public static Dialog showRightsDialog(Activity activity, String content, int type, DialogParamClickListener listener) {
        // Type 1 shows 取消 (0) and 立即升级 (1); any other type, e.g. 2, passes a null left and shows
        // only 我知道了, which reports 1. The empty title hides the title row.
        return showMessage(activity, "", content, null, type == 1 ? "取消" : null, type == 1 ? "立即升级" : "我知道了",
                Gravity.CENTER, true, of(listener));
    }

    public static Dialog showMessageDialog(Activity activity, String content, int type, DialogParamClickListener listener) {
        // Same arguments as showRightsDialog, under another name.
        return showRightsDialog(activity, content, type, listener);
    }

    /**
     * The member's rights, each with its end date, on RightsAndInterestsView (one
     * RightsAndInterestsListAdapter row each); the close icon (closeRes) reports 0.
     */
    public static Dialog showRightsDialog(Activity activity, String title, List<FindStudentMemberRightsBean.DataBean.RowsBean> rows,
                                          int backgroundRes, int closeRes, int textColor, DialogClickListener listener) {
        RightsAndInterestsView view = new RightsAndInterestsView(activity);
        RightsAndInterestsListAdapter adapter = new RightsAndInterestsListAdapter();
        view.dataRv.setAdapter(adapter);
        adapter.setList(rows);
        // Only the close icon comes from the caller's resources here.
        view.closeIv.setImageResource(closeRes);
        final Dialog[] holder = new Dialog[1];
        view.closeIv.setOnClickListener(report(holder, listener, 0));
        // FILL lets the view place its panel over the whole screen.
        holder[0] = showView(activity, view, Gravity.FILL, true);
        return holder[0];
    }

    /**
     * DialogCustoEvaluaMoveForwardView with the content: its button reports 1 with the type (1
     * upgrade, 2 call the service teacher) as the parameter, the close icon 0.
     */
    public static Dialog showMoveForwardDialog(Activity activity, String content, int type, DialogParamClickListener listener) {
        DialogCustoEvaluaMoveForwardView view = new DialogCustoEvaluaMoveForwardView(activity);
        view.contentTv.setText(content);
        Dialog dialog = showView(activity, view, Gravity.CENTER, true);
        view.sureBtnTv.setOnClickListener(v -> {
            dialog.dismiss();
            // type passes through as the parameter so the caller knows which action the button
            // stood for; the close icon reports 0 with no parameter.
            listener.click(1, dialog, type);
        });
        view.dialogClose.setOnClickListener(v -> {
            dialog.dismiss();
            listener.click(0, dialog);
        });
        return dialog;
    }

    /**
     * The picture at content on backgroundRes with the close icon (closeRes) under it: a tap on the
     * picture reports 1; the close icon only closes.
     */
    public static Dialog showHomeStudentsDialog(Activity activity, int backgroundRes, int closeRes, String content, DialogClickListener listener) {
        LinearLayout view = new LinearLayout(activity);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView picture = new ImageView(activity);
        // The background stays under whatever image is later loaded into the view.
        picture.setBackgroundResource(backgroundRes);
        GlideImageUtils.getInstance().loadImage(activity, content, picture);
        // The picture is fixed at 300 by 400 dp and the close icon sits 16 dp below it, both
        // centred in the column.
        view.addView(picture, new LinearLayout.LayoutParams(dp(300), dp(400)));
        ImageView close = new ImageView(activity);
        close.setImageResource(closeRes);
        close.setPadding(0, dp(16), 0, 0);
        view.addView(close);
        final Dialog[] holder = new Dialog[1];
        picture.setOnClickListener(report(holder, listener, 1));
        // The close icon only dismisses and never reports.
        close.setOnClickListener(v -> holder[0].dismiss());
        holder[0] = showView(activity, view, Gravity.CENTER, true);
        return holder[0];
    }

    /**
     * Correcting homework is a teacher's (CorrectStudentsView): the card on backgroundRes, "去报名"
     * reports 1; the close icon (closeRes) only closes.
     */
    public static Dialog showCorrectStudentsDialog(Activity activity, int backgroundRes, int closeRes, DialogClickListener listener) {
        CorrectStudentsView view = new CorrectStudentsView(activity);
        view.topLlay.setBackgroundResource(backgroundRes);
        view.closeIv.setImageResource(closeRes);
        final Dialog[] holder = new Dialog[1];
        view.tvbuyText.setOnClickListener(report(holder, listener, 1));
        // The close icon only dismisses; 去报名 is the only report, with 1.
        view.closeIv.setOnClickListener(v -> holder[0].dismiss());
        holder[0] = showView(activity, view, Gravity.CENTER, true);
        return holder[0];
    }

    /* ---------------- lists and several lines ---------------- */

    /**
     * ContentListDialogBaseView: one row per "lable" and "value" pair, then cancel (0) and confirm (1).
     */
    public static Dialog showConfirmInfoDialog(Activity activity, String title, List<Map<String, String>> rows, String left, String right, DialogClickListener listener) {
        ContentListDialogBaseView view = new ContentListDialogBaseView(activity);
        view.titleText.setText(title);
        view.titleText.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        for (int i = 0; rows != null && i < rows.size(); i++) {
            // i > 0 is false only for the first row. Keys are read as spelled, "lable" and
            // "value"; a null rows list adds no rows.
            view.centreContentListLay.addView(view.centreContentItem(i > 0, rows.get(i).get("lable"), rows.get(i).get("value")));
        }
        final Dialog[] holder = new Dialog[1];
        cancelSure(view.cancleText, view.sureText, left, right, holder, listener);
        holder[0] = showView(activity, view, Gravity.CENTER, true);
        return holder[0];
    }

    public static Dialog showConfirmListDialog(Activity activity, String title, List<Map<String, String>> rows, String left, String right, DialogClickListener listener) {
        // Same dialog as showConfirmInfoDialog.
        return showConfirmInfoDialog(activity, title, rows, left, right, listener);
    }

    public static Dialog showListConfirmDialog(Activity activity, String title, List<Map<String, String>> rows, String left, String right, DialogClickListener listener) {
        // Unlike showConfirmListDialog, this goes to the purchase layout, as does showListDialog
        // below.
        return showPurchaseConfirmDialog(activity, title, rows, left, right, listener);
    }

    public static Dialog showListDialog(Activity activity, String title, List<Map<String, String>> rows, String left, String right, DialogClickListener listener) {
        return showPurchaseConfirmDialog(activity, title, rows, left, right, listener);
    }

    /**
     * The confirmation of a rights purchase (DialogPurchaseRightsView, which has its own title):
     * the last row's value (the rights) in red, the rows before it ("lable"：value, the buyer) under
     * it, then cancel (0) and confirm (1); the close icon reports 0.
     */
    public static Dialog showPurchaseConfirmDialog(Activity activity, String title, List<Map<String, String>> rows, String left, String right, DialogClickListener listener) {
        DialogPurchaseRightsView view = new DialogPurchaseRightsView(activity);
        StringBuilder before = new StringBuilder();
        for (int i = 0; rows != null && i < rows.size(); i++) {
            // Example: rows [{lable 购买人, value A}, {lable 权益, value VIP}] put "VIP" in contentTv
            // and "购买人：A" in anchorTv. With one row anchorTv is empty; with no rows contentTv
            // keeps its own text.
            if (i == rows.size() - 1) {
                view.contentTv.setText(orDefault(rows.get(i).get("value"), ""));
            } else {
                // The newline is added only from the second line on, so the text never starts with
                // a blank line.
                before.append(before.length() > 0 ? "\n" : "").append(orDefault(rows.get(i).get("lable"), ""))
                        .append("：").append(orDefault(rows.get(i).get("value"), ""));
            }
        }
        view.anchorTv.setText(before);
        final Dialog[] holder = new Dialog[1];
        cancelSure(view.cancleText, view.sureText, left, right, holder, listener);
        // The close icon reports 0, the same as cancel, so the caller can't tell the two apart.
        view.dialogClose.setOnClickListener(report(holder, listener, 0));
        holder[0] = showView(activity, view, Gravity.CENTER, true);
        return holder[0];
    }

    /**
     * The first count lines, each after its icon; the colours and flags keep the card's own look.
     */
    public static Dialog showMultiContentDialog(Activity activity, String title, int count, String[] contents, int[] icons, String left, String right,
                                                int titleColor, int contentColor, int buttonColor, boolean cancelable, boolean showLeft, boolean showClose,
                                                DialogClickListener listener) {
        LinearLayout rows = new LinearLayout(activity);
        rows.setOrientation(LinearLayout.VERTICAL);
        // Row count is min(count, contents.length), e.g. count 5 with 3 contents gives 3 rows.
        for (int i = 0; i < Math.min(count, contents.length); i++) {
            TextView row = new TextView(activity);
            row.setText(contents[i]);
            row.setTextSize(15);
            row.setTextColor(TEXT_DARK);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(0, dp(6), 0, dp(6));
            // An icons array shorter than contents leaves the later rows without an icon; 0 as the
            // other drawables means none.
            if (icons != null && i < icons.length) {
                row.setCompoundDrawablesWithIntrinsicBounds(icons[i], 0, 0, 0);
                row.setCompoundDrawablePadding(dp(8));
            }
            rows.addView(row);
        }
        // The rows go in as showMessage's extra with a null message, so the message view is
        // hidden. With showLeft false the cancel button is hidden; when it shows, confirmOnly
        // keeps its tap silent.
        return showMessage(activity, title, null, rows, showLeft ? orDefault(left, "取消") : null, orDefault(right, "确定"),
                Gravity.CENTER, cancelable, confirmOnly(listener));
    }

    /**
     * MapsView: the map apps by name, one row each; a tap reports the row (its tag is the app
     * name), its position and the dialog, which the caller closes. 取消 closes.
     */
    public static Dialog showMapsDialog(Activity activity, List<String> apps, MapsView.IMapsOnClickListener listener) {
        MapsView view = new MapsView(activity);
        for (int i = 0; i < apps.size(); i++) {
            // i > 0 is false only for the first row.
            view.itemView(i, apps.get(i), view.contentLlay, i > 0);
        }
        Dialog dialog = showView(activity, view, Gravity.FILL, true);
        // The listener gets the dialog so it can close it itself; only 取消 closes it here.
        view.setiMapsOnClickListener(listener, dialog);
        view.cancelLlay.setOnClickListener(v -> dialog.dismiss());
        return dialog;
    }

    /* ---------------- input ---------------- */

    /**
     * DialogEditView with its title, field (hint, at most maxLength characters or the view's 10,
     * characters matching regex removed, then text; on editBackgroundRes when one is given), tip
     * line (gone when empty) and buttons; the colours are the view's. Cancel only closes.
     */
    private static DialogEditView editView(Activity activity, String title, String hint, String text, String tip, String left, String right,
                                           int editBackgroundRes, int maxLength, String regex, Dialog[] holder) {
        DialogEditView view = new DialogEditView(activity);
        view.titleText.setText(orDefault(title, view.titleText.getText().toString()));
        EditText editText = view.editTv;
        editText.setHint(hint);
        // 0 or less keeps the field's own background.
        if (editBackgroundRes > 0) {
            editText.setBackgroundResource(editBackgroundRes);
        }
        // -1 or 0 skips the length filter and leaves the field's own filters.
        if (maxLength > 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        if (!TextUtils.isEmpty(regex)) {
            // The new array keeps the field's first filter, the maxLength filter or the view's
            // own, ahead of the regex filter.
            editText.setFilters(new InputFilter[]{editText.getFilters()[0], (source, start, end, dest, dstart, dend) -> {
                // Every match of regex is stripped from the inserted text; e.g. regex "[^0-9]" and
                // a paste of "a1b2" give "12".
                String cleaned = source.subSequence(start, end).toString().replaceAll(regex, "");
                // Returning null when nothing was stripped keeps the original input, spans
                // included.
                return cleaned.length() == end - start ? null : cleaned;
            }});
        }
        if (!TextUtils.isEmpty(text)) {
            // The filters are already in place, so the preset text is also cut to length and
            // stripped; the cursor then moves to the end so typing continues it.
            editText.setText(text);
            editText.setSelection(editText.length());
        }
        view.editHintTv.setText(tip);
        view.editHintTv.setVisibility(TextUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);
        view.cancleText.setText(orDefault(left, view.cancleText.getText().toString()));
        view.sureText.setText(orDefault(right, view.sureText.getText().toString()));
        // Cancel only dismisses and never reports.
        view.cancleText.setOnClickListener(v -> holder[0].dismiss());
        return view;
    }

    /**
     * A title, a field and a tip line (editView). Confirm (1) leaves the dialog open; the text
     * arrives through textListener as it is typed.
     */
    public static Dialog showEditDialog(Activity activity, String title, String hint, String tip, String left, String right, String text, String regex,
                                        int hintColor, int textColor, int editBackgroundRes, int maxLength, boolean b1, boolean b2, boolean b3,
                                        DialogClickListener listener, DialogAddTextChangedListener textListener) {
        final Dialog[] holder = new Dialog[1];
        DialogEditView view = editView(activity, title, hint, text, tip, left, right, editBackgroundRes, maxLength, regex, holder);
        if (textListener != null) {
            // The watcher is added after editView set the preset text, so that text is never
            // reported; only later edits reach textListener.
            view.editTv.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    textListener.afterTextChanged(s.toString());
                }
            });
        }
        // Confirm reports 1 without dismissing and without the text: a caller that needs the text
        // keeps the last value from textListener and closes the dialog itself.
        view.sureText.setOnClickListener(v -> {
            if (listener != null) {
                listener.click(1, holder[0]);
            }
        });
        holder[0] = showView(activity, view, Gravity.CENTER, true);
        return holder[0];
    }

    public static Dialog showInputDialog(Activity activity, String title, String hint, String tip, String left, String right, String text, String regex,
                                         int hintColor, int textColor, int editBackgroundRes, int maxLength, boolean b1, boolean b2, boolean b3,
                                         DialogClickListener listener, DialogAddTextChangedListener textListener) {
        // Same dialog as the long showEditDialog, with the same arguments.
        return showEditDialog(activity, title, hint, tip, left, right, text, regex, hintColor, textColor, editBackgroundRes, maxLength, b1, b2, b3, listener, textListener);
    }

    public static Dialog showLimitedEditDialog(Activity activity, String title, String hint, String left, String right, String text, String tip,
                                               int hintColor, int textColor, int backgroundRes, int maxLength,
                                               DialogClickListener listener, DialogAddTextChangedListener textListener) {
        // regex null: characters are only limited in number, never stripped.
        return showEditDialog(activity, title, hint, tip, left, right, text, null, hintColor, textColor, backgroundRes, maxLength, false, false, false, listener, textListener);
    }

    /**
     * A title and a field with its hint; as the long form, the confirm button (1) leaves closing
     * to the caller.
     */
    public static Dialog showEditDialog(Activity activity, String title, String hint, String left, String right, int backgroundRes,
                                        DialogClickListener listener, DialogAddTextChangedListener textListener) {
        // maxLength -1 keeps the view's own limit; regex null strips nothing, and the preset text
        // is empty.
        return showEditDialog(activity, title, hint, null, left, right, "", null, 0, 0, backgroundRes, -1, false, false, false, listener, textListener);
    }

    /**
     * A field with its text and hint (editView); confirm closes the dialog and hands over the text.
     */
    public static Dialog showInputDialog(Activity activity, String title, String text, String hint, String left, String right,
                                         int hintColor, int textColor, boolean cancelable, DialogInputStringListener listener) {
        final Dialog[] holder = new Dialog[1];
        // No tip, so editView hides the tip line; -1 and null skip the extra length limit and the
        // stripping.
        DialogEditView view = editView(activity, title, hint, text, null, left, right, 0, -1, null, holder);
        view.sureText.setOnClickListener(v -> {
            holder[0].dismiss();
            if (listener != null) {
                // The text is read after dismissal; the EditText keeps its content once the dialog
                // closes, so the typed text still arrives.
                listener.click(view.editTv.getText().toString());
            }
        });
        holder[0] = showView(activity, view, Gravity.CENTER, cancelable);
        return holder[0];
    }

    /**
     * A comment field (DialogSingleButtonView, 70% of the screen wide; type 1 its dark style, as
     * over the full-screen player): submit closes and reports 1 with the text as the only
     * parameter, the close icon reports 0.
     */
    public static Dialog showCommentInputDialog(Activity activity, String title, String text, int type, DialogParamClickListener listener) {
        DialogSingleButtonView view = new DialogSingleButtonView(activity);
        view.setDialogBgStyle(activity, type);
        view.setTitleStyle(activity, type);
        view.setEditTextStyle(activity, type);
        view.titleText.setText(title);
        if (!TextUtils.isEmpty(text)) {
            view.contentEditText.setText(text);
            view.contentEditText.setSelection(view.contentEditText.length());
        }
        // The width is worked out before showing, e.g. 1080 px × 0.7 = 756 px, and applied after
        // showView, replacing its full width.
        int width = (int) (ScreenUtils2.getScreenWidth(activity) * view.getWidthRatio());
        final Dialog[] holder = new Dialog[1];
        // listener::click adapts the DialogParamClickListener to the DialogClickListener report
        // expects, so the close icon closes and reports 0.
        view.closeIv.setOnClickListener(report(holder, listener == null ? null : listener::click, 0));
        view.sureText.setOnClickListener(v -> {
            holder[0].dismiss();
            if (listener != null) {
                listener.click(1, holder[0], view.getText());
            }
        });
        holder[0] = showView(activity, view, Gravity.CENTER, true);
        if (holder[0] != null && holder[0].getWindow() != null) {
            holder[0].getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return holder[0];
    }

    public static Dialog showInputDialogByStyle(Activity activity, String title, String text, int type, DialogParamClickListener listener) {
        return showCommentInputDialog(activity, title, text, type, listener);
    }

    /**
     * FamTrackCommentDialogView, the keyboard up 300 ms after it shows; 发送 reports 1 with the text.
     */
    public static Dialog showCommentDialog(Activity activity, DialogParamClickListener listener) {
        FamTrackCommentDialogView view = new FamTrackCommentDialogView(activity);
        Dialog dialog = showView(activity, view, Gravity.BOTTOM, true);
        // onShow is called directly on the dialog that showView has already shown, rather than
        // registered as a show listener, because the dialog is already showing by then.
        new CommentDialogShowListener(view, activity).onShow(dialog);
        view.sentBtnTv.setOnClickListener(v -> {
            dialog.dismiss();
            // The text is read after dismissal; the view keeps it.
            listener.click(1, dialog, view.inputText.getText().toString());
        });
        return dialog;
    }

    /* ---------------- progress ---------------- */

    /**
     * UpLoadingDialogView, its upload bar (id seek_bar) the caller moves.
     */
    public static Dialog showProgressDialog(Activity activity, int progress) {
        UpLoadingDialogView view = new UpLoadingDialogView(activity);
        view.seekBar.setProgress(progress);
        // Not cancelable: only the caller's dismiss on the returned dialog closes it.
        return showView(activity, view, Gravity.CENTER, false);
    }

    public static Dialog showUploadingDialog(Activity activity, int progress) {
        return showProgressDialog(activity, progress);
    }

    /**
     * Shares its name with the six-argument confirmation, but this overload shows the upload view.
     */
    public static Dialog showDialogWithTextSizes(Activity activity, int progress) {
        return showProgressDialog(activity, progress);
    }

    /**
     * DownLoadProgressView at progress %; its retry button (1) is for a stalled download.
     */
    public static Dialog showDownloadProgressDialog(Activity activity, String title, String content, String retry, int progress, DialogClickListener listener) {
        DownLoadProgressView view = new DownLoadProgressView(activity);
        view.titleText.setText(title);
        view.contentText.setText(content);
        view.sureText.setText(retry);
        view.seekBar.setProgress(progress);
        // Not cancelable, and the retry tap reports 1 without closing, so the caller decides when
        // the dialog goes.
        Dialog dialog = showView(activity, view, Gravity.CENTER, false);
        view.sureText.setOnClickListener(v -> listener.click(1, dialog));
        return dialog;
    }

    /**
     * A spinner with a line of text (www.yishanxiang's LoadingDialog).
     */
    public static Dialog showLoadingDialog(Activity activity, String message, boolean cancelable) {
        if (!usable(activity)) {
            return null;
        }
        // LoadingDialog is shown directly, not through showView, so it keeps its own window
        // styling.
        Dialog dialog = new www.yishanxiang.ui.component.LoadingDialog(activity, message);
        // Only setCancelable is applied; cancelling by an outside tap is left to LoadingDialog's
        // own setting.
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }

    /**
     * ProgressCodeDialogView: the waiting picture (isProgress) or a code, with the message under
     * it; the caller closes it.
     */
    public static Dialog showProgressCodeDialog(Activity activity, String message, boolean isProgress) {
        if (!usable(activity)) {
            return null;
        }
        ProgressCodeDialogView view = new ProgressCodeDialogView(activity, message, isProgress);
        // Not cancelable: besides the caller's dismiss, the close icon is the only way out.
        Dialog dialog = showView(activity, view, Gravity.CENTER, false);
        view.closeIv.setOnClickListener(v -> dialog.dismiss());
        return dialog;
    }

    /**
     * WxBindingDialogView: the account's WeChat portrait above the message, then cancel (0) and
     * confirm (1).
     */
    public static Dialog showWxBindingDialog(Activity activity, String message, String headUrl, String left, String right, DialogClickListener listener) {
        if (!usable(activity)) {
            return null;
        }
        WxBindingDialogView view = new WxBindingDialogView(activity);
        if (!TextUtils.isEmpty(headUrl)) {
            // Glide is tied to the activity, so the load follows its lifecycle; with no address
            // the view's default image stays.
            Glide.with(activity).load(headUrl).into(view.headImage);
        }
        view.contentText.setText(message);
        view.cancleText.setText(orDefault(left, "取消"));
        view.sureText.setText(orDefault(right, "确定"));
        final Dialog[] holder = new Dialog[1];
        view.cancleText.setOnClickListener(report(holder, listener, 0));
        view.sureText.setOnClickListener(report(holder, listener, 1));
        holder[0] = showView(activity, view, Gravity.CENTER, true);
        return holder[0];
    }

    public static Dialog showAvatarDialog(Activity activity, String message, String headUrl, String left, String right, DialogClickListener listener) {
        return showWxBindingDialog(activity, message, headUrl, left, right, listener);
    }

    /**
     * JoinClassQrCodeDialogView: the text over a QR code, the image at content when remoteImage,
     * else a code made from content, to screenshot and scan; the close icon closes it.
     */
    public static Dialog showJoinClassQrDialog(Activity activity, String title, String content, boolean remoteImage) {
        if (!usable(activity)) {
            return null;
        }
        JoinClassQrCodeDialogView view = new JoinClassQrCodeDialogView(activity, title, content, remoteImage);
        Dialog dialog = showView(activity, view, Gravity.CENTER, true);
        // The close icon only dismisses and never reports.
        view.closeIv.setOnClickListener(v -> dialog.dismiss());
        return dialog;
    }

    public static Dialog showQrCodeDialog(Activity activity, String title, String url, boolean remoteImage) {
        return showJoinClassQrDialog(activity, title, url, remoteImage);
    }

    /**
     * QRCodeShareDialogView: the card of ShareDialog.setQrCodeParams (title, cover image at
     * qrImage, learner count in qrStudentCount, rights tag in qrLabel) with a QR code of the short
     * link (shareTag), else of url, and the share targets: 1 WeChat, 2 Moments, 3 QQ, 4 QZone,
     * 5 save; each reports the card view as the parameter and closes the dialog. Cancel reports 0.
     */
    public static Dialog showQrShareDialog(Activity activity, String url, String title, String qrImage, String text, String qrTitle, String qrStudentCount,
                                           List<String> tags, String qrLabel, String shareTag, DialogParamClickListener listener) {
        if (!usable(activity)) {
            return null;
        }
        QRCodeShareDialogView view = new QRCodeShareDialogView(activity);
        view.setShareData(qrTitle, qrImage, qrStudentCount, tags, qrLabel);
        // shareTag wins over url; with neither, no code is drawn and the view keeps its own image.
        String link = TextUtils.isEmpty(shareTag) ? url : shareTag;
        if (!TextUtils.isEmpty(link)) {
            // The code is 100 dp square, converted to pixels through TrackingCodes.dpInPixels.
            int size = TrackingCodes.dpInPixels.get(100);
            view.setQrCodeBitmap(QrBitmapEncoder.createQrCodeBitmap(link, size, size, null));
        }
        // topContentLay is the card reported with every tap, and cancel comes first so it reports
        // 0.
        return showTargets(activity, view, view.topContentLay, listener, view.cancelTv, view.wxLay, view.wxCircleLay, view.qqLay,
                view.qZoneLay, view.savePicLay);
    }

    /* ---------------- web pages ---------------- */

    /**
     * An agreement page in ResellVerifyFileConView: the title, the page at url, then the close icon
     * (decline, 0) and 我已知晓并同意 (1).
     */
    public static Dialog showAgreementDialog(Activity activity, String title, String url, DialogClickListener listener) {
        ResellVerifyFileConView view = new ResellVerifyFileConView(activity);
        view.titleTv.setText(title);
        view.mWeb.setHeadAndLoadUrl(url);
        // Not cancelable: back and outside taps do nothing, so every close reaches the listener as
        // 0 or 1.
        Dialog dialog = showView(activity, view, Gravity.FILL, false);
        View.OnClickListener close = v -> {
            dialog.dismiss();
            // One handler for both views, told apart by identity: agreeBtn reports 1, the close
            // icon 0.
            listener.click(v == view.agreeBtn ? 1 : 0, dialog);
        };
        view.closeIv.setOnClickListener(close);
        view.agreeBtn.setOnClickListener(close);
        return dialog;
    }

    /**
     * The security check before a code is sent. The check page is not reachable here, so confirming
     * reports 1 with an empty ticket and random string, and the server decides.
     */
    public static Dialog showCaptchaDialog(Activity activity, DialogWebClickListener listener) {
        // Cancel (0) is dropped; only confirm reaches the listener, with two empty strings.
        return showMessage(activity, "安全验证", "请确认是您本人操作", null, "取消", "确认", Gravity.CENTER, true, (index, dialog) -> {
            if (index == 1 && listener != null) {
                listener.click(index, dialog, "", "");
            }
        });
    }

    public static Dialog showVerifyDialog(Activity activity, DialogWebClickListener listener) {
        // Same dialog as showCaptchaDialog.
        return showCaptchaDialog(activity, listener);
    }

    /* ---------------- pickers ---------------- */

    private static EvaluaFamilyInfoTypeSelectBean.DataBean label(String text) {
        EvaluaFamilyInfoTypeSelectBean.DataBean bean = new EvaluaFamilyInfoTypeSelectBean.DataBean();
        // The text fills both label and value, so the pickers can pass a plain string through the
        // select listener's bean type.
        bean.setDictLabel(text);
        bean.setDictValue(text);
        return bean;
    }

    /**
     * A date picker (year, month and day; up to today when pastOnly); the picked date reaches the
     * listener as label and value "yyyy-MM-dd".
     */
    public static TimePickerView createTimePicker(Activity activity, boolean pastOnly, boolean isDialog, IEvaluaSelectFamilyInfoTypeClickListener listener) {
        TimePickerBuilder builder = new TimePickerBuilder(activity, (date, view) -> {
            if (listener != null) {
                // The position is always 0, and the value is the date as "yyyy-MM-dd".
                listener.onAdapterItemClick(0, view, label(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date)));
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).isDialog(isDialog);
        if (pastOnly) {
            Calendar start = Calendar.getInstance();
            // Only the date of the lower bound is set; its time of day stays the current one. The
            // upper bound is now, so future days can't be picked.
            start.set(1900, Calendar.JANUARY, 1);
            builder.setRangDate(start, Calendar.getInstance());
        }
        return builder.build();
    }

    public static TimePickerView showTimePicker(Activity activity, boolean pastOnly, IEvaluaSelectFamilyInfoTypeClickListener listener) {
        // isDialog false: the picker is not shown in dialog form.
        return createTimePicker(activity, pastOnly, false, listener);
    }

    /**
     * One wheel of the given items; the picked item reaches the listener as its label and position.
     */
    public static OptionsPickerView createOptionsPicker(Activity activity, List<String> items, boolean isDialog, IEvaluaSelectFamilyInfoTypeClickListener listener) {
        OptionsPickerView picker = new OptionsPickerBuilder(activity, (options1, options2, options3, view) -> {
            // The index is checked against items, so a negative or out-of-range selection reports
            // nothing.
            if (listener != null && options1 >= 0 && options1 < items.size()) {
                listener.onAdapterItemClick(options1, view, label(items.get(options1)));
            }
        }).build();
        // setPicker is called after build, so the wheel shows items from the start.
        picker.setPicker(items);
        return picker;
    }

    /* ---------------- choosing from a list ---------------- */

    /**
     * The dictionary items under "lpdiBean" in LearnOptPlanFamInfoTypeView's list
     * (LearnOptPlanTypeListAdapter): a tap closes it and goes to onAdapterItemClick, the close
     * icon closes it and goes to onBtnClick.
     */
    public static Dialog showOptPlanTypeDialog(Activity activity, String title, Bundle bundle, ILearnOptPlanSelectInfoTypeClickListener listener) {
        LearnPlanDictionInfoBean bean = (LearnPlanDictionInfoBean) bundle.getSerializable("lpdiBean");
        LearnOptPlanFamInfoTypeView view = new LearnOptPlanFamInfoTypeView(activity);
        view.title.setText(title);
        LearnOptPlanTypeListAdapter adapter = new LearnOptPlanTypeListAdapter();
        // A missing entry (null bean) passes null to setList.
        adapter.setList(bean == null ? null : bean.getData());
        view.recyclerView.setAdapter(adapter);
        Dialog dialog = showView(activity, view, Gravity.FILL, true);
        // The item listener is set after showView so it can capture the dialog; each handler
        // dismisses before it reports.
        adapter.setOnItemClickListener((a, v, position) -> {
            dialog.dismiss();
            listener.onAdapterItemClick(position, v, adapter.getItem(position));
        });
        view.titleClose.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onBtnClick(v);
        });
        return dialog;
    }

    /**
     * The family information items under "efitsBean" in EvaluaFamilyInfoTypeView's list
     * (MyEvaluaFamilyInfoTypeListAdapter); as showOptPlanTypeDialog.
     */
    public static Dialog showFamilyInfoTypeDialog(Activity activity, String title, Bundle bundle, IEvaluaSelectFamilyInfoTypeClickListener listener) {
        EvaluaFamilyInfoTypeSelectBean bean = (EvaluaFamilyInfoTypeSelectBean) bundle.getSerializable("efitsBean");
        EvaluaFamilyInfoTypeView view = new EvaluaFamilyInfoTypeView(activity);
        view.title.setText(title);
        MyEvaluaFamilyInfoTypeListAdapter adapter = new MyEvaluaFamilyInfoTypeListAdapter(0);
        // Same null handling as showOptPlanTypeDialog.
        adapter.setList(bean == null ? null : bean.getData());
        view.recyclerView.setAdapter(adapter);
        Dialog dialog = showView(activity, view, Gravity.FILL, true);
        adapter.setOnItemClickListener((a, v, position) -> {
            dialog.dismiss();
            listener.onAdapterItemClick(position, v, adapter.getItem(position));
        });
        view.titleClose.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onBtnClick(v);
        });
        return dialog;
    }

    /**
     * The marriage (or sex) choice of MarriageView: its option texts, title and current state come
     * from the bundle under MarriageView's keys; a choice closes the dialog and is reported.
     */
    public static Dialog showMarriageDialog(Activity activity, Bundle bundle, MarriageView.IMarriageOnClickListener listener) {
        MarriageView view = new MarriageView(activity);
        // The title and the married-without-children row become visible only when their keys are
        // present.
        if (bundle.containsKey(MarriageView.MARRIAGE_OR_TITLE_TEXT)) {
            view.titleTv.setText(bundle.getString(MarriageView.MARRIAGE_OR_TITLE_TEXT));
            view.titleTv.setVisibility(View.VISIBLE);
        }
        if (bundle.containsKey(MarriageView.MARRIED_NO_GESTATE_TEXT)) {
            view.marriedNoGestTv.setText(bundle.getString(MarriageView.MARRIED_NO_GESTATE_TEXT));
            view.marriedNoGestLlay.setVisibility(View.VISIBLE);
            view.lineV.setVisibility(View.VISIBLE);
        }
        // The two main options keep the layout's text when their keys are absent.
        view.marriedTv.setText(bundle.getString(MarriageView.MARRIED_OR_MAN_TEXT, view.marriedTv.getText().toString()));
        view.spinsterhoodTv.setText(bundle.getString(MarriageView.SPINSTERHOOD_OR_WOMAN_TEXT, view.spinsterhoodTv.getText().toString()));
        final Dialog[] holder = new Dialog[1];
        view.setiMarriageOnClickListener((v, position) -> {
            // holder is read at tap time, after showView has filled it.
            holder[0].dismiss();
            if (listener != null) {
                listener.marriageOnClick(v, position);
            }
        });
        holder[0] = showView(activity, view, Gravity.FILL, true);
        return holder[0];
    }

    public static Dialog showMarriageDialog2(Activity activity, Bundle bundle, MarriageView.IMarriageOnClickListener listener) {
        // Same dialog as showMarriageDialog.
        return showMarriageDialog(activity, bundle, listener);
    }

    /**
     * The people under "rpsBean" in ResellPeopleView's list (CardResellPersonListAdapter), the
     * selected one marked; a tap is reported with the person. The search (the field's search
     * action, its icon and 搜索) and the close icon (which closes the dialog) reach onBtnClick with
     * the view tapped and the search text; pulling the list down or up reaches onRefresh /
     * onLoadMore with the list's views. The no-data view shows while the list is empty.
     */
    public static Dialog showResellPersonDialog(Activity activity, Bundle bundle, int selected, IResellSelectPersonClickListener listener) {
        ResellPersonSelectBean bean = (ResellPersonSelectBean) bundle.getSerializable("rpsBean");
        ResellPeopleView view = new ResellPeopleView(activity);
        CardResellPersonListAdapter adapter = new CardResellPersonListAdapter();
        // The observer is registered before setList so the first fill already sets the no-data
        // view. Only onChanged is overridden, so notifications that arrive as item-range changes
        // leave it as it was.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                view.baseNoDataView.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
        // An item tap is reported without closing the dialog.
        adapter.setOnItemClickListener((a, v, position) -> listener.onAdapterItemClick(position, v, adapter.getItem(position)));
        view.recyclerView.setAdapter(adapter);
        adapter.setList(bean == null || bean.getData() == null ? null : bean.getData().getRows());
        // setCheckedPosition comes after setList, so the mark refers to the rows just set.
        adapter.setCheckedPosition(selected);
        // The search text is trimmed; the same handler serves the search icon, 搜索 and the
        // keyboard's search action.
        View.OnClickListener button = v -> listener.onBtnClick(v, view.seekTv.getText().toString().trim());
        view.seekIv.setOnClickListener(button);
        view.searchText.setOnClickListener(button);
        view.seekTv.setOnEditorActionListener((v, actionId, event) -> {
            // Other IME actions return false so their default handling still happens; true
            // consumes the search action.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            button.onClick(v);
            return true;
        });
        view.refreshLayout.setOnRefreshListener(layout -> {
            // The listener gets the search text and the list's views to reload; finishRefresh runs
            // right after it returns, so the refresh indicator stops even while the caller is
            // still loading.
            listener.onRefresh(view.seekTv.getText().toString().trim(), layout, view.recyclerView, view.baseNoDataView);
            layout.finishRefresh();
        });
        view.refreshLayout.setOnLoadMoreListener(layout -> {
            // As with refresh, finishLoadMore runs as soon as the listener returns.
            listener.onLoadMore(view.seekTv.getText().toString().trim(), layout, view.recyclerView, view.baseNoDataView);
            layout.finishLoadMore();
        });
        Dialog dialog = showView(activity, view, Gravity.FILL, true);
        view.titleClose.setOnClickListener(v -> {
            dialog.dismiss();
            // After dismissing, the close icon goes through the same handler, so onBtnClick gets
            // the close view and the current text; callers tell it apart by the view.
            button.onClick(v);
        });
        return dialog;
    }

    /**
     * ApplyForTeachingDialogView: the positions to apply for (type is the view's isApply: "0" when
     * the user has not signed up, which rules out 助教) and a reason; 确定申请 reports 1 with the
     * chosen position and the reason, the close icon 0.
     */
    public static Dialog showApplyTeachingDialog(Activity activity, String title, List<LableDictionBean.DataBean> items, String type, YbDoctorFbDialogClickListener listener) {
        ApplyForTeachingDialogView view = new ApplyForTeachingDialogView(activity);
        view.title.setText(title);
        // isApply is assigned before setTabAdapter builds the tabs.
        view.isApply = type;
        view.setTabAdapter(items);
        final Dialog[] holder = new Dialog[1];
        view.titleClose.setOnClickListener(report(holder, listener, 0));
        view.btnTv.setOnClickListener(v -> {
            LableDictionBean.DataBean chosen = view.currCheckedBean;
            // With no position chosen, or the chosen one deselected, a toast shows and the dialog
            // stays open.
            if (chosen == null || !chosen.isSelect()) {
                ToastHelper.showTipToast("请选择申请岗位");
                return;
            }
            // A visible hint line also blocks submitting, and its text is repeated as a toast.
            if (view.hintLay.getVisibility() == View.VISIBLE) {
                ToastHelper.showTipToast(view.hintTv.getText().toString());
                return;
            }
            holder[0].dismiss();
            if (listener != null) {
                // Reports 1 with two parameters: the chosen bean, then the reason text, which may
                // be empty.
                listener.click(1, holder[0], chosen, view.reasonEdt.getText().toString());
            }
        });
        holder[0] = showView(activity, view, Gravity.FILL, true);
        return holder[0];
    }

    public static Dialog showLabelSelectDialog(Activity activity, String title, List<LableDictionBean.DataBean> items, String type, YbDoctorFbDialogClickListener listener) {
        // showLabelSelectDialog and showPostSelectDialog are the same dialog under other names.
        return showApplyTeachingDialog(activity, title, items, type, listener);
    }

    public static Dialog showPostSelectDialog(Activity activity, String title, List<LableDictionBean.DataBean> items, String type, YbDoctorFbDialogClickListener listener) {
        return showApplyTeachingDialog(activity, title, items, type, listener);
    }

    /**
     * YbDoctorFeedBackView: the reasons to tick and a text; 提交 (live once a reason is ticked)
     * reports 1 with the ticked reasons (a list) and the text, the close icon 0.
     */
    public static Dialog showFeedbackDialog(Activity activity, String title, List<ChatIssueLabelListModel> reasons, YbDoctorFbDialogClickListener listener) {
        YbDoctorFeedBackView view = new YbDoctorFeedBackView(activity);
        view.titleTv.setText(title);
        List<ChatIssueLabelListModel> ticked = new ArrayList<>();
        EvaluateAdapter adapter = new EvaluateAdapter(activity, reasons);
        view.mTagView.setAdapter(adapter);
        view.mTagView.setItemClickListener(position -> {
            ChatIssueLabelListModel reason = reasons.get(position);
            // The reason objects are flipped in place, so the caller's list keeps the ticked state
            // after the dialog closes.
            reason.setSelect(!reason.isSelect());
            // ticked mirrors each reason's select flag: when remove returns false the reason was
            // not there, so it is added; ticked keeps the order of the taps.
            if (!ticked.remove(reason)) {
                ticked.add(reason);
            }
            adapter.notifyDataSetChanged();
            // The grey background while nothing is ticked is the only sign that submit is
            // inactive.
            view.submitBtn.setBackgroundResource(ticked.isEmpty() ? R.drawable.shape_round_color_dbdbdb_50 : R.drawable.shape_round_color_eb4035_50);
        });
        final Dialog[] holder = new Dialog[1];
        view.closeIv.setOnClickListener(report(holder, listener, 0));
        view.submitBtn.setOnClickListener(v -> {
            // Submit with nothing ticked does nothing and leaves the dialog open.
            if (ticked.isEmpty()) {
                return;
            }
            holder[0].dismiss();
            if (listener != null) {
                listener.click(1, holder[0], ticked, view.issueInputEdt.getText().toString());
            }
        });
        holder[0] = showView(activity, view, Gravity.FILL, true);
        return holder[0];
    }

    /**
     * EmergencyContactView: the members (EmergencyContactListAdapter), a tap marks one; 确认设置
     * asks first, then reports 1 with the chosen member's id; the close icon (closeRes) reports 0.
     * The button text takes textColor.
     */
    public static Dialog showEmergencyContactDialog(Activity activity, List<FamilyMemberListBean.DataBean.RowsBean> rows, int backgroundRes, int closeRes,
                                                    int textColor, DialogUrgentClickListener listener) {
        EmergencyContactView view = new EmergencyContactView(activity);
        EmergencyContactListAdapter adapter = new EmergencyContactListAdapter();
        view.dataRv.setAdapter(adapter);
        adapter.setList(rows);
        // This one-slot array is handed to both the row handler and the confirm handler, and it is
        // the only link between a tap on a row and 确认设置.
        FamilyMemberListBean.DataBean.RowsBean[] selected = new FamilyMemberListBean.DataBean.RowsBean[1];
        adapter.setOnItemClickListener(new EmergencyContactItemClickListener(rows, adapter, selected));
        view.topLlay.setBackgroundResource(backgroundRes);
        view.closeIv.setImageResource(closeRes);
        view.sureBtnTv.setTextColor(textColor);
        Dialog dialog = showView(activity, view, Gravity.FILL, true);
        // The confirm handler is given the activity and the dialog, and what it shows and reports
        // is up to it.
        view.sureBtnTv.setOnClickListener(new SetUrgentContactClickListener(selected, activity, listener, dialog));
        view.closeIv.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                // The close icon reports 0 with an empty string in place of an id.
                listener.click(0, dialog, "");
            }
        });
        return dialog;
    }

    public static Dialog showUrgentContactDialog(Activity activity, List<FamilyMemberListBean.DataBean.RowsBean> rows, int backgroundRes, int closeRes,
                                                 int textColor, DialogUrgentClickListener listener) {
        return showEmergencyContactDialog(activity, rows, backgroundRes, closeRes, textColor, listener);
    }

    /**
     * The cards offered for resale (their names and counts); 1 goes on to resell them.
     */
    public static Dialog showCardResellDialog(Activity activity, CardResellHomeDialogBean bean, DialogClickListener listener) {
        RecyclerView list = new RecyclerView(activity);
        // A RecyclerView draws nothing without a layout manager, hence the one set here.
        list.setLayoutManager(new LinearLayoutManager(activity));
        CardResellHomeDialogAdapter adapter = new CardResellHomeDialogAdapter();
        list.setAdapter(adapter);
        // bean itself must be non-null; null data leaves the list empty.
        if (bean.getData() != null) {
            adapter.setList(bean.getData().getShowList());
        }
        // START has no visible effect because the message is null and its view is hidden. Unlike
        // confirmOnly dialogs, both 取消 (0) and 去转售 (1) reach the listener.
        return showMessage(activity, "卡券转售", null, list, "取消", "去转售", Gravity.START, true, listener);
    }

    /**
     * SysPermiView: what a system permission is used for, and its switch with the state the app
     * keeps ("1" on); the arrow closes it (0).
     */
    public static Dialog showSysPermiDialog(Activity activity, SysPermiDetailListBean bean, DialogClickListener listener) {
        SysPermiView view = new SysPermiView(activity);
        view.titleTv.setText(bean.getUseName());
        view.permiHintTv.setText(bean.getPermUseIntrod());
        view.switchHintTv.setText(bean.getPermSwitchExp());
        // "1" shows the open picture; anything else, null included, shows the closed one.
        view.calendarIv.setImageResource("1".equals(bean.getPermSwitch()) ? R.mipmap.calendar_remind_open : R.mipmap.calendar_remind_close);
        final Dialog[] holder = new Dialog[1];
        // Only the close arrow is wired.
        view.leftCloseIv.setOnClickListener(report(holder, listener, 0));
        holder[0] = showView(activity, view, Gravity.FILL, true);
        return holder[0];
    }

    /**
     * SelfInfoGLoginDevDialogView: the collected items of one kind of personal information, one
     * row each (SelfInfoGiLoginDevListAdapter reads "contentStr"), under the kind's name; the
     * arrow closes it.
     */
    public static Dialog showSelfInfoContentDialog(Activity activity, List<Map<String, Object>> rows, String type) {
        SelfInfoGLoginDevDialogView view = new SelfInfoGLoginDevDialogView(activity);
        // Type "9" retitles the view to 地址; every other type keeps the view's title.
        if (TextUtils.equals("9", type)) {
            view.titleTv.setText("地址");
        }
        SelfInfoGiLoginDevListAdapter adapter = new SelfInfoGiLoginDevListAdapter();
        // The layout manager is set here because the list draws nothing without one.
        view.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        view.recyclerView.setAdapter(adapter);
        adapter.setList(rows);
        Dialog dialog = showView(activity, view, Gravity.FILL, true);
        view.backIv.setOnClickListener(v -> dialog.dismiss());
        return dialog;
    }

    /**
     * SelfInfoGiUseNmbDialogView: the time range to filter by, the current one (tabType under
     * QUERY_CONDITION_TAB_KEY: "3" a year, "2" three months, "1" a month, "0" seven days) marked;
     * a tap reports the row (the caller reads its id) and its index, top down.
     */
    public static Dialog showSelfInfoTimeDialog(Activity activity, Bundle bundle, ISelfInfoGiDialogClickListener listener) {
        SelfInfoGiUseNmbDialogView view = new SelfInfoGiUseNmbDialogView(activity);
        // Rows and texts are in the same top-down order, and row i stands for tab 3 - i.
        View[] rows = {view.timeParagrLlay, view.timeParagrLlay1, view.timeParagrLlay2, view.timeParagrLlay3};
        TextView[] texts = {view.oneYearTv, view.threeMonthsTv, view.oneMonthTv, view.sevenDaysTv};
        // A missing key defaults to "0", which marks the seven-day row.
        String tabType = bundle.getString(SelfInfoGiUseNmbDialogView.QUERY_CONDITION_TAB_KEY, "0");
        for (int i = 0; i < rows.length; i++) {
            // Example: tabType "2" matches i = 1, so three months is marked.
            if (String.valueOf(3 - i).equals(tabType)) {
                view.marriageSelect(texts[i]);
            }
        }
        Dialog dialog = showView(activity, view, Gravity.FILL, true);
        for (int i = 0; i < rows.length; i++) {
            final int index = i;
            rows[i].setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    // The reported index is the row's position, not the tab value, e.g. the
                    // one-year row reports 0.
                    listener.tabSelectOnClick(v, index);
                }
            });
        }
        // 取消 only closes and never reports.
        view.cancelLlay.setOnClickListener(v -> dialog.dismiss());
        return dialog;
    }

    /**
     * HabitPlanShareDialogView, the habit plan's card from info: "title", "content", the user's
     * "photo" and "name", "totalJoins", the days in a row ("signIdDays") for a joined plan
     * ("isJoined" 1), and a QR code of "shareUrl" with "planId" and "inviteCode". The targets 1
     * WeChat, 2 Moments, 3 QQ, 4 QZone and cancel 0 report the card (a LinearLayout) as the
     * parameter and close the dialog.
     */
    public static Dialog showShareDialog(Activity activity, Map<String, String> info, DialogParamClickListener listener) {
        if (!usable(activity)) {
            return null;
        }
        HabitPlanShareDialogView view = new HabitPlanShareDialogView(activity);
        view.tvTitle.setText(info.get("title"));
        view.tvContent.setText(info.get("content"));
        view.tvUser.setText(info.get("name"));
        GlideImageUtils.getInstance().loadImageWithPlaceholder(activity, info.get("photo"), view.circleImageView, R.mipmap.people);
        // A missing or empty count shows "0人已加入".
        view.tvJoinTotal.setText(orDefault(info.get("totalJoins"), "0") + "人已加入");
        // The streak row shows only when the user has joined and a day count is present; otherwise
        // it is hidden.
        if ("1".equals(info.get("isJoined")) && !TextUtils.isEmpty(info.get("signIdDays"))) {
            view.tvSignInCount.setText(info.get("signIdDays"));
        } else {
            view.layoutSignIn.setVisibility(View.GONE);
        }
        String shareUrl = info.get("shareUrl");
        if (!TextUtils.isEmpty(shareUrl)) {
            // The parameters are joined with & when shareUrl already has a query and with ?
            // otherwise, e.g. "page?x=1" becomes "page?x=1&planId=7&inviteCode=ab"; a missing
            // planId or inviteCode leaves its value empty.
            String link = shareUrl + (shareUrl.contains("?") ? "&" : "?") + "planId=" + orDefault(info.get("planId"), "")
                    + "&inviteCode=" + orDefault(info.get("inviteCode"), "");
            // The code is 72 dp square, converted through TrackingCodes.dpInPixels.
            int size = TrackingCodes.dpInPixels.get(72);
            view.ivQrCode.setImageBitmap(QrBitmapEncoder.createQrCodeBitmap(link, size, size, null));
        }
        // There is no save target here, so the indices stop at 4.
        return showTargets(activity, view, view.topContentLay, listener, view.cancelTv, view.wxLay, view.wxCircleLay, view.qqLay, view.qZoneLay);
    }

    /**
     * The goods of a live broadcast in ShoppingCartDialog's upright form, on the lower half: a
     * tapped row reports 1 with (adapter, view, position).
     */
    public static Dialog showShoppingCartDialog(Activity activity, Bundle bundle, DialogParamClickListener listener) {
        if (!usable(activity)) {
            return null;
        }
        // ShoppingCartDialog is built and shown by its own class, not through showView; its
        // listener is set before show.
        ShoppingCartDialog dialog = new ShoppingCartDialog(activity, bundle, 0);
        dialog.setListener(listener);
        dialog.show();
        return dialog;
    }

    /**
     * The check-in poster of SignDialogView: the task's points, the day and month/year, the
     * saying (and the extra line when given), the poster text, the picture at url and a QR code of
     * the invitation. Each tap reports the poster card (a RelativeLayout) as the parameter: 0
     * cancel, 1 WeChat, 2 Moments, 3 QQ, 4 QZone, 5 save.
     */
    public static Dialog showSignDialog(Activity activity, String task, String day, String date, String saying, String extra, int closeRes,
                                        String url, String inviteCode, String postContent, DialogParamClickListener listener) {
        if (!usable(activity)) {
            return null;
        }
        SignDialogView view = new SignDialogView(activity);
        view.tvNum.setText(task);
        view.tvDay.setText(day);
        view.tvMMYY.setText(date);
        view.tvSentence1.setText(saying);
        // The extra line shows only when it is non-empty.
        if (!TextUtils.isEmpty(extra)) {
            view.tvSentence.setText(extra);
            view.tvSentence.setVisibility(View.VISIBLE);
        }
        view.hintTv.setText(postContent);
        GlideImageUtils.getInstance().loadCenterCropWithError(activity, url, view.leftImage, R.mipmap.sign_in_dialog_bg);
        // Without an invite code no code bitmap is set, and the view keeps its own image.
        if (!TextUtils.isEmpty(inviteCode)) {
            // The code is 56 dp square, converted through dp here rather than through
            // TrackingCodes.dpInPixels as in the share dialogs.
            view.qrCodeIv.setImageBitmap(QrBitmapEncoder.createQrCodeBitmap(
                    "https://share.example/sharepage/page10.html?inviteCode=" + inviteCode + "&sourceType=1", dp(56), dp(56), null));
        }
        // rlImg is the poster card reported with every tap, and cancel comes first so it reports
        // 0.
        return showTargets(activity, view, view.rlImg, listener, view.cancleText, view.wechatLin, view.wechatMomentsLin, view.qqLin,
                view.qqSpaceLin, view.saveLocal);
    }
}
