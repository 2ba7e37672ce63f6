/*
 * Builds a two-button confirmation AlertDialog from a title, a message and two click listeners,
 * with the button labels taken from the cancel and confirm string resources; the helper holds no
 * state.
 */
package com.example.media.weight;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.example.media.R;

public class ConfirmDialogHelper {
    private ConfirmDialogHelper(){

    }

    /**
     * Each call returns a new object rather than a shared one, and since the class has no fields
     * any instance behaves the same.
     */
    public static ConfirmDialogHelper getInstance(){
        return new ConfirmDialogHelper();
    }

    public AlertDialog createConfirmDialog(@NonNull Context context, @NonNull String title, @NonNull String msg,
                                           @NonNull DialogInterface.OnClickListener negativeListener,
                                           @NonNull DialogInterface.OnClickListener positiveListener){
        // The dialog is only created, not shown; the caller must call show() on the result.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setNegativeButton(R.string.cancel,negativeListener)
                .setPositiveButton(R.string.confirm,positiveListener)
                .create();
    }

}
