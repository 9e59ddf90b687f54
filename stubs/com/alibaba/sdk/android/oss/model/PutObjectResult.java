// Stand-in for the Aliyun OSS SDK (cloud storage is not rebuilt): the server's answer to a stored object.
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
}
