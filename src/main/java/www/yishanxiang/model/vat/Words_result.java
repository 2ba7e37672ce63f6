/*
 * Holds the values read from one invoice: header fields such as code, number, date and type,
 * seller and purchaser details, totals, and one list for each commodity attribute (name, type,
 * unit, quantity, price, amount, tax rate, tax). Every scalar value, amounts included, is a
 * String, so nothing is parsed or checked here and no total is recomputed from the lists. Each
 * commodity list holds its own BaseCommod subclass, so the compiler stops a price list from being
 * stored where a tax list belongs.
 */
package www.yishanxiang.model.vat;

import java.io.Serializable;
import java.util.List;

/**
 * Fields start with a capital letter while accessors use the usual bean names, so getInvoiceNum
 * maps to property invoiceNum but to field InvoiceNum. A mapper that binds by field name sees the
 * capitalised keys and one that binds by accessor sees lower-case ones, and renaming a field
 * changes only the former.
 */
public class Words_result implements Serializable {
    /**
     * Serializing this object also writes each list, so a stored list must be a serializable
     * implementation such as ArrayList, or writeObject throws NotSerializableException. No
     * serialVersionUID is declared, so any field change alters the derived one.
     */
    private String InvoiceNum;

    /**
     * 销售方名字
     */
    private String SellerName;

    /**
     * 购买商品的税率
     */
    private List<CommodityTaxRate> CommodityTaxRate;

    private String SellerBank;

    private String Checker;

    /**
     * TotalAmount, AmountInFiguers, AmountInWords and TotalTax are kept as separate strings, and
     * no code here checks that they agree with each other.
     */
    private String TotalAmount;

    /**
     * 商品金额
     */
    private List<CommodityAmount> CommodityAmount;

    /**
     * 发票日期
     */
    private String InvoiceDate;

    /**
     * 购买商品的税
     */
    private List<CommodityTax> CommodityTax;

    /**
     * 购买商品名
     */
    private List<CommodityName> CommodityName;

    /**
     * 购买商品的种类
     */
    private List<CommodityType> CommodityType;

    /**
     * 买家姓名
     */
    private String PurchaserName;

    /**
     * 购买商品的数量
     */
    private List<CommodityNum> CommodityNum;

    /**
     * 购买方银行
     */
    private String PurchaserBank;

    /**
     * 备注信息
     */
    private String Remarks;

    private String Password;

    /**
     * 销售方地址
     */
    private String SellerAddress;

    /**
     * 购买者地址
     */
    private String PurchaserAddress;

    private String InvoiceCode;

    /**
     * 购买者商品单位
     */
    private List<CommodityUnit> CommodityUnit;

    private String Payee;

    /**
     * 购买者注册信息
     */
    private String PurchaserRegisterNum;

    /**
     * 购买商品的价格
     */
    private List<CommodityPrice> CommodityPrice;

    private String NoteDrawer;

    /**
     * 总额大写
     */
    private String AmountInWords;

    /**
     * 总金额
     */
    private String AmountInFiguers;

    /**
     * 总的税额
     */
    private String TotalTax;

    private String InvoiceType;

    /**
     * 销售方注册号
     */
    private String SellerRegisterNum;

    public String getInvoiceNum() {
        return InvoiceNum;
    }

    public void setInvoiceNum(String invoiceNum) {
        InvoiceNum = invoiceNum;
    }

    public String getSellerName() {
        return SellerName;
    }

    public void setSellerName(String sellerName) {
        SellerName = sellerName;
    }

    /**
     * Inside this class the simple name CommodityTaxRate in an expression means the field, not the
     * type, because Java prefers a variable over a type of the same name. The same holds for the
     * other Commodity fields, so reaching those types' static members from here needs the
     * qualified name.
     */
    public List<CommodityTaxRate> getCommodityTaxRate() {
        return CommodityTaxRate;
    }

    public void setCommodityTaxRate(List<CommodityTaxRate> commodityTaxRate) {
        CommodityTaxRate = commodityTaxRate;
    }

    public String getSellerBank() {
        return SellerBank;
    }

    public void setSellerBank(String sellerBank) {
        SellerBank = sellerBank;
    }

    public String getChecker() {
        return Checker;
    }

    public void setChecker(String checker) {
        Checker = checker;
    }

