/*
 * Extends BaseView with the outcomes of an activation request: a presenter reports either success,
 * or an error code with a message, through these methods.
 */
package www.yishanxiang.core.base;

/**
 * Result callbacks of a package activation request, the second view a presenter may report to.
 */
public interface MediumSelfuseView extends BaseView {
    void activationSuccess();

    /**
     * msg may be null or empty.
     */
    void activationError(int code, String msg);
}
