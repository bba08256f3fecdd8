/*
 * Holds one set of customer and device statistics as strings. fastjson fills it from the server's
 * JSON reply and from its cached JSON copy through these getters and setters. FamilyFragment reads
 * the counts into its header texts and its two grids. FamilyPresenter writes the whole object back
 * to JSON for the cache.
 */
package caltevex.pro.fragment.family;

/**
 * Every count is a String, so values are shown exactly as received, and a field absent from the
 * JSON stays null.
 */
public class FamilyBean {
    /**
     * Shown as the count of the last client-grid tile, position 6, which FamilyFragment opens as a
     * separate screen.
     */
    private String policyCount;
    /**
     * Feeds equipment-grid slot 0; the unactivated and game device counts below feed slots 1 and
     * 2.
     */
    private String activationDeviceCount;
    private String memberId;
    /**
     * Header total for families, also put in the title of the screen opened from the family count
     * button.
     */
    private String familyCount;
    /**
     * Header total for customers, also passed along when the customer count button is pressed.
     */
    private String customerCount;
    /**
     * Shown after the last-week-growth label prefix under the family total; lwCustomerCount does
     * the same under the customer total.
     */
    private String lwFamilyCount;
    private String lwCustomerCount;
    private String gameDeviceCount;
    private String unActivationDeviceCount;
    private String newConsumerCount;
    /**
     * starConsumerCount through papMConsumerCount fill client-grid slots 0 to 5 in the order star,
     * papM, rPapM, fPapM, oM, pD, which is not their declaration order.
     */
    private String starConsumerCount;
    private String pDConsumerCount;
    private String oMConsumerCount;
    private String fPapMConsumerCount;
    private String rPapMConsumerCount;
    private String papMConsumerCount;

    public String getPolicyCount() {
        return policyCount;
    }

    public void setPolicyCount(String policyCount) {
        this.policyCount = policyCount;
    }

    public String getGameDeviceCount() {
        return gameDeviceCount;
    }

    public void setGameDeviceCount(String gameDeviceCount) {
        this.gameDeviceCount = gameDeviceCount;
    }

    public String getActivationDeviceCount() {
        return activationDeviceCount;
    }

    public void setActivationDeviceCount(String activationDeviceCount) {
        this.activationDeviceCount = activationDeviceCount;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getUnActivationDeviceCount() {
        return unActivationDeviceCount;
    }

    public void setUnActivationDeviceCount(String unActivationDeviceCount) {
        this.unActivationDeviceCount = unActivationDeviceCount;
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

    public String getNewConsumerCount() {
        return newConsumerCount;
    }

    public void setNewConsumerCount(String newConsumerCount) {
        this.newConsumerCount = newConsumerCount;
    }

    public String getpDConsumerCount() {
        return pDConsumerCount;
    }

    public void setpDConsumerCount(String pDConsumerCount) {
        this.pDConsumerCount = pDConsumerCount;
    }

    public String getoMConsumerCount() {
        return oMConsumerCount;
    }

    public void setoMConsumerCount(String oMConsumerCount) {
        this.oMConsumerCount = oMConsumerCount;
    }

    public String getfPapMConsumerCount() {
        return fPapMConsumerCount;
    }

    public void setfPapMConsumerCount(String fPapMConsumerCount) {
        this.fPapMConsumerCount = fPapMConsumerCount;
    }

    public String getrPapMConsumerCount() {
        return rPapMConsumerCount;
    }

    public void setrPapMConsumerCount(String rPapMConsumerCount) {
        this.rPapMConsumerCount = rPapMConsumerCount;
    }

    public String getPapMConsumerCount() {
        return papMConsumerCount;
    }

    public void setPapMConsumerCount(String papMConsumerCount) {
        this.papMConsumerCount = papMConsumerCount;
    }

    public String getStarConsumerCount() {
        return starConsumerCount;
    }

    public void setStarConsumerCount(String starConsumerCount) {
        this.starConsumerCount = starConsumerCount;
    }
}
