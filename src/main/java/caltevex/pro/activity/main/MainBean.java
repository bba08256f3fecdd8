/*
 * Carries three strings, a version code, a download link and an intro text, through plain getters
 * and setters with no checks, so each stays null until set.
 */
package caltevex.pro.activity.main;

/**
 * The newest app version that getNewDoctorAppVersion answers.
 */
public class MainBean {
    /**
     * Kept as a String, so any numeric comparison of versions has to parse it first.
     */
    private String versionCode;
    private String downloadLink;
    private String intro;

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public void setDownloadLink(String downloadLink) {
        this.downloadLink = downloadLink;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }
}
