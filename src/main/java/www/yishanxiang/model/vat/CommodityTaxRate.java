/*
 * Typed BaseCommod for the CommodityTaxRate list, with a fixed serialVersionUID.
 */
package www.yishanxiang.model.vat;

import java.io.Serializable;

public class CommodityTaxRate extends BaseCommod implements Serializable {

    private static final long serialVersionUID = 3699670187074672313L;

}
