package com.dx.prilalia.model;

/**
 * The reply carrying OSS upload credentials (data: bucket, url and the temporary credentials).
 */
public class OSSResult<T> extends CodeResult<T> {
}
