/*
 * Source-retention annotation with no elements; compilation discards it.
 */
package www.yishanxiang.ui.component.roundedimageview;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Corner {
}
