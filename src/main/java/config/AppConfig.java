package config;

import android.content.Context;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.tencent.mmkv.MMKV;

import java.util.Map;

import app.network.ApiClient;
import oss.auth.OssFederationTokenProvider;

/**
 * Object storage (OSS) settings and the shared client that uploads files. The bucket and the URL
 * prefix of stored objects come with each credential fetch (OssFederationTokenProvider kind 0),
 * which also keeps them in MMKV ("bucketName", "oss_urlpre").
 */
public final class AppConfig {
    /** Bucket the files go to; the client checks it before the first credential fetch names it. */
    public static String bucketName = "prilalia";
    /**
     * Put in front of an object key to make the file's URL (the many names the first commit reads
     * it by, imageBaseUrl among them): until a credential fetch names it, the bucket's address at
     * the endpoint the client stores to (initClient).
     */
    public static String ossUrlPrefix = ApiClient.BASE_URL + bucketName + "/";

    private static AppConfig instance;

    public final Context context;
    public Object ossClient;

    private AppConfig(Context context) {
        this.context = context;
    }

    public static synchronized AppConfig getInstance(Context context) {
        if (instance == null) {
            instance = new AppConfig(context.getApplicationContext());
            MMKV kv = MMKV.defaultMMKV();
            String bucket = kv.decodeString("bucketName");
            String prefix = kv.decodeString("oss_urlpre");
            if (bucket != null) {
                bucketName = bucket;
            }
            if (prefix != null) {
                ossUrlPrefix = prefix;
            }
        }
        return instance;
    }

    public static AppConfig getUploader(Context context) {
        return getInstance(context);
    }

    public static String getBucket() {
        return bucketName;
    }

    /** The client reaches the storage service at the app's server address. */
    public void initClient() {
        ossClient = new OSSClient(context, ApiClient.BASE_URL, new OssFederationTokenProvider(this, 0));
    }

    public OSSAsyncTask uploadFile(String localPath, String objectName,
                                   OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        return uploadFileWithOptions(localPath, objectName, null, callback, null, null);
    }

    /** Extra headers go into the object's metadata; the progress callback is optional. */
    public OSSAsyncTask uploadFileWithOptions(String localPath, String objectName, Map<String, String> additionHeaders,
                                              OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback,
                                              OSSProgressCallback<PutObjectRequest> progressCallback,
                                              ObjectMetadata metadata) {
        if (ossClient == null) {
            initClient();
        }
        if (additionHeaders != null) {
            if (metadata == null) {
                metadata = new ObjectMetadata();
            }
            for (Map.Entry<String, String> header : additionHeaders.entrySet()) {
                metadata.setHeader(header.getKey(), header.getValue());
            }
        }
        PutObjectRequest put = new PutObjectRequest(getBucket(), objectName, localPath);
        if (metadata != null) {
            put.setMetadata(metadata);
        }
        if (progressCallback != null) {
            put.setProgressCallback(progressCallback);
        }
        return ((OSSClient) ossClient).asyncPutObject(put, callback);
    }
}
