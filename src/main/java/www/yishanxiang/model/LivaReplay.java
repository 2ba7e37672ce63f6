/*
 * Serializable type with no fields or methods, so its instances carry no data of their own.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class LivaReplay implements Serializable {
}
