/*
 * Lets the user pick up to a given number of JPEG or PNG images from the device's shared media and
 * returns their file paths to the caller. initImgData queries MediaStore on a worker thread,
 * getImageFilePath fills mDatas from the cursor, and showAllPictureBika then builds the
 * three-column grid and the selection map on the UI thread. Taps on an item's check view go
 * through onChildClick, which either adds the image with selectImageBika or removes it with
 * unSelectImg and then refreshes the title button. Pressing that button sends the selected paths
 * back under "localPaths" with result code 999.
 */
package com.zentetec.bika.live.tab3.chat;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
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
import com.zentetec.bika.live.databinding.ActivitySelectPictureBikaBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 媒体选择器
 */
public class SelectDynamicPictureBikaActivity extends BaseBikaActivity implements View.OnClickListener {

    public ActivitySelectPictureBikaBinding binding;
    /**
     * Every image from the query, newest modification first; a grid position is an index into this
     * list, which is also handed to the adapter as its data.
     */
    public List<MediaBikaBean> mDatas;
    /**
     * Current picks keyed by grid position, so tapping the same cell twice adds and then removes
     * one entry. It stays null until showAllPictureBika runs, and its size drives the count label,
     * the button state and the limit check.
     */
    public HashMap<Integer, MediaBikaBean> hmSelectedItem;
    public SelectPictureAdapter adapter;
    /**
     * Upper bound on picks, read from the "selectCount" extra; it is 1 when the extra is absent.
     */
    public int availableMaxCount;

    /**
     * 顶部状态栏设为 透明
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTransparencyStatusBarBika();
        binding = (ActivitySelectPictureBikaBinding) mViewBinding;
        initLinearLayoutStatusBika(binding.viewTopStatusBar);
        availableMaxCount = getIntent().getIntExtra("selectCount", 1);
        // initImgData returns at once; the grid and the selection map only exist after its worker
        // thread posts back to the UI thread.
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
        // The query and the cursor walk run off the main thread; mDatas is replaced here, before
        // any rows are read.
        new Thread(() -> {
            mDatas = new ArrayList<>();
            HashMap<String, List<MediaBikaBean>> mGruopMap = new HashMap<>();
            //图片
            Uri imgUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] imgProjection = {
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.SIZE,
                    MediaStore.Images.Media.DISPLAY_NAME};
            //选择条件
            String imgSelection = "mime_type=?" + " or mime_type=?";
            //查询jpg，png
            String imgSelectionArgs[] = {"image/jpeg", "image/png"};
            //时间降序
            String imgSortOrder = MediaStore.Images.Media.DATE_MODIFIED + " desc";
            // Only rows whose mime_type is image/jpeg or image/png match, ordered by date_modified
            // descending. The cursor may be null, which getImageFilePath treats as no images.
            Cursor imgCursor = getContentResolver().query(imgUri, imgProjection, imgSelection, imgSelectionArgs, imgSortOrder);
            getImageFilePath(mGruopMap, imgCursor);

            // Building the adapter touches views, so it is posted back to the UI thread after the
            // cursor has been fully read and closed.
            runOnUiThread(() -> showAllPictureBika());

        }).start();
    }

    /**
     * 图片列表点击事件
     */
    public final void onChildClick(BaseQuickAdapter adapter, int position) {
        // The check flag is flipped first and the branch reads the new value. On a refused pick
        // selectImageBika flips it back and returns true, so the title is left as it was.
        MediaBikaBean mediaBikaBean = mDatas.get(position);
        mediaBikaBean.isChecked = !mediaBikaBean.isChecked;
        if (mediaBikaBean.isChecked) {
            if (selectImageBika(adapter, position, mediaBikaBean)) return;
        } else {
            unSelectImg(adapter, position);
        }
        setPictureTextViewBika();
        // The confirm button is enabled only while at least one image is picked.
        binding.tvTitleRight.setEnabled(hmSelectedItem.size() != 0);
    }

