/*
 * Shows an image in an ImageView through Glide, looking it up first in the shared in-memory map of
 * MemoryFileCache, then in the disk paths returned by ImgPickerFileCache, and copying any disk hit
 * into memory. Each showImages call overwrites the target view, key and size on the instance, so a
 * manager serves one target at a time. When a memory hit has no library file yet and the big-image
 * flag is set, a background thread downloads it with an HTTP Range request, resuming from the byte
 * offset recorded in a per-image SharedPreferences file. getSharedPreferences uses reflection to
 * put that preferences file inside the image's own cache folder, and saveProgress writes the state
 * flag, bytes reached and content length there.
 */
package com.calmebex.WitParking.Tools.ImgPickerManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bravetia.photoeditors.loader.CallBackRefresh;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Service.NetWork;
import com.calmebex.WitParking.Tools.Utils.ProjectUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

/**
 * description： 利用异步下载网络图片加载器
 */

public class ImgPickerLoaderManager {

    /**
     * Must be an Activity: loadPhoto, loadPhotoForUrl and the task cast it to Activity to test
     * isDestroyed, so a plain Context would throw ClassCastException.
     */
    private Context context;
    private ImageView imageView;
    /**
     * Single download task per manager; creatTask cancels it if still running before starting
     * again.
     */
    private NewsAsyncTask task;
    private CallBackRefresh refresh;
    private Set<NewsAsyncTask> mTasks = new HashSet<>();

    /**
     * Receives the photo_id argument of showImages; the lookups themselves key on the URL string.
     */
    private String tenant_id = "";
    //是否为头像获取类型
    private boolean isHead = true;
    //默认传图标高的一半
    private int screenHeight = 200;
    //默认传图标宽的一半
    private int screenWidth = 200;
    //下载是否暂停
    public boolean isPause = false;

    private LinearLayout loading;
    private boolean showBig = false;
    /**
     * Placeholder drawable shown while non-head images load.
     */
    private int pic;

    /**
     * Resolves stored image paths: getPhotoPath for head images, getLibraryPath for others; a null
     * return is treated as not stored.
     */
    ImgPickerFileCache fileCache;

    /**
     * @param context   传入当前的activity,防止activity已经死亡的时候仍异步尝试执行
     * @param isHead    是否为头像
     * @param refresh   加载图片成功失败的回调
     * @param loading   加载图片中的圆圈组件,不是头像要传,默认传null这个值(方法重载)
     * @param noPhotoID 加载中显示的占位图片(方法重载)
     */
    public ImgPickerLoaderManager(Context context,
                                  CallBackRefresh refresh,
                                  LinearLayout loading,
                                  boolean isHead, int noPhotoID) {
        this.refresh = refresh;
        this.context = context;
        this.isHead = isHead;
        this.loading = loading;
        this.pic = noPhotoID;
        fileCache = new ImgPickerFileCache(context);
    }

    /**
     * refresh and loading stay null here; each callback checks refresh for null and creatTask
     * checks loading, so this form runs without them.
     */
    public ImgPickerLoaderManager(Context context, boolean isHead, int noPhotoID) {
        this.context = context;
        this.isHead = isHead;
        this.pic = noPhotoID;
        fileCache = new ImgPickerFileCache(context);
    }

    // 这个方法一般传需要显示的imageView对象
    public void showImages(ImageView imageView, String photoUrl, String photo_id) {
        // photoUrl, not photo_id, becomes the cache key and download URL; photo_id is only kept in
        // tenant_id.
        this.tenant_id = photo_id;
        this.imageView = imageView;
        setPhotoViewV2(photoUrl);
    }

    /**
     * 这个方法一般传需要显示的imageView对象
     *
     * @param screenHeight 经过高度传进来，用来提高加载效率
     * @param screenWidth  经过宽度传进来，用来提高加载效率
     */
    public void showImages(ImageView imageView, String photoUrl, String photo_id, int screenWidth, int screenHeight) {
        this.tenant_id = photo_id;
        this.imageView = imageView;
        // Sizes stay on the instance and also apply to later calls through the overload that
        // doesn't pass them.
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        setPhotoViewV2(photoUrl);
    }

