package com.dx.prilalia.model;

/**
 * The OSS folders uploads go to.
 */
public class OSSFilePath {
}
