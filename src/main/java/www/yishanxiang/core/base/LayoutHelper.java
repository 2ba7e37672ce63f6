/*
 * Static factories for LinearLayout, FrameLayout, RelativeLayout and ConstraintLayout params, most
 * of which pass their arguments straight to LayoutParamsUtils. Only the gravity frame variant, the
 * scroll variants and the circle-constraint variant compute anything here, through getSize or
 * AndroidUtilities.dp. Overloads differ only in the count and types of their parameters, so
 * whether a call passes int or float arguments decides which one runs.
 */
package www.yishanxiang.core.base;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pridavan.dyzx.base.LayoutParamsUtils;

import www.yishanxiang.utils.AndroidUtilities;

/**
 * Builds layout params for views made in code. Widths, heights and margins are in dp; a negative
 * size (MATCH_PARENT, WRAP_CONTENT) is kept as it is. The current generation keeps the same
 * factories in LayoutParamsUtils, which these hand on to.
 */
public class LayoutHelper {

    public static final int MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT;
    public static final int WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT;

    /**
     * Negative values pass through unchanged so that MATCH_PARENT (-1) and WRAP_CONTENT (-2)
     * survive. Every other value, including 0, is converted by AndroidUtilities.dp.
     */
    private static int getSize(float size) {
        return (int) (size < 0 ? size : AndroidUtilities.dp(size));
    }

    public static LinearLayout.LayoutParams createLinear(int width, int height) {
        return LayoutParamsUtils.linearLayoutParams(width, height);
    }

    /**
     * The type of the third argument picks the overload: createLinear(MATCH_PARENT, 48, 1f) takes
     * the weight variant, while an int such as a Gravity constant takes the gravity variant.
     */
    public static LinearLayout.LayoutParams createLinear(int width, int height, float weight) {
        return LayoutParamsUtils.linearLayoutParamsWithWeight(width, height, weight);
    }

    public static LinearLayout.LayoutParams createLinear(int width, int height, int gravity) {
        return LayoutParamsUtils.linearLayoutParamsGravity(width, height, gravity);
    }

    public static LinearLayout.LayoutParams createLinear(int width, int height, float weight, int gravity) {
        return LayoutParamsUtils.linearLayoutParamsWithWeightAndGravity(width, height, weight, gravity);
    }

    /**
     * The margins here are floats, but they are ints in the weight and gravity variants below. Six
     * int arguments still land here through widening.
     */
    public static LinearLayout.LayoutParams createLinear(int width, int height, float leftMargin, float topMargin, float rightMargin, float bottomMargin) {
        return LayoutParamsUtils.linearLayoutParamsWithMargins(width, height, leftMargin, topMargin, rightMargin, bottomMargin);
    }

    public static LinearLayout.LayoutParams createLinear(int width, int height, float weight, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        return LayoutParamsUtils.linearLayoutParamsWithWeightAndMargins(width, height, weight, leftMargin, topMargin, rightMargin, bottomMargin);
    }

    /**
     * With seven int arguments Java picks this gravity overload over the weight one, because int
     * is more specific than float. To reach the weight variant, pass the weight as a float
     * literal.
     */
    public static LinearLayout.LayoutParams createLinear(int width, int height, int gravity, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        return LayoutParamsUtils.linearLayoutParamsGravityAndMargins(width, height, gravity, leftMargin, topMargin, rightMargin, bottomMargin);
    }

    public static LinearLayout.LayoutParams createLinear(int width, int height, float weight, int gravity, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        return LayoutParamsUtils.linearLayoutParamsWithWeightGravityAndMargins(width, height, weight, gravity, leftMargin, topMargin, rightMargin, bottomMargin);
    }

    /**
     * The height is a float while the width is an int; conversion is left to LayoutParamsUtils.
     */
    public static FrameLayout.LayoutParams createFrame(int width, float height) {
        return LayoutParamsUtils.frameLayoutParams(width, height);
    }

    /**
     * Converts here through getSize instead of delegating. For example, createFrame(MATCH_PARENT,
     * 48, Gravity.BOTTOM) keeps -1 as the width and converts 48 from dp.
     */
    public static FrameLayout.LayoutParams createFrame(int width, float height, int gravity) {
        return new FrameLayout.LayoutParams(getSize(width), getSize(height), gravity);
    }

