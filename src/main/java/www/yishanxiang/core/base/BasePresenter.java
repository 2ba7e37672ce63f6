/*
 * Base presenter that only stores the two view references its subclasses report to.
 */
package www.yishanxiang.core.base;

/**
 * Base of the presenters: holds the view that gets the loaded data and, where a screen has one,
 * the view that gets activation results. Either may be null.
 */
public class BasePresenter {

    protected BaseView baseView;
    protected MediumSelfuseView mediumSelfuseView;

    public BasePresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        this.baseView = baseView;
        this.mediumSelfuseView = mediumSelfuseView;
    }
}
