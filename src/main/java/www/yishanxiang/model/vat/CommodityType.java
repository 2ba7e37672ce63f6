/*
 * Typed BaseCommod for Words_result's CommodityType list; it adds no members.
 */
package www.yishanxiang.model.vat;

import java.io.Serializable;

public class CommodityType extends BaseCommod implements Serializable {
}