    public static FrameLayout.LayoutParams createFrame(int width, float height, float leftMargin, float topMargin, float rightMargin, float bottomMargin) {
        return LayoutParamsUtils.frameLayoutParamsWithMargins(width, height, leftMargin, topMargin, rightMargin, bottomMargin);
    }

    public static FrameLayout.LayoutParams createFrame(int width, float height, int gravity, float leftMargin, float topMargin, float rightMargin, float bottomMargin) {
        return LayoutParamsUtils.frameLayoutParamsWithGravityAndMargins(width, height, gravity, leftMargin, topMargin, rightMargin, bottomMargin);
    }

    /**
     * Scroll containers take FrameLayout params, since ScrollView and HorizontalScrollView both
     * extend FrameLayout. Both sizes go through getSize.
     */
    public static FrameLayout.LayoutParams createScroll(int width, int height) {
        return new FrameLayout.LayoutParams(getSize(width), getSize(height));
    }

    public static FrameLayout.LayoutParams createScroll(int width, int height, int gravity) {
        return new FrameLayout.LayoutParams(getSize(width), getSize(height), gravity);
    }

    /**
     * Alias of createScroll(width, height), and so is createHorizontalScroll below; all three
     * return the same kind of params.
     */
    public static FrameLayout.LayoutParams scrollLayout(int width, int height) {
        return createScroll(width, height);
    }

    public static FrameLayout.LayoutParams createHorizontalScroll(int width, int height) {
        return createScroll(width, height);
    }

    public static RelativeLayout.LayoutParams createRelative(int width, int height) {
        return LayoutParamsUtils.relativeLayoutParamsSize(width, height);
    }

    public static RelativeLayout.LayoutParams createRelative(int width, int height, int alignParent) {
        // Three int arguments select this overload, and the third value is passed on unchanged as
        // alignParent.
        return LayoutParamsUtils.relativeLayoutParamsWithRuleValue(width, height, alignParent);
    }

    public static RelativeLayout.LayoutParams createRelative(int width, int height, int alignRelative, int anchorRelative) {
        return LayoutParamsUtils.relativeLayoutParamsWithRulePair(width, height, alignRelative, anchorRelative);
    }

    public static RelativeLayout.LayoutParams createRelative(int width, int height, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        return LayoutParamsUtils.relativeLayoutParamsWithMargins(width, height, leftMargin, topMargin, rightMargin, bottomMargin);
    }

    /**
     * Seven int arguments select this overload and eight select the one below. The argument count
     * alone decides whether the trailing values are read as one rule or as a rule and an anchor.
     */
    public static RelativeLayout.LayoutParams createRelative(int width, int height, int leftMargin, int topMargin, int rightMargin, int bottomMargin, int alignParent) {
        return LayoutParamsUtils.relativeLayoutParamsWithRuleAndMargins(width, height, leftMargin, topMargin, rightMargin, bottomMargin, alignParent);
    }

    public static RelativeLayout.LayoutParams createRelative(int width, int height, int leftMargin, int topMargin, int rightMargin, int bottomMargin, int alignRelative, int anchorRelative) {
        return LayoutParamsUtils.relativeLayoutParamsWithRule(width, height, leftMargin, topMargin, rightMargin, bottomMargin, alignRelative, anchorRelative);
    }

    public static ConstraintLayout.LayoutParams createConstraint(int width, int height) {
        return LayoutParamsUtils.constraintLayoutParams(width, height);
    }

    /**
     * Places the view on a circle around another view: circleId is that view's id, circleRadius is
     * in pixels and circleAngle in degrees.
     */
    public static ConstraintLayout.LayoutParams createConstraint(int width, int height, int leftMargin, int topMargin, int rightMargin, int bottomMargin, int circleId, int circleRadius, float circleAngle) {
        // The base params come from createConstraint(width, height), so width and height follow
        // whatever conversion LayoutParamsUtils applies.
        ConstraintLayout.LayoutParams params = createConstraint(width, height);
        // Margins are converted from dp here, but circleRadius below is not. A radius given in dp
        // must be converted by the caller.
        params.setMargins(AndroidUtilities.dp(leftMargin), AndroidUtilities.dp(topMargin), AndroidUtilities.dp(rightMargin), AndroidUtilities.dp(bottomMargin));
        params.circleConstraint = circleId;
        params.circleRadius = circleRadius;
        params.circleAngle = circleAngle;
        return params;
    }
}
