package www.yishanxiang.model;

import java.io.Serializable;

/**
 * OtherPagerVoice as the server sends it; Gson fills the fields by name.
 */
public class OtherPagerVoice implements Serializable {
}
