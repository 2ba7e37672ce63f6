/*
 * Serializable type with no fields beyond its serial version id.
 */
package www.yishanxiang.ui.live.entity;

import java.io.Serializable;

public class DialogMessage implements Serializable {

	private static final long serialVersionUID = -3000250682882554484L;
}
