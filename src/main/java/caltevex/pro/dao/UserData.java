/*
 * Holds the logged-in doctor's fields. The Integer fields stay null when the JSON leaves them out.
 * The int fields fall back to 0 instead, so a missing key and a sent 0 read the same.
 */
package caltevex.pro.dao;

/**
 * The logged-in doctor as the server sends it at login (parsed by fastjson) and as DBHelper stores
 * it.
 */
public class UserData {

    // Id of the doctor on the server, sent with every request.
    private String memberId;
    // Token that signs requests.
    private String accessToken;
    // Registration audit state: 0 not registered, -1/1 in audit, 9 approved.
    private Integer authStatus;
    // 1 clinic doctor, 2 hospital doctor; null until registered.
    private Integer type;
    /**
     * Boxed like authStatus and type, so it is null rather than 0 when absent.
     */
    private Integer serviceStatus;
    // 0 when a third-party account has no phone bound yet.
    private int isBindTel;
    // 1 marks the user that the app is logged in as.
    private int defualt;
    private String identityId;
    private String truename;
    private String tel;
    private String company;
    private String companyads;
    private String province;
    private String city;
    private String offices;
    private String title;
    private String xl;
    private String zs;
    private String goodat;
    private String clinicIntro;
    private String wordComments;
    private String headpic;
    private String authpic;
    private String certPic;

    /**
     * DBHelper.saveUserInfo writes this into the member_id primary key, so saving a user with the
     * same id replaces the whole earlier row, flag included.
     */
    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Null when the server omitted the status, so check for null before comparing it with an int;
     * unboxing null throws NullPointerException.
     */
    public Integer getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(Integer authStatus) {
        this.authStatus = authStatus;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(Integer serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    /**
     * Reads 0 both for an account with no phone bound and for JSON that lacks the key.
     */
    public int getIsBindTel() {
        return isBindTel;
    }

    public void setIsBindTel(int isBindTel) {
        this.isBindTel = isBindTel;
    }

    /**
     * DBHelper stores this in its defualt column and getUser looks for 1. A user saved with the
     * default 0 is kept in the store but is never returned as the logged-in user.
     */
    public int getDefualt() {
        return defualt;
    }

    /**
     * Set this to 1 before saveUserInfo for the user that getUser should find. saveUserInfo does
     * not clear the flag on other rows, and getUser takes whichever single row matches.
     */
    public void setDefualt(int defualt) {
        this.defualt = defualt;
    }

    public String getIdentityId() {
        return identityId;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCompanyads() {
        return companyads;
    }

    public void setCompanyads(String companyads) {
        this.companyads = companyads;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getOffices() {
        return offices;
    }

    public void setOffices(String offices) {
        this.offices = offices;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getXl() {
        return xl;
    }

    public void setXl(String xl) {
        this.xl = xl;
    }

    public String getZs() {
        return zs;
    }

    public void setZs(String zs) {
        this.zs = zs;
    }

    public String getGoodat() {
        return goodat;
    }

    public void setGoodat(String goodat) {
        this.goodat = goodat;
    }

    public String getClinicIntro() {
        return clinicIntro;
    }

    public void setClinicIntro(String clinicIntro) {
        this.clinicIntro = clinicIntro;
    }

    public String getWordComments() {
        return wordComments;
    }

    public void setWordComments(String wordComments) {
        this.wordComments = wordComments;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getAuthpic() {
        return authpic;
    }

    public void setAuthpic(String authpic) {
        this.authpic = authpic;
    }

    public String getCertPic() {
        return certPic;
    }

    public void setCertPic(String certPic) {
        this.certPic = certPic;
    }
}
