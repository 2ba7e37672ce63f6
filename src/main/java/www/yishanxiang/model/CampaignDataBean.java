package www.yishanxiang.model;

import java.io.Serializable;

/**
 * CampaignDataBean as the server sends it; Gson fills the fields by name.
 */
public class CampaignDataBean implements Serializable {
}
