package www.yishanxiang.model;

import java.io.Serializable;

/**
 * IncomeTeam as the server sends it; Gson fills the fields by name.
 */
public class IncomeTeam implements Serializable {
}
