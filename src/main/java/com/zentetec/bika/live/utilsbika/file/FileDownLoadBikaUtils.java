/*
 * Downloads a file from a URL into an app storage folder and reports success through
 * IDownGiftCallBackBika. The constructor fixes downPath from the storage state plus the filesName
 * subfolder, downGiftFileBika saves the download there under fileName, and getFilePathBika
 * recomputes downPath and returns the full path of that file.
 */
package com.zentetec.bika.live.utilsbika.file;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.zentetec.bika.live.base.ApplicationBika;
import com.zentetec.bika.live.viewsbika.gift.IDownGiftCallBackBika;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

/**
 * 下载礼物文件到应用存储目录
 */
public class FileDownLoadBikaUtils {
    public Context mContext;
    public String filesName;
    public String fileName;
    public String downPath = "";

    public FileDownLoadBikaUtils(Context context, String fileNames,String filePath) {
        // fileName holds the filePath argument and is used as the file's name inside downPath.
        this.fileName = filePath;
        filesName = fileNames;
        mContext = context;
        // Picks the external files directory when external storage is mounted or built in, else
        // the internal files directory; filesName is then appended as a subfolder.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()) {
            downPath = mContext.getExternalFilesDir(null) + "/" + filesName;
        } else {
            downPath = mContext.getFilesDir().getPath() + "/" + filesName;
        }
    }

    public void downGiftFileBika(String url, final String gifId, final int position,
                                 final IDownGiftCallBackBika iGiftsDownCallBack) {
        // An empty or null URL sends no request, and the callback never fires.
        if (TextUtils.isEmpty(url)) return;
        OkHttpUtils.get().url(url)
                .tag(ApplicationBika.contextBika)
                .build()
                .execute(new FileCallBack(downPath, fileName) {
                    @Override
                    public void inProgress(float progress, long total, int id) {
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    // Success reports position % 8 with status 1, e.g. position 10 gives 2;
                    // progress and errors report nothing back.
                    @Override
                    public void onResponse(File file, int id) {
                        //通知下载完成
                        iGiftsDownCallBack.downSvgCallBack(position % 8, gifId, 1);
                    }
                });
    }


    /**
     * Recomputes downPath the same way the constructor does before joining it with fileName.
     */
    public String getFilePathBika(){
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()) {
            downPath = mContext.getExternalFilesDir(null) + "/" + filesName;
        } else {
            downPath = mContext.getFilesDir().getPath() + "/" + filesName;
        }
        return   downPath+"/"+fileName;
    }


}
