/*
 * Supplies temporary object-storage credentials by fetching them synchronously from the app's
 * backend whenever the OSS SDK asks for a federation token. The kind chosen at construction picks
 * the endpoint and where the returned bucket settings are kept: kind 0 fills AppConfig and
 * persists bucket and URL prefix, while every other kind fills AliPayHelper and persists only the
 * bucket. A failed HTTP status or a caught exception yields null, and caught exceptions are also
 * reported through the application object.
 */
package oss.auth;

import android.content.Context;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.prilalia.app.MyApplication;
import com.dx.prilalia.model.OSSData;
import com.dx.prilalia.model.OSSResult;
import com.tencent.mmkv.MMKV;

import config.AppConfig;

import app.network.ApiClient;

import java.io.IOException;

import retrofit2.Response;

import alipay.AliPayHelper;

public final class OssFederationTokenProvider extends OSSFederationCredentialProvider {

    public final int kind;

    /**
     * Must be an AppConfig when kind is 0 and an AliPayHelper otherwise, because the error paths
     * cast it to read its context.
     */
    public final Object owner;

    public OssFederationTokenProvider(Object owner, int kind) {
        super();

        this.kind = kind;
        this.owner = owner;
    }


    @Override
    public final OSSFederationToken getFederationToken() {
        switch (kind){
            case 0:{
                try {
                    // execute blocks the calling thread until the response arrives.
                    Response<OSSResult<OSSData>> response = ApiClient.INSTANCE.getService().getSts("a").execute();
                    if (response.isSuccessful()) {
                        OSSResult<OSSData> result = response.body();
                        String akId = result.getData().getCredentials().getAccessKeyId();
                        String akSecret = result.getData().getCredentials().getAccessKeySecret();
                        String securityToken = result.getData().getCredentials().getSecurityToken();
                        String expiration = result.getData().getCredentials().getExpiration();
                        // Bucket and URL prefix are written both to static fields and to the
                        // default MMKV store on each successful fetch.
                        AppConfig.bucketName = result.getData().getBucket();
                        AppConfig.ossUrlPrefix = result.getData().getUrl();
                        MMKV kv = MMKV.defaultMMKV();
                        kv.encode("bucketName", AppConfig.bucketName);
                        kv.encode("oss_urlpre", AppConfig.ossUrlPrefix);
                        OSSFederationToken token = new OSSFederationToken(akId, akSecret, securityToken, expiration);
                        return token;
                    }
                    return null;
                } catch (IOException e) {
                    e.printStackTrace();
                    Context context = ((AppConfig) owner).context;
                    if(context!=null){
                        ((MyApplication) context.getApplicationContext()).note_third_error(1,"100",e.toString());
                    }
                }
                return null;
            }

            default:{
                try {
                    Response<OSSResult<OSSData>> response = ApiClient.INSTANCE.getService().getStsToken("a").execute();
                    if (response.isSuccessful()) {
                        OSSResult<OSSData> result = response.body();
                        String akId = result.getData().getCredentials().getAccessKeyId();
                        String akSecret = result.getData().getCredentials().getAccessKeySecret();
                        String securityToken = result.getData().getCredentials().getSecurityToken();
                        String expiration = result.getData().getCredentials().getExpiration();
                        AliPayHelper.bucketName = result.getData().getBucket();
                        // This branch stores the bucket under its own key and leaves the URL
                        // prefix untouched.
                        MMKV.defaultMMKV().encode("SteamBucketName", AliPayHelper.bucketName);
                        OSSFederationToken token = new OSSFederationToken(akId, akSecret, securityToken, expiration);
                        return token;
                    }
                    return null;
                } catch (Exception e) {
                    e.printStackTrace();
                    Context context = (Context) ((AliPayHelper) owner).context;
                    if(context!=null){
                        ((MyApplication) context.getApplicationContext()).note_third_error(1,"100",e.toString());
                    }
                }
                // Reached only after an exception, which is reported once the owner's context is
                // non-null.
                return null;
            }
        }

    }
}
