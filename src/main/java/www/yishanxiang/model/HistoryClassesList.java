package www.yishanxiang.model;

import java.io.Serializable;

/**
 * HistoryClassesList as the server sends it; Gson fills the fields by name.
 */
public class HistoryClassesList implements Serializable {
}
