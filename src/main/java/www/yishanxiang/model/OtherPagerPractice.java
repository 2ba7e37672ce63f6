package www.yishanxiang.model;

import java.io.Serializable;

/**
 * OtherPagerPractice as the server sends it; Gson fills the fields by name.
 */
public class OtherPagerPractice implements Serializable {
}
