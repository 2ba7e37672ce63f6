package www.yishanxiang.model;

import java.io.Serializable;

/**
 * BankInfo as the server sends it; Gson fills the fields by name.
 */
public class BankInfo implements Serializable {
}
