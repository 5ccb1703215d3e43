/*
 * Declares the app's HTTP endpoints for Retrofit. Each method maps to a path relative to the base
 * URL the Retrofit instance is built with. Retrofit turns @Query arguments into URL parameters and
 * @Body objects into the request body through its configured converter. Every method returns an
 * RxJava Observable, so no request is sent until something subscribes. Replies arrive either
 * wrapped in Result or as endpoint-specific beans, and several paths are shared by more than one
 * method with different arguments.
 */
package com.dalnolix.natasha.api;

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

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiService {
    /**
     * The keys sent are whatever the caller puts in the map; nothing here fixes which keys the
     * server expects.
     */
    @POST("double/version/new")
    Observable<Result<VersionReponse>> checkVersion(@Body HashMap<String, String> hashMap);
    /**
     * The int appVersion is always sent. Retrofit leaves a String query parameter out of the URL
     * when its value is null.
     */
    @GET("double/version/getNewVersion")
    Observable<Result<VersionChannelResponse>> getNewVersion(@Query("versionChannel") String versionChannel, @Query("phoneChannel") String phoneChannel, @Query("appVersion") int appVersion);
    @GET("show/music/style")
    Observable<Result<StyleResponse>> getMusicStyle();
    @POST("query/music/style")
    Observable<Result<List<MusicResponse>>> queryMusixStyle(@Body MusicRequest musicRequest);
    @POST("double/user/loginByEmail")
    Observable<Result<LoginReponse>> emailLogin(@Body LoginRequest loginRequest);
    /**
     * The raw Result type carries no typed payload, so callers can rely only on the wrapper's own
     * fields for these calls.
     */
    @POST("check/email/code")
    Observable<Result> checkCode(@Body LoginRequest loginRequest);
    @POST("double/forget/password")
    Observable<Result> forgetPassword(@Body LoginRequest loginRequest);
    @POST("double/update/password")
    Observable<Result> updatePassword(@Body LoginRequest loginRequest);
    @POST("double/update/email")
    Observable<Result> updateEmail(@Body LoginRequest loginRequest);
    @GET("double/user/sendEmail")
    Observable<Result> sendEmail(@Query("type") int type, @Query("email") String email,
                                 @Query("language") String language, @Query("platform") String platform);
    /**
     * getPwdLoginInfo further down uses the same path and body type, so both methods send
     * identical requests.
     */
    @POST("double/user/login")
    Observable<Result<LoginReponse>> getLoginInfo(@Body LoginRequest loginRequest);
    @POST("double/user/registerByEmail")
    Observable<Result<LoginReponse>> registerByEmail(@Body LoginRequest loginRequest);
    /**
     * The same edit/info path is also called by getPwdInfo with a SetPwdRequest and by
     * modifyPwdInfo with a MobileRequest. The converter serializes whichever body type is passed.
     */
    @POST("double/edit/info")
    Observable<Result<ProfessionalResponse>> modifyProfessinal(@Body MobileRequest mobileRequest);
    /**
     * This reply is decoded straight into HistoricalDataBean rather than a Result wrapper, so the
     * bean itself must match the server's top-level fields.
     */
    @GET("double/service/selectByDoubleId")
    Observable<HistoricalDataBean> getHistoryData(@Query("doubleId") String doubleId);
    @GET("double/service/selectByDeviceType")
    Observable<ProblemBean> getProblem(@Query("deviceType") String deviceType, @Query("search") String search, @Query("platform") String platform);
    @POST("double/edit/info")
    Observable<Result> getPwdInfo(@Body SetPwdRequest loginRequest);
    @GET("double/message/broker")
    Observable<Result> getSmsInfo(@Query("phone") String phone, @Query("areaCode") String areaCode,
                                  @Query("signName") String signName);
    @POST("update/phone/number")
    Observable<Result> updatePhoneNumber(@Query("doubleId") String doubleId, @Query("phone") String phone,
                                  @Query("code") String code);
    @POST("double/edit/info")
    Observable<Result> modifyPwdInfo(@Body MobileRequest mobileRequest);
    @POST("double/user/login")
    Observable<Result<LoginReponse>> getPwdLoginInfo(@Body LoginRequest loginRequest);

    /**
     * The three getCloudData overloads share one path and differ only in which query keys appear.
     * This one omits state, and the third omits doubleId. For example, getCloudData(1, 0, 20, ch,
     * t) on the third overload sends state=1&index=0&size=20&channel=ch&toneType=t.
     */
    @GET("double/cloud/selectStatus")
    Observable<CloudBean> getCloudData(@Query("doubleId") String doubleId, @Query("index") int index, @Query("size") int size, @Query("channel") String channel, @Query("toneType") String toneType);
    @GET("double/cloud/selectStatus")
    Observable<CloudBean> getCloudData(@Query("state") int state, @Query("doubleId") String doubleId, @Query("index") int index, @Query("size") int size, @Query("channel") String channel, @Query("toneType") String toneType);
    @GET("double/cloud/selectStatus")
    Observable<CloudBean> getCloudData(@Query("state") int state, @Query("index") int index, @Query("size") int size, @Query("channel") String channel, @Query("toneType") String toneType);
    @POST("double/cloud/addData")
    Observable<Result> addData(@Body UploadBean uploadBean);
    @GET("double/cloud/authorList")
    Observable<LoginBean> getAuthorList(@Query("channel") String channel);
    /**
     * Unlike getCloudData, toneType comes before channel here. Both are Strings, so swapping them
     * still compiles but sends the values under the wrong keys.
     */
    @GET("double/cloud/selectByUser")
    Observable<CloudBean> getAuthorMusic(@Query("doubleId") String doubleId, @Query("loginId") String loginId, @Query("index") int index,
                                         @Query("size") int size, @Query("state") int state, @Query("toneType") String toneType, @Query("channel") String channel);
    @GET("double/cloud/latestUploadOrSuggest")
    Observable<CloudBean> getLatestUploadOrSuggest(@Query("doubleId") String doubleId, @Query("index") int index, @Query("size") int size, @Query("type") int type, @Query("toneType") String toneType, @Query("channel") String channel);
    @GET("double/cloud/search")
    Observable<SearchBean> search(@Query("doubleId") String doubleId, @Query("key") String key, @Query("toneType") String toneType, @Query("channel") String channel);
    @GET("double/cloud/download")
    Observable<Result> download(@Query("id") int id, @Query("channel") String channel);
    @GET("double/cloud/collect")
    Observable<Result> collect(@Query("doubleId") String doubleId, @Query("id") int id, @Query("type") int type, @Query("channel") String channel);

    @POST("double/service/addService")
    Observable<Result> addService(@Body ServiceBean serviceBean);
    @GET("double/service/selectMessage")
    Observable<DialogueBean> selectMessage(@Query("id") int id);
    /**
     * The request body is DialogueBean.ResultBean and the reply is decoded as a full DialogueBean,
     * so both share one model class.
     */
    @POST("double/service/insertMessage")
    Observable<DialogueBean> insertMessage(@Body DialogueBean.ResultBean resultBean);
    @GET("double/message/selectById")
    Observable<MessageActivityBean> getMessageData(@Query("systemPlatform") String systemPlatform, @Query("appPlatform") String appPlatform);
    /**
     * Same path as the overload above, with an extra userId query parameter. The overload without
     * it sends no user identifier.
     */
    @GET("double/message/selectById")
    Observable<MessageActivityBean> getMessageData(@Query("userId") String userId, @Query("systemPlatform") String systemPlatform, @Query("appPlatform") String appPlatform);
    @GET("double/message/getUnreadMessage")
    Observable<MessageModel> getUnreadMessage(@Query("userId") String userId, @Query("systemPlatform") String systemPlatform, @Query("appPlatform") String appPlatform);
    @GET("double/user/getUserData")
    Observable<Result<LoginReponse>> getUserData(@Query("doubleId") String userId, @Query("channelType") String channelType);
    @POST("check/phone/code")
    Observable<Result> checkPhoneCode(@Query("doubleId") String userId, @Query("phone") String phone,
                                  @Query("code") String code, @Query("channelType") String channelType);
    @Multipart
    @POST("double/upload/file")
    Observable<ResponseBody> uploadImg(@Part MultipartBody.Part file);
    /**
     * Like the other map-bodied calls below, this one leaves the payload keys entirely to the
     * caller.
     */
    @POST("statistical/duration")
    Observable<Result> statisticalDuration(@Body HashMap<String, String> hashMap);
    @POST("add/feedback")
    Observable<Result> addFeedBack(@Body HashMap<String, String> hashMap);
    @POST("double/tracker/record")
    Observable<Result> trackerRecord(@Body HashMap<String, String> hashMap);
    /**
     * The user id goes in the doubleId query key, and the request carries no body.
     */
    @POST("double/account/cancellation")
    Observable<Result> cancellation(@Query("doubleId") String userId, @Query("channelType") String channelType);
}
