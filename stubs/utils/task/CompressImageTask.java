// Stand-in for ImageCompress's CompressImageTask (not on Central): shrinks pictures with BitmapFactory and Bitmap.compress.
package utils.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import utils.bean.ImageConfig;

public class CompressImageTask {

    private static final CompressImageTask INSTANCE = new CompressImageTask();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static CompressImageTask get() {
        return INSTANCE;
    }

    public interface OnImagesResult {
        void startCompress();

        void resultFilesSucceed(List<File> files);

        void resultFilesError();
    }

    /**
     * Compresses off the main thread; every result call runs on the main thread. One picture that
     * fails fails the whole batch.
     */
    public void compressImages(final List<ImageConfig> configs, final OnImagesResult result) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(result::startCompress);
        executor.execute(() -> {
            final List<File> files = new ArrayList<>();
            try {
                for (ImageConfig config : configs) {
                    files.add(compress(config));
                }
                main.post(() -> result.resultFilesSucceed(files));
            } catch (Exception e) {
                main.post(result::resultFilesError);
            }
        });
    }

    private static File compress(ImageConfig config) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(config.filePath, options);
        int w = options.outWidth;
        int h = options.outHeight;
        if (w <= 0 || h <= 0) throw new IOException("not a picture: " + config.filePath);

        float scale = 1f;
        if (config.compressWidth > 0 && config.compressHeight > 0) {
            int maxLong = Math.max(config.compressWidth, config.compressHeight);
            int maxShort = Math.min(config.compressWidth, config.compressHeight);
            scale = Math.min(1f, Math.min(maxLong / (float) Math.max(w, h), maxShort / (float) Math.min(w, h)));
        }
        int targetW = Math.max(1, Math.round(w * scale));
        int targetH = Math.max(1, Math.round(h * scale));
        int sample = 1;
        while (w / (sample * 2) >= targetW && h / (sample * 2) >= targetH) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(config.filePath, options);
        if (bitmap == null) throw new IOException("cannot decode " + config.filePath);
        if (bitmap.getWidth() > targetW || bitmap.getHeight() > targetH) {
            bitmap = Bitmap.createScaledBitmap(bitmap, targetW, targetH, true);
        }

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (config.compressSize > 0 && bytes.size() > config.compressSize * 1024 && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        File out = new File(config.outFilePath);
        File dir = out.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        try (OutputStream os = new FileOutputStream(out)) {
            bytes.writeTo(os);
        }
        return out;
    }
}
