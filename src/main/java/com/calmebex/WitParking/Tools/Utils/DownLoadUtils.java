/*
 * Downloads an update package through the system DownloadManager, shows its progress on the
 * calling screen, and checks the file's MD5 against an expected value before opening the system
 * package installer. The constructor starts the download at once. From then on, a Handler runnable
 * polls the download row about every 50 ms and pushes a percentage to HomeActivity or
 * SetUpActivity, chosen by the activity_name string. Meanwhile a receiver for
 * ACTION_DOWNLOAD_COMPLETE reads the final status. The manager and the download id are static, so
 * a newer instance replaces the id that both the poller and the receiver query.
 */
package com.calmebex.WitParking.Tools.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.calmebex.WitParking.Activity.HomeActivity.HomeActivity;
import com.calmebex.WitParking.Activity.MyActivity.SetUp.SetUpActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class DownLoadUtils {
    private final Context mContext;
    private File file;
    private final String name;
    /**
     * Shared across instances; it is created on the first download and reused after that.
     */
    public static DownloadManager downloadManager;// 下载管理器
    /**
     * Id of the most recent enqueue; checkStatus and mRefresh both filter on it.
     */
    public static long downloadId;// 用于标识的id
    /**
     * Absolute path of the destination file, used by the delete after an MD5 mismatch and by
     * installAPK.
     */
    private String filePath;

    private final String downurl;
    /**
     * Expected MD5 as hex text. It is compared with getFileMD5's lowercase output by exact string
     * match, so it must be lowercase too.
     */
    private final String md5;
    private void downloadAPK(String url, String fileName) {
        //清空了旧版本
        File myDirs = new File("/storage/emulated/0/Android/data/com.calmebex.WitParking/files/Download/芜优停车");
            // File.delete removes a directory only when it is empty, so this succeeds only if the
            // folder holds nothing.
            if (myDirs.delete()) {
                Log.i("TAG", "delete success ");
            }

        // 创建下载任务,downloadUrl就是下载链接
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // 设置漫游状态下是否可以下载
        request.setAllowedOverRoaming(false);
        // 隐藏下载通知
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        request.setTitle("芜优停车");
        request.setDescription("下载中");
        request.setVisibleInDownloadsUi(true);
        ProjectUtil.showShort(mContext, "开始下载");
        // 指定下载路径和下载文件名(放到下载文件夹Environment.DIRECTORY_DOWNLOADS)
        file =  new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        request.setDestinationUri(Uri.fromFile (file));
        filePath = file.getAbsolutePath();

        if (downloadManager == null) {
            downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        }
        // 将下载请求加入下载队列，加入下载队列后会给该任务返回一个long型的id，通过该id可以取消任务，重启任务、获取下载的文件等等
        if (downloadManager != null) {
            // If the service could not be obtained, nothing is enqueued and downloadId keeps its
            // previous value.
            downloadId = downloadManager.enqueue(request);
        }
        // The receiver and the poller start only after enqueue, because both of them query by
        // downloadId.
        Utils.registerBroadcast(mContext, receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // The first poll is posted here; mRefresh then reposts itself until the progress reaches
        // 100.
        mHandler.post(mRefresh);

    }
    private  Dialog mDialog;
    private final Activity activity;
    private final String activity_name;
    private final int updateType;
    private final String versionCode;
    private final String upgradeTips;

    /**
     * Constructing the object starts the download. The activity must be a HomeActivity or a
     * SetUpActivity matching activity_name, because the casts depend on it; any other name gets no
     * progress display.
     */
    public DownLoadUtils(Context mContext, String downurl, String name, Activity activity, String md5, int updateType, String versioncode, String updateinfo,String activity_name) {
        this.mContext = mContext;
        this.name = name;
        this.md5 = md5;
        this.downurl = downurl;
        this.updateType = updateType;
        this.upgradeTips = updateinfo;
        this.versionCode = versioncode;
        this.activity = activity;
        this.activity_name = activity_name;
        downloadAPK(downurl, name);
    }

    /**
     * Runs on every download-complete broadcast; checkStatus narrows the query to downloadId.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkStatus();
        }
    };

    private void checkStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor c = downloadManager.query(query);
        // An empty cursor, as for an id no longer known to the manager, skips straight to close
        // without any action.
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                // Intermediate states need no action here, because the poller reports progress.
                case DownloadManager.STATUS_PAUSED:
                case DownloadManager.STATUS_PENDING:
                case DownloadManager.STATUS_RUNNING:
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    // On success the progress display is closed before the MD5 check. The receiver
                    // and the poller are then stopped, so no further callbacks reach the activity.
                    if (activity_name.equals("HomeActivity")){
                        ((HomeActivity)activity).dismissProgress();
                    }else if (activity_name.equals("SetUpActivity")){
                        ((SetUpActivity)activity).dis();
                    }
                    //------------------------------效验md5-----------------------------------
                    String fileMD5 = getFileMD5(file);
                    // getFileMD5 returns an empty string on any read error, which never equals a
                    // non-empty md5, so an unreadable file takes the delete branch.
                    if (fileMD5.equals(md5)) {
                        installAPK();
                    } else {
                        // On a mismatch the user sees a toast, the manager entry is removed, and
                        // the file at filePath is deleted.
                        ProjectUtil.showLong(mContext, "文件损坏");
                        //校验失败删除文件
                        downloadManager.remove(downloadId);
                        File apk=new File(filePath);
                        if (apk.delete()) {
                            Log.i("TAG", "delete success ");
                        }
                    }
                    c.close();
                    mContext.unregisterReceiver(receiver);
                    mHandler.removeCallbacks(mRefresh);
                    break;
                // A failure stops the receiver and the poller, then dismisses the progress display
                // on the calling screen.
                case DownloadManager.STATUS_FAILED:
                    ProjectUtil.showLong(mContext, "下载失败");
                    c.close();
                    mContext.unregisterReceiver(receiver);
                    mHandler.removeCallbacks(mRefresh);
                    if (activity_name.equals("HomeActivity")){
                        ((HomeActivity)activity).dismissProgress();
                    }else if (activity_name.equals("SetUpActivity")){
                        ((SetUpActivity)activity).dis();
                    }
                    break;
            }
        }
        c.close();
    }


    /**
     * Bound to the looper of the thread that creates the object, so mRefresh and its activity
     * calls run on that thread.
     */
    private final Handler mHandler = new Handler(Looper.myLooper());

    private final Runnable mRefresh = new Runnable() {
        @Override
        public void run() {
            boolean isExit = false;
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            Cursor cursor = downloadManager.query(query);
            // Each pass reads the row for downloadId. COLUMN_LOCAL_URI is null until the manager
            // assigns a local file; in that case the loop breaks without a report and the runnable
            // polls again.
            while (cursor.moveToNext()) {
                int downloadedBytesIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
                int totalSizeBytesIndex = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                int bytesDownloadedSoFarIndex = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                String local_url = cursor.getString(downloadedBytesIndex);
                if (local_url == null) {
                    break;
                }

                long totalSize = cursor.getLong(totalSizeBytesIndex);
                long bytesDownloadedSoFar = cursor.getLong(bytesDownloadedSoFarIndex);
                // Percentage as an integer: 5,242,880 of 10,485,760 bytes gives 50. Multiplying by
                // 100 before dividing keeps integer division from rounding small ratios down to 0.
                int progress = (int) (bytesDownloadedSoFar * 100L / totalSize);
                if (activity_name.equals("HomeActivity")){
                    ((HomeActivity)activity).showProgress(progress);
                }else if (activity_name.equals("SetUpActivity")){
                    ((SetUpActivity)activity).pro(progress);
                }

                // Only exactly 100 ends the polling; any lower value reposts the runnable.
                if (progress == 100) {
                    isExit = true;
                }
            }
            cursor.close();

            if (!isExit) {//下载中
                // Polls again in 50 ms.
                mHandler.postDelayed(this, 50);
            } else {//下载完成
                if (activity_name.equals("HomeActivity")){
                    ((HomeActivity)activity).dismissProgress();
                }else if (activity_name.equals("SetUpActivity")){
                    ((SetUpActivity)activity).dis();
                }
            }
        }
    };


    /**
     * 获取文件的MD5值
     * @param file 要获取md5的文件
     * @return md5字符串
     */
    private static String getFileMD5(File file) {
        try (FileInputStream fis = new FileInputStream(file)) {
            char[] hexDigits = {'0','1', '2', '3', '4', '5', '6', '7', '8', '9','a', 'b', 'c', 'd', 'e', 'f'};
            // Maps the whole file read-only into memory and digests it in a single update call.
            MappedByteBuffer byteBuffer = fis.getChannel()
                    .map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(byteBuffer);
            byte[] md5Bytes = md5.digest();
            StringBuilder strBuilder = new StringBuilder(md5Bytes.length * 2);
            // Each byte becomes two lowercase hex digits, high nibble first: 0x3A gives 3a, so a
            // 16-byte digest yields a 32-character string.
            for (byte b : md5Bytes) {
                // Masking with 0xff turns a negative byte such as -1 into 255 before the nibbles
                // index the table.
                int bt = b&0xff;
                char c1 = hexDigits[(bt & 0xf0) >> 4];
                char c2 = hexDigits[bt& 0xf];
                strBuilder.append(c1);
                strBuilder.append(c2);
            }
            return strBuilder!=null?strBuilder.toString():"";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Called only after the MD5 matches. It starts an ACTION_VIEW intent with the package MIME
     * type, and FLAG_ACTIVITY_NEW_TASK lets it start from a non-Activity context.
     */
    private void installAPK() {
        setPermission(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 24 a file URI cannot be handed to another app, so a FileProvider content URI
        // with a read grant is used. Its authority, the package name plus .fileProvider, must
        // match a declared provider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//Android 7.0及以上通过FileProvider获取uri
            File apkFile = new File(filePath);
            Uri contentUri = FileProvider.getUriForFile(mContext, "com.calmebex.WitParking"+".fileProvider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        }else {
            intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
        }
        mContext.startActivity(intent);
    }


    private  void setPermission(String absolutePath) {
        // Sets mode 644, so the owner can read and write and everyone can read. Only a failure to
        // start the process is logged; the exit status is not checked.
        String[] command = {"chmod", "644", absolutePath};
        Runtime runtime = Runtime.getRuntime();
        try {
            runtime.exec(command);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
