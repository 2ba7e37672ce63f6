package www.yishanxiang.model;

import java.io.Serializable;

/**
 * RecommendPersonData as the server sends it; Gson fills the fields by name.
 */
public class RecommendPersonData implements Serializable {
}
