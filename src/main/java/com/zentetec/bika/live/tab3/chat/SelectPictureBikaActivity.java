/*
 * Lets the user pick up to a given number of JPEG, PNG or WebP images, then compresses and uploads
 * them and returns both the uploaded paths and the local compressed paths. A worker thread reads
 * MediaStore into mDatas, the UI thread builds the three-column grid, and onChildClick adds or
 * removes picks in hmSelectedItem. Confirming runs compressPictureBika, which writes one
 * compressed copy per pick into an app folder and hands the configs to compressImages.
 * compressImages joins the local paths and starts the upload through ALiYunOssBikaUtil, with this
 * activity as the listener. onUploadSuccess counts finished uploads down and, at zero, returns
 * result 999 with both '#'-joined lists.
 */
package com.zentetec.bika.live.tab3.chat;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.base.BaseBikaActivity;
import com.zentetec.bika.live.bean.MediaBikaBean;
import com.zentetec.bika.live.commionbika.ALiYunOssBikaUtil;
import com.zentetec.bika.live.commionbika.BaseDataBikaUtil;
import com.zentetec.bika.live.commionbika.ConstantBika;
import com.zentetec.bika.live.commionbika.db.BasicBikaEntity;
import com.zentetec.bika.live.databinding.ActivitySelectPictureBikaBinding;
import com.zentetec.bika.live.networkbika.ApiBikaService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import utils.bean.ImageConfig;
import utils.task.CompressImageTask;

/**
 * 媒体选择器
 */
