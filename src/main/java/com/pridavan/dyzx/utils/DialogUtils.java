package com.pridavan.dyzx.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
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

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.pridavan.dyzx.adapter.LearnOptPlanTypeListAdapter;
import com.pridavan.dyzx.adapter.student.mcardbag.CardResellPersonListAdapter;
import com.pridavan.dyzx.adapter.student.myevalua.MyEvaluaFamilyInfoTypeListAdapter;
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
import com.pridavan.dyzx.view.CircleImageView;
import com.pridavan.dyzx.view.DialogAddFamMemberNoRegisView;
import com.pridavan.dyzx.view.DialogAddLevelNoRegisView;
import com.pridavan.dyzx.view.DialogCustoEvaluaMoveForwardView;
import com.pridavan.dyzx.view.UpLoadingDialogView;
import com.pridavan.dyzx.view.student.mcardbag.ResellPeopleView;
import com.pridavan.dyzx.view.student.myevalua.EvaluaFamilyInfoTypeView;
import com.pridavan.dyzx.view.student.myevalua.LearnOptPlanFamInfoTypeView;
import com.pridavan.dyzx.view.student.set.MapsView;
import com.pridavan.dyzx.view.student.set.MarriageView;
import com.pridavan.dyzx.view.student.set.ResellVerifyFileConView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The app's dialogs. Most are one card: an optional bold title, the text, and one or two buttons.
 * The left button reports 0 and the right one 1 to the listener; an empty button text takes the
 * default ("取消" left, "确定" right). A tap closes the dialog and then calls the listener, except
 * in the input dialogs, where the confirm tap leaves closing to the caller. Each method returns
 * the dialog it shows, or nothing over a finishing activity.
 */
public class DialogUtils {

    private static final int TEXT_DARK = 0xFF313131;
    private static final int TEXT_GREY = 0xFF999999;
    private static final int ACCENT = 0xFFEB4035;

    /**
     * A button tap of a card dialog.
     */
    private interface OnButton {
        void click(int index, Dialog dialog);
    }

    private static boolean usable(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    private static int dp(float value) {
        return AndroidUtilities.dpToPxCeil(value);
    }

    private static String orDefault(String text, String defaultText) {
        return TextUtils.isEmpty(text) ? defaultText : text;
    }

    private static GradientDrawable rounded(int color, float radiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dp(radiusDp));
        return drawable;
    }