    public String getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        TotalAmount = totalAmount;
    }

    /**
     * Getters hand back the stored list itself and setters keep the caller's list, so edits
     * through either reference change this invoice; a list that was never set is null.
     */
    public List<CommodityAmount> getCommodityAmount() {
        return CommodityAmount;
    }

    public void setCommodityAmount(List<CommodityAmount> commodityAmount) {
        CommodityAmount = commodityAmount;
    }

    public String getInvoiceDate() {
        return InvoiceDate;
    }

    public void setInvoiceDate(String invoiceDate) {
        InvoiceDate = invoiceDate;
    }

    public List<CommodityTax> getCommodityTax() {
        return CommodityTax;
    }

    public void setCommodityTax(List<CommodityTax> commodityTax) {
        CommodityTax = commodityTax;
    }

    public String getPurchaserName() {
        return PurchaserName;
    }

    public void setPurchaserName(String purchaserName) {
        PurchaserName = purchaserName;
    }

    public List<CommodityNum> getCommodityNum() {
        return CommodityNum;
    }

    public void setCommodityNum(List<CommodityNum> commodityNum) {
        CommodityNum = commodityNum;
    }

    public String getPurchaserBank() {
        return PurchaserBank;
    }

    public void setPurchaserBank(String purchaserBank) {
        PurchaserBank = purchaserBank;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getSellerAddress() {
        return SellerAddress;
    }

    public void setSellerAddress(String sellerAddress) {
        SellerAddress = sellerAddress;
    }

    public String getPurchaserAddress() {
        return PurchaserAddress;
    }

    public void setPurchaserAddress(String purchaserAddress) {
        PurchaserAddress = purchaserAddress;
    }

    public String getInvoiceCode() {
        return InvoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        InvoiceCode = invoiceCode;
    }

    public List<CommodityUnit> getCommodityUnit() {
        return CommodityUnit;
    }

    public void setCommodityUnit(List<CommodityUnit> commodityUnit) {
        CommodityUnit = commodityUnit;
    }

    public String getPayee() {
        return Payee;
    }

    public void setPayee(String payee) {
        Payee = payee;
    }

    public String getPurchaserRegisterNum() {
        return PurchaserRegisterNum;
    }

    public void setPurchaserRegisterNum(String purchaserRegisterNum) {
        PurchaserRegisterNum = purchaserRegisterNum;
    }

    public List<CommodityPrice> getCommodityPrice() {
        return CommodityPrice;
    }

    public void setCommodityPrice(List<CommodityPrice> commodityPrice) {
        CommodityPrice = commodityPrice;
    }

    public String getNoteDrawer() {
        return NoteDrawer;
    }

    public void setNoteDrawer(String noteDrawer) {
        NoteDrawer = noteDrawer;
    }

    public String getAmountInWords() {
        return AmountInWords;
    }

    public void setAmountInWords(String amountInWords) {
        AmountInWords = amountInWords;
    }

    /**
     * The accessor keeps the field's spelling AmountInFiguers, so its bean property is
     * amountInFiguers; correcting the spelling changes both the field key and the property name.
     */
    public String getAmountInFiguers() {
        return AmountInFiguers;
    }

    public void setAmountInFiguers(String amountInFiguers) {
        AmountInFiguers = amountInFiguers;
    }

    public String getTotalTax() {
        return TotalTax;
    }

    public void setTotalTax(String totalTax) {
        TotalTax = totalTax;
    }

    public String getInvoiceType() {
        return InvoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        InvoiceType = invoiceType;
    }

    public String getSellerRegisterNum() {
        return SellerRegisterNum;
    }

    public void setSellerRegisterNum(String sellerRegisterNum) {
        SellerRegisterNum = sellerRegisterNum;
    }

    /**
     * The commodity lists are set independently and nothing checks that they have equal lengths,
     * so code reading them by a shared index must check each list's size.
     */
    public List<CommodityName> getCommodityName() {
        return CommodityName;
    }

    public void setCommodityName(List<CommodityName> commodityName) {
        CommodityName = commodityName;
    }

    public List<CommodityType> getCommodityType() {
        return CommodityType;
    }

    public void setCommodityType(List<CommodityType> commodityType) {
        CommodityType = commodityType;
    }
}
