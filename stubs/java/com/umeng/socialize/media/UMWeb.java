// Stand-in for the Umeng share SDK (com.umeng.socialize, no registry serves it): a web page to
// share, with its title.
package com.umeng.socialize.media;

public class UMWeb {

    private final String url;
    private String title;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String toUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
