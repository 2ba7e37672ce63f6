// Stand-in for Broccoli (me.samlss.broccoli, not served by Maven Central): only the members this app
// calls. While shown, each placeholder view is covered by a grey rounded block drawn as its
// foreground; the view's own text, image and background stay untouched and come back unchanged.
package me.samlss.broccoli;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Broccoli {
    private static final int PLACEHOLDER_COLOR = 0xFFDDDDDD;

    private final List<View> views = new ArrayList<>();
    /** The foreground each shown view had before show(); a view is shown while it has a key here. */
    private final Map<View, Drawable> savedForegrounds = new HashMap<>();

    public Broccoli addPlaceholders(View... placeholders) {
        if (placeholders != null) {
            for (View view : placeholders) {
                if (view != null && !views.contains(view)) {
                    views.add(view);
                }
            }
        }
        return this;
    }

    public Broccoli addPlaceholders(ViewGroup parent, int... viewIds) {
        if (parent != null && viewIds != null) {
            for (int id : viewIds) {
                View view = parent.findViewById(id);
                addPlaceholders(new View[]{view});
            }
        }
        return this;
    }

    public void show() {
        for (View view : views) {
            if (savedForegrounds.containsKey(view)) {
                continue;
            }
            savedForegrounds.put(view, view.getForeground());
            GradientDrawable block = new GradientDrawable();
            block.setColor(PLACEHOLDER_COLOR);
            block.setCornerRadius(4 * view.getResources().getDisplayMetrics().density);
            view.setForeground(block);
        }
    }

    /** Takes the placeholders off the views; the views stay registered, so show() can cover them again. */
    public void clearAllPlaceholders() {
        for (Map.Entry<View, Drawable> entry : savedForegrounds.entrySet()) {
            entry.getKey().setForeground(entry.getValue());
        }
        savedForegrounds.clear();
    }

    /** Takes the placeholders off the views and forgets the views. */
    public void removeAllPlaceholders() {
        clearAllPlaceholders();
        views.clear();
    }
}
