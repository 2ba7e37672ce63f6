/*
 * Static helpers that build common widgets in code, each returning a new view not yet attached to
 * a parent, with text size, color, typeface, background, single-line mode or layout manager
 * already set. The richer overloads first call the plain createTextView or createLinearLayout and
 * then add one setting, so a change to a base helper reaches every overload built on it. Callers
 * still add layout params and attach the view.
 */
package www.yishanxiang.core.base;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import www.yishanxiang.ui.component.CircleImageView;
import www.yishanxiang.ui.component.MRecyclerView;

/**
 * Creates the plain views screens build in code. Text sizes are in sp.
 */
public class ViewFactory {

    /**
     * Base for the other text-view helpers. textSize goes through setTextSize, so it is read in sp
     * and scaled by the user's font setting. textColor is a packed ARGB color int, not a resource
     * id.
     */
    public static TextView createTextView(Context context, float textSize, int textColor, Typeface typeface) {
        TextView textView = new TextView(context);
        textView.setTextSize(textSize);
        textView.setTextColor(textColor);
        textView.setTypeface(typeface);
        return textView;
    }

    /**
     * Same as the four-argument overload, then sets the background last; a null background leaves
     * the view with none.
     */
    public static TextView createTextView(Context context, float textSize, int textColor, Typeface typeface, Drawable background) {
        TextView textView = createTextView(context, textSize, textColor, typeface);
        textView.setBackground(background);
        return textView;
    }

    /**
     * One line of text, cut with an ellipsis at the end.
     */
    public static TextView createSingleTextView(Context context, float textSize, int textColor, Typeface typeface, CharSequence text) {
        TextView textView = createTextView(context, textSize, textColor, typeface);
        // Both settings are needed: setSingleLine keeps the text on one line, and setEllipsize END
        // ends any overflow in an ellipsis instead of clipping it.
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(text);
        return textView;
    }

    public static TextView createNoSingleLineTextView(Context context, float textSize, int textColor, Typeface typeface, CharSequence text) {
        TextView textView = createTextView(context, textSize, textColor, typeface);
        // Set to false explicitly, so the text wraps over as many lines as it needs.
        textView.setSingleLine(false);
        textView.setText(text);
        return textView;
    }

    /**
     * Applies the same four values as createTextView, but on a Button; background replaces the
     * button's default background.
     */
    public static Button createButton(Context context, float textSize, int textColor, Typeface typeface, Drawable background) {
        Button button = new Button(context);
        button.setTextSize(textSize);
        button.setTextColor(textColor);
        button.setTypeface(typeface);
        button.setBackground(background);
        return button;
    }

    /**
     * A one-line input without its own background.
     */
    public static EditText createSingleEditText(Context context, int hintColor, float textSize, int textColor, CharSequence hint) {
        EditText editText = new EditText(context);
        editText.setSingleLine(true);
        // Dropping the default background also drops the default underline, so any border must
        // come from the container.
        editText.setBackground(null);
        editText.setHintTextColor(hintColor);
        editText.setTextSize(textSize);
        editText.setTextColor(textColor);
        editText.setHint(hint);
        return editText;
    }

    public static ImageView createImageView(Context context, int resId) {
        ImageView imageView = new ImageView(context);
        // resId must be a drawable resource id.
        imageView.setImageResource(resId);
        return imageView;
    }

    public static CircleImageView createCircleImageView(Context context, int resId) {
        CircleImageView imageView = new CircleImageView(context);
        imageView.setImageResource(resId);
        return imageView;
    }

    public static LinearLayout createLinearLayout(Context context, int orientation) {
        LinearLayout layout = new LinearLayout(context);
        // orientation takes LinearLayout.HORIZONTAL or LinearLayout.VERTICAL.
        layout.setOrientation(orientation);
        return layout;
    }

    public static LinearLayout createLinearLayout(Context context, int orientation, int backgroundColor) {
        LinearLayout layout = createLinearLayout(context, orientation);
        layout.setBackgroundColor(backgroundColor);
        return layout;
    }

    /**
     * A recycler view with a linear layout manager of the given orientation.
     */
    public static MRecyclerView createLinearLayoutManagerRv(Context context, int orientation) {
        MRecyclerView recyclerView = new MRecyclerView(context);
        // The third argument, false, keeps items in normal order rather than reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, orientation, false));
        return recyclerView;
    }
}
