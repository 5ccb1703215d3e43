/*
 * Gives the app's screens one place to call the server: each method forwards to an ApiService
 * endpoint, adds fixed values the server expects, and returns the Retrofit Observable. Every
 * method fetches the service anew through ApiManager.get(), so the first call anywhere also builds
 * the HTTP client and its certificate setup, and a later updateBaseUrl is picked up by subsequent
 * calls. Most calls add a constant channel type, either set on the request object or passed as an
 * extra argument. No request is sent until a caller subscribes to the returned Observable.
 */
package com.dalnolix.natasha.http;

import com.blankj.utilcode.util.StringUtils;
import com.dalnolix.natasha.bean.CloudBean;
import com.dalnolix.natasha.bean.DialogueBean;
import com.dalnolix.natasha.bean.HistoricalDataBean;
import com.dalnolix.natasha.bean.LoginBean;
import com.dalnolix.natasha.bean.MessageActivityBean;
import com.dalnolix.natasha.bean.MessageModel;
import com.dalnolix.natasha.bean.ProblemBean;
import com.dalnolix.natasha.bean.Result;
import com.dalnolix.natasha.bean.SearchBean;
import com.dalnolix.natasha.bean.UploadBean;
import com.dalnolix.natasha.bean.request.LoginRequest;
import com.dalnolix.natasha.bean.request.ServiceBean;
import com.dalnolix.natasha.bean.request.SetPwdRequest;
import com.dalnolix.natasha.bean.response.LoginReponse;
import com.dalnolix.natasha.bean.response.ProfessionalResponse;
import com.dalnolix.natasha.bean.response.VersionChannelResponse;
import com.dalnolix.natasha.bean.response.VersionReponse;
import com.dalnolix.natasha.request.MobileRequest;
import com.dalnolix.natasha.request.MusicRequest;
import com.dalnolix.natasha.response.MusicResponse;
import com.dalnolix.natasha.response.StyleResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

public class HomeRepository {

    /**
     * The third argument is a fixed string literal, not the channel type the other methods send.
     */
    public Observable<Result> getSmsInfo(String phone, String smsType) {
        return ApiManager.get().getApiService().getSmsInfo(phone, smsType, "娜塔莎吉他");
    }

    /**
     * Sets the channel type on the caller's request object before sending, so the caller's
     * instance is changed. The request-object methods through modifyProfessinal follow the same
     * pattern.
     */
    public Observable<Result<LoginReponse>> getLoginInfo(LoginRequest request) {
        request.setChannelType("NATASHA");
        return ApiManager.get().getApiService().getLoginInfo(request);
    }

    /**
     * The service takes address before userName, the reverse of this method's parameter order.
     */
    public Observable<Result> sendEmail(int type, String userName, String address) {
        return ApiManager.get().getApiService().sendEmail(type, address, userName, "NATASHA");
    }

    public Observable<Result> checkCode(LoginRequest request) {
        request.setChannelType("NATASHA");
        return ApiManager.get().getApiService().checkCode(request);
    }

    public Observable<Result> updatePassword(LoginRequest request) {
        request.setChannelType("NATASHA");
        return ApiManager.get().getApiService().updatePassword(request);
    }

    public Observable<Result> updateEmail(LoginRequest request) {
        request.setChannelType("NATASHA");
        return ApiManager.get().getApiService().updateEmail(request);
    }

    public Observable<Result<LoginReponse>> emailLogin(LoginRequest request) {
        request.setChannelType("NATASHA");
        return ApiManager.get().getApiService().emailLogin(request);
    }

    public Observable<Result<LoginReponse>> registerByEmail(LoginRequest request) {
        request.setChannelType("NATASHA");
        return ApiManager.get().getApiService().registerByEmail(request);
    }

    public Observable<Result> forgetPassword(LoginRequest request) {
        request.setChannelType("NATASHA");
        return ApiManager.get().getApiService().forgetPassword(request);
    }

    public Observable<Result<LoginReponse>> getPwdLoginInfo(LoginRequest request) {
        request.setChannelType("NATASHA");
        return ApiManager.get().getApiService().getPwdLoginInfo(request);
    }

