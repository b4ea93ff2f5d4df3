/*
 * Holds five string fields, each read and written through a plain getter and setter with no
 * validation.
 */
package com.torvelio.yizhu.bean.mine;

public class AboutUsBean {

    /**
     * Every field starts as an empty string, so a getter returns "" rather than null until its
     * setter runs; a setter passed null still stores null.
     */
    private String current_version = "";
    private String version_update = "";
    private String about = "";
    private String download_link = "";
    private String agreement = "";

    public String getCurrent_version() {
        return current_version;
    }

    public void setCurrent_version(String current_version) {
        this.current_version = current_version;
    }

    public String getVersion_update() {
        return version_update;
    }

    public void setVersion_update(String version_update) {
        this.version_update = version_update;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getDownload_link() {
        return download_link;
    }

    public void setDownload_link(String download_link) {
        this.download_link = download_link;
    }

    public String getAgreement() {
        return agreement;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }
}