    /**
     * 显示全部图片
     */
    public final void showAllPictureBika() {
        hmSelectedItem = new HashMap<>();
        // With three columns, grid position p sits in column p % 3, which the adapter's padding
        // rule relies on.
        binding.recyclerViewGalley.setLayoutManager(new GridLayoutManager(this, 3));
        ((SimpleItemAnimator) binding.recyclerViewGalley.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new SelectPictureAdapter(mDatas);
        // Only taps on child view R.id.nk are delivered, and the listener passes the adapter
        // position on to onChildClick.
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
        // With no picks the label is the plain R.string.kg text. Otherwise it is bold and carries
        // the count, for example the label followed by "(2)" for two picks.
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
            // Size becomes kilobytes by integer division, so 2500 bytes gives 2 and anything under
            // 1024 bytes gives 0.
            int size = (cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.SIZE))) / 1024;
            String name = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
            //过滤掉本应用目录下的图片
            if (!path.contains(getPackageName())) {
                MediaBikaBean mediabean = new MediaBikaBean(path, size, name);
                mDatas.add(mediabean);
            }
            // Every row, including ones skipped by the package-name filter, is also grouped by the
            // absolute path of its parent folder in mGruopMap, and each group gets its own new
            // bean objects.
            File file = new File(path);
            String parent = file.getParentFile().getAbsolutePath();//文件夹名
            if (mGruopMap.containsKey(parent)) {
                mGruopMap.get(parent).add(new MediaBikaBean(path, size, name));
            } else {
                List<MediaBikaBean> list = new ArrayList();
                list.add(new MediaBikaBean(path, size, name));
                mGruopMap.put(parent, list);
            }
        }
        // The cursor is closed only after every row has been read; a null cursor returns early
        // above with nothing to close.
        cursor.close();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.a_h: {
                try {
                    // The selected paths are gathered in HashMap iteration order, not in the order
                    // the user picked them.
                    Iterator<Map.Entry<Integer, MediaBikaBean>> it = hmSelectedItem.entrySet().iterator();
                    ArrayList<String> arr = new ArrayList<>();
                    while (it.hasNext()) {
                        Map.Entry<Integer, MediaBikaBean> entry = it.next();
                        arr.add(entry.getValue().path);
                    }
                    //返回本地路径列表
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("localPaths", arr);
                    // The caller receives result code 999 with the path list, and finish closes
                    // the picker straight after.
                    setResult(999, intent);
                    finish();
                } catch (Exception e) {

                }
            }
            break;
            case R.id.na:
                // The close control finishes without setting a result.
                finish();
                break;
            default:
                break;
        }
    }

    //选择图片
    public final boolean selectImageBika(BaseQuickAdapter adapter, int position, MediaBikaBean mediaBikaBean) {
        // The limit check uses equality because picks only grow one at a time. For example, with a
        // limit of 3 and three picks, a fourth tap is undone, a toast shows the limit formatted
        // into R.string.j0, and true is returned.
        if (hmSelectedItem.size() == availableMaxCount) {
            mediaBikaBean.isChecked = !mediaBikaBean.isChecked;
            ToastUtils.show(String.format(getString(R.string.j0), availableMaxCount));
            return true;
        }
        hmSelectedItem.put(position, mediaBikaBean);
        // The new pick's number is the map size after insertion, so the first pick shows 1 and the
        // third shows 3.
        mediaBikaBean.checkedIndex = hmSelectedItem.size();
        adapter.notifyItemChanged(position);
        return false;
    }

    //取消选择图片
    public final void unSelectImg(BaseQuickAdapter adapter, int position) {
        // The cleared item's number is reset to 0 and the item is redrawn; its isChecked was
        // already set to false by onChildClick.
        mDatas.get(position).checkedIndex = 0;
        hmSelectedItem.remove(position);
        adapter.notifyItemChanged(position);
        // All remaining picks are renumbered 1, 2, 3 and so on in the map's iteration order, and
        // each one is redrawn so the numbers stay consecutive.
        int count = 1;
        for (Map.Entry<Integer, MediaBikaBean> entry : hmSelectedItem.entrySet()) {
            entry.getValue().checkedIndex = count++;
            adapter.notifyItemChanged(entry.getKey());
        }
    }

}