    public Observable<Result> getPwdInfo(SetPwdRequest request) {
        request.setChannelType("NATASHA");
        return ApiManager.get().getApiService().getPwdInfo(request);
    }

    public Observable<Result> modifyPwdInfo(MobileRequest request) {
        request.setChannelType("NATASHA");
        return ApiManager.get().getApiService().modifyPwdInfo(request);
    }

    public Observable<Result<ProfessionalResponse>> modifyProfessinal(MobileRequest request) {
        request.setChannelType("NATASHA");
        return ApiManager.get().getApiService().modifyProfessinal(request);
    }

    /**
     * Identifies the platform as "Android" alongside the channel type; getMessageData does the
     * same.
     */
    public Observable<MessageModel> getUnreadMessage(String userId) {
        return ApiManager.get().getApiService().getUnreadMessage(userId, "Android", "NATASHA");
    }

    public Observable<Result> cancellation(String userId) {
        return ApiManager.get().getApiService().cancellation(userId, "NATASHA");
    }

    public Observable<Result> checkPhoneCode(String userId, String messageId, String code) {
        return ApiManager.get().getApiService().checkPhoneCode(userId, messageId, code, "NATASHA");
    }

    /**
     * Sends no channel type, unlike the other account methods here.
     */
    public Observable<Result> updatePhoneNumber(String code, String id, String password) {
        return ApiManager.get().getApiService().updatePhoneNumber(code, id, password);
    }

    /**
     * Forwards the request unchanged; no channel type is set on it.
     */
    public Observable<Result<List<MusicResponse>>> queryMusixStyle(MusicRequest request) {
        return ApiManager.get().getApiService().queryMusixStyle(request);
    }

    /**
     * Returns the raw ResponseBody, so the subscriber parses the reply itself and must close the
     * body.
     */
    public Observable<ResponseBody> uploadImg(MultipartBody.Part part) {
        return ApiManager.get().getApiService().uploadImg(part);
    }

    public Observable<Result<StyleResponse>> getMusicStyle() {
        return ApiManager.get().getApiService().getMusicStyle();
    }


    /**
     * Private so that only the Inner holder creates the instance.
     */
    private HomeRepository() {
    }

    //    首次调用get()时才加载Inner并创建INSTANCE对象；因为加载类时是线程互斥的
    private static class Inner {
        public final static HomeRepository INSTANCE = new HomeRepository();
    }

    public static HomeRepository get() {
        return Inner.INSTANCE;
    }


    /**
     * A null or empty doubleId selects the service overload that omits the id; otherwise the id is
     * sent first.
     */
    public Observable<MessageActivityBean> getMessageData(String doubleId) {
        if (StringUtils.isEmpty(doubleId)) {
            return ApiManager.get().getApiService().getMessageData("Android", "NATASHA");
        } else {
            return ApiManager.get().getApiService().getMessageData(doubleId, "Android", "NATASHA");
        }

    }


    /**
     * Sends the three fields as a string map under fixed keys; unlike statisticalDuration, it adds
     * no channel type entry.
     */
    public Observable<Result> addFeedBack(String concatPhone, String content, String model) {
        HashMap<String, String> map = new HashMap<>();
        map.put("concatPhone", concatPhone);
        map.put("content", content);
        map.put("model", model);
        return ApiManager.get().getApiService().addFeedBack(map);
    }

    public Observable<Result> addService(ServiceBean bean) {
        return ApiManager.get().getApiService().addService(bean);
    }

    /**
     * type and noId go through as given, with the channel type appended.
     */
    public Observable<ProblemBean> getProblem(String type, String noId) {
        return ApiManager.get().getApiService().getProblem(type, noId, "NATASHA");
    }

    public Observable<HistoricalDataBean> getHistoryData(String doubleId) {
        return ApiManager.get().getApiService().getHistoryData(doubleId);
    }

    /**
     * All values, time included, are sent as strings exactly as given, plus a channelType entry.
     */
    public Observable<Result> statisticalDuration(String doubleId, String type, String time) {
        HashMap<String, String> map = new HashMap<>();
        map.put("doubleId", doubleId);
        map.put("type", type);
        map.put("time", time);
        map.put("channelType", "NATASHA");
        return ApiManager.get().getApiService().statisticalDuration(map);
    }

