package com.norsanix.lovewiki.model;

/**
 * A newer release: where to download it, its notes, and 1 when the update is forced.
 */
public class VersionModel {
    private String downloadUrl;
    private String updateContent;
    private int updateForce;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public int getUpdateForce() {
        return updateForce;
    }

    public void setUpdateForce(int updateForce) {
        this.updateForce = updateForce;
    }
}
