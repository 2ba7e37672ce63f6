/*
 * Makes a CoordinatorLayout child follow any AppBarLayout sibling. layoutDependsOn marks app bars
 * as dependencies, and on every change to one the child's vertical translation is set to the app
 * bar's current y.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class CustomBehavior extends CoordinatorLayout.Behavior {
    public CustomBehavior(Context context) {
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return dependency instanceof AppBarLayout;
    }
    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        // Example: an app bar scrolled up so its y is -120px moves the child up by 120px.
        child.setTranslationY(dependency.getY());
         // Returning true tells the CoordinatorLayout that the child's position changed.
         return true;
    }
    public CustomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