    /**
     * @param show_picture_1080  若图片默认是小图，传入true时，如果本地还没有大图，会在后台保存一份大图在本地
     */

    public void showImages(ImageView imageView, String photoUrl, String photo_id,
                           int screenWidth, int screenHeight, boolean show_picture_1080) {
        this.tenant_id = photo_id;
        this.imageView = imageView;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        // Once true it stays true for later calls on this manager, because the other overloads
        // never reset it.
        this.showBig = show_picture_1080;
        setPhotoViewV2(photoUrl);
    }

    /**
     * 加载指定的图片
     *
     * @param photo_id
     */

    private void setPhotoView(String photo_id) {
        // Returns without work when the filtered id is empty.
        if (ProjectUtil.Filter(photo_id).equals("")) {
            return;
        }
//        判断当前图片是否需要下载/

        String current_photo = getSharedPreferences(context, photo_id, isHead).
                getString(photo_id, "0");

        // saveProgress writes 100 when a download completes and 0 when paused; the default 0 means
        // no record, so only a finished download gives true. Long.valueOf throws
        // NumberFormatException on a non-numeric stored value.
        boolean result = Long.valueOf(current_photo) == 100;

        // Non-head images without a finished record go straight to the task and skip both caches;
        // head images always fall through to the memory and disk lookups.
        if (!result && !isHead) {
            creatTask(photo_id);
            //如果当前图片未下载
        } else {
            String photoUrl = MemoryFileCache.get(photo_id);
            if (photoUrl != null) {
                if (imageView != null) {
                    loadPhoto(photoUrl);
                }
            } else {
                boolean isLoad;
                String url = null;
//            本地文件存在
                if (isHead) {
                    url = fileCache.getPhotoPath(photo_id);
                } else {
                    url = fileCache.getLibraryPath(photo_id);
                }
                isLoad = url != null;

                // A disk hit is copied into the memory map so the next call skips the file lookup.
                if (isLoad) {
                    loadPhoto(url);
                    MemoryFileCache.put(photo_id, url);
                } else {
                    creatTask(photo_id);
                }
            }
        }

    }