    /**
     * Shows content in a centred, rounded white card 300dp wide.
     */
    private static Dialog showCard(Activity activity, View content, boolean cancelable) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout card = new LinearLayout(activity);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackground(rounded(Color.WHITE, 8));
        card.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(card, new ViewGroup.LayoutParams(dp(300), ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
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
    private static Dialog showView(Activity activity, View view, int gravity, boolean cancelable) {
        if (!usable(activity)) {
            return null;
        }
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    gravity == Gravity.FILL ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(gravity);
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
        return dialog;
    }

    /**
     * The standard card: title (left out when empty), message, then the buttons. A null button
     * text leaves that button out.
     */
    private static Dialog showMessage(Activity activity, String title, CharSequence message, View extra, String left, String right,
                                      int messageGravity, boolean cancelable, boolean closeOnConfirm, OnButton onButton) {
        if (!usable(activity)) {
            return null;
        }
        LinearLayout body = new LinearLayout(activity);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(dp(20), dp(24), dp(20), 0);
        if (!TextUtils.isEmpty(title)) {
            TextView titleTv = new TextView(activity);
            titleTv.setText(title);
            titleTv.setTextSize(17);
            titleTv.setTypeface(Typeface.DEFAULT_BOLD);
            titleTv.setTextColor(TEXT_DARK);
            titleTv.setGravity(Gravity.CENTER);
            body.addView(titleTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (!TextUtils.isEmpty(message)) {
            TextView messageTv = new TextView(activity);
            messageTv.setText(message);
            messageTv.setTextSize(15);
            messageTv.setTextColor(TEXT_DARK);
            messageTv.setLineSpacing(dp(4), 1f);
            messageTv.setGravity(messageGravity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = TextUtils.isEmpty(title) ? 0 : dp(12);
            body.addView(messageTv, params);
        }
        if (extra != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = dp(12);
            body.addView(extra, params);
        }
        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setPadding(0, dp(20), 0, dp(20));
        body.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        final Dialog[] holder = new Dialog[1];
        if (left != null) {
            addButton(buttons, orDefault(left, "取消"), false, v -> {
                holder[0].dismiss();
                if (onButton != null) {
                    onButton.click(0, holder[0]);
                }
            });
        }
        if (right != null) {
            addButton(buttons, orDefault(right, "确定"), true, v -> {
                if (closeOnConfirm) {
                    holder[0].dismiss();
                }
                if (onButton != null) {
                    onButton.click(1, holder[0]);
                }
            });
        }
        holder[0] = showCard(activity, body, cancelable);
        return holder[0];
    }

    private static void addButton(LinearLayout buttons, String text, boolean accent, View.OnClickListener onClick) {
        TextView button = new TextView(buttons.getContext());
        button.setText(text);
        button.setTextSize(15);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(accent ? Color.WHITE : TEXT_DARK);
        button.setBackground(rounded(accent ? ACCENT : 0xFFF2F2F2, 20));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, dp(40), 1);
        if (buttons.getChildCount() > 0) {
            params.leftMargin = dp(12);
        }
        button.setOnClickListener(onClick);
        buttons.addView(button, params);
    }

    private static OnButton of(DialogClickListener listener) {
        return listener == null ? null : listener::click;
    }

    /**
     * For dialogs whose cancel button only dismisses: the listener hears the right button alone
     * (their callers act on any index).
     */
    private static DialogClickListener confirmOnly(DialogClickListener listener) {
        return listener == null ? null : (index, dialog) -> {
            if (index == 1) {
                listener.click(index, dialog);
            }
        };
    }

    private static OnButton of(DialogParamClickListener listener) {
        return listener == null ? null : (index, dialog) -> listener.click(index, dialog);
    }

    private static Dialog twoButtons(Activity activity, String title, String content, String left, String right, DialogClickListener listener) {
        return showMessage(activity, title, content, null, orDefault(left, "取消"), orDefault(right, "确定"), Gravity.CENTER, true, true, of(listener));
    }

    private static Dialog oneButton(Activity activity, String title, String content, String button, DialogClickListener listener) {
        return showMessage(activity, title, content, null, null, orDefault(button, "确定"), Gravity.CENTER, true, true, of(listener));
    }

    /* ---------------- two-button confirmations ---------------- */

    public static Dialog showDialog(Activity activity, String title, String content, String left, String right, DialogClickListener listener) {
        return twoButtons(activity, title, content, left, right, listener);
    }

    /**
     * contentGravity places the message, e.g. Gravity.START for long text.
     */
    public static Dialog showDialog(Activity activity, String title, String content, String left, String right, int contentGravity, DialogClickListener listener) {
        return showMessage(activity, title, content, null, orDefault(left, "取消"), orDefault(right, "确定"), contentGravity, true, true, of(listener));
    }

    public static Dialog showBaseDialog(Activity activity, String title, String content, String left, String right, DialogClickListener listener) {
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

    public static Dialog showSelectNumberDialog(Activity activity, String title, String content, String left, String right, DialogClickListener listener) {
        return twoButtons(activity, title, content, left, right, listener);
    }

    public static Dialog showPslMsgDialog(Activity activity, String title, String content, String left, String right, DialogClickListener listener) {
        return twoButtons(activity, title, content, left, right, listener);
    }

    public static Dialog showDialogWithTextSizes(Activity activity, String title, String content, String left, String right, DialogClickListener listener) {
        return twoButtons(activity, title, content, left, right, listener);
    }

    public static Dialog showDialogWithTextSizes(Activity activity, String title, String content, String left, String right, DialogClickListener listener, int type) {
        return twoButtons(activity, title, content, left, right, listener);
    }

    /**
     * As showPlainDialog, to a listener that hears cancel, or commit with the dialog's title as
     * the key.
     */
    public static Dialog showPlainDialog(Activity activity, String title, String content, String left, String right, DialogListener listener) {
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
        return showMessage(activity, title, content, null, orDefault(left, "取消"), orDefault(right, "确定"), Gravity.CENTER, cancelable, true, of(listener));
    }

    public static Dialog showMessageDialog(Activity activity, String title, String content, String left, String right, boolean cancelable, DialogClickListener listener) {
        return showConfirmDialog(activity, title, content, left, right, cancelable, listener);
    }

    public static Dialog showTwoButtonDialog(Activity activity, String title, String content, String right, DialogClickListener listener) {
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
                alignStart ? Gravity.START : Gravity.CENTER, true, true, of(listener));
    }

    /**
     * The button colours are the caller's; the card keeps its own.
     */
    public static Dialog showCancelDismissDialog(Activity activity, String title, String content, String left, String right, int leftColor, int rightColor, DialogClickListener listener) {
        return twoButtons(activity, title, content, left, right, confirmOnly(listener));
    }

    public static Dialog showVersionUpdateDialog(Activity activity, String title, String content, String left, String right, int leftColor, int rightColor, boolean ignorable, DialogClickListener listener) {
        return showMessage(activity, title, content, null, ignorable ? orDefault(left, "取消") : null, orDefault(right, "确定"),
                Gravity.START, ignorable, true, of(listener));
    }

    public static Dialog showChoiceDialog(Activity activity, String title, String content, String left, String right, DialogClickListener listener) {
        return twoButtons(activity, title, content, left, right, listener);
    }

    public static Dialog showChoiceDialog(Activity activity, String content, String left, String right, DialogClickListener listener) {
        return twoButtons(activity, "", content, left, right, listener);
    }

    public static Dialog showEquityDialog(Activity activity, String content, String left, String right, DialogClickListener listener) {
        return twoButtons(activity, "", content, left, right, listener);
    }

    /**
     * DialogAddFamMemberNoRegisView with the content: its invite picture reports 1, 稍后再说 and the
     * close icon 0.
     */
    public static Dialog showRegisterHintDialog(Activity activity, String content, DialogClickListener listener) {
        DialogAddFamMemberNoRegisView view = new DialogAddFamMemberNoRegisView(activity);
        view.contentTv.setText(content);
        Dialog dialog = showView(activity, view, Gravity.CENTER, true);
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
            dialog.dismiss();
            listener.click(1, dialog);
        });
        return dialog;
    }

    public static Dialog showUpgradeDialog(Activity activity, DialogClickListener listener) {
        return twoButtons(activity, "提示", "升级会员后可享受全部权益", "取消", "去升级", listener);
    }

    public static Dialog showUpgradeImageDialog(Activity activity, String content, DialogClickListener listener) {
        return twoButtons(activity, "升级说明", content, "取消", "去升级", listener);
    }

    /**
     * Purchase prompts: the server's message, the item, and the buy button (1).
     */
    public static Dialog showLiveMakeDialog(Activity activity, String message, String name, String button, DialogClickListener listener) {
        return twoButtons(activity, message, name, "取消", button, listener);
    }

    public static Dialog showPurchaseDialog(Activity activity, String message, String name, String button, DialogClickListener listener) {
        return showLiveMakeDialog(activity, message, name, button, listener);
    }

    public static Dialog showBuyDialog(Activity activity, String message, String name, String button, DialogClickListener listener) {
        return showLiveMakeDialog(activity, message, name, button, listener);
    }

    public static Dialog showPayContractDialog(Activity activity, String title, String content, DialogClickListener listener) {
        return showMessage(activity, title, content, null, null, "我知道了", Gravity.START, true, true, of(listener));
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
        String[] texts = {first, second, "取消"};
        for (int i = 0; i < texts.length; i++) {
            final int index = i;
            LinearLayout row = new LinearLayout(activity);
            body.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setPadding(0, dp(12), 0, 0);
            addButton(row, texts[i], i < 2, v -> {
                holder[0].dismiss();
                if (listener != null) {
                    listener.click(index, holder[0]);
                }
            });
        }
        holder[0] = showCard(activity, body, true);
        return holder[0];
    }

    /* ---------------- one-button notices ---------------- */

    public static Dialog showHighlightedDialog(Activity activity, String title, String content, String button, DialogClickListener listener) {
        return oneButton(activity, title, content, button, listener);
    }

    public static Dialog showTipDialog(Activity activity, String title, String content, String button, DialogClickListener listener) {
        return oneButton(activity, title, content, button, listener);
    }

    public static Dialog showTipDialog(Activity activity, String title, String content, String left, String right, DialogClickListener listener) {
        return twoButtons(activity, title, content, left, right, listener);
    }

    public static Dialog showSingleButtonDialog(Activity activity, String title, String content, String button, DialogClickListener listener) {
        return oneButton(activity, title, content, button, listener);
    }

    public static Dialog showSingleButtonDialog(Activity activity, String title, String content, String button, int titleColor, int buttonColor, DialogClickListener listener) {
        return oneButton(activity, title, content, button, listener);
    }

    /**
     * A notice with only a close button (0 is never reported; closing reports nothing).
     */
    public static Dialog showCustomDialog(Activity activity, String title, String content, boolean cancelable, DialogClickListener listener) {
        return showMessage(activity, title, content, null, null, "我知道了", Gravity.START, cancelable, true, of(listener));
    }

    /**
     * A notice that closes itself after two seconds.
     */
    public static Dialog showAutoDismissDialog(Activity activity, String content) {
        Dialog dialog = showMessage(activity, "", content, null, null, null, Gravity.CENTER, true, true, null);
        if (dialog != null) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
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
        return showMessage(activity, "", content, null, type == 1 ? "取消" : null, type == 1 ? "立即升级" : "我知道了",
                Gravity.CENTER, true, true, of(listener));
    }

    public static Dialog showMessageDialog(Activity activity, String content, int type, DialogParamClickListener listener) {
        return showRightsDialog(activity, content, type, listener);
    }

    /**
     * The member's rights, each with its end date.
     */
    public static Dialog showRightsDialog(Activity activity, String title, List<FindStudentMemberRightsBean.DataBean.RowsBean> rows,
                                          int backgroundRes, int closeRes, int textColor, DialogClickListener listener) {
        StringBuilder text = new StringBuilder();
        if (rows != null) {
            for (FindStudentMemberRightsBean.DataBean.RowsBean row : rows) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(orDefault(row.getRightsName(), "")).append("  ").append(orDefault(row.getValidEndTime(), ""));
            }
        }
        return showMessage(activity, title, text, null, null, "我知道了", Gravity.START, true, true, of(listener));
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
            listener.click(1, dialog, type);
        });
        view.dialogClose.setOnClickListener(v -> {
            dialog.dismiss();
            listener.click(0, dialog);
        });
        return dialog;
    }

    /**
     * Pictures of the notice (background and close icon) with the text under them; close reports 0,
     * the card 1.
     */
    public static Dialog showHomeStudentsDialog(Activity activity, int backgroundRes, int closeRes, String content, DialogClickListener listener) {
        return showMessage(activity, "", content, null, "关闭", "查看", Gravity.CENTER, true, true, of(listener));
    }

    public static Dialog showCorrectStudentsDialog(Activity activity, int backgroundRes, int closeRes, DialogClickListener listener) {
        return showMessage(activity, "", "请核对参课学员信息", null, "关闭", "去核对", Gravity.CENTER, true, true, of(listener));
    }

    /* ---------------- lists and several lines ---------------- */

    private static String lines(List<Map<String, String>> rows) {
        StringBuilder text = new StringBuilder();
        if (rows != null) {
            for (Map<String, String> row : rows) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(orDefault(row.get("lable"), "")).append("：").append(orDefault(row.get("value"), ""));
            }
        }
        return text.toString();
    }

    /**
     * Rows of "lable" and "value" pairs, then cancel (0) and confirm (1).
     */
    public static Dialog showConfirmInfoDialog(Activity activity, String title, List<Map<String, String>> rows, String left, String right, DialogClickListener listener) {
        return showMessage(activity, title, lines(rows), null, orDefault(left, "取消"), orDefault(right, "确定"), Gravity.START, true, true, of(listener));
    }

    public static Dialog showConfirmListDialog(Activity activity, String title, List<Map<String, String>> rows, String left, String right, DialogClickListener listener) {
        return showConfirmInfoDialog(activity, title, rows, left, right, listener);
    }

    public static Dialog showListConfirmDialog(Activity activity, String title, List<Map<String, String>> rows, String left, String right, DialogClickListener listener) {
        return showConfirmInfoDialog(activity, title, rows, left, right, listener);
    }

    public static Dialog showListDialog(Activity activity, String title, List<Map<String, String>> rows, String left, String right, DialogClickListener listener) {
        return showConfirmInfoDialog(activity, title, rows, left, right, listener);
    }

    public static Dialog showPurchaseConfirmDialog(Activity activity, String title, List<Map<String, String>> rows, String left, String right, DialogClickListener listener) {
        return showConfirmInfoDialog(activity, title, rows, left, right, listener);
    }

    /**
     * The first count lines, each after its icon; the colours and flags keep the card's own look.
     */
    public static Dialog showMultiContentDialog(Activity activity, String title, int count, String[] contents, int[] icons, String left, String right,
                                                int titleColor, int contentColor, int buttonColor, boolean cancelable, boolean showLeft, boolean showClose,
                                                DialogClickListener listener) {
        if (!usable(activity)) {
            return null;
        }
        LinearLayout rows = new LinearLayout(activity);
        rows.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < Math.min(count, contents.length); i++) {
            TextView row = new TextView(activity);
            row.setText(contents[i]);
            row.setTextSize(15);
            row.setTextColor(TEXT_DARK);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(0, dp(6), 0, dp(6));
            if (icons != null && i < icons.length) {
                row.setCompoundDrawablesWithIntrinsicBounds(icons[i], 0, 0, 0);
                row.setCompoundDrawablePadding(dp(8));
            }
            rows.addView(row);
        }
        return showMessage(activity, title, null, rows, showLeft ? orDefault(left, "取消") : null, orDefault(right, "确定"),
                Gravity.CENTER, cancelable, true, of(confirmOnly(listener)));
    }

    /**
     * The map apps by name; a tap reports the row (its tag is the app name) and its position.
     */
    public static Dialog showMapsDialog(Activity activity, List<String> apps, MapsView.IMapsOnClickListener listener) {
        if (!usable(activity)) {
            return null;
        }
        LinearLayout rows = new LinearLayout(activity);
        rows.setOrientation(LinearLayout.VERTICAL);
        final Dialog[] holder = new Dialog[1];
        for (int i = 0; i < apps.size(); i++) {
            final int position = i;
            TextView row = new TextView(activity);
            row.setText(apps.get(i));
            row.setTag(apps.get(i));
            row.setTextSize(16);
            row.setTextColor(TEXT_DARK);
            row.setGravity(Gravity.CENTER);
            row.setPadding(0, dp(12), 0, dp(12));
            row.setOnClickListener(v -> {
                holder[0].dismiss();
                if (listener != null) {
                    listener.mapsItemOnClick(v, position, holder[0]);
                }
            });
            rows.addView(row);
        }
        holder[0] = showMessage(activity, "选择地图", null, rows, null, "取消", Gravity.CENTER, true, true, null);
        return holder[0];
    }

    /* ---------------- input ---------------- */

    private static EditText input(Activity activity, String hint, String text, int maxLength, DialogAddTextChangedListener textListener) {
        EditText editText = new EditText(activity);
        editText.setHint(hint);
        editText.setTextSize(15);
        editText.setBackground(rounded(0xFFF6F8FA, 4));
        editText.setPadding(dp(12), dp(10), dp(12), dp(10));
        if (maxLength > 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        if (!TextUtils.isEmpty(text)) {
            editText.setText(text);
            editText.setSelection(editText.length());
        }
        if (textListener != null) {
            editText.addTextChangedListener(new TextWatcher() {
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
        return editText;
    }

    /**
     * A title, a field (text, hint, at most maxLength characters, characters matching regex
     * removed) and a tip line. The confirm button (1) leaves the dialog open; the text arrives
     * through textListener as it is typed.
     */
    public static Dialog showEditDialog(Activity activity, String title, String hint, String tip, String left, String right, String text, String regex,
                                        int hintColor, int textColor, int inputType, int maxLength, boolean b1, boolean b2, boolean b3,
                                        DialogClickListener listener, DialogAddTextChangedListener textListener) {
        if (!usable(activity)) {
            return null;
        }
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        EditText editText = input(activity, hint, text, maxLength, textListener);
        if (!TextUtils.isEmpty(regex)) {
            InputFilter strip = (source, start, end, dest, dstart, dend) -> {
                String cleaned = source.subSequence(start, end).toString().replaceAll(regex, "");
                return cleaned.length() == end - start ? null : cleaned;
            };
            InputFilter[] filters = editText.getFilters();
            InputFilter[] all = new InputFilter[filters.length + 1];
            System.arraycopy(filters, 0, all, 0, filters.length);
            all[filters.length] = strip;
            editText.setFilters(all);
        }
        content.addView(editText);
        if (!TextUtils.isEmpty(tip)) {
            TextView tipTv = new TextView(activity);
            tipTv.setText(tip);
            tipTv.setTextSize(12);
            tipTv.setTextColor(TEXT_GREY);
            tipTv.setPadding(0, dp(8), 0, 0);
            content.addView(tipTv);
        }
        return showMessage(activity, title, null, content, orDefault(left, "取消"), orDefault(right, "确定"), Gravity.CENTER, true, false,
                (index, dialog) -> {
                    if (index == 1 && listener != null) {
                        listener.click(index, dialog);
                    }
                });
    }

    public static Dialog showInputDialog(Activity activity, String title, String hint, String tip, String left, String right, String text, String regex,
                                         int hintColor, int textColor, int inputType, int maxLength, boolean b1, boolean b2, boolean b3,
                                         DialogClickListener listener, DialogAddTextChangedListener textListener) {
        return showEditDialog(activity, title, hint, tip, left, right, text, regex, hintColor, textColor, inputType, maxLength, b1, b2, b3, listener, textListener);
    }

    public static Dialog showLimitedEditDialog(Activity activity, String title, String hint, String left, String right, String text, String tip,
                                               int hintColor, int textColor, int backgroundRes, int maxLength,
                                               DialogClickListener listener, DialogAddTextChangedListener textListener) {
        return showEditDialog(activity, title, hint, tip, left, right, text, null, hintColor, textColor, -1, maxLength, false, false, false, listener, textListener);
    }

    /**
     * A title and a field with its hint; as the long form, the confirm button (1) leaves closing
     * to the caller.
     */
    public static Dialog showEditDialog(Activity activity, String title, String hint, String left, String right, int backgroundRes,
                                        DialogClickListener listener, DialogAddTextChangedListener textListener) {
        return showEditDialog(activity, title, hint, null, left, right, "", null, 0, 0, -1, -1, false, false, false, listener, textListener);
    }

    /**
     * A field with its text and hint; confirm closes the dialog and hands over the text.
     */
    public static Dialog showInputDialog(Activity activity, String title, String text, String hint, String left, String right,
                                         int hintColor, int textColor, boolean cancelable, DialogInputStringListener listener) {
        if (!usable(activity)) {
            return null;
        }
        EditText editText = input(activity, hint, text, -1, null);
        return showMessage(activity, title, null, editText, orDefault(left, "取消"), orDefault(right, "确定"), Gravity.CENTER, cancelable, true,
                (index, dialog) -> {
                    if (index == 1 && listener != null) {
                        listener.click(editText.getText().toString());
                    }
                });
    }

    /**
     * A comment field; send reports 1 with the text as the only parameter, closing reports 0.
     */
    public static Dialog showCommentInputDialog(Activity activity, String title, String text, int type, DialogParamClickListener listener) {
        if (!usable(activity)) {
            return null;
        }
        EditText editText = input(activity, "说点什么吧…", text, 500, null);
        editText.setMinLines(3);
        editText.setGravity(Gravity.TOP | Gravity.START);
        return showMessage(activity, title, null, editText, "取消", "发送", Gravity.CENTER, true, true, (index, dialog) -> {
            if (listener != null) {
                listener.click(index, dialog, index == 1 ? new Object[]{editText.getText().toString()} : new Object[0]);
            }
        });
    }

    public static Dialog showInputDialogByStyle(Activity activity, String title, String text, int type, DialogParamClickListener listener) {
        return showCommentInputDialog(activity, title, text, type, listener);
    }

    /**
     * A remark field; send reports 1 with the text.
     */
    public static Dialog showCommentDialog(Activity activity, DialogParamClickListener listener) {
        return showCommentInputDialog(activity, "", "", 0, listener);
    }

    /* ---------------- progress ---------------- */

    /**
     * A card with an upload bar (id seek_bar) the caller moves.
     */
    public static Dialog showProgressDialog(Activity activity, int progress) {
        if (!usable(activity)) {
            return null;
        }
        UpLoadingDialogView view = new UpLoadingDialogView(activity);
        view.seekBar.setProgress(progress);
        return showCard(activity, view, false);
    }

    public static Dialog showUploadingDialog(Activity activity, int progress) {
        return showProgressDialog(activity, progress);
    }

    public static Dialog showDialogWithTextSizes(Activity activity, int progress) {
        return showProgressDialog(activity, progress);
    }

    /**
     * A download card showing progress %; the retry button (1) is for a failed download.
     */
    public static Dialog showDownloadProgressDialog(Activity activity, String title, String content, String retry, int progress, DialogClickListener listener) {
        return showMessage(activity, title, content + "\n" + progress + "%", null, null, retry, Gravity.CENTER, false, true, of(listener));
    }

    /**
     * A spinner with a line of text (www.yishanxiang's LoadingDialog).
     */
    public static Dialog showLoadingDialog(Activity activity, String message, boolean cancelable) {
        if (!usable(activity)) {
            return null;
        }
        Dialog dialog = new www.yishanxiang.ui.component.LoadingDialog(activity, message);
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }

    public static Dialog showProgressCodeDialog(Activity activity, String message, boolean cancelable) {
        return showLoadingDialog(activity, message, cancelable);
    }

    /* ---------------- pictures ---------------- */

    private static ImageView picture(Activity activity, String url, int sizeDp, boolean round) {
        ImageView imageView = round ? new CircleImageView(activity) : new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(dp(sizeDp), dp(sizeDp)));
        if (!TextUtils.isEmpty(url)) {
            Glide.with(activity).load(url).into(imageView);
        }
        return imageView;
    }

    /**
     * The account's WeChat portrait above the message.
     */
    public static Dialog showWxBindingDialog(Activity activity, String message, String headUrl, String left, String right, DialogClickListener listener) {
        LinearLayout head = new LinearLayout(activity);
        head.setGravity(Gravity.CENTER);
        head.addView(picture(activity, headUrl, 56, true));
        return showMessage(activity, "", message, head, orDefault(left, "取消"), orDefault(right, "确定"), Gravity.CENTER, true, true, of(listener));
    }

    public static Dialog showAvatarDialog(Activity activity, String message, String headUrl, String left, String right, DialogClickListener listener) {
        return showWxBindingDialog(activity, message, headUrl, left, right, listener);
    }

    /**
     * A QR code image (from its address) with the text over it, to screenshot and scan.
     */
    public static Dialog showJoinClassQrDialog(Activity activity, String title, String url, boolean remoteImage) {
        LinearLayout qr = new LinearLayout(activity);
        qr.setGravity(Gravity.CENTER);
        qr.addView(picture(activity, url, 200, false));
        return showMessage(activity, title, null, qr, null, "关闭", Gravity.CENTER, true, true, null);
    }

    public static Dialog showQrCodeDialog(Activity activity, String title, String url, boolean remoteImage) {
        return showJoinClassQrDialog(activity, title, url, remoteImage);
    }

    /**
     * The sharing card (title, text and QR code) with the share targets: 1 WeChat, 2 Moments, 3 QQ,
     * 4 QZone, 5 save; each reports the card view as the parameter. Closing reports 0.
     */
    public static Dialog showQrShareDialog(Activity activity, String url, String title, String qrContent, String text, String qrTitle, String qrImage,
                                           List<String> tags, String qrLabel, String shareTag, DialogParamClickListener listener) {
        if (!usable(activity)) {
            return null;
        }
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        LinearLayout card = new LinearLayout(activity);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        card.setBackgroundColor(Color.WHITE);
        TextView textTv = new TextView(activity);
        textTv.setText(orDefault(text, title));
        textTv.setTextColor(TEXT_DARK);
        card.addView(textTv);
        ImageView qrView = new ImageView(activity);
        Bitmap qrBitmap = TextUtils.isEmpty(qrContent) ? null : com.galnovo.zxing.encoding.QrBitmapEncoder.createQrCodeBitmap(qrContent, dp(160), dp(160), null);
        if (qrBitmap != null) {
            qrView.setImageBitmap(qrBitmap);
        } else if (!TextUtils.isEmpty(qrImage)) {
            Glide.with(activity).load(qrImage).into(qrView);
        }
        card.addView(qrView, new LinearLayout.LayoutParams(dp(160), dp(160)));
        content.addView(card);
        LinearLayout targets = new LinearLayout(activity);
        String[] names = {"微信", "朋友圈", "QQ", "QQ空间", "保存"};
        final Dialog[] holder = new Dialog[1];
        for (int i = 0; i < names.length; i++) {
            final int position = i + 1;
            TextView target = new TextView(activity);
            target.setText(names[i]);
            target.setTextSize(12);
            target.setGravity(Gravity.CENTER);
            target.setPadding(0, dp(12), 0, dp(12));
            target.setOnClickListener(v -> {
                if (listener != null) {
                    listener.click(position, holder[0], card);
                }
                holder[0].dismiss();
            });
            targets.addView(target, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        content.addView(targets);
        holder[0] = showMessage(activity, qrTitle, null, content, null, "取消", Gravity.CENTER, true, true, (index, dialog) -> {
            if (listener != null) {
                listener.click(0, dialog);
            }
        });
        return holder[0];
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
        Dialog dialog = showView(activity, view, Gravity.FILL, false);
        View.OnClickListener close = v -> {
            dialog.dismiss();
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
        return showMessage(activity, "安全验证", "请确认是您本人操作", null, "取消", "确认", Gravity.CENTER, true, true, (index, dialog) -> {
            if (index == 1 && listener != null) {
                listener.click(index, dialog, "", "");
            }
        });
    }

    public static Dialog showVerifyDialog(Activity activity, DialogWebClickListener listener) {
        return showCaptchaDialog(activity, listener);
    }

    /* ---------------- pickers ---------------- */

    private static EvaluaFamilyInfoTypeSelectBean.DataBean label(String text) {
        EvaluaFamilyInfoTypeSelectBean.DataBean bean = new EvaluaFamilyInfoTypeSelectBean.DataBean();
        bean.setDictLabel(text);
        return bean;
    }

    /**
     * A date picker (year, month and day; up to today when pastOnly); the picked date reaches the
     * listener as a label "yyyy-MM-dd".
     */
    public static TimePickerView createTimePicker(Activity activity, boolean pastOnly, boolean isDialog, IEvaluaSelectFamilyInfoTypeClickListener listener) {
        TimePickerBuilder builder = new TimePickerBuilder(activity, (date, view) -> {
            if (listener != null) {
                listener.onAdapterItemClick(0, view, label(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date)));
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).isDialog(isDialog);
        if (pastOnly) {
            Calendar start = Calendar.getInstance();
            start.set(1900, Calendar.JANUARY, 1);
            builder.setRangDate(start, Calendar.getInstance());
        }
        return builder.build();
    }

    public static TimePickerView showTimePicker(Activity activity, boolean pastOnly, IEvaluaSelectFamilyInfoTypeClickListener listener) {
        return createTimePicker(activity, pastOnly, false, listener);
    }

    /**
     * One wheel of the given items; the picked item reaches the listener as its label and position.
     */
    public static OptionsPickerView createOptionsPicker(Activity activity, List<String> items, boolean isDialog, IEvaluaSelectFamilyInfoTypeClickListener listener) {
        OptionsPickerView picker = new OptionsPickerBuilder(activity, (options1, options2, options3, view) -> {
            if (listener != null && options1 >= 0 && options1 < items.size()) {
                listener.onAdapterItemClick(options1, view, label(items.get(options1)));
            }
        }).build();
        picker.setPicker(items);
        return picker;
    }

    /* ---------------- choosing from a list ---------------- */

    /**
     * One row per text; a tap closes the dialog and reports the row and its position.
     */
    private interface OnRow {
        void click(View row, int position, Dialog dialog);
    }

    private static Dialog showRows(Activity activity, String title, List<String> texts, int selected, OnRow onRow, DialogClickListener onClose) {
        if (!usable(activity)) {
            return null;
        }
        LinearLayout rows = new LinearLayout(activity);
        rows.setOrientation(LinearLayout.VERTICAL);
        final Dialog[] holder = new Dialog[1];
        for (int i = 0; i < texts.size(); i++) {
            final int position = i;
            TextView row = new TextView(activity);
            row.setText(texts.get(i));
            row.setTextSize(16);
            row.setTextColor(i == selected ? ACCENT : TEXT_DARK);
            row.setGravity(Gravity.CENTER);
            row.setPadding(0, dp(12), 0, dp(12));
            row.setOnClickListener(v -> {
                holder[0].dismiss();
                onRow.click(v, position, holder[0]);
            });
            rows.addView(row);
        }
        holder[0] = showMessage(activity, title, null, rows, null, "取消", Gravity.CENTER, true, true, of(onClose));
        return holder[0];
    }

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
     * The family information items under "efitsBean" in EvaluaFamilyInfoTypeView's list
     * (MyEvaluaFamilyInfoTypeListAdapter); as showOptPlanTypeDialog.
     */
    public static Dialog showFamilyInfoTypeDialog(Activity activity, String title, Bundle bundle, IEvaluaSelectFamilyInfoTypeClickListener listener) {
        EvaluaFamilyInfoTypeSelectBean bean = (EvaluaFamilyInfoTypeSelectBean) bundle.getSerializable("efitsBean");
        EvaluaFamilyInfoTypeView view = new EvaluaFamilyInfoTypeView(activity);
        view.title.setText(title);
        MyEvaluaFamilyInfoTypeListAdapter adapter = new MyEvaluaFamilyInfoTypeListAdapter(0);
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
        if (!usable(activity)) {
            return null;
        }
        MarriageView view = new MarriageView(activity);
        if (bundle.containsKey(MarriageView.MARRIAGE_OR_TITLE_TEXT)) {
            view.titleTv.setText(bundle.getString(MarriageView.MARRIAGE_OR_TITLE_TEXT));
        }
        view.marriedNoGestTv.setText(bundle.getString(MarriageView.MARRIED_NO_GESTATE_TEXT, view.marriedNoGestTv.getText().toString()));
        view.marriedTv.setText(bundle.getString(MarriageView.MARRIED_OR_MAN_TEXT, view.marriedTv.getText().toString()));
        view.spinsterhoodTv.setText(bundle.getString(MarriageView.SPINSTERHOOD_OR_WOMAN_TEXT, view.spinsterhoodTv.getText().toString()));
        final Dialog[] holder = new Dialog[1];
        view.setiMarriageOnClickListener((v, position) -> {
            holder[0].dismiss();
            if (listener != null) {
                listener.marriageOnClick(v, position);
            }
        });
        holder[0] = showCard(activity, view, true);
        return holder[0];
    }

    public static Dialog showMarriageDialog2(Activity activity, Bundle bundle, MarriageView.IMarriageOnClickListener listener) {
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
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                view.baseNoDataView.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
        adapter.setOnItemClickListener((a, v, position) -> listener.onAdapterItemClick(position, v, adapter.getItem(position)));
        view.recyclerView.setAdapter(adapter);
        adapter.setList(bean == null || bean.getData() == null ? null : bean.getData().getRows());
        adapter.setCheckedPosition(selected);
        View.OnClickListener button = v -> listener.onBtnClick(v, view.seekTv.getText().toString().trim());
        view.seekIv.setOnClickListener(button);
        view.searchText.setOnClickListener(button);
        view.seekTv.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            button.onClick(v);
            return true;
        });
        view.refreshLayout.setOnRefreshListener(layout -> {
            listener.onRefresh(view.seekTv.getText().toString().trim(), layout, view.recyclerView, view.baseNoDataView);
            layout.finishRefresh();
        });
        view.refreshLayout.setOnLoadMoreListener(layout -> {
            listener.onLoadMore(view.seekTv.getText().toString().trim(), layout, view.recyclerView, view.baseNoDataView);
            layout.finishLoadMore();
        });
        Dialog dialog = showView(activity, view, Gravity.FILL, true);
        view.titleClose.setOnClickListener(v -> {
            dialog.dismiss();
            button.onClick(v);
        });
        return dialog;
    }

    private static List<String> labels(List<LableDictionBean.DataBean> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (LableDictionBean.DataBean item : items) {
                texts.add(item.getDictLabel());
            }
        }
        return texts;
    }

    /**
     * A position to apply for and a reason: confirm reports 1 with the chosen item and the reason
     * text as parameters.
     */
    public static Dialog showApplyTeachingDialog(Activity activity, String title, List<LableDictionBean.DataBean> items, String type, YbDoctorFbDialogClickListener listener) {
        if (!usable(activity)) {
            return null;
        }
        List<String> texts = labels(items);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        final int[] chosen = {texts.isEmpty() ? -1 : 0};
        List<TextView> rows = new ArrayList<>();
        for (int i = 0; i < texts.size(); i++) {
            final int position = i;
            TextView row = new TextView(activity);
            row.setText(texts.get(i));
            row.setTextSize(15);
            row.setPadding(0, dp(8), 0, dp(8));
            row.setTextColor(i == 0 ? ACCENT : TEXT_DARK);
            row.setOnClickListener(v -> {
                chosen[0] = position;
                for (int j = 0; j < rows.size(); j++) {
                    rows.get(j).setTextColor(j == position ? ACCENT : TEXT_DARK);
                }
            });
            rows.add(row);
            content.addView(row);
        }
        EditText reason = input(activity, "请输入申请理由", "", 200, null);
        content.addView(reason);
        return showMessage(activity, title, null, content, "取消", "提交", Gravity.CENTER, true, true, (index, dialog) -> {
            if (index == 1 && listener != null) {
                listener.click(index, dialog, chosen[0] < 0 ? null : items.get(chosen[0]), reason.getText().toString());
            }
        });
    }

    public static Dialog showLabelSelectDialog(Activity activity, String title, List<LableDictionBean.DataBean> items, String type, YbDoctorFbDialogClickListener listener) {
        return showApplyTeachingDialog(activity, title, items, type, listener);
    }

    public static Dialog showPostSelectDialog(Activity activity, String title, List<LableDictionBean.DataBean> items, String type, YbDoctorFbDialogClickListener listener) {
        return showApplyTeachingDialog(activity, title, items, type, listener);
    }

    /**
     * Feedback on an answer: the reasons to tick and a text; submit reports 1 with the ticked
     * reasons (a list) and the text.
     */
    public static Dialog showFeedbackDialog(Activity activity, String title, List<com.pridavan.dyzx.ydoctorai.bean.other.ChatIssueLabelListModel> reasons, YbDoctorFbDialogClickListener listener) {
        if (!usable(activity)) {
            return null;
        }
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        List<com.pridavan.dyzx.ydoctorai.bean.other.ChatIssueLabelListModel> ticked = new ArrayList<>();
        if (reasons != null) {
            for (com.pridavan.dyzx.ydoctorai.bean.other.ChatIssueLabelListModel reason : reasons) {
                TextView row = new TextView(activity);
                row.setText(reason.getName());
                row.setTextSize(15);
                row.setTextColor(TEXT_DARK);
                row.setPadding(0, dp(8), 0, dp(8));
                row.setOnClickListener(v -> {
                    if (ticked.remove(reason)) {
                        row.setTextColor(TEXT_DARK);
                    } else {
                        ticked.add(reason);
                        row.setTextColor(ACCENT);
                    }
                });
                content.addView(row);
            }
        }
        EditText text = input(activity, "请输入反馈内容", "", 200, null);
        content.addView(text);
        return showMessage(activity, title, null, content, "取消", "提交", Gravity.CENTER, true, true, (index, dialog) -> {
            if (index == 1 && listener != null) {
                listener.click(index, dialog, ticked, text.getText().toString());
            }
        });
    }

    /**
     * The emergency contact among the members; saving reports 1 with the chosen member's id.
     */
    public static Dialog showEmergencyContactDialog(Activity activity, List<FamilyMemberListBean.DataBean.RowsBean> rows, int backgroundRes, int closeRes,
                                                    int textColor, DialogUrgentClickListener listener) {
        List<String> texts = new ArrayList<>();
        int selected = -1;
        for (int i = 0; i < rows.size(); i++) {
            texts.add(rows.get(i).getStudentName());
            if ("1".equals(rows.get(i).getIsEmergencyContact())) {
                selected = i;
            }
        }
        return showRows(activity, "设置紧急联系人", texts, selected, (row, position, dialog) -> {
            if (listener != null) {
                listener.click(1, dialog, rows.get(position).getStudentId());
            }
        }, (index, dialog) -> {
            if (listener != null) {
                listener.click(0, dialog, "");
            }
        });
    }

    public static Dialog showUrgentContactDialog(Activity activity, List<FamilyMemberListBean.DataBean.RowsBean> rows, int backgroundRes, int closeRes,
                                                 int textColor, DialogUrgentClickListener listener) {
        return showEmergencyContactDialog(activity, rows, backgroundRes, closeRes, textColor, listener);
    }

    /**
     * The cards offered for resale (their names and counts); 1 goes on to resell them.
     */
    public static Dialog showCardResellDialog(Activity activity, CardResellHomeDialogBean bean, DialogClickListener listener) {
        StringBuilder text = new StringBuilder();
        if (bean.getData() != null && bean.getData().getShowList() != null) {
            for (CardResellHomeDialogBean.DataBean.ShowListBean item : bean.getData().getShowList()) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(orDefault(item.getStudent_name(), "")).append(' ').append(orDefault(item.getCard_name(), ""))
                        .append(" ×").append(orDefault(item.getCount(), "0"));
            }
        }
        return showMessage(activity, "卡券转售", text, null, "取消", "去转售", Gravity.START, true, true, of(listener));
    }

    /**
     * What a system permission is used for, and how to switch it.
     */
    public static Dialog showSysPermiDialog(Activity activity, SysPermiDetailListBean bean, DialogClickListener listener) {
        String content = orDefault(bean.getPermUseIntrod(), "") + (TextUtils.isEmpty(bean.getPermSwitchExp()) ? "" : "\n\n" + bean.getPermSwitchExp());
        return showMessage(activity, bean.getUseName(), content, null, null, "我知道了", Gravity.START, true, true, of(listener));
    }

    /**
     * The collected items of one kind of personal information, one per line ("name": value).
     */
    public static Dialog c0(Activity activity, List<Map<String, Object>> rows, String type) {
        StringBuilder text = new StringBuilder();
        for (Map<String, Object> row : rows) {
            for (Map.Entry<String, Object> entry : row.entrySet()) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(entry.getKey()).append("：").append(entry.getValue());
            }
        }
        return showMessage(activity, type, text, null, null, "关闭", Gravity.START, true, true, null);
    }

    /**
     * The time range to filter by: a tap reports the row and its index (0 the last week, 1 the last
     * month, 2 the last three months, 3 the last year).
     */
    public static Dialog d0(Activity activity, Bundle bundle, ISelfInfoGiDialogClickListener listener) {
        List<String> texts = new ArrayList<>();
        texts.add("近一周");
        texts.add("近一个月");
        texts.add("近三个月");
        texts.add("近一年");
        return showRows(activity, "筛选", texts, -1, (row, position, dialog) -> listener.tabSelectOnClick(row, position), null);
    }

    /**
     * Share targets for a card of the given texts ("title", "content", "name"): 1 WeChat,
     * 2 Moments, 3 QQ, 4 QZone, 5 save, each with the card view as the parameter; closing reports 0.
     */
    public static Dialog showShareDialog(Activity activity, Map<String, String> info, DialogParamClickListener listener) {
        if (!usable(activity)) {
            return null;
        }
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        LinearLayout card = new LinearLayout(activity);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundColor(Color.WHITE);
        for (String key : new String[]{"title", "content", "name"}) {
            if (!TextUtils.isEmpty(info.get(key))) {
                TextView line = new TextView(activity);
                line.setText(info.get(key));
                line.setTextColor(TEXT_DARK);
                card.addView(line);
            }
        }
        content.addView(card);
        LinearLayout targets = new LinearLayout(activity);
        String[] names = {"微信", "朋友圈", "QQ", "QQ空间", "保存"};
        final Dialog[] holder = new Dialog[1];
        for (int i = 0; i < names.length; i++) {
            final int position = i + 1;
            TextView target = new TextView(activity);
            target.setText(names[i]);
            target.setTextSize(12);
            target.setGravity(Gravity.CENTER);
            target.setPadding(0, dp(12), 0, dp(12));
            target.setOnClickListener(v -> {
                if (listener != null) {
                    listener.click(position, holder[0], card);
                }
                holder[0].dismiss();
            });
            targets.addView(target, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        content.addView(targets);
        holder[0] = showMessage(activity, "分享", null, content, null, "取消", Gravity.CENTER, true, true, (index, dialog) -> {
            if (listener != null) {
                listener.click(0, dialog);
            }
        });
        return holder[0];
    }

    /**
     * The goods of a live broadcast ("goodsList" in the bundle, if any); a tap reports 1 with the
     * row's text.
     */
    public static Dialog showShoppingCartDialog(Activity activity, Bundle bundle, DialogParamClickListener listener) {
        List<String> texts = bundle.getStringArrayList("goodsList");
        return showRows(activity, "直播商品", texts == null ? new ArrayList<>() : texts, -1,
                (row, position, dialog) -> {
                    if (listener != null) {
                        listener.click(1, dialog, ((TextView) row).getText().toString());
                    }
                }, null);
    }

    /**
     * The check-in card: the task, the day and date, the saying, and the invitation; sharing
     * reports 1 with the card view, closing 0.
     */
    public static Dialog showSignDialog(Activity activity, String task, String day, String date, String saying, String extra, int closeRes,
                                        String url, String inviteCode, String postContent, DialogParamClickListener listener) {
        if (!usable(activity)) {
            return null;
        }
        LinearLayout card = new LinearLayout(activity);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        card.setBackgroundColor(Color.WHITE);
        for (String line : new String[]{day, date, saying, task, TextUtils.isEmpty(inviteCode) ? "" : "邀请码：" + inviteCode}) {
            if (!TextUtils.isEmpty(line)) {
                TextView textView = new TextView(activity);
                textView.setText(line);
                textView.setTextColor(TEXT_DARK);
                textView.setGravity(Gravity.CENTER);
                card.addView(textView);
            }
        }
        return showMessage(activity, "", null, card, "关闭", "分享", Gravity.CENTER, true, true, (index, dialog) -> {
            if (listener != null) {
                listener.click(index, dialog, card);
            }
        });
    }
}
