/*
 * Keeps one shared loading dialog in static state. showLoading creates it only when none is
 * showing, dismissLoading closes it and clears the reference, and the progress helpers write into
 * the views found when it was built. The dialog is full width, transparent and without a dim
 * layer, and it is built only for an Activity that is not finishing.
 */
package com.calmebex.WitParking.Tools.Dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calmebex.WitParking.R;

public class RoundProcessDialog {

    public static Dialog mDialog;
    private static LinearLayout ll_progress;
    private static TextView tv_progress;
    private static ProgressBar progressbar;
    public static void showLoadingDialog(Context mContext, int msg) {
        if (mContext instanceof Activity) {
            Activity thisActivity = ((Activity) mContext);
            if (thisActivity.isFinishing()) {
                return;
            }

            mDialog = new AlertDialog.Builder(mContext).create();
            // 解决取消背景遮罩问题
            mDialog.getWindow().setDimAmount(0);
            mDialog.show();
            mDialog.setCanceledOnTouchOutside(false);    //不允许点击外体

            Window window = mDialog.getWindow();
            // The msg argument is a layout id; setting it after show() swaps the builder's default
            // layout for that resource.
            window.setContentView(msg);
            window.setBackgroundDrawableResource(android.R.color.transparent);

            Display displayBottom = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lpBottom = window.getAttributes();
            lpBottom.width = displayBottom.getWidth();
            mDialog.getWindow().setAttributes(lpBottom);

            mDialog.setCancelable(true);
            ll_progress = (LinearLayout) window.findViewById(R.id.ll_progress);
            tv_progress = (TextView) window.findViewById(R.id.tv_progress);
            progressbar = (ProgressBar) window.findViewById(R.id.progressbar);
        }
    }

    public static void showLoading(Context context){
        // A dialog already on screen is reused, so repeated calls show only one dialog.
        if (mDialog != null && mDialog.isShowing()) {

        } else if (context != null) {
            showLoadingDialog(context, R.layout.loading_process_dialog_color);
        }
    }

    public static void dismissLoading() {
        try {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }

        } catch (final Exception ex) {
        } finally {
            // This runs even when dismiss throws, so the next showLoading can build a fresh
            // dialog.
            mDialog = null;
        }
    }

    public static Dialog PassDialog() {
        return mDialog;
    }

    public static void setTv_progress(int progress, String tv_progress_content) {
        if (tv_progress != null)
        tv_progress.setText(tv_progress_content);
        if (progressbar != null)
        progressbar.setProgress(progress);
    }
    public static void showll_progress(int mMaxCount) {
        // This needs a prior showLoadingDialog whose layout contains ll_progress and progressbar;
        // setTv_progress then moves the bar toward mMaxCount.
        ll_progress.setVisibility(View.VISIBLE);
        progressbar.setMax(mMaxCount);
    }

}
