/*
 * Uploads a list of local images to an OSS bucket, one after another, through a client built for
 * each call. It reports progress, each image's public URL and any failure to an UploadListener.
 * Each file gets an object key from buildImageUrl, and its upload is started asynchronously and
 * then waited on, so the calling thread blocks until every file is done. The shared singleton
 * keeps the context from the latest call, which createOssClient needs. After a successful upload,
 * files under an image_cache path are deleted.
 */
package com.zentetec.bika.live.commionbika;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zentetec.bika.live.utilsbika.app.LogBikaUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class ALiYunOssBikaUtil {

    /**
     * Set at the start of each uploadMultiImages call and read by createOssClient, so the client
     * must be built after this is assigned.
     */
    public Context context;

    /**
     * currentIndex is the 1-based position of the file being uploaded; onUploadSuccess fires once
     * per file that succeeds.
     */
    public interface UploadListener {
        void uploadProgress(int currentIndex, long currentSize, long totalSize);

        void onUploadSuccess(String imageUrl);

        void onUploadFailure(String s);
    }

    /**
     * 上传图片到阿里云服务器
     *
     * @param context     上下文环境
     * @param filePaths   单个或一组图片所在的路径集合
     * @param uploadPath  保存图片的路径
     * @param prefixName  图片名字的前缀，例如头像图片的前缀就是avatar
     * @param bucketName  空间名称
     * @param imageDomain 图片域名
     * @param endpoint    阿里云OSS-Enpoint
     * @param auth        阿里云OSS-Auth
     * @param listener    监听器
     */
    public void uploadMultiImages(Context context, List<File> filePaths, String uploadPath,
                                  String prefixName, String bucketName, String imageDomain,
                                  String endpoint, String auth, final UploadListener listener) {
        this.context = context;
        OSS oss = createOssClient(endpoint, auth);
        List<String> pathLists = new ArrayList<>();
        for (int i = 0; i < filePaths.size(); i++) {
            pathLists.add(filePaths.get(i).getAbsolutePath());
        }
        // 记数器，从1开始
        final int[] counter = {0};
        // An empty list starts no upload and calls no listener method.
        for (String path : pathLists) {
            // 自增长计数器
            counter[0] += 1;
            // 上传图片文件到阿里云
            String compressedPath = path;
            String imageUrl = buildImageUrl(compressedPath, uploadPath, prefixName);
            final PutObjectRequest put = new PutObjectRequest(bucketName, imageUrl, compressedPath);
            put.setProgressCallback((request, currentSize, totalSize) -> {
                // currentIndex: 当前传的图片列表中每一张图片的序列
                listener.uploadProgress(counter[0], currentSize, totalSize);
            });
            OSSAsyncTask<PutObjectResult> task = oss.asyncPutObject(put, new
                    OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            LogBikaUtils.d("hpy-CompressImageTask", "上传成功");
                            // The URL passed on is imageDomain, a slash, and the object key from
                            // buildImageUrl.
                            listener.onUploadSuccess(imageDomain + "/" + request.getObjectKey());
                            // 上传成功后删除压缩文件
                            upLoadSuccessDeleteFile(request);

                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientExcepion,
                                              ServiceException serviceException) {
                            // Request exception
                            listener.onUploadFailure(null);
                            LogBikaUtils.d("hpy-CompressImageTask", "上传失败" + (clientExcepion != null ? clientExcepion.getMessage() : null)
                                    + "//" + (serviceException != null ? serviceException.getMessage() : null));
                        }
                    }
            );
            //阻断式等待单个图片上传完毕
            task.waitUntilFinished();
        }
    }

    /**
     * Builds the object key as uploadPath/fileName_millis_width_height.suffix. For example,
     * uploadPath "user", fileName "avatar", a 640 by 480 image and a .jpg file give
     * "user/avatar_<millis>_640_480.jpg".
     */
    public final String buildImageUrl(String filePath, String uploadPath, String fileName) {
        String url;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the image bounds, so no pixels are loaded; if the file cannot be decoded,
        // width and height come out as -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int height = options.outHeight;
        int width = options.outWidth;
        long timeStamp = System.currentTimeMillis();
        // If the path has no dot, lastIndexOf gives -1 and the whole path becomes the suffix.
        String suffix = filePath.substring(filePath.lastIndexOf(".") + 1);
        //上传到OSS的图片文件名
        url = String.format(Locale.US, "%s/%s_%d_%d_%d.%s", uploadPath, fileName, timeStamp, width, height, suffix);
        return url;
    }

    public final OSS createOssClient(String endpoint, String auth) {
        OSS oss;
        String endPoint = endpoint;
        //密钥对，从服务端获取
        OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider(auth);
        ClientConfiguration conf = new ClientConfiguration();
        //连接超时
        conf.setConnectionTimeout(30 * 1000);
        //Socket超时
        conf.setSocketTimeout(15 * 1000);
        //最大并发数
        conf.setMaxConcurrentRequest(5);
        //错误重试次数
        conf.setMaxErrorRetry(2);
        OSSLog.disableLog();
        //初始化OSSClient
        oss = new OSSClient(context, endPoint, credentialProvider, conf);
        return oss;
    }


    // 单例构造
    public static class SingletonHolder {
        /**
         * The holder class makes the instance get created on the first getInstance call.
         */
        public static final ALiYunOssBikaUtil INSTANCE = new ALiYunOssBikaUtil();
    }

    private ALiYunOssBikaUtil() {
    }

    public static ALiYunOssBikaUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }


    /**
     * 上传完成后删除cache文件下的图片
     *
     * @param request
     */
    public final void upLoadSuccessDeleteFile(PutObjectRequest request) {
        {
            //清理cache文件下的图片
            String uploadFilePath = request.getUploadFilePath();
            File file = new File(uploadFilePath);
            // Only files whose path contains "image_cache" are removed, so files elsewhere are
            // kept.
            if (file.isFile() && file.exists() && uploadFilePath.contains("image_cache")) {
                file.delete();
            }
        }
    }
}
