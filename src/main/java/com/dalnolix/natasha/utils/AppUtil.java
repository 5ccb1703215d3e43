/*
 * Static helpers for an Android app: click throttling and double-press exit, device and package
 * lookups, masking of phone and ID numbers, small string and bitmap conversions, screen metrics,
 * channel lookup from manifest meta-data, and an input filter and rotation animation for views.
 * The throttling methods keep their last accepted time in static fields without locks, so that
 * state is shared by every caller in the process. getChannelId builds on getChannelName and
 * getWDState on getPackageName; the other methods stand alone.
 */
package com.dalnolix.natasha.utils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUtil {
    public static String matchIds;
    private static List<String> bisaiList;
    private static List<String> bisai1List;
    private static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * Shared by doubleClickExit and doubleWsClickExit, so a press recorded by one counts as the
     * first press for the other.
     */
    private static long mExitTime;

    /**
     * Returns false and records the time when more than 2000 ms have passed, and true otherwise;
     * the true branch leaves the time unchanged. For example, presses at T, T+1500 and T+2500 give
     * false, true, false, because the third is still measured from T.
     */
    public static boolean doubleClickExit() {
        if (System.currentTimeMillis() - mExitTime > 2000) {
            mExitTime = System.currentTimeMillis();
            return false;
        } else {
            return true;
        }
    }
    /**
     * 生成唯一的硬件ID
     *
     * @return 机器码
     */
    public static String getUniqueId(Context context) {
        // ANDROID_ID and Build.SERIAL are joined and hashed with MD5, giving 32 lowercase hex
        // characters. If MD5 is unavailable, the unhashed joined string is returned. A null
        // ANDROID_ID joins as the text "null".
        String deviceId = Settings.Secure.getString(
                context.getContentResolver(), Settings.Secure.ANDROID_ID);

        deviceId += Build.SERIAL;
        try {
            deviceId = toMD5(deviceId);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return deviceId;
    }

    /**
     * 获取设备名称
     *
     * @return 设备名称
     */
    public static String getDeviceName(Context context) {
        // Reads the global "device_name" setting and returns null when that setting is absent.
        return Settings.Global.getString(context.getContentResolver(), "device_name");
    }

    /**
     * text.getBytes() uses the platform default charset, so non-ASCII input is hashed in that
     * charset.
     */
    private static String toMD5(String text) throws NoSuchAlgorithmException {
        //获取摘要器 MessageDigest
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        //通过摘要器对字符串的二进制字节数组进行hash计算
        byte[] digest = messageDigest.digest(text.getBytes());
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digest.length; i++) {
            //循环每个字符 将计算结果转化为正整数;
            int digestInt = digest[i] & 0xff;
            //将10进制转化为较短的16进制
            String hexString = Integer.toHexString(digestInt);
            //转化结果如果是个位数会省略0,因此判断并补0
            if (hexString.length() < 2) {
                sb.append(0);
            }
            //将循环结果添加到缓冲区
            sb.append(hexString);
        }
        //返回整个结果
        return sb.toString();
    }


    public static boolean doubleWsClickExit() {
        if (System.currentTimeMillis() - mExitTime > 2000) {
            mExitTime = System.currentTimeMillis();
            return false;
        } else {
            return true;
        }
    }

    private static long lastClickTime;

    private static long lastClick5Time;
    private final static int MIN_CLICK_DELAY_TIME = 1000;

    private final static int MIN_CLICK_DELAY_5TIME = 5000;

    /**
     * Returns true when the click should be handled: at least 1000 ms since the last accepted
     * click, or a negative gap if the clock moved back. Only accepted clicks reset the timer, so
     * clicks at T, T+600 and T+1100 give true, false, true.
     */
    public static boolean isMultiClickClick() {
        boolean flag = false;
        try {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickTime >= 1000 || currentTime - lastClickTime < 0) {
                flag = true;
                lastClickTime = currentTime;
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return flag;
    }

    /**
     * Same rule as isMultiClickClick, but with its own timestamp and a 5000 ms gap.
     */
    public static boolean isMultiClick5Time() {
        boolean times = false;
        try {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastClick5Time >= 5000 || currentTime - lastClick5Time < 0) {
                times = true;
                lastClick5Time = currentTime;
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return times;
    }

    /**
     * Looks up the platform dimension by name and returns 0 when no such resource exists.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId =
                context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static boolean isMobile(String mobiles) {
        // Matches exactly 11 characters starting with 1; a null argument throws
        // NullPointerException from matcher.
        Pattern p = Pattern.compile("^[1][3,4,5,6,7,8,9][0-9]{9}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    /**
     * 用特殊符号脱敏手机号
     *
     * @param tel 手机号
     */
    public static String regMobile(String tel) {
        String newTel = "";
        if (!TextUtils.isEmpty(tel)) {
            // Keeps the first three and last four digits of each 11-digit run, so "13812345678"
            // becomes "138****5678".
            newTel = tel.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }
        return newTel;
    }

    /**
     * 用特殊符号脱敏身份证号
     *
     * @param idCard 身份证号码
     * @return 脱敏后的身份证号
     */

    public static String regIdCard(String idCard) {
        String result = "";
        if (!TextUtils.isEmpty(idCard)) {
            // The greedy ".*" keeps the first six and the last four digits and always inserts
            // eight stars, whatever the length, so "123456789012345678" becomes
            // "123456********5678".
            result = idCard.replaceAll("(\\d{6}).*(\\d{4})", "$1********$2");
        }

        return result;
    }

    /**
     * Only a JSON object counts as valid; an array such as "[1,2]" or a bare value returns false.
     */
    public static final boolean isJSONValid(String test) {
        try {
            new JSONObject(test);
            return true;
        } catch (JSONException ex) {
            return false;
        }
    }

    /**
     * Returns null instead of throwing when the package lookup fails.
     */
    public synchronized static String getVersionName(Context context) {
        try {
            PackageInfo packageInfo =
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static synchronized String getPackageName(Context context) {
        try {
            PackageInfo packageInfo =
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.packageName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis())
                : type + System.currentTimeMillis();
    }



    /**
     * PNG is lossless, so the quality value of 100 is ignored. The bitmap is recycled only after
     * compress, and the caller must not draw it again when needRecycle is true.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 统计字符串eg:'0101001'中1的个数
     */

    public static int getHitRateNum(String openBetStatus) {
        // Every character is parsed as an integer and only the value 1 is counted, so "0101001"
        // gives 3; any non-digit character throws NumberFormatException.
        int hitRate = 0;
        if (TextUtils.isEmpty(openBetStatus)) {
            return hitRate;
        }
        for (int i = 0; i < openBetStatus.length(); i++) {
            String s = String.valueOf(openBetStatus.charAt(i));
            if (Integer.parseInt(s) == 1) {
                hitRate++;
            }
        }
        return hitRate;
    }

    /**
     * 空字符串取-，返回反转后的StringBuffer
     */
    public static StringBuffer buffer(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "-";
        }
        // Reverses the text, so "abc" becomes "cba", and null or empty becomes "-".
        return new StringBuffer().append(value).reverse();
    }

    // toolbar下移状态栏的高度
    public static void setToolBar(Toolbar toolbar, Context context) {
        // Sets all four paddings, so any existing left, right or bottom padding becomes 0.
        toolbar.setPadding(0, AppUtil.getStatusBarHeight(context), 0, 0);

    }

    /**
     * If no "detail_type_" resource exists for this state, getIdentifier yields 0 and getString
     * throws Resources.NotFoundException.
     */
    public static String getWDState(int state, Context context) {
        int id = context.getResources()
                .getIdentifier("detail_type_" + state, "string", AppUtil.getPackageName(context));
        return context.getResources().getString(id);
    }

    /**
     * Returns s unchanged unless both kept parts fit inside it. For example, "13812345678" with 3
     * and 4 keeps "138" and "5678" and puts 11 - 3 - 4 = 4 stars between them.
     */
    public static String getStarString(String s, int startSize, int endSize) {
        if (startSize >= s.length() || startSize < 0) {
            return s;
        }
        if (endSize >= s.length() || endSize < 0) {
            return s;
        }
        if ((startSize + endSize) >= s.length()) {
            return s;
        }
        String starStr = "";
        for (int i = 0; i < s.length() - startSize - endSize; i++) {
            starStr = starStr + "*";
        }
        return s.substring(0, startSize) + starStr + s.substring(s.length() - endSize);
    }

    public static List<String> getBisaiList() {
        return bisaiList;
    }

    public static List<String> getBisai1List() {
        return bisai1List;
    }

    private static List<Integer> filterIntegers(String integersString) {
        List<Integer> integers = new ArrayList<>();
        if (!TextUtils.isEmpty(integersString)) {
            // Splits on commas only, so "1,2,3" gives [1, 2, 3], while "1, 2" throws
            // NumberFormatException on " 2".
            String[] split = integersString.split(",");
            for (String i : split) {
                integers.add(Integer.parseInt(i));
            }
        }
        return integers;
    }

    // 限制EditText禁止输入表情
    public static void etInputSpaEmoji(EditText etInvitationCode) {
        // Matches surrogate pairs whose lead unit is D83C or D83D, and the BMP range U+2600 to
        // U+27FF.
        String regex = "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]";
        Pattern pattern = Pattern.compile(regex, Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        InputFilter inputFilter = (source, start, end, dest, dstart, dend) -> {
            Matcher matcher = pattern.matcher(source);
            // Returning "" drops the whole inserted chunk if any part of it matches, so a paste
            // mixing text and one emoji inserts nothing. Returning null keeps the input as typed.
            if (matcher.find()) {
                return "";
            }
            return null;
        };
        // setFilters replaces every filter already on the field, including any length limit.
        etInvitationCode.setFilters(new InputFilter[]{inputFilter});
    }

    // 获取屏幕较短边的宽度（px或dp）
    public static int getScreenWidth(Context context, boolean dp) {
        int screenWidth = 0;
        WindowManager windowManager =
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int width = point.x;
        int height = point.y;
        // Taking the shorter side gives the same value in portrait and landscape. Example: 1080 by
        // 2340 px at density 2.75 gives 1080 / 2.75 = 392.7, truncated to 392 dp.
        screenWidth = (width < height ? width : height);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        if (dp) {
            int densityDpi = (int) (screenWidth / dm.density);
            return densityDpi;
        } else {
            return screenWidth;
        }
    }

    /**
     * 获取渠道名称
     *
     * @param context   任何一个有效的context
     * @param getDefalt 当渠道名称为默认值"app"时，是否要返回该默认值
     * @return 如果没有获取成功(没有对应值 || 异常)，则返回值为空
     */
    @SuppressWarnings("deprecation")
    public static String getChannelName(Context context, boolean getDefalt) {
        if (context == null) {
            return null;
        }
        String channelName = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                // 读取application标签中的meta-data
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
                        context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        // Appending "" turns the meta-data value into text, so a missing
                        // GT_CHANNEL gives the string "null" rather than null.
                        channelName = applicationInfo.metaData.get("GT_CHANNEL") + "";
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (!getDefalt) {
            // 不允许默认值
            if (!TextUtils.isEmpty(channelName)) {
                if (channelName.equals("app")) {
                    channelName = null;// 是默认值，将其变为空值
                }
            }
        }
        return channelName;
    }

    /**
     * Maps known channel names to fixed ids; "app", a missing name or any unlisted name falls back
     * to 1.
     */
    public static long getChannelId(Context context) {
        long id = 1;
        String channelName = AppUtil.getChannelName(context, false);
        if (!TextUtils.isEmpty(channelName)) {
            switch (channelName) {
                case "oppo":
                    id = 10;
                    break;
                case "xiaomi":
                    id = 9;
                    break;
                case "vivo":
                    id = 13;
                    break;
                case "meizu":
                    id = 12;
                    break;
                case "huawei":
                    id = 6;
                    break;
                case "sougou":
                    id = 8;
                    break;
                case "anxing":
                    id = 11;
                    break;
                case "txyyb":
                    id = 3;
                    break;
                case "baidu":
                    id = 15;
                    break;
                case "qihu":
                    id = 5;
                    break;
                case "yyh":
                    id = 4;
                    break;
                case "wandoujia":
                    id = 7;//豌豆荚
                    break;
                case "lianxiang":
                    id = 14;
                    break;
            }
        }
        return id;
    }

    /**
     * Returns early without a ViewPager or adapter, then empties the FragmentManager's private
     * mAdded and mActive through reflection. If a field is absent or has another type, the
     * exception is printed and the remaining steps are skipped. Because mAdded is cleared first, a
     * failure on mActive leaves only mAdded emptied. A null FragmentManager also ends in the
     * catch.
     */
    public static void clear(ViewPager mainViewpager, FragmentManager supportFragmentManager) {
        // 操作viewpager
        if (mainViewpager != null) {
            if (mainViewpager.getAdapter() == null) {
                return;
            }
        } else {
            return;
        }
        try {

            Class<?> fragmentManagerClass = supportFragmentManager.getClass();

            Field dias = fragmentManagerClass.getDeclaredField("mAdded");
            dias.setAccessible(true);

            ArrayList<Fragment> mAdded = (ArrayList<Fragment>) dias.get(supportFragmentManager);

            mAdded.clear();

            Field otherActive = fragmentManagerClass.getDeclaredField("mActive");
            otherActive.setAccessible(true);

            SparseArray<Fragment> mActive = (SparseArray<Fragment>) otherActive.get(supportFragmentManager);

            mActive.clear();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Drawable loadImageFromNetwork(String imageUrl) {
        Drawable drawable = null;
        try {
            // Opens the URL on the calling thread. Only IOException is caught; in that case it is
            // logged and null is returned.
            drawable = Drawable.createFromStream(new URL(imageUrl).openStream(), null);
        } catch (IOException e) {
            Log.d("skythinking", e.getMessage());
        }
        if (drawable == null) {
            Log.d("skythinking", "null drawable");
        } else {
            Log.d("skythinking", "not null drawable");
        }

        return drawable;
    }

    /**
     * 箭头向下旋转OBJ
     *
     * @param obj      需要旋转的ImageView
     * @param isExpand 是否展开
     */
    public static void isExpand(ImageView obj, boolean isExpand) {
        if (isExpand) {
            // With a single target value, the animator starts from the current rotation and turns
            // to an absolute 180 or 0 degrees over 300 ms, so a repeated call with the same flag
            // leaves the view still.
            ObjectAnimator.ofFloat(obj, View.ROTATION, 180)
                    .setDuration(300)
                    .start();
        } else {
            ObjectAnimator.ofFloat(obj, View.ROTATION, 0)
                    .setDuration(300)
                    .start();
        }
    }

    //分享邀请图片后的回显

    public interface shareInviteImgListener {

        void clickShare();

    }
}
