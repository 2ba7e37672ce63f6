/*
 * Declares four callbacks, each passed the Spring concerned: update, coming to rest, activation
 * and end-state change.
 */
package www.yishanxiang.ui.component.StackCards.rebound;

public interface SpringListener {
    void onSpringUpdate(Spring spring);

    void onSpringAtRest(Spring spring);

    void onSpringActivate(Spring spring);

    void onSpringEndStateChange(Spring spring);
}
