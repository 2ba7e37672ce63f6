/*
 * Builds LayoutParams for LinearLayout, FrameLayout, RelativeLayout, ConstraintLayout and plain
 * ViewGroup children from sizes given in dp, converting them to pixels. Sizes pass through the
 * private dpToPx, which leaves negative values such as MATCH_PARENT (-1) and WRAP_CONTENT (-2)
 * untouched. Margins go straight to AndroidUtilities.dpToPxCeil instead. Every RelativeLayout
 * variant funnels into relativeLayoutParamsFull, where -1 means "no rule". The many short-named
 * methods only forward to the core builders, and each builder returns a new object that the caller
 * may change.
 */
package com.pridavan.dyzx.base;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pridavan.dyzx.utils.AndroidUtilities;

public class LayoutParamsUtils {

    /**
     * Despite the Px names, both values are treated as dp. For example, linearLayoutParams(-1, 48)
     * gives a MATCH_PARENT width and a height of dpToPxCeil(48).
     */
    public static LinearLayout.LayoutParams linearLayoutParams(int widthPx, int heightPx) {
        return new LinearLayout.LayoutParams(dpToPx(widthPx), dpToPx(heightPx));
    }

    /**
     * With weight 1 on two children, LinearLayout splits the leftover space between them equally.
     */
    public static LinearLayout.LayoutParams linearLayoutParamsWithWeight(int widthPx, int heightPx, float weight) {
        return new LinearLayout.LayoutParams(dpToPx(widthPx), dpToPx(heightPx), weight);
    }

