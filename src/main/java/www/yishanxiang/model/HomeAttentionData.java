package www.yishanxiang.model;

import java.io.Serializable;

/**
 * HomeAttentionData as the server sends it; Gson fills the fields by name.
 */
public class HomeAttentionData implements Serializable {
}
