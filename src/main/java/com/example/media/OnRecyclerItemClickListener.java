/*
 * Callback for a tap on a list item, given the tapped view and its adapter position.
 */
package com.example.media;

import android.view.View;

import androidx.annotation.NonNull;

public interface OnRecyclerItemClickListener {

    void onItemClick(@NonNull View view, int position);
}