    /**
     * Numbers are turned into strings because the map holds only strings. For example, mainVersion
     * 2 and reviseVersion 15 go as "2" and "15".
     */
    public Observable<Result<VersionReponse>> checkVersion(String mode, String hardVersion, String doubleId, int mainVersion, int reviseVersion) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mode", mode);
        map.put("hardVersion", hardVersion);
        map.put("doubleId", doubleId);
        map.put("channelType", "NATASHA");
        map.put("mainVersion", String.valueOf(mainVersion));
        map.put("reviseVersion", String.valueOf(reviseVersion));
        return ApiManager.get().getApiService().checkVersion(map);
    }

    /**
     * Date parts go as separate string entries; no channel type is added.
     */
    public Observable<Result> trackerRecord(String doubleId, String year, String month, String day) {
        HashMap<String, String> map = new HashMap<>();
        map.put("doubleId", doubleId);
        map.put("year", year);
        map.put("month", month);
        map.put("day", day);
        return ApiManager.get().getApiService().trackerRecord(map);
    }

    /**
     * Sends the platform as "Android" and userType unchanged; no channel type is passed.
     */
    public Observable<Result<VersionChannelResponse>> getNewVersion(String model, int userType) {
        return ApiManager.get().getApiService().getNewVersion(model, "Android", userType);
    }

    public Observable<DialogueBean> selectMessage(int id) {
        return ApiManager.get().getApiService().selectMessage(id);
    }

    /**
     * Sends the item itself as the body; the result is a DialogueBean, like selectMessage's.
     */
    public Observable<DialogueBean> insertMessage(DialogueBean.ResultBean item) {
        return ApiManager.get().getApiService().insertMessage(item);
    }

    /**
     * Picks one of three service overloads. type -1 is checked first, so it sends doubleId without
     * a type even when doubleId is null. Otherwise a null or empty doubleId sends only the type,
     * and anything else sends both. Example: type 3 with a null doubleId takes the middle branch.
     */
    public Observable<CloudBean> getCloudData(int type, String doubleId, int chooseIndex, int page, String content) {
        if (type == -1) {
            return ApiManager.get().getApiService().getCloudData(doubleId, chooseIndex, page, "NATASHA", content);
        } else if (StringUtils.isEmpty(doubleId)) {
            return ApiManager.get().getApiService().getCloudData(type, chooseIndex, page, "NATASHA", content);
        } else {
            return ApiManager.get().getApiService().getCloudData(type, doubleId, chooseIndex, page, "NATASHA", content);
        }
    }

    public Observable<Result> download(int musicId) {
        return ApiManager.get().getApiService().download(musicId, "NATASHA");
    }

    public Observable<Result> collect(String doubleId, int id, int type) {
        return ApiManager.get().getApiService().collect(doubleId, id, type, "NATASHA");
    }

    /**
     * Stamps the upload channel onto the caller's bean, changing it, before sending.
     */
    public Observable<Result> addData(UploadBean uploadBean) {
        uploadBean.setUploadChannel("NATASHA");
        return ApiManager.get().getApiService().addData(uploadBean);
    }

    public Observable<LoginBean> getAuthorList() {
        return ApiManager.get().getApiService().getAuthorList("NATASHA");
    }

    public Observable<CloudBean> getLatestUploadOrSuggest(String song, int page, int type, int sorting, String content) {
        return ApiManager.get().getApiService().getLatestUploadOrSuggest(song, page, type, sorting, content, "NATASHA");
    }

    /**
     * Same arguments as getLatestUploadOrSuggest, with doubleId in front.
     */
    public Observable<CloudBean> getAuthorMusic(String doubleId, String song, int page, int type, int sorting, String content) {
        return ApiManager.get().getApiService().getAuthorMusic(doubleId, song, page, type, sorting, content, "NATASHA");
    }

    public Observable<SearchBean> search(String song, String content, String doubleId) {
        return ApiManager.get().getApiService().search(song, content, doubleId, "NATASHA");
    }

    /**
     * data is forwarded unchanged together with the channel type.
     */
    public Observable<Result<LoginReponse>> getUserData(String data) {
        return ApiManager.get().getApiService().getUserData(data, "NATASHA");
    }
}
