/*
 * Declares two callbacks that bracket a SpringSystem's integration step, one before it runs and
 * one after.
 */
package www.yishanxiang.ui.component.StackCards.rebound;

public interface SpringSystemListener {
    void onBeforeIntegrate(SpringSystem springSystem);

    void onAfterIntegrate(SpringSystem springSystem);
}
