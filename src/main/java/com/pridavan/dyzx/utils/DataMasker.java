/*
 * Masks personal strings for display by keeping a few leading and trailing characters and putting
 * a fixed run of asterisks in between. Each method returns "" for null or empty input and returns
 * input that already contains '*' unchanged, so masking twice does no harm. One lazily created
 * instance is shared through getInstance.
 */
package com.pridavan.dyzx.utils;

import android.text.TextUtils;

import org.apache.commons.lang3.StringUtils;

public class DataMasker {
    private static DataMasker instance;
    public  static DataMasker getInstance() {
        if (instance == null) {
            instance = new DataMasker();
        }
        return instance;
    }
    /**
     * Keeps the first 4 and last 4 characters around 10 asterisks whatever the length, so
     * "1234567890123456" becomes "1234**********3456". StringUtils.substring clamps its indexes,
     * so input shorter than 8 characters repeats characters instead of throwing.
     */
    public String maskBankCard(String cardNumber) {
        if (TextUtils.isEmpty(cardNumber)) {
            return "";
        }else if (cardNumber.contains("*")){
            return cardNumber;
        }else{
            String resultStr="";
            try {
                resultStr = StringUtils.substring(cardNumber, 0, 4) + "**********" + StringUtils.substring(cardNumber, cardNumber.length() - 4, cardNumber.length());
            }catch (Exception e){
                e.printStackTrace();
                resultStr = cardNumber;
            }

            return resultStr;
        }
    }

    /**
     * Keeps the first 3 and last 4 characters around exactly 4 asterisks, so "12345678901" becomes
     * "123****8901".
     */
    public String maskPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }else if (phone.contains("*")){
            return phone;
        }else{
            String resultStr="";
            try {
                resultStr = StringUtils.substring(phone, 0, 3) + "****" + StringUtils.substring(phone, phone.length() - 4, phone.length());
            }catch (Exception e){
                e.printStackTrace();
                resultStr = phone;
            }

            return resultStr;
        }
    }
    /**
     * Names of one or two characters keep only the first character plus one asterisk, so "AB"
     * becomes "A*". Longer names keep the first and last characters around a single asterisk, so
     * "ABCD" becomes "A*D" and the length is hidden.
     */
    public String maskName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }else if (name.contains("*")){
            return name;
        }else{
            String resultStr="";
            try {
                String substring = StringUtils.substring(name, 0, 1);
                if (name.length() <= 2){
                    resultStr = substring + "*";
                }else if (name.length() > 2){
                    resultStr = substring + "*" + StringUtils.substring(name, name.length() - 1, name.length());
                }
            }catch (Exception e){
                e.printStackTrace();
                resultStr = name;
            }
            return resultStr;
        }
    }

    /**
     * Keeps the first 3 and last 2 characters around 6 asterisks, so "ABCDEFGHIJ" becomes
     * "ABC******IJ".
     */
    public String maskIdCard(String idCard) {
        if (TextUtils.isEmpty(idCard)) {
            return "";
        }else if (idCard.contains("*")){
            return idCard;
        }else{
            String resultStr="";
            try {
                resultStr = StringUtils.substring(idCard, 0, 3) + "******" + StringUtils.substring(idCard, idCard.length() - 2, idCard.length());
            }catch (Exception e){
                e.printStackTrace();
                resultStr = idCard;
            }

            return resultStr;
        }
    }
}
