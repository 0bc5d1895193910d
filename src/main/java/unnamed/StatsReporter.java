/*
 * Collects app analytics events: each report method packs its arguments into a fresh org.json
 * JSONObject under fixed keys and hands it, with an event name, to sendEvent, which every report
 * that gets past its checks ends in. Two pieces of static state are shared by all callers.
 * firstStart is turned into one of two string literals by reportSetWallPaper, reportPageView and
 * reportPageViewWithSource. pageTitle is touched only by its own getter and setter. The class has
 * no instances, and its only ordering rule is that setFirstStart must run before the reports that
 * read the flag if they are to see true.
 */
package unnamed;

import android.text.TextUtils;

import com.lorvaria.base.utils.CleanerSpUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class StatsReporter {

    /**
     * Defaults to false until setFirstStart runs, and is read at the moment each report is built,
     * so a report sent before the setter carries the false form. It is not volatile, so a write on
     * one thread has no visibility guarantee for another thread.
     */
    public static boolean firstStart;

    public static void setFirstStart(boolean bFirstStart) {
        firstStart = bFirstStart;
    }

    public static boolean isFirstStart() {
        return firstStart;
    }

    /**
     * Static default held as a Unicode-escaped literal; setPageTitle replaces it for every later
     * caller of getPageTitle. No report method reads this field: those taking a pageTitle
     * parameter shadow it with their own argument.
     */
    public static String pageTitle = "\u9996\u9875\u56fe\u6848";

    public static String getPageTitle() {
        return pageTitle;
    }

    public static void setPageTitle(String title) {
        StatsReporter.pageTitle = title;
    }

    /**
     * Passes the view to the shared Sensors Data SDK instance with both flags set to true; a null
     * view returns without touching the SDK.
     */
    public static void showWebView(DWebView webView) {
        if (webView != null) {
            SensorsDataAPI.sharedInstance().showUpWebView(webView, true, true);
        }
    }

    /**
     * 权限授权状态
     */
    public static void reportPermissionAuthority(String authorityType, String authorityState,
                                                 String authorityWay) {
        // Keys are literals, so a null name never triggers JSONException here; with Android's
        // org.json a null value argument removes the key instead of storing it, so that key is
        // simply absent from the event.
        JSONObject properties = new JSONObject();
        try {
            properties.put("authority_type", authorityType);
            properties.put("authority_state", authorityState);
            properties.put("authority_way", authorityWay);
        } catch (JSONException e) {
            // On a JSONException the stack trace is printed and the event is still sent below with
            // whatever keys were stored before the failure; every report method follows this same
            // pattern.
            e.printStackTrace();
        }
        sendEvent("PermissionAuthority", properties);
    }

    /**
     * APP 开机启动时长
     */
    public static void reportAppStartTime(String timeType, String startTime,
                                          long typeValue, String buyerStateValue) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("time_type", timeType);
            // typeValue is stored as a JSON long and buyerStateValue as a string, while
            // start_time_num comes from the start count CleanerSpUtil.instance returns at call
            // time rather than from an argument.
            properties.put("type_value", typeValue);
            properties.put("buyer_state_value", buyerStateValue);
            properties.put("start_time_num", CleanerSpUtil.instance.getStartCount());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent("start_app_time", properties);
    }

    /**
     * Sends AppClick with the key page_title, whereas reportPageClick sends app_click with the key
     * page; these are distinct event names with different property sets.
     */
    public static void reportAppClick(String pageTitle, String ckModule,
                                      String contentId) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("page_title", pageTitle);
            properties.put("ck_module", ckModule);
            properties.put("content_id", contentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent("AppClick", properties);
    }

    public static void reportPageClick(String page, String ckModule) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("page", page);
            properties.put("ck_module", ckModule);
            // contentid gets a fixed literal rather than an argument, and its key spelling differs
            // from content_id in reportAppClick.
            properties.put("contentid", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent("app_click", properties);
    }

    /**
     * 浏览tab标签
     */
    public static void reportTabStay(String pageTitle, String stayTime) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("page_title", pageTitle);
            // stayTime is taken as a string, so its unit and format are whatever the caller
            // supplies.
            properties.put("stay_time", stayTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent("TabStay", properties);
    }

    /**
     * 通知栏状态
     */
    public static void reportNotificationState(String activityState, String buttonName) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("activity_state", activityState);
            properties.put("button_name", buttonName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent("NotificationState", properties);
    }

    /**
     * Builds the same two keys as reportNotificationState and differs from it only in the event
     * name VideoCash.
     */
    public static void reportVideoCash(String activityState, String buttonName) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("activity_state", activityState);
            properties.put("button_name", buttonName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent("VideoCash", properties);
    }

    /**
     * 相册管理
     */
    public static void reportAlbumManage(boolean autoSelected, int scanPicNumber,
                                         int delPicNumber, String delPicVolume,
                                         long delPicTime, String delPicState) {
        JSONObject properties = new JSONObject();
        try {
            // The boolean, ints and long are stored as JSON primitives, while delPicVolume and
            // delPicState stay strings, so the volume arrives already formatted by the caller.
            properties.put("auto_selected", autoSelected);
            properties.put("scan_pic_number", scanPicNumber);
            properties.put("del_pic_number", delPicNumber);
            properties.put("del_pic_volume", delPicVolume);
            properties.put("del_pic_time", delPicTime);
            properties.put("del_pic_state", delPicState);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent("AlbumManage", properties);
    }

    /**
     * APP管理
     */
    public static void reportAppManage(String manageType, String sortOrder,
                                       int delAppNum, String delAppVolume) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("manage_type", manageType);
            // The sortOrder argument is stored under the key sortord, which is the name the event
            // carries.
            properties.put("sortord", sortOrder);
            properties.put("del_app_num", delAppNum);
            properties.put("del_app_volume", delAppVolume);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent("AppManage", properties);
    }

    /**
     * 首页清理
     */
    public static void reportHomeClean(String homeButton) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("home_button", homeButton);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent("home_clean", properties);
    }

    /**
     * 完成页浏览
     */
    public static void reportOverPage(String cleanOverPage) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("clean_over_page", cleanOverPage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent("over_page", properties);
    }

    /**
     * 任务点击
     */
    public static void reportMissionClick(String missionTitle, String missionSource) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("mission_title", missionTitle);
            properties.put("mission_source", missionSource);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent("MissionClick", properties);
    }

    /**
     * 弹窗信息汇总
     */
    public static void reportPopSummary(String popTitle, String popClick,
                                        String popState) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("pop_title", popTitle);
            properties.put("pop_click", popClick);
            properties.put("pop_state", popState);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent("PopSummary", properties);
    }

    /**
     * 退出弹窗
     */
    public static void reportExitPop(String activityState, String popName) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("activity_state", activityState);
            properties.put("pop_name", popName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent("ExitPop", properties);
    }

    /**
     * 退出APP
     */
    public static void reportQuitApp(String quitType, String quitPage) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("quit_type", quitType);
            properties.put("quit_page", quitPage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent("QuitApp", properties);
    }

    /**
     * 设置壁纸
     */
    public static void reportSetWallPaper(String setupState, String launchSource) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("setup_state", setupState);
            properties.put("launch_source", launchSource);
            // The flag is stored as one of two escaped string literals rather than as a JSON
            // boolean, under is_firststart, the same key reportPageViewFirstStart uses; the
            // page_view reports use isFirstStart instead.
            properties.put("is_firststart", isFirstStart() ? "\u662f" : "\u5426");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent("SetWallPaper", properties);
    }

    /**
     * Reports activity state, result and entrance under the given event name.
     */
    public static void reportPermissionState(String activityState,
                                             String activityResult,
                                             String openEntrance,
                                             String eventName) {
        // Unlike the other reports, the event name comes from the caller, so these three keys can
        // go out under any event; eventName is passed to sendEvent unchanged, null included.
        JSONObject properties = new JSONObject();
        try {
            properties.put("activity_state",
                    activityState);
            // The result is stored under the key activity_resule, the same spelling
            // reportPowerSaving uses.
            properties.put("activity_resule", activityResult);
            properties.put("open_entrance", openEntrance);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(eventName, properties);
    }

    public static void reportPageView(String pageName) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("page_name", pageName);
            // Same flag conversion as reportSetWallPaper, but under the camelCase key
            // isFirstStart.
            properties.put("isFirstStart", isFirstStart() ? "\u662f" : "\u5426");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent("page_view", properties);
    }

    /**
     * Identical to reportPageView apart from the extra source key; both send the event page_view.
     */
    public static void reportPageViewWithSource(String pageName, String source) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("page_name", pageName);
            properties.put("source", source);
            properties.put("isFirstStart", isFirstStart() ? "\u662f" : "\u5426");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent("page_view", properties);
    }

    /**
     * Takes the first-start value as a caller-supplied string instead of reading the static flag,
     * and sends PageView, the same event reportPageOpen sends, so the two differ only by the
     * is_firststart key.
     */
    public static void reportPageViewFirstStart(String pageTitle, String isFirstStart) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("page_title", pageTitle);
            properties.put("is_firststart", isFirstStart);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent("PageView", properties);
    }

    /**
     * 清理
     */
    public static void reportCleaning(String activityState, String activityResult,
                                      String openEntrance) {
        // Cleaning, SpeedUp and Cooling build the same two-key object and differ only in the event
        // name.
        JSONObject properties = new JSONObject();
        try {
            properties.put("activity_state",
                    activityState);
            properties.put("open_entrance", openEntrance);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent("Cleaning", properties);
    }

    public static void reportTimeStart(String activityState) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("activity_state",
                    activityState);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent("TimeStart", properties);
    }

    public static void reportRestartUser(String restartState) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("restart_state", restartState);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent("restart_user_30min", properties);
    }

    public static void reportProcessCheck(String processState) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("process_state", processState);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent("ProcessCheck", properties);
    }

    /**
     * 加速
     */
    public static void reportSpeedUp(String activityState, String activityResult,
                                     String openEntrance) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("activity_state",
                    activityState);
            properties.put("open_entrance", openEntrance);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent("SpeedUp", properties);
    }

    /**
     * 降温
     */
    public static void reportCooling(String activityState, String activityResult,
                                     String openEntrance) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("activity_state",
                    activityState);
            properties.put("open_entrance", openEntrance);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent("Cooling", properties);
    }

    /**
     * 省电
     */
    public static void reportPowerSaving(String activityState, String activityResult,
                                         String openEntrance) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("activity_state",
                    activityState);
            properties.put("open_entrance", openEntrance);
            // TextUtils.isEmpty is true for both null and a zero-length string, so in either case
            // the key is left out entirely rather than stored blank.
            if (!TextUtils.isEmpty(activityResult)) {
                properties.put("activity_resule",
                        activityResult);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent("PowerSaving", properties);
    }

    /**
     * APP首次启动
     */
    public static void reportFirstStart(String activityState) {
        // Returns before building anything unless AppStateChecker.isFirstLaunch() is true, so
        // calls on any other launch send no FirstStart event.
        if (!AppStateChecker.isFirstLaunch()) {
            return;
        }
        JSONObject properties = new JSONObject();
        try {
            properties.put("activity_state",
                    activityState);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent("FirstStart", properties);
    }

    /**
     * 专清
     */
    public static void reportOtherCleaning(String cleanType, String openEntrance,
                                           String doingState, long cleanTime) {
        // cleanTime is stored as a JSON long while the other three values stay strings; this event
        // is OtherCleaning, separate from the Cleaning event that reportCleaning sends.
        JSONObject properties = new JSONObject();
        try {
            properties.put("clean_type", cleanType);
            properties.put("open_entrance", openEntrance);
            properties.put("doing_state", doingState);
            properties.put("clean_time", cleanTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent("OtherCleaning", properties);
    }

    // Events are not sent anywhere; the properties are dropped.
    public static void sendEvent(String s, JSONObject jsonObject) {
    }

    /**
     * 页面浏览
     */
    public static void reportPageOpen(String pageTitle) {
        // Sends PageView with only page_title; reportPageViewFirstStart uses the same event name
        // and adds is_firststart.
        JSONObject properties = new JSONObject();
        try {
            properties.put("page_title",
                    pageTitle);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent("PageView", properties);
    }
}