    /**
     * This LinearLayout constructor has no gravity argument, so gravity is set on the field after
     * construction.
     */
    public static LinearLayout.LayoutParams linearLayoutParamsWithWeightAndGravity(int widthPx, int heightPx, float weight, int gravity) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dpToPx(widthPx), dpToPx(heightPx), weight);
        params.gravity = gravity;
        return params;
    }

    /**
     * Margins use dpToPxCeil directly, not dpToPx. A negative margin such as -4 dp is therefore
     * scaled like a positive one rather than passed through.
     */
    public static LinearLayout.LayoutParams linearLayoutParamsWithWeightAndMargins(int widthPx, int heightPx, float weight, int leftDp, int topDp, int rightDp, int bottomDp) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dpToPx(widthPx), dpToPx(heightPx), weight);
        params.setMargins(AndroidUtilities.dpToPxCeil(leftDp), AndroidUtilities.dpToPxCeil(topDp), AndroidUtilities.dpToPxCeil(rightDp), AndroidUtilities.dpToPxCeil(bottomDp));
        return params;
    }

    public static LinearLayout.LayoutParams linearLayoutParamsWithWeightGravityAndMargins(int widthPx, int heightPx, float weight, int gravity, int leftDp, int topDp, int rightDp, int bottomDp) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dpToPx(widthPx), dpToPx(heightPx), weight);
        params.setMargins(AndroidUtilities.dpToPxCeil(leftDp), AndroidUtilities.dpToPxCeil(topDp), AndroidUtilities.dpToPxCeil(rightDp), AndroidUtilities.dpToPxCeil(bottomDp));
        params.gravity = gravity;
        return params;
    }

    public static LinearLayout.LayoutParams linearLayoutParamsGravityAndMargins(int widthPx, int heightPx, int gravity, int leftDp, int topDp, int rightDp, int bottomDp) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dpToPx(widthPx), dpToPx(heightPx));
        params.setMargins(AndroidUtilities.dpToPxCeil(leftDp), AndroidUtilities.dpToPxCeil(topDp), AndroidUtilities.dpToPxCeil(rightDp), AndroidUtilities.dpToPxCeil(bottomDp));

        params.gravity = gravity;
        return params;
    }

    public static LinearLayout.LayoutParams linearLayoutParamsGravity(int widthPx, int heightPx, int gravity) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dpToPx(widthPx), dpToPx(heightPx));

        params.gravity = gravity;
        return params;
    }

    /**
     * Width is an int while the height and margins are floats, so fractional dp such as 0.5 can be
     * passed.
     */
    public static LinearLayout.LayoutParams linearLayoutParamsWithMargins(int width, float height, float marginLeft, float marginTop, float marginRight, float marginBottom) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dpToPx(width), dpToPx(height));
        layoutParams.setMargins(AndroidUtilities.dpToPxCeil(marginLeft), AndroidUtilities.dpToPxCeil(marginTop), AndroidUtilities.dpToPxCeil(marginRight), AndroidUtilities.dpToPxCeil(marginBottom));
        return layoutParams;
    }

    /**
     * The height is a float; frameLayoutParamsSize is the all-int form and gives the same result
     * for whole numbers.
     */
    public static FrameLayout.LayoutParams frameLayoutParams(int width, float height) {
        return new FrameLayout.LayoutParams(dpToPx(width), dpToPx(height));
    }

    public static FrameLayout.LayoutParams frameLayoutParamsWithMargins(int width, float height, float marginLeft, float marginTop, float marginRight, float marginBottom) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(dpToPx(width), dpToPx(height));
        layoutParams.setMargins(AndroidUtilities.dpToPxCeil(marginLeft), AndroidUtilities.dpToPxCeil(marginTop), AndroidUtilities.dpToPxCeil(marginRight), AndroidUtilities.dpToPxCeil(marginBottom));
        return layoutParams;
    }

    /**
     * Gravity is set through the FrameLayout constructor, and the margins are applied afterwards.
     */
    public static FrameLayout.LayoutParams frameLayoutParamsWithGravityAndMargins(int width, float height, int gravity, float marginLeft, float marginTop, float marginRight, float marginBottom) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(dpToPx(width), dpToPx(height), gravity);
        layoutParams.setMargins(AndroidUtilities.dpToPxCeil(marginLeft), AndroidUtilities.dpToPxCeil(marginTop), AndroidUtilities.dpToPxCeil(marginRight), AndroidUtilities.dpToPxCeil(marginBottom));
        return layoutParams;
    }

    public static FrameLayout.LayoutParams frameLayoutParamsWithGravity(int width, int height, int gravity) {
        return new FrameLayout.LayoutParams(dpToPx(width), dpToPx(height), gravity);
    }

    /**
     * No constraints are set; the caller adds them to the returned object.
     */
    public static ConstraintLayout.LayoutParams constraintLayoutParams(int width, int height) {
        return new ConstraintLayout.LayoutParams(dpToPx(width), dpToPx(height));
    }

    /**
     * Passes -1 as both rule and anchorRule, so only size and margins are applied.
     */
    public static RelativeLayout.LayoutParams relativeLayoutParams(float width, float height, int marginLeft, int marginTop, int marginRight, int marginBottom) {
        return relativeLayoutParamsFull(width, height, marginLeft, marginTop, marginRight, marginBottom, -1, -1, -1);
    }

    /**
     * Here the rule fills the anchorRule slot and is applied only with a non-negative anchorId.
     * For example, (RelativeLayout.BELOW, id) places the view under the view with that id.
     */
    public static RelativeLayout.LayoutParams relativeLayoutParamsWithRule(float width, float height, int marginLeft, int marginTop, int marginRight, int marginBottom, int rule, int anchorId) {
        return relativeLayoutParamsFull(width, height, marginLeft, marginTop, marginRight, marginBottom, -1, rule, anchorId);
    }

    /**
     * -1 in rule, or in anchorRule or anchorId, means "skip". Margins are converted with
     * dpToPxCeil and written into the four margin fields.
     */
    private static RelativeLayout.LayoutParams relativeLayoutParamsFull(float width, float height, int marginLeft, int marginTop, int marginRight, int marginBottom, int rule, int anchorRule, int anchorId) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dpToPx(width), dpToPx(height));

        // The test is >= 0 rather than > 0 because LEFT_OF is 0, a valid rule; any negative value
        // skips addRule.
        if (rule >= 0) {
            // start/end parent alignment is mapped to left/right
            if (rule == RelativeLayout.ALIGN_PARENT_RIGHT || rule == RelativeLayout.ALIGN_PARENT_END) {
                rule = RelativeLayout.ALIGN_PARENT_RIGHT;
            } else if (rule == RelativeLayout.ALIGN_PARENT_LEFT || rule == RelativeLayout.ALIGN_PARENT_START) {
                rule = RelativeLayout.ALIGN_PARENT_LEFT;
            }
            // The one-argument addRule sets the verb to RelativeLayout.TRUE, which suits
            // parent-alignment and centering rules that need no anchor.
            layoutParams.addRule(rule);
        }
        // Both values must be non-negative. The -1 anchorId that the short overloads pass leaves
        // the anchor rule out.
        if (anchorRule >= 0 && anchorId >= 0) {
            layoutParams.addRule(anchorRule, anchorId);
        }

        // Margins are set on the left and right fields rather than start and end, matching the
        // mapping of start/end rules to left/right above.
        layoutParams.topMargin = AndroidUtilities.dpToPxCeil(marginTop);
        layoutParams.bottomMargin = AndroidUtilities.dpToPxCeil(marginBottom);
        layoutParams.leftMargin = AndroidUtilities.dpToPxCeil(marginLeft);
        layoutParams.rightMargin = AndroidUtilities.dpToPxCeil(marginRight);
        return layoutParams;
    }

    /**
     * The int arguments widen to float and still pass through dpToPx, so they are dp like the
     * other overloads.
     */
    public static RelativeLayout.LayoutParams relativeLayoutParamsSize(int widthPx, int heightPx) {
        return relativeLayoutParamsFull(widthPx, heightPx, 0, 0, 0, 0, -1, -1, -1);
    }

    /**
     * The rule goes into the no-anchor slot, for example RelativeLayout.CENTER_IN_PARENT.
     */
    public static RelativeLayout.LayoutParams relativeLayoutParamsWithRuleValue(int widthPx, int heightPx, int rule) {
        return relativeLayoutParamsFull(widthPx, heightPx, 0, 0, 0, 0, rule, -1, -1);
    }

    /**
     * Pairs a rule with a sibling's id, for example RelativeLayout.RIGHT_OF.
     */
    public static RelativeLayout.LayoutParams relativeLayoutParamsWithRulePair(int widthPx, int heightPx, int anchorRule, int anchorId) {
        return relativeLayoutParamsFull(widthPx, heightPx, 0, 0, 0, 0, -1, anchorRule, anchorId);
    }

    public static RelativeLayout.LayoutParams relativeLayoutParamsWithMargins(int widthPx, int heightPx, int marginLeft, int marginTop, int marginRight, int marginBottom) {
        return relativeLayoutParamsFull(widthPx, heightPx, marginLeft, marginTop, marginRight, marginBottom, -1, -1, -1);
    }

    public static RelativeLayout.LayoutParams relativeLayoutParamsWithRuleAndMargins(int widthPx, int heightPx, int marginLeft, int marginTop, int marginRight, int marginBottom, int rule) {
        return relativeLayoutParamsFull(widthPx, heightPx, marginLeft, marginTop, marginRight, marginBottom, rule, -1, -1);
    }

    public static FrameLayout.LayoutParams frameLayoutParamsSize(int widthPx, int heightPx) {
        return new FrameLayout.LayoutParams(dpToPx(widthPx), dpToPx(heightPx));
    }

    // Other names of the methods above, as the views call them: sizes and margins in dp, so
    // "linearParams" is linearLayoutParams, "frameParamsWithMargins" is
    // frameLayoutParamsWithGravityAndMargins (gravity before the margins), and so on.
    public static LinearLayout.LayoutParams LinearLayoutParams(int w, int h) {
        return linearLayoutParams(w, h);
    }

    public static LinearLayout.LayoutParams linearLayoutParamsSize(int w, int h) {
        return linearLayoutParams(w, h);
    }

    public static LinearLayout.LayoutParams linearParams(int w, int h) {
        return linearLayoutParams(w, h);
    }

    public static LinearLayout.LayoutParams createLinear(int w, int h) {
        return linearLayoutParams(w, h);
    }

    public static LinearLayout.LayoutParams LinearLayoutParamsGravity(int w, int h, int gravity) {
        // The next four methods all produce linearLayoutParamsGravity: the size is in dp and
        // gravity is set on the field.
        return linearLayoutParamsGravity(w, h, gravity);
    }

    public static LinearLayout.LayoutParams linearGravity(int w, int h, int gravity) {
        return linearLayoutParamsGravity(w, h, gravity);
    }

    public static LinearLayout.LayoutParams linearLayoutParamsWithGravity(int w, int h, int gravity) {
        return linearLayoutParamsGravity(w, h, gravity);
    }

    public static LinearLayout.LayoutParams linearParamsWithGravity(int w, int h, int gravity) {
        return linearLayoutParamsGravity(w, h, gravity);
    }

    public static LinearLayout.LayoutParams LinearLayoutParamsGravityAndMargins(int w, int h, int gravity, int l, int t, int r, int b) {
        return linearLayoutParamsGravityAndMargins(w, h, gravity, l, t, r, b);
    }

    public static LinearLayout.LayoutParams linearLayoutGravityAndMargins(int w, int h, int gravity, int l, int t, int r, int b) {
        return linearLayoutParamsGravityAndMargins(w, h, gravity, l, t, r, b);
    }

    public static LinearLayout.LayoutParams linearParamsWithGravityMargins(int w, int h, int gravity, int l, int t, int r, int b) {
        return linearLayoutParamsGravityAndMargins(w, h, gravity, l, t, r, b);
    }

    public static LinearLayout.LayoutParams createLinear(int w, int h, int gravity, int l, int t, int r, int b) {
        // createLinear is overloaded by argument count. With two ints it sets only the size. With
        // seven it adds gravity, then the left, top, right and bottom margins.
        return linearLayoutParamsGravityAndMargins(w, h, gravity, l, t, r, b);
    }

    public static LinearLayout.LayoutParams LinearLayoutParamsWithMargins(int w, float h, float l, float t, float r, float b) {
        // The int arguments widen to float. For example, linearMargins(-1, -2, 8, 0, 8, 0) gives
        // MATCH_PARENT by WRAP_CONTENT with 8 dp side margins.
        return linearLayoutParamsWithMargins(w, h, l, t, r, b);
    }

    public static LinearLayout.LayoutParams linearParamsWithMargins(int w, float h, float l, float t, float r, float b) {
        return linearLayoutParamsWithMargins(w, h, l, t, r, b);
    }

    public static LinearLayout.LayoutParams linearMargins(int w, float h, float l, float t, float r, float b) {
        return linearLayoutParamsWithMargins(w, h, l, t, r, b);
    }

    public static LinearLayout.LayoutParams createLinearWithMargins(int w, float h, float l, float t, float r, float b) {
        return linearLayoutParamsWithMargins(w, h, l, t, r, b);
    }

    public static LinearLayout.LayoutParams createLinearSized(int w, float h) {
        // Zero margins still pass through dpToPxCeil. Unlike linearParams, the height may be
        // fractional.
        return linearLayoutParamsWithMargins(w, h, 0, 0, 0, 0);
    }

    public static LinearLayout.LayoutParams LinearLayoutParamsWithWeight(int w, int h, float weight) {
        // Weight aliases: the size is in dp and the weight is passed unchanged.
        return linearLayoutParamsWithWeight(w, h, weight);
    }

    public static LinearLayout.LayoutParams linearLayoutParamsWeight(int w, int h, float weight) {
        return linearLayoutParamsWithWeight(w, h, weight);
    }

    public static LinearLayout.LayoutParams linearParamsWithWeight(int w, int h, float weight) {
        return linearLayoutParamsWithWeight(w, h, weight);
    }

    public static LinearLayout.LayoutParams linearWeight(int w, int h, float weight) {
        return linearLayoutParamsWithWeight(w, h, weight);
    }

    public static LinearLayout.LayoutParams createLinearWeight(int w, int h, float weight) {
        return linearLayoutParamsWithWeight(w, h, weight);
    }

    public static LinearLayout.LayoutParams linearLayoutParamsWithWeightGravity(int w, int h, float weight, int gravity) {
        // This four-argument overload sets weight and gravity. The six-argument overload of the
        // same name, further below, sets margins instead and has no weight.
        return linearLayoutParamsWithWeightAndGravity(w, h, weight, gravity);
    }

    public static LinearLayout.LayoutParams linearParamsWithWeightGravity(int w, int h, float weight, int gravity) {
        return linearLayoutParamsWithWeightAndGravity(w, h, weight, gravity);
    }

    public static LinearLayout.LayoutParams linearWeightMargins(int w, int h, float weight, int l, int t, int r, int b) {
        // Weight and margins with no gravity.
        return linearLayoutParamsWithWeightAndMargins(w, h, weight, l, t, r, b);
    }

    public static LinearLayout.LayoutParams linearParamsWithWeightGravityMargins(int w, int h, float weight, int gravity, int l, int t, int r, int b) {
        // The only alias that sets weight, gravity and margins together. The argument order is
        // weight, gravity, then left, top, right, bottom.
        return linearLayoutParamsWithWeightGravityAndMargins(w, h, weight, gravity, l, t, r, b);
    }

    public static FrameLayout.LayoutParams createFrame(int w, int h) {
        // createFrame(w, h) sets only the size; createFrame(w, h, gravity) adds gravity through
        // the constructor.
        return frameLayoutParamsSize(w, h);
    }

    public static FrameLayout.LayoutParams framLayoutParams(int w, int h) {
        // framLayoutParams and frameParams give the same size-only result as createFrame(w, h).
        return frameLayoutParamsSize(w, h);
    }

    public static FrameLayout.LayoutParams frameParams(int w, int h) {
        return frameLayoutParamsSize(w, h);
    }

    public static FrameLayout.LayoutParams createFrame(int w, int h, int gravity) {
        return frameLayoutParamsWithGravity(w, h, gravity);
    }

    public static FrameLayout.LayoutParams FrameLayoutParamsWithGravity(int w, int h, int gravity) {
        return frameLayoutParamsWithGravity(w, h, gravity);
    }

    public static FrameLayout.LayoutParams createFrameWithGravity(int w, int h, int gravity) {
        return frameLayoutParamsWithGravity(w, h, gravity);
    }

    public static FrameLayout.LayoutParams framLayoutParamsWithGravity(int w, int h, int gravity) {
        return frameLayoutParamsWithGravity(w, h, gravity);
    }

    public static FrameLayout.LayoutParams frameParamsWithGravity(int w, int h, int gravity) {
        return frameLayoutParamsWithGravity(w, h, gravity);
    }

    public static FrameLayout.LayoutParams createFrameWithMargins(int w, float h, float l, float t, float r, float b) {
        // Only size and margins are set; gravity is left unset.
        return frameLayoutParamsWithMargins(w, h, l, t, r, b);
    }

    public static FrameLayout.LayoutParams frameParamsWithMargins(int w, float h, int gravity, float l, float t, float r, float b) {
        return frameLayoutParamsWithGravityAndMargins(w, h, gravity, l, t, r, b);
    }

    public static RelativeLayout.LayoutParams RelativeLayoutParamsSize(int w, int h) {
        // In RelativeLayoutParamsWithRuleAndMargins the rule comes last, after the four margins.
        return relativeLayoutParamsSize(w, h);
    }

    public static RelativeLayout.LayoutParams RelativeLayoutParamsWithRuleAndMargins(int w, int h, int l, int t, int r, int b, int rule) {
        return relativeLayoutParamsWithRuleAndMargins(w, h, l, t, r, b, rule);
    }

    public static RelativeLayout.LayoutParams relativeLayoutParams(int w, int h, int rule) {
        // The three-int overload takes a no-anchor rule. The six-argument relativeLayoutParams
        // takes float sizes and margins and no rule, and Java picks between them by argument
        // count.
        return relativeLayoutParamsWithRuleValue(w, h, rule);
    }

    public static LinearLayout.LayoutParams linearLayoutParamsWithWeightGravity(int w, float h, float l, float t, float r, float b) {
        // This overload sets only size and margins, with no weight or gravity. For example, (-1,
        // 40, 0, 8, 0, 8) gives a MATCH_PARENT width, a height of 40 dp, and 8 dp top and bottom
        // margins.
        return linearLayoutParamsWithMargins(w, h, l, t, r, b);
    }

    /**
     * Size in dp for any parent.
     */
    public static android.view.ViewGroup.LayoutParams viewSize(int w, int h) {
        // A plain ViewGroup.LayoutParams carries no margins, gravity or rules, and negative sizes
        // pass through as in the other builders.
        return new android.view.ViewGroup.LayoutParams(dpToPx(w), dpToPx(h));
    }

    /**
     * Size in pixels, not dp (callers pass pixel heights from the dp table).
     */
    public static LinearLayout.LayoutParams linearSize(int widthPx, int heightPx) {
        return new LinearLayout.LayoutParams(widthPx, heightPx);
    }

    // negative values (MATCH_PARENT / WRAP_CONTENT) are passed through unchanged
    private static int dpToPx(float value) {
        // The conditional's type is float, so the int from dpToPxCeil widens and is cast back. A
        // negative float such as -1.5 truncates toward zero to -1, which is MATCH_PARENT.
        return (int) (value < 0 ? value : AndroidUtilities.dpToPxCeil(value));
    }
}
