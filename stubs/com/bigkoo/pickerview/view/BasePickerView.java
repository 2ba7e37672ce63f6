// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by Maven Central): only the
// members this app calls. The wheels are the platform NumberPicker.
// The frame both pickers share: a title bar (cancel, title, confirm) above a row of wheels, shown
// at the bottom of the activity's content, or in a Dialog when the options ask for one.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected final Context context;
    /** The title bar and the wheels. */
    protected final LinearLayout pickerLayout;
    protected final LinearLayout wheelsLayout;
    /** Holds pickerLayout: inside the dim overlay, or as the dialog's container. */
    private final FrameLayout contentContainer;
    private ViewGroup rootView;
    private Dialog mDialog;
    /** The view passed to show(View), handed back to the listener. */
    protected View clickView;
    private boolean showing;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        context = options.context;
        float density = context.getResources().getDisplayMetrics().density;

        pickerLayout = new LinearLayout(context);
        pickerLayout.setOrientation(LinearLayout.VERTICAL);
        pickerLayout.setBackgroundColor(options.bgColorWheel);
        pickerLayout.setClickable(true);

        RelativeLayout titleBar = new RelativeLayout(context);
        titleBar.setBackgroundColor(options.bgColorTitle);
        int barPadding = (int) (10 * density);
        TextView cancel = titleButton(options.textContentCancel, options.textColorCancel, barPadding);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(-2, -1);
        cancelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        titleBar.addView(cancel, cancelParams);
        TextView confirm = titleButton(options.textContentConfirm, options.textColorConfirm, barPadding);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        });
        RelativeLayout.LayoutParams confirmParams = new RelativeLayout.LayoutParams(-2, -1);
        confirmParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        titleBar.addView(confirm, confirmParams);
        TextView title = new TextView(context);
        title.setText(options.textContentTitle);
        title.setTextColor(options.textColorTitle);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeTitle);
        title.setGravity(Gravity.CENTER);
        title.setSingleLine(true);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(-2, -1);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleBar.addView(title, titleParams);
        pickerLayout.addView(titleBar, new LinearLayout.LayoutParams(-1, (int) (44 * density)));

        View divider = new View(context);
        divider.setBackgroundColor(options.dividerColor);
        pickerLayout.addView(divider, new LinearLayout.LayoutParams(-1, Math.max(1, (int) (0.5f * density))));

        wheelsLayout = new LinearLayout(context);
        wheelsLayout.setOrientation(LinearLayout.HORIZONTAL);
        wheelsLayout.setGravity(Gravity.CENTER);
        wheelsLayout.setPadding(0, (int) (8 * density), 0, (int) (8 * density));
        pickerLayout.addView(wheelsLayout, new LinearLayout.LayoutParams(-1, -2));

        contentContainer = new FrameLayout(context);
        if (options.isDialog) {
            FrameLayout dialogView = new FrameLayout(context);
            FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(-1, -2, Gravity.CENTER);
            containerParams.leftMargin = (int) (30 * density);
            containerParams.rightMargin = (int) (30 * density);
            dialogView.addView(contentContainer, containerParams);
            contentContainer.addView(pickerLayout, new FrameLayout.LayoutParams(-1, -2));
            mDialog = new Dialog(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(dialogView);
            mDialog.setCancelable(options.cancelable);
            mDialog.setCanceledOnTouchOutside(options.cancelable);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    showing = false;
                }
            });
        } else {
            contentContainer.setBackgroundColor(0x60000000);
            contentContainer.addView(pickerLayout, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
            contentContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPickerOptions.cancelable) {
                        dismiss();
                    }
                }
            });
        }
    }

    private TextView titleButton(String text, int color, int padding) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeSubmitCancel);
        button.setGravity(Gravity.CENTER);
        button.setPadding(padding, 0, padding, 0);
        return button;
    }

    /** A wheel for the wheel row, styled from the options and sharing the row's width. */
    protected NumberPicker newWheel() {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        // Below Android 10 the option colour and size are not applied, because NumberPicker gained
        // setTextColor and setTextSize only in API 29. The library's own wheel takes them on every
        // version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextColor(mPickerOptions.textColorCenter);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    mPickerOptions.textSizeContent, context.getResources().getDisplayMetrics()));
        }
        wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, -2, 1f));
        return wheel;
    }

    /** Puts values on the wheel and selects index (clamped); an empty list shows one blank entry. */
    protected static void setWheelValues(NumberPicker wheel, String[] values, int index) {
        if (values.length == 0) {
            values = new String[]{""};
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        wheel.setValue(Math.max(0, Math.min(values.length - 1, index)));
    }

    public void show() {
        show(null);
    }

    /** Shows the picker; v comes back to the listener when the choice is confirmed. */
    public void show(View v) {
        clickView = v;
        if (showing) {
            return;
        }
        if (mDialog != null) {
            mDialog.show();
        } else {
            if (rootView == null && context instanceof Activity) {
                rootView = ((Activity) context).findViewById(android.R.id.content);
            }
            if (rootView == null) {
                return;
            }
            rootView.addView(contentContainer, new ViewGroup.LayoutParams(-1, -1));
        }
        showing = true;
    }

    public boolean isShowing() {
        return showing;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (mDialog != null) {
            mDialog.dismiss();
        } else if (rootView != null) {
            // The picker is removed at once. Android-PickerView slides it out with an animation
            // before removing it.
            rootView.removeView(contentContainer);
        }
    }

    /** The dialog when built with isDialog(true), else null. */
    public Dialog getDialog() {
        return mDialog;
    }

    /** The container inside the dialog whose first child is the picker itself. */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    /** Hands the current choice to the listener. */
    public abstract void returnData();
}
