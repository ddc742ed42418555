/*
 * Compresses picked images for the picture selector library by handing them to Luban, with one
 * shared instance obtained through create. onStartCompress picks an output folder under the app's
 * external cache, or a fixed storage path when none is available. It then reports each source back
 * to the caller's listener keyed by its original path, with the compressed file path on success or
 * null on error.
 */
package com.calmebex.WitParking.Tools.Other;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * 压缩工具封装，实现Luban(鲁班)压缩库
 */
public class ImageFileCompressEngine implements CompressFileEngine {

    private static final String DEFAULT_DISK_CACHE_DIR = "dingyun_disk_cache";

    private ImageFileCompressEngine() {
    }

    /**
     * Returns null when external cache storage is unavailable or the name is taken by something
     * other than a directory; mkdirs returns false for an existing folder, so the exists and
     * isDirectory checks accept that case.
     */
    private static File getImageCacheDir(Context context, String cacheName) {
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir != null) {
            File result = new File(cacheDir, cacheName);
            if (!result.mkdirs() && (!result.exists() || !result.isDirectory())) {
                // File wasn't able to create a directory, or the result exists but not a directory
                return null;
            }
            return result;
        }
        return null;
    }

    public static ImageFileCompressEngine create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The holder class defers building the instance until create is first called.
     */
    private static final class InstanceHolder {
        static final ImageFileCompressEngine INSTANCE = new ImageFileCompressEngine();
    }

    @Override
    public void onStartCompress(Context context,
                                ArrayList<Uri> source,
                                OnKeyValueResultCallbackListener call) {
        File imageCacheDir = getImageCacheDir(context);
        String path = "/storage/emulated/0/Dingyun/Cache";
        if (imageCacheDir != null) {
            path = imageCacheDir.getAbsolutePath();
        }

        // Through ignoreBy, Luban leaves files under 100 KB uncompressed.
        Luban.with(context)
                .setTargetDir(path)
                .load(source)
                .ignoreBy(100)
                .setRenameListener(filePath -> {
                    int startIndex = filePath.lastIndexOf(".");
                    // Keeps the extension from the last dot, e.g. /sdcard/a/photo.png gives .png
                    // appended to a DateUtils name prefixed CMP_; with no dot the name ends in
                    // .jpg.
                    String extension = startIndex != -1 ? filePath.substring(startIndex) : ".jpg";
                    return DateUtils.getCreateFileName("CMP_") + extension;
                }).setCompressListener(new OnNewCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(String source, File compressFile) {
                        if (call != null) {
                            call.onCallback(source, compressFile.getAbsolutePath());
                        }
                    }

                    @Override
                    public void onError(String source, Throwable e) {
                        if (call != null) {
                            // A null value tells the listener this source failed, so a failed
                            // source still gets a callback.
                            call.onCallback(source, null);
                        }
                    }
                }).launch();

    }

    /**
     * 外部缓存目录下的压缩图片目录
     */
    private File getImageCacheDir(Context activity) {
        return getImageCacheDir(activity, ImageFileCompressEngine.DEFAULT_DISK_CACHE_DIR);
    }
}
