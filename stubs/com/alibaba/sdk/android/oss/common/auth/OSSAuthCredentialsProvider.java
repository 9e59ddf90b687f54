// Stand-in for the Aliyun OSS SDK (cloud storage is not rebuilt): fetches STS credentials as JSON from an auth server.
package com.alibaba.sdk.android.oss.common.auth;

import com.alibaba.sdk.android.oss.ClientException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * GET authServerUrl answers {StatusCode:200, AccessKeyId, AccessKeySecret, SecurityToken, ...}, or {StatusCode, ErrorCode, ErrorMessage}.
 */
public class OSSAuthCredentialsProvider implements OSSCredentialProvider {

    private final String authServerUrl;

    public OSSAuthCredentialsProvider(String authServerUrl) {
        this.authServerUrl = authServerUrl;
    }

    @Override
    public OSSFederationToken getFederationToken() throws ClientException {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(authServerUrl).openConnection();
            conn.setConnectTimeout(10 * 1000);
            conn.setReadTimeout(10 * 1000);
            InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) != -1; ) body.write(buf, 0, n);
                in.close();
            }
            JSONObject json = new JSONObject(body.toString("UTF-8"));
            if (json.optInt("StatusCode") != 200) {
                throw new ClientException("ErrorCode: " + json.optString("ErrorCode")
                        + " | ErrorMessage: " + json.optString("ErrorMessage"));
            }
            // Any Expiration field in the answer is dropped here, while the Aliyun SDK keeps it in
            // the token to know when to fetch again.
            return new OSSFederationToken(json.getString("AccessKeyId"), json.getString("AccessKeySecret"),
                    json.getString("SecurityToken"));
        } catch (IOException | JSONException | IllegalArgumentException e) {
            throw new ClientException("cannot get STS credentials from " + authServerUrl + ": " + e.getMessage(), e);
        } finally {
            if (conn != null) conn.disconnect();
        }
    }
}
