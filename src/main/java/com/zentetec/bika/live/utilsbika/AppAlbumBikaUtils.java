package com.zentetec.bika.live.utilsbika;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.zentetec.bika.live.utilsbika.app.AppBikaUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures with the system photo picker (Android 13+). An init method must run in the
 * activity's onCreate, because it registers the result launcher; the picked pictures come back as
 * file paths, and only when at least one was picked.
 */
public class AppAlbumBikaUtils {

    public interface IAlbumBikaCallBack {
        void onAlbumResult(List<String> paths);
    }

    public ComponentActivity mActivity;
    public IAlbumBikaCallBack mCallBack;
    public ActivityResultLauncher<Intent> albumLauncher;

    public void initAlbumOneBika(ComponentActivity activity, IAlbumBikaCallBack callBack) {
        registerAlbumBika(activity, callBack);
    }

    public void initAlbumMoreBika(ComponentActivity activity, IAlbumBikaCallBack callBack) {
        registerAlbumBika(activity, callBack);
    }

    public final void registerAlbumBika(ComponentActivity activity, IAlbumBikaCallBack callBack) {
        mActivity = activity;
        mCallBack = callBack;
        albumLauncher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
                return;
            }
            List<String> paths = getPathsBika(result.getData());
            if (!paths.isEmpty()) {
                mCallBack.onAlbumResult(paths);
            }
        });
    }

    /**
     * Opens the picker for a single picture.
     */
    public void startAndroidAlbumBika() {
        startAndroidAlbumBika(1);
    }

    /**
     * Opens the picker for up to max pictures.
     */
    public void startAndroidAlbumBika(int max) {
        Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
        // The picker accepts a limit only above 1; without it, one picture is picked.
        if (max > 1) {
            intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, max);
        }
        albumLauncher.launch(intent);
    }

    /**
     * Several pictures come back as clip data, a single one as the intent's data.
     */
    public final List<String> getPathsBika(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            String path = AppBikaUtils.getRealPathFromUriBika(mActivity, uri);
            if (!TextUtils.isEmpty(path)) {
                paths.add(path);
            }
        }
        return paths;
    }
}
