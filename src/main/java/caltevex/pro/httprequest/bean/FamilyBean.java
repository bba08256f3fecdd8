/*
 * Holds one member's family and customer counts, a second pair of counts under the lw prefix, and
 * month data, all as strings exactly as set. Instances are built empty, from a member id alone, or
 * with every field at once. They are then read and changed through plain getters and setters that
 * do no checking or conversion.
 */
package caltevex.pro.httprequest.bean;

public class FamilyBean {
    private String memberId;
    private String familyCount;
    private String customerCount;
    private String lwFamilyCount;
    private  String lwCustomerCount;
    /**
     * Month data stays a single string, and nothing here splits or parses it into a list.
     */
    private String monthDataList;

    public FamilyBean() {

    }

    /**
     * Leaves every count and the month data null until they are set.
     */
    public FamilyBean(String memberId) {
        this.memberId = memberId;
    }

    public FamilyBean(String memberId, String familyCount, String customerCount, String lwFamilyCount, String lwCustomerCount, String monthDataList) {
        this.memberId = memberId;
        this.familyCount = familyCount;
        this.customerCount = customerCount;
        this.lwFamilyCount = lwFamilyCount;
        this.lwCustomerCount = lwCustomerCount;
        this.monthDataList = monthDataList;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getFamilyCount() {
        return familyCount;
    }

    public void setFamilyCount(String familyCount) {
        this.familyCount = familyCount;
    }

    public String getCustomerCount() {
        return customerCount;
    }

    public void setCustomerCount(String customerCount) {
        this.customerCount = customerCount;
    }

    public String getLwFamilyCount() {
        return lwFamilyCount;
    }

    public void setLwFamilyCount(String lwFamilyCount) {
        this.lwFamilyCount = lwFamilyCount;
    }

    public String getLwCustomerCount() {
        return lwCustomerCount;
    }

    public void setLwCustomerCount(String lwCustomerCount) {
        this.lwCustomerCount = lwCustomerCount;
    }

    public String getMonthDataList() {
        return monthDataList;
    }

    public void setMonthDataList(String monthDataList) {
        this.monthDataList = monthDataList;
    }
}
