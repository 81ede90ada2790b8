/*
 * Bundles an OSS bucket name, a URL, a credentials object and a file path object, each behind a
 * plain getter and setter.
 */
package com.dx.prilalia.model;

public class OSSData {
    private String bucket;

    public String getBucket() {
        return bucket;
    }

    public OSSCredentials getCredentials() {
        return Credentials;
    }

    public OSSFilePath getOssFilePath() {
        return ossFilePath;
    }

    public String getUrl() {
        return url;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setCredentials(OSSCredentials credentials) {
        Credentials = credentials;
    }

    public void setOssFilePath(OSSFilePath ossFilePath) {
        this.ossFilePath = ossFilePath;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The field is named Credentials with a capital C, though its accessors say credentials, so
     * anything that reads field names, such as reflective JSON mapping, sees the capitalised name.
     */
    private OSSCredentials Credentials;
    private OSSFilePath ossFilePath;

    private String url;

}
