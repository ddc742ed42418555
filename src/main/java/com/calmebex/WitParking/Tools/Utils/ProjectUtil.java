package com.calmebex.WitParking.Tools.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import com.bumptech.glide.Glide;
import com.calmebex.WitParking.Activity.LoginActivity.LoginActivity;
import com.calmebex.WitParking.BussinessLayer.EntityManager.etms_user_ouManager;
import com.calmebex.WitParking.Tools.Other.ImageFileCompressEngine;
import com.calmebex.WitParking.Tools.Other.JumpAnimation;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * App-wide helpers: toasts, the login check, JSON members for request bodies, the version name,
 * plate checks, tariff periods and the photo picker.
 */
public class ProjectUtil {

    /**
     * The provinces' one-character names, the first character of a plate (the plate keyboard shows them too).
     */
    public static final String PROVINCES = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼";
    /**
     * 普通车牌: province, letter, 5 characters (the last may be 挂学警港澳).
     */
    private static final String NORMAL_PLATE = "^[" + PROVINCES + "][A-Z][A-HJ-NP-Z0-9]{4}[A-HJ-NP-Z0-9挂学警港澳]$";
    /**
     * 新能源车牌: province, letter, then D/F and 5 characters (small car) or 5 digits and D/F
     * (large car).
     */
    private static final String NEW_ENERGY_PLATE = "^[" + PROVINCES + "][A-Z]([DF][A-HJ-NP-Z0-9][0-9]{4}|[0-9]{5}[DF])$";

    public static void showShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * True when no user session (token) is stored.
     */
    public static boolean needLogin(Context context) {
        return TextUtils.isEmpty(etms_user_ouManager.getInstance().userToken(context));
    }

    /**
     * Opens the login screen; the result comes back under request code 1.
     */
    public static void login(Activity activity) {
        activity.startActivityForResult(new Intent(activity, LoginActivity.class), 1);
        JumpAnimation.Dynamic(activity);
    }

    /**
     * One JSON member with a string value, "key":"value" (escaped); a null value gives "".
     */
    public static String Splice(String key, String value) {
        return JSONObject.quote(key) + ":" + JSONObject.quote(value);
    }

    /**
     * One JSON member with a number value, "key":value.
     */
    public static String spliceInt(String key, int value) {
        return JSONObject.quote(key) + ":" + value;
    }

    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Checks the plate (keyboard placeholders '*' aside) against its colour: 1 blue, 2 yellow,
     * 3 black, 4 white take an ordinary plate, 5 green and 6 yellow-green a new-energy plate,
     * 0 other either. Shows the reason itself when the plate is refused.
     */
    public static boolean isCarNo(Context context, String carNo, int plateColor) {
        String plate = carNo == null ? "" : carNo.replace("*", "").trim();
        if (plate.isEmpty()) {
            showShort(context, "请输入车牌号");
            return false;
        }
        boolean normal = plate.matches(NORMAL_PLATE);
        boolean newEnergy = plate.matches(NEW_ENERGY_PLATE);
        if (!normal && !newEnergy) {
            showShort(context, "请输入正确车牌号");
            return false;
        }
        char last = plate.charAt(plate.length() - 1);
        boolean match;
        switch (plateColor) {
            case 0:
                match = true;
                break;
            case 5:
            case 6:
                match = newEnergy;
                break;
            default:
                // a Chinese last character belongs to one colour: 挂学 yellow, 港澳 black, 警 white
                String suffixes = plateColor == 2 ? "挂学" : plateColor == 3 ? "港澳" : plateColor == 4 ? "警" : "";
                match = normal && (last < 128 || suffixes.indexOf(last) >= 0);
                break;
        }
        if (!match) {
            showShort(context, "车牌号与车牌颜色不符");
        }
        return match;
    }

    /**
     * Whether now lies in the period from start to end (end excluded); a period whose end is
     * before its start runs past midnight.
     */
    public static boolean twoTime(int startHour, int endHour, int startMinute, int endMinute) {
        Calendar now = Calendar.getInstance();
        int current = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        int start = startHour * 60 + startMinute;
        int end = endHour * 60 + endMinute;
        if (start < end) {
            return current >= start && current < end;
        } else if (start > end) {
            return current >= start || current < end;
        }
        return true;
    }

    /**
     * Yesterday as yyyy-MM-dd, for the "昨天" headers.
     */
    public static String getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE).format(calendar.getTime());
    }

    /**
     * 拍照: the compressed photo comes back to the launcher.
     */
    public static void takePhoto(Activity activity, ActivityResultLauncher<Intent> launcher) {
        PictureSelector.create(activity)
                .openCamera(SelectMimeType.ofImage())
                .setCompressEngine(ImageFileCompressEngine.create())
                .forResultActivity(launcher);
    }

    /**
     * 图库选择一张: the compressed image comes back to the launcher.
     */
    public static void getSinglePhotoByGallery(Activity activity, ActivityResultLauncher<Intent> launcher) {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.INSTANCE)
                .setCompressEngine(ImageFileCompressEngine.create())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDisplayCamera(false)
                .forResult(launcher);
    }

    public static void launchPreview(Context context, LocalMedia media) {
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        launchPreview(context, 0, list);
    }

    public static void launchPreview(Context context, String url) {
        launchPreview(context, LocalMedia.generateHttpAsLocalMedia(url));
    }

    public static void launchPreview(Context context, int position, ArrayList<LocalMedia> list) {
        PictureSelector.create(context)
                .openPreview()
                .setImageEngine(GlideEngine.INSTANCE)
                .startActivityPreview(position, false, list);
    }

    /**
     * Loads the picker's and the preview's images with Glide.
     */
    private static final class GlideEngine implements ImageEngine {
        static final GlideEngine INSTANCE = new GlideEngine();

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
        }

        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void pauseRequests(Context context) {
            Glide.with(context).pauseRequests();
        }

        @Override
        public void resumeRequests(Context context) {
            Glide.with(context).resumeRequests();
        }
    }
}