public class SelectPictureBikaActivity extends BaseBikaActivity implements View.OnClickListener,
        ALiYunOssBikaUtil.UploadListener {

    public ActivitySelectPictureBikaBinding binding;
    /**
     * All listed images, newest modification first; grid positions index into this list, which is
     * also the adapter's data.
     */
    public List<MediaBikaBean> mDatas;
    /**
     * Picks keyed by grid position. This is null until showAllPictureBika runs, and its entries
     * decide which files get compressed and uploaded.
     */
    public HashMap<Integer, MediaBikaBean> hmSelectedItem;
    public SelectPictureAdapter adapter;
    /**
     * Limit on picks, from the "selectCount" extra; it is 1 when the extra is absent.
     */
    public int availableCount;
    /**
     * Absolute paths of the compressed files joined by '#'. This is rebuilt on each confirm and
     * returned as "localPath".
     */
    public StringBuilder sLocalPathBuilder;
    /**
     * Also serves as the countdown of uploads still pending; onUploadSuccess finishes the activity
     * when it reaches 0.
     */
    public int compressPictureSize;//压缩的图片数量
    /**
     * Uploaded image paths collected from onUploadSuccess with '#' between entries, returned as
     * "imagePath".
     */
    public StringBuilder sImagePathBuilder;

    /**
     * 顶部状态栏设为 透明
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTransparencyStatusBarBika();
        binding = (ActivitySelectPictureBikaBinding) mViewBinding;
        initLinearLayoutStatusBika(binding.viewTopStatusBar);
        availableCount = getIntent().getIntExtra("selectCount", 1);
        // initImgData returns at once; the selection map and the grid exist only after the worker
        // thread posts back.
        initImgData();
        initListenerBika();
    }

    @Override
    public int getLayoutId() {
        return R.layout.al;
    }

    /**
     * 初始化图片并设置
     */
    public final void initImgData() {
        new Thread(() -> {
            mDatas = new ArrayList<>();
            HashMap<String, List<MediaBikaBean>> mGruopMap = new HashMap<String, List<MediaBikaBean>>();
            //图片
            Uri imgUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] imgProjection = {
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.SIZE,
                    MediaStore.Images.Media.DISPLAY_NAME};
            //选择条件
            String imgSelection = "mime_type=?" + " or mime_type=?" + " or mime_type=?";
            //查询png，jpg，webp
            String imgSelectionArgs[] = {"image/jpeg", "image/png", "image/webp"};
            //时间降序
            String imgSortOrder = MediaStore.Images.Media.DATE_MODIFIED + " desc";
            // Matches JPEG, PNG and WebP rows only, newest date_modified first; a null cursor
            // leaves mDatas empty.
            Cursor imgCursor = getContentResolver().query(imgUri, imgProjection, imgSelection, imgSelectionArgs, imgSortOrder);

            getImageFilePath(mGruopMap, imgCursor);

            // The grid is built on the UI thread once the cursor has been read and closed.
            runOnUiThread(() -> showAllPictureBika());
        }).start();
    }

    /**
     * 图片列表点击事件
     */
    public final void onChildClick(BaseQuickAdapter adapter, int position) {
        // The flag is flipped before branching. A pick refused at the limit is flipped back inside
        // selectImageBika, which returns true so the title and the button stay as they were.
        MediaBikaBean mediaBikaBean = mDatas.get(position);
        mediaBikaBean.isChecked = !mediaBikaBean.isChecked;
        if (mediaBikaBean.isChecked) {
            if (selectImageBika(adapter, position, mediaBikaBean)) return;
        } else {
            unSelectImg(adapter, position);
        }
        setPictureTextViewBika();
        binding.tvTitleRight.setEnabled(hmSelectedItem.size() != 0);
    }

    /**
     * 显示全部图片
     */
    public final void showAllPictureBika() {
        hmSelectedItem = new HashMap<>();
        binding.recyclerViewGalley.setLayoutManager(new GridLayoutManager(this, 3));
        ((SimpleItemAnimator) binding.recyclerViewGalley.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new SelectPictureAdapter(mDatas);
        // Only taps on child view R.id.nk reach onChildClick, with the adapter position used as
        // the key.
        adapter.addChildClickViewIds(R.id.nk);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            onChildClick(adapter1, position);
        });
        binding.recyclerViewGalley.setAdapter(adapter);
    }

    public final void initListenerBika() {
        binding.tvTitleRight.setOnClickListener(this);
        binding.flFinish.setOnClickListener(this);
    }

    /**
     * 显示已选择图片数
     */
    public final void setPictureTextViewBika() {
        // The label is the R.string.kg text alone when there are no picks. Otherwise it is bold
        // with the count appended, such as "(3)".
        if (hmSelectedItem.size() == 0) {
            binding.tvTitleRight.setText(getString(R.string.kg));
            binding.tvTitleRight.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            binding.tvTitleRight.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            binding.tvTitleRight.setText(getString(R.string.kg) + "(" + hmSelectedItem.size() + ")");
        }
    }

    /**
     * 初始化所有图片集合
     */
    public final void getImageFilePath(HashMap<String, List<MediaBikaBean>> mGruopMap, Cursor cursor) {
        if (cursor == null) return;
        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            // Bytes become kilobytes by integer division, so 5000 bytes gives 4.
            int size = (cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.SIZE))) / 1024;
            String name = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
            //过滤掉本应用目录下的图片
            if (!path.contains(getPackageName())) {
                MediaBikaBean mediabean = new MediaBikaBean(path, size, name);
                mDatas.add(mediabean);
            }
            // The folder grouping runs for every row, including rows skipped by the package-name
            // filter. A path with no parent folder is left out of the grouping but may already be
            // in mDatas.
            File file = new File(path);
            File parentFile = file.getParentFile();
            if (parentFile == null) continue;
            String parent = parentFile.getAbsolutePath();//文件夹名
            if (mGruopMap.containsKey(parent)) {
                mGruopMap.get(parent).add(new MediaBikaBean(path, size, name));
            } else {
                List<MediaBikaBean> list = new ArrayList();
                list.add(new MediaBikaBean(path, size, name));
                mGruopMap.put(parent, list);
            }
        }
        // The cursor is closed once all rows have been read.
        cursor.close();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.a_h: {
                try {
                    // Any exception thrown while setting up compression is swallowed, and the
                    // picker stays open.
                    compressPictureBika();
                } catch (Exception ignored) {
                }
            }
            break;
            case R.id.na:
                // Closing finishes without setting a result.
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 压缩图片操作
     */
    public final void compressPictureBika() {
        List<ImageConfig> imageConfigs = new ArrayList<>();
        // Compressed copies go into a folder named after the package inside the app's external
        // files directory; mkdir creates only that one last level.
        File appDir = new File(getExternalFilesDir(null) + "", "/" + getPackageName() + "/");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // One config is built per pick, taken in HashMap iteration order.
        for (HashMap.Entry<Integer, MediaBikaBean> entry : hmSelectedItem.entrySet()) {
            MediaBikaBean value = entry.getValue();
            File file = new File(value.path);
            // Each output file keeps the source file's name, prefixed with its grid position.
            ImageConfig imageConfig = ImageConfig.getDefaultConfig(value.path, appDir.getAbsolutePath() + "/" + entry.getKey() + "_" + file.getName());
            // Each copy gets a 1920 by 1080 bound and a compressSize of 1000, passed to
            // CompressImageTask as is. For example, grid position 4 holding photo.jpg is written
            // as 4_photo.jpg.
            imageConfig.compressHeight = 1920;
            imageConfig.compressWidth = 1080;
            imageConfig.compressSize = 1000;
            imageConfigs.add(imageConfig);
        }
        // The countdown and both builders are reset here, before compression starts, so a second
        // confirm starts from a clean state; with three picks the countdown starts at 3.
        compressPictureSize = imageConfigs.size();
        sLocalPathBuilder = new StringBuilder();
        sImagePathBuilder = new StringBuilder();
        compressImages(imageConfigs);
    }

    /**
     * 批量 压缩和上传 图片方法
     */
    public final void compressImages(List<ImageConfig> imageConfigs) {
        // CompressImageTask reports through three callbacks: startCompress shows the loading view,
        // resultFilesError hides it, and resultFilesSucceed receives the compressed files.
        CompressImageTask.get().compressImages(imageConfigs, new CompressImageTask.OnImagesResult() {

            @Override
            public void startCompress() {
                showLoading();
            }

            @Override
            public void resultFilesSucceed(List<File> fileList) {
                // Local paths are joined with '#' and no trailing separator, so files a, b and c
                // become "a#b#c".
                for (int i = 0; i < fileList.size(); i++) {
                    File file = fileList.get(i);
                    sLocalPathBuilder.append(file.getAbsolutePath());
                    if (i != fileList.size() - 1) {
                        sLocalPathBuilder.append("#");
                    }
                }
                // The upload call runs in doInBackground, off the main thread. onPostExecute hides
                // the loading view once that call has returned, and the task's result is always
                // null.
                new AsyncTask<Void, Integer, List<String>>() {
                    @Override
                    protected void onProgressUpdate(Integer... values) {
                        super.onProgressUpdate(values);
                    }

                    @Override
                    protected void onPostExecute(List<String> strings) {
                        super.onPostExecute(strings);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissDialog();
                            }
                        });
                    }

                    @Override
                    protected List<String> doInBackground(Void... voids) {
                        uploadPictureBika(fileList);
                        return null;
                    }
                }.execute();

            }

            @Override
            public void resultFilesError() {
                dismissDialog();
            }
        });
    }


    //选择图片
    public final boolean selectImageBika(BaseQuickAdapter adapter, int position, MediaBikaBean mediaBikaBean) {
        // Since picks grow one at a time, reaching the limit means equality. With a limit of 2 and
        // two picks, a third tap is undone, a toast shows the limit through R.string.j0, and true
        // is returned.
        if (hmSelectedItem.size() == availableCount) {
            mediaBikaBean.isChecked = !mediaBikaBean.isChecked;
            ToastUtils.show(String.format(getString(R.string.j0), availableCount));
            return true;
        }
        hmSelectedItem.put(position, mediaBikaBean);
        // The new pick is numbered by the map size after insertion, so the second pick shows 2.
        mediaBikaBean.checkedIndex = hmSelectedItem.size();
        adapter.notifyItemChanged(position);
        return false;
    }

    //取消选择图片
    public final void unSelectImg(BaseQuickAdapter adapter, int position) {
        // The removed pick's number is read before it is reset to 0, because the renumbering below
        // compares against it. For picks numbered 1, 2 and 3, removing 2 turns 3 into 2 and leaves
        // 1 as it is.
        int removedIndex = mDatas.get(position).checkedIndex;
        mDatas.get(position).checkedIndex = 0;
        hmSelectedItem.remove(position);
        adapter.notifyItemChanged(position);
        // Picks numbered after the removed one move down by one, so the numbers stay
        // consecutive and keep selection order after a removal.
        for (Map.Entry<Integer, MediaBikaBean> entry : hmSelectedItem.entrySet()) {
            if (entry.getValue().checkedIndex > removedIndex) entry.getValue().checkedIndex--;
            // Every remaining pick is redrawn, whether or not its number changed.
            adapter.notifyItemChanged(entry.getKey());
        }
    }

    @Override
    public void uploadProgress(int i, long currentSize, long totalSize) {

    }

    @Override
    public void onUploadSuccess(String imagePath) {
        // Each success lowers the countdown, and only the last one skips the separator. With three
        // uploads returning a, b and c, the builder goes "a#", then "a#b#", then "a#b#c".
        compressPictureSize--;
        if (compressPictureSize == 0) {
            dismissDialog();
            Intent intent = new Intent();
            intent.putExtra("imagePath", sImagePathBuilder.append(imagePath).toString());
            intent.putExtra("localPath", sLocalPathBuilder.toString());
            // The caller receives result code 999 with the uploaded paths under "imagePath" and
            // the compressed local paths under "localPath", and then the picker closes.
            setResult(999, intent);
            finish();
        } else {
            sImagePathBuilder.append(imagePath).append("#");
        }
    }

    @Override
    public void onUploadFailure(String msg) {
        // A failure only hides the loading view. The activity stays open, and the countdown and
        // builders are reset by the next confirm.
        dismissDialog();
    }

    /**
     * 批量 上传 图片方法
     */
    public final void uploadPictureBika(List<File> fileList) {
        // Without a login token of at least 5 characters nothing is uploaded and no listener
        // callback comes from here. Otherwise the token passed on is the stored one with its last
        // 5 characters removed, so a 12-character token becomes its first 7.
        if (ConstantBika.getLoginToken().length() < 5) return;
        String token = ConstantBika.getLoginToken().substring(0, ConstantBika.getLoginToken().length() - 5);
        BasicBikaEntity basicBikaEntity = BaseDataBikaUtil.getInstance().getBasicInfoBika();
        // The files go up with the caller's "type" extra, the OSS bucket, image domain and
        // endpoint from the cached basic info, and ApiBikaService.aliOssBika. This activity
        // receives the progress, success and failure callbacks.
        ALiYunOssBikaUtil.getInstance().uploadMultiImages(
                SelectPictureBikaActivity.this,
                fileList,
                getIntent().getStringExtra("type"),
                token,
                basicBikaEntity.getOssBucketName(),
                basicBikaEntity.getImageDomain(),
                basicBikaEntity.getOssEndpoint(),
                ApiBikaService.aliOssBika,
                this);
    }

}
