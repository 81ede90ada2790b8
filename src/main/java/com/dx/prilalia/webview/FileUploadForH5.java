/*
 * Holder for a file passed to or from the web page. One constructor copies the name, size, type
 * and three URL fields from JSON. Another takes a key and a parameter string that is parsed into a
 * local path and an OSS flag. The id, the two size counters and the OSS flag can also be set
 * through their setters. Every JSON read goes through get, which turns absent or JSON-null keys
 * into null.
 */
package com.dx.prilalia.webview;

import com.dx.prilalia.util.AppException;

import org.json.JSONException;
import org.json.JSONObject;

public class FileUploadForH5 {


    private String file_name;
    private String file_size;
    private String file_type;
    private String file_url;
    private String file_url_local;
    private String file_url_oss;
    /**
     * Total and current size counters; no constructor fills them.
     */
    private long allsize;
    private long currentsize;
    private String id;
    private String h5ParamKey;
    private String h5ParamStr;
    /**
     * Set by parseParamStr from a trailing "|1", or directly through setOSSFile.
     */
    private boolean isOSSFile;

    public FileUploadForH5() {

    }

    /**
     * A null object leaves every field at its default. A JSONException is printed and replaced by
     * a new AppException.
     */
    public FileUploadForH5(JSONObject jsonObject) throws AppException {
        // 如果JSONObject不为空
        if (jsonObject != null) {
            try {
                setFile_name(get(jsonObject, "file_name"));
                setFile_size(get(jsonObject, "file_size"));
                setFile_url(get(jsonObject, "file_url"));
                setFile_type(get(jsonObject, "file_type"));
                setFile_url_local(get(jsonObject, "file_url_local"));
                setFile_url_oss(get(jsonObject, "file_url_oss"));
            } catch (JSONException e) {
                AppException appException = new AppException();
                e.printStackTrace();
                throw appException;
            }
        }

    }

    public FileUploadForH5(String h5ParamKey, String h5ParamStr) {
        // The key is stored first. Setting the string then also fills file_url_local and, if a
        // pipe is present, isOSSFile.
        this.setH5ParamKey(h5ParamKey);
        this.setH5ParamStr(h5ParamStr);
    }

    /**
     * isNull is true for both missing keys and JSON null, so both give null. Other values come
     * back as text through getString, e.g. a number 12 gives "12".
     */
    public String get(JSONObject jsonObject, String key)
            throws JSONException {
        String value = "";
        if (!jsonObject.isNull(key))
            value = jsonObject.getString(key);
        else
            value = null;

        return value;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_size() {
        return file_size;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public String getFile_url_local() {
        return file_url_local;
    }

    public void setFile_url_local(String file_url_local) {
        this.file_url_local = file_url_local;
    }

    public String getFile_url_oss() {
        return file_url_oss;
    }

    public void setFile_url_oss(String file_url_oss) {
        this.file_url_oss = file_url_oss;
    }

    public long getAllsize() {
        return allsize;
    }

    public void setAllsize(long allsize) {
        this.allsize = allsize;
    }

    public long getCurrentsize() {
        return currentsize;
    }

    public void setCurrentsize(long currentsize) {
        this.currentsize = currentsize;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getH5ParamKey() {
        return h5ParamKey;
    }

    public void setH5ParamKey(String h5ParamKey) {
        this.h5ParamKey = h5ParamKey;
    }

    public String getH5ParamStr() {
        return h5ParamStr;
    }

    public void setH5ParamStr(String h5ParamStr) {
        this.h5ParamStr = h5ParamStr;
        // Parsing overwrites file_url_local, replacing any earlier value. A null string throws
        // NullPointerException at contains.
        parseParamStr(h5ParamStr);

    }

    public boolean isOSSFile() {
        return this.isOSSFile;
    }

    public void setOSSFile(boolean isOSSFile) {
        this.isOSSFile = isOSSFile;
    }

    private void parseParamStr(String h5ParamStr) {
        //格式：文件路径，或 文件路径|是否是OSS文件(0/1)
        if (h5ParamStr.contains("|")) {
            // The path is the text before the first pipe, and the flag checks only the ending.
            // "a/b.png|1" gives path "a/b.png" and true, and "a|b|0" gives path "a" and false.
            // Without a pipe the whole string becomes the path and isOSSFile keeps its previous
            // value.
            this.file_url_local = h5ParamStr.substring(0, h5ParamStr.indexOf("|"));
            this.isOSSFile = h5ParamStr.endsWith("|1");
        } else
            this.file_url_local = h5ParamStr;
    }

}
