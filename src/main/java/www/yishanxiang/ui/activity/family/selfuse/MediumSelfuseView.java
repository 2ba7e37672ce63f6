package www.yishanxiang.ui.activity.family.selfuse;

/**
 * Result callbacks of the medium package activation screen.
 */
public interface MediumSelfuseView extends www.yishanxiang.core.base.MediumSelfuseView {
}
