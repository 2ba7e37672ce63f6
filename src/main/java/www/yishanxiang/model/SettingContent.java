package www.yishanxiang.model;

import java.io.Serializable;

/**
 * SettingContent as the server sends it; Gson fills the fields by name.
 */
public class SettingContent implements Serializable {
}
