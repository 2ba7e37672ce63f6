/*
 * Declares a Serializable type with no members, so every instance is empty and holds no state.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class LiveCommenLevelData implements Serializable {
}