    /**
     * Looks up memory, then disk; unlike setPhotoView it starts no task when both miss, so the
     * view is left as it is and no callback fires.
     */
    private void setPhotoViewV2(final String photo_id) {
        if (ProjectUtil.Filter(photo_id).equals("")) {
            return;
        }
//        判断当前图片是否需要下载/
        final String pathStr = MemoryFileCache.get(photo_id);
        if (pathStr != null) {
            // The cached string goes straight to Glide here, whereas disk hits below go through
            // loadPhoto as file URIs.
            loadPhotoForUrl(pathStr);
            // A fresh ImgPickerFileCache is built rather than using the field; b is true when no
            // library copy exists yet.
            boolean b = new ImgPickerFileCache(context).getLibraryPath(photo_id) == null;
            if (b && showBig) {
                // The download runs on a plain thread off the UI thread; the same string is passed
                // as URL, thumbnail URL and file id, so the saved file and its progress record are
                // named after it.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        savePicForLocal(isHead, photo_id, photo_id, photo_id);
                    }
                }).start();
            }
        } else {
            boolean isLoad;
            String url = null;
//            本地文件存在
            if (isHead) {
                url = fileCache.getPhotoPath(photo_id);
            } else {
                url = fileCache.getLibraryPath(photo_id);
            }
            isLoad = url != null;

            if (isLoad) {
                loadPhoto(url);
                MemoryFileCache.put(photo_id, url);
            }
        }
    }

    /**
     * 创建任务,或者放弃上一次任务创建下一次任务
     *
     * @param photo_id
     */
    private void creatTask(String photo_id) {
        // Cancels the previous run if it hasn't finished, so a manager never has two of its own
        // runs going.
        if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
            task.cancel(true);
        }
        // The spinner is shown only for task-based loads.
        if (loading != null) {
            loading.setVisibility(View.VISIBLE);
        }
        // A new NewsAsyncTask is made only when the field is null.
        if (task == null) {
            task = new NewsAsyncTask();
        }
        task.execute(photo_id);
    }

    /**
     * 加载指定的图片
     */
    public void loadPhoto(final String url) {
        // Skips the load when there is no context or the Activity is destroyed, since Glide
        // refuses loads for a destroyed Activity.
        if (context != null && !((Activity) context).isDestroyed()) {
            if (isHead) {
                // The path is wrapped as a file Uri; head images get no placeholder or error
                // drawable, while the branch below shows pic during loading and ic_default_image
                // on failure.
                Glide.with(context).load(Uri.fromFile(new File(url)))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(screenWidth, screenHeight)
                        .thumbnail(0.3f)
                        .listener(new RequestListener<Uri, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e,
                                                       Uri model, Target<GlideDrawable> target,
                                                       boolean isFirstResource) {
                                // Reports failure as callBackRefresh(0, false); returning false
                                // leaves Glide to apply its normal failure handling.
                                if (refresh != null) {
                                    refresh.callBackRefresh(0, false);
                                }
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, Uri model,
                                                           Target<GlideDrawable> target, boolean isFromMemoryCache,
                                                           boolean isFirstResource) {
                                // Returning false lets Glide put the drawable into imageView
                                // itself; the callback only signals success.
                                if (refresh != null) {
                                    refresh.callBackRefresh(0, true);
                                }
                                return false;
                            }
                        }).into(imageView);
            } else {
                // Same request as the head branch plus placeholder and error drawables, with the
                // same callback results.
                Glide.with(context).load(Uri.fromFile(new File(url)))
                        .error(R.drawable.ic_default_image)
                        .placeholder(pic)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(screenWidth, screenHeight)
                        .thumbnail(0.3f)
                        .listener(new RequestListener<Uri, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e,
                                                       Uri model, Target<GlideDrawable> target,
                                                       boolean isFirstResource) {
                                if (refresh != null) {
                                    refresh.callBackRefresh(0, false);
                                }
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, Uri model,
                                                           Target<GlideDrawable> target, boolean isFromMemoryCache,
                                                           boolean isFirstResource) {
                                if (refresh != null) {
                                    refresh.callBackRefresh(0, true);
                                }
                                return false;
                            }
                        }).into(imageView);
            }
        }

    }

    /**
     * Same as loadPhoto but gives Glide the string itself, so it can be a network URL or a path,
     * and the listener is typed on String.
     */
    public void loadPhotoForUrl(final String url) {
        if (context != null && !((Activity) context).isDestroyed()) {
            if (isHead) {
                Glide.with(context).load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(screenWidth, screenHeight)
                        .thumbnail(0.3f)
                        .listener(new RequestListener<String, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e,
                                                       String model, Target<GlideDrawable> target,
                                                       boolean isFirstResource) {
                                if (refresh != null) {
                                    refresh.callBackRefresh(0, false);
                                }
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model,
                                                           Target<GlideDrawable> target, boolean isFromMemoryCache,
                                                           boolean isFirstResource) {
                                if (refresh != null) {
                                    refresh.callBackRefresh(0, true);
                                }
                                return false;
                            }
                        }).into(imageView);
            } else {
                Glide.with(context).load(url)
                        .error(R.drawable.ic_default_image)
                        .placeholder(pic)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(screenWidth, screenHeight)
                        .thumbnail(0.3f)
                        .listener(new RequestListener<String, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e,
                                                       String model, Target<GlideDrawable> target,
                                                       boolean isFirstResource) {
                                if (refresh != null) {
                                    refresh.callBackRefresh(0, false);
                                }
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model,
                                                           Target<GlideDrawable> target, boolean isFromMemoryCache,
                                                           boolean isFirstResource) {
                                if (refresh != null) {
                                    refresh.callBackRefresh(0, true);
                                }
                                return false;
                            }
                        }).into(imageView);
            }
        }

    }

    //异步任务,结束后从本地缓存中加载图片
    class NewsAsyncTask extends AsyncTask<String, Void, String> {
        /**
         * Runs once per creatTask; params[0] is the key passed to execute.
         */
        @Override
        protected String doInBackground(String... params) {
//            验证异步加载是否结束
            if (context == null || ((Activity) context).isDestroyed()) {
                // task is the outer field, normally this same instance, so cancelling it makes the
                // isCancelled check below return true.
                if (task != null && task.getStatus() != Status.FINISHED) {
                    task.cancel(true);
                }
            }

            //任务若被取消，后续代码不执行。
            if (isCancelled()) {
                return null;
            }

            String photo_id = params[0];
            NetWork.isNetworkAvailable(context);
            return null;
        }

        @Override
        protected void onPostExecute(final String photo_id) {
            super.onPostExecute(photo_id);

//            验证异步加载是否结束
            if (context == null || ((Activity) context).isDestroyed()) {
                // Checked again because the Activity may have been destroyed while the background
                // step ran.
                if (task != null && task.getStatus() != Status.FINISHED) {
                    task.cancel(true);
                }
            }

            //任务若被取消，后续代码不执行。
            if (isCancelled()) {
                return;
            }

            // On a non-null key it repeats the disk lookup and memory copy of setPhotoView.
            if (photo_id != null) {
                String url = null;
//            本地文件存在
                if (isHead) {
                    url = fileCache.getPhotoPath(photo_id);
                } else {
                    url = fileCache.getLibraryPath(photo_id);
                }
                if (url != null) {
                    loadPhoto(url);
                    MemoryFileCache.put(photo_id, url);
                }
            }
        }
    }

    /**
     * Downloads photoUrl into the cache folder with an HTTP Range request, resuming at the stored
     * currentData offset, and records progress through saveProgress; every exception is caught and
     * printed, leaving the last saved progress unchanged.
     */
    private void savePicForLocal(boolean isHead, String photoUrl, String thu_url, String file_id) {
        BufferedInputStream inputStream = null;
        RandomAccessFile randomAccessFile = null;
        HttpURLConnection conn = null;
        try {
            // Uses this.isHead, not the parameter, to pick the preferences folder; the file path
            // below uses the parameter, and the current caller passes the field so both match.
            SharedPreferences sharedPreferences = getSharedPreferences(context,file_id,this.isHead);
           long totalProgress = 0;

//            读取上次已下载的长度
            String pos = sharedPreferences.getString("currentData","");

            // Example: no record gives an empty string, mapped to 0, so the request starts at byte
            // 0; a paused run that stored 2097152 resumes from there.
            pos = pos.equals("") ? "0" : pos;
            long downLen = Long.parseLong(pos);
            // totalProgress starts at the resume offset, so the saved currentData is an absolute
            // file position, not just this run's byte count.
            totalProgress+=downLen;
            URL url = new URL(photoUrl);
            conn = (HttpURLConnection) url.openConnection();
//            获取实际文件大小
            long fildSize = conn.getContentLength();
            // The first connection only reads Content-Length, which is -1 when the server omits
            // it; a second connection makes the ranged request.
            conn.disconnect();
//            HTTP协议请求头，RANGE：请求资源的范围
            conn = (HttpURLConnection) url.openConnection();
            // Example: 1000 bytes stored and a 5000-byte file give the header "bytes=1000-5000".
            conn.setRequestProperty("Range", "bytes=" + downLen + "-" + fildSize);
            inputStream = new BufferedInputStream(conn.getInputStream());

            File cacheFile;
            // Head images go to cache/PHOTO/<id>.png and others to cache/Library/<id>/<id>.png,
            // the same folders getSharedPreferences uses for the progress file.
            if (isHead) {
                String url_file = context.getCacheDir().getAbsolutePath() + "/PHOTO/";
                File directory = new File(url_file);
                if (!directory.exists()) {
                    // mkdir is enough since getCacheDir already exists; the Library branch uses
                    // mkdirs because two levels may be missing.
                    directory.mkdir();
                }
                cacheFile = new File(url_file + file_id + ".png");
            } else {
                String url_file = context.getCacheDir().getAbsolutePath() + "/Library/" + file_id + "/";
                File directory = new File(url_file);
                if (!directory.exists()) {
                    directory.mkdirs();
                }
                cacheFile = new File(url_file + file_id + ".png");

            }

            //RandomAccessFile:提供读写文件的能力
            randomAccessFile = new RandomAccessFile(cacheFile, "rwd");
//            寻找下载点，设置指针开始位置
            randomAccessFile.seek(downLen);
            // 1 MB read buffer; the file was opened in "rwd" mode, so each write's content goes to
            // the device synchronously.
            byte[] buffer = new byte[1024 * 1024];
            int len = 0;
            while ((len = inputStream.read(buffer)) != -1) {
                //断点续传
                if (isPause) {
                    // The chunk just read was neither written nor counted, so the saved offset
                    // stays exact and the next run requests that chunk again.
                    saveProgress(getSharedPreferences(context, file_id, this.isHead), "0", file_id, String.valueOf(totalProgress), String.valueOf(fildSize));
                    return;
                }

                randomAccessFile.write(buffer, 0, len);
                totalProgress += len;
            }

            // Closed here and again in finally; the finally only skips nulls, and closing an
            // already closed stream or file has no effect.
            randomAccessFile.close();
            inputStream.close();
            conn.disconnect();
            // State 100 marks completion, which setPhotoView reads as already downloaded.
            saveProgress(getSharedPreferences(context,file_id,this.isHead), "100", file_id, String.valueOf(totalProgress), String.valueOf(fildSize));

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (randomAccessFile != null) {
                    randomAccessFile.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * 读取文件的属性
     *
     * @param context  当前的上下文
     * @param keyName  键值对名字，根据此名字来判断需要创建的文件地址
     * @param isPhotoPath 是否为头像
     */
    public SharedPreferences getSharedPreferences(Context context, String keyName, boolean isPhotoPath) {
        // Points this context's SharedPreferences directory at the image's folder via reflection,
        // so the progress XML lives beside the image. Falls back to the context's default
        // preferences directory if reflection fails.
        SharedPreferences sharedPreferences = null;
        try {
            File directory = null;
            String url_file = "";
            // Same folders as savePicForLocal, so keyName also names the Library subfolder.
            if (isPhotoPath) {
                url_file = context.getCacheDir().getAbsolutePath() + "/PHOTO/";
                directory = new File(url_file);
            } else {
                url_file = context.getCacheDir().getAbsolutePath() + "/Library/" + keyName + "/";
                directory = new File(url_file);
            }
            // Class-wide lock because the directory change below alters the context's base object,
            // and this method is reached from the download thread as well as the UI thread.
            synchronized (ImgPickerLoaderManager.class) {
            if (!directory.exists()) {
                // When the folder is new, a leftover preferences file of that name in the current
                // directory is emptied first, so a re-created folder starts with no old progress.
                sharedPreferences = context.getSharedPreferences(keyName, Context.MODE_PRIVATE);
//                清除残余的记录
                sharedPreferences.edit().clear().commit();
                directory.mkdirs();
            }
            // mBase is the wrapped base context; a missing field or access failure on this or
            // mPreferencesDir lands in the catch and then in the fallback below.
            Field mBase = ContextWrapper.class.getDeclaredField("mBase");
            mBase.setAccessible(true);
//            mBase的值是ContextImpl
            Object mBaseField = mBase.get(context);
//            这里改变mPreferencesDir的值后，在执行context.getSharedPreferences(keyName,Context.MODE_PRIVATE)；方法时会去改路径
            Field mPreferencesDir = mBaseField.getClass().getDeclaredField("mPreferencesDir");
            mPreferencesDir.setAccessible(true);
            // The change stays on the base context after this method returns, so later
            // getSharedPreferences calls on this context also look in this folder.
            mPreferencesDir.set(mBaseField, new File(url_file));
            sharedPreferences = context.getSharedPreferences(keyName, Context.MODE_PRIVATE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fallback when nothing was obtained above: the context's own preferences directory is
        // used.
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(keyName, Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    /**
     * 保存当前进度信息
     *
     * @param sp              当前的记录文件描述
     * @param stop_state      当前下载状态，0未完成，100下载完成
     * @param currentData     当前下载的长度
     * @param file_id         文件id
     * @param allData         总文件长度
     */
    public void saveProgress(SharedPreferences sp,
                             String stop_state,
                             String file_id,
                             String currentData,
                             String allData) {
        // The file id key holds the state flag beside the fixed keys currentData and allData; each
        // image has its own preferences file, so the fixed keys don't clash between images.
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(file_id, stop_state);
        edit.putString("currentData", currentData);
        edit.putString("allData", allData);
        // commit writes synchronously and blocks the caller until the values are stored.
        edit.commit();
    }
}
