// Stand-in for the Aliyun OSS SDK (cloud storage is not rebuilt): where a client gets its temporary credentials.
package com.alibaba.sdk.android.oss.common.auth;

import com.alibaba.sdk.android.oss.ClientException;

public interface OSSCredentialProvider {
    OSSFederationToken getFederationToken() throws ClientException;
}
