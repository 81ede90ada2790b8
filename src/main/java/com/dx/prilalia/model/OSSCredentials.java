/*
 * Holds four text values that are read through getters only. The fields have capitalised names and
 * the class has no setters, so nothing here writes them.
 */
package com.dx.prilalia.model;

/**
 * Temporary OSS credentials.
 */
public class OSSCredentials {
    private String AccessKeyId;
    private String AccessKeySecret;
    private String SecurityToken;
    /**
     * The expiry is kept as unparsed text; nothing here compares it with the clock.
     */
    private String Expiration;

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public String getExpiration() {
        return Expiration;
    }
}
