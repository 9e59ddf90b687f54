// Stand-in for the Aliyun OSS SDK (cloud storage is not rebuilt): stores a file by HTTP PUT <endpoint>/<bucket>/<key>; an endpoint without a scheme is taken as https.
package com.alibaba.sdk.android.oss;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Over HTTP the request carries the STS security token and an "OSS AccessKeyId:Signature"
 * authorization (HMAC-SHA1). Callbacks run on the client's worker thread.
 */
public class OSSClient implements OSS {

    private final String endpoint;
    private final OSSCredentialProvider credentialProvider;
    private final ClientConfiguration conf;
    private final ExecutorService executor;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider, ClientConfiguration conf) {
        String trimmed = endpoint == null ? "" : endpoint.trim();
        this.endpoint = trimmed.contains("://") ? trimmed : "https://" + trimmed;
        this.credentialProvider = credentialProvider;
        this.conf = conf == null ? new ClientConfiguration() : conf;
        this.executor = Executors.newFixedThreadPool(Math.max(1, this.conf.getMaxConcurrentRequest()), r -> {
            Thread t = new Thread(r, "oss-client");
            t.setDaemon(true);
            return t;
        });
    }

    @Override
    public OSSAsyncTask<PutObjectResult> asyncPutObject(final PutObjectRequest request,
                                                        final OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        return new OSSAsyncTask<>(executor.submit(() -> {
            try {
                PutObjectResult result = putObject(request);
                if (callback != null) callback.onSuccess(request, result);
                return result;
            } catch (ClientException e) {
                OSSLog.logError(e.getMessage());
                if (callback != null) callback.onFailure(request, e, null);
                throw e;
            } catch (ServiceException e) {
                OSSLog.logError(e.getStatusCode() + " " + e.getMessage());
                if (callback != null) callback.onFailure(request, null, e);
                throw e;
            }
        }));
    }

    private PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException {
        byte[] data;
        try {
            data = readBytes(new FileInputStream(request.getUploadFilePath()));
        } catch (IOException | RuntimeException e) {
            throw new ClientException("cannot read " + request.getUploadFilePath(), e);
        }
        // A fresh token is fetched for every upload and never cached here, while the Aliyun SDK
        // keeps an STS token and fetches a new one only as it nears expiry.
        OSSFederationToken token = credentialProvider == null ? null : credentialProvider.getFederationToken();
        IOException last = null;
        for (int attempt = 0; attempt <= conf.getMaxErrorRetry(); attempt++) {
            try {
                return putHttp(request, data, token);
            } catch (IOException e) {
                last = e;
            }
        }
        throw new ClientException("upload failed: " + last.getMessage(), last);
    }

    private PutObjectResult putHttp(PutObjectRequest request, byte[] data, OSSFederationToken token)
            throws IOException, ServiceException, ClientException {
        String resource = "/" + request.getBucketName() + "/" + request.getObjectKey();
        String base = endpoint.endsWith("/") ? endpoint.substring(0, endpoint.length() - 1) : endpoint;
        // The URL is path-style, endpoint/bucket/key, while the Aliyun SDK addresses the bucket as
        // a subdomain of the endpoint; the signed resource is /bucket/key in both.
        HttpURLConnection conn = (HttpURLConnection) new URL(base + Uri.encode(resource, "/")).openConnection();
        try {
            conn.setConnectTimeout(conf.getConnectionTimeout());
            conn.setReadTimeout(conf.getSocketTimeout());
            conn.setRequestMethod("PUT");
            conn.setDoOutput(true);
            conn.setFixedLengthStreamingMode(data.length);
            String type = URLConnection.guessContentTypeFromName(request.getObjectKey());
            if (type == null) type = "application/octet-stream";
            SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            String date = format.format(new Date());
            conn.setRequestProperty("Content-Type", type);
            conn.setRequestProperty("Date", date);
            if (token != null) {
                conn.setRequestProperty("x-oss-security-token", token.getSecurityToken());
                String toSign = "PUT\n\n" + type + "\n" + date + "\nx-oss-security-token:" + token.getSecurityToken()
                        + "\n" + resource;
                conn.setRequestProperty("Authorization", "OSS " + token.getTempAK() + ":" + sign(token.getTempSK(), toSign));
            }
            try (OutputStream out = conn.getOutputStream()) {
                write(out, data, request);
            }
            int code = conn.getResponseCode();
            if (code / 100 != 2) {
                InputStream err = conn.getErrorStream();
                throw new ServiceException(code, err == null ? "" : new String(readBytes(err), StandardCharsets.UTF_8));
            }
            // The result holds nothing from the response here, while the Aliyun SDK's
            // PutObjectResult carries the ETag and request id the server sent.
            return new PutObjectResult();
        } finally {
            conn.disconnect();
        }
    }

    private static void write(OutputStream out, byte[] data, PutObjectRequest request) throws IOException {
        OSSProgressCallback<PutObjectRequest> progress = request.getProgressCallback();
        int step = 16 * 1024;
        for (int off = 0; off < data.length; off += step) {
            int len = Math.min(step, data.length - off);
            out.write(data, off, len);
            if (progress != null) progress.onProgress(request, off + len, data.length);
        }
    }

    private static String sign(String secret, String text) throws ClientException {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new ClientException("cannot sign the request", e);
        }
    }

    private static byte[] readBytes(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = input.read(buf)) != -1; ) body.write(buf, 0, n);
            return body.toByteArray();
        }
    }
}
