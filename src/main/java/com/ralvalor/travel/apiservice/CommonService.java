package com.ralvalor.travel.apiservice;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.FieldMap;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.GET;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Query;

import org.json.JSONArray;
import org.json.JSONObject;

public interface CommonService {

    /**
     * 第三方登录
     *
     * @param params
     * @return
     */
    @POST("api/1.0/user/thirdLogin")
    @FormUrlEncoded
    Observable<JSONObject> thirdLogin(@FieldMap Map<String, Object> params);

    /**
     * 使用手机号 + 验证码 登录
     *
     * @param phoneNum
     * @param smsCode
     * @param type
     * @return
     */
    @POST("api/1.0/user/login")
    @FormUrlEncoded
    Observable<JSONObject> login(
            @Field("type") int type,
            @Field("mobile") String phoneNum,
            @Field("smsCode") String smsCode
    );

    /**
     * 发送短信验证码
     *
     * @param phoneNum
     * @param type
     * @return
     */
    @GET("api/1.0/user/sendSms")
    Observable<JSONObject> sendSMS(
            @Query("mobile") String phoneNum,
            @Query("type") int type
    );

    /**
     * 校验短信验证码
     *
     * @param phoneNum
     * @param smsCode
     * @return
     */
    @GET("api/1.0/user/validMobile")
    Observable<JSONObject> verifySms(
            @Query("mobile") String phoneNum,
            @Query("code") String smsCode
    );

    /**
     * 绑定手机号
     *
     * @param phoneNum
     * @param smsCode
     * @param token
     * @return
     */
    @POST("api/1.0/user/bindMobile")
    @FormUrlEncoded
    Observable<JSONObject> bindMobile(
            @Field("mobile") String phoneNum,
            @Field("code") String smsCode,
            @Field("token") String token
    );

    /**
     * 获取用户信息
     *
     * @return
     */
    @GET("api/1.0/user/userInfo")
    Observable<JSONObject> fetchUserInfo();

    /**
     * 更新用户资料
     *
     * @param params
     * @return
     */
    @POST("api/1.0/user/update")
    @FormUrlEncoded
    Observable<JSONObject> updateProfile(@FieldMap Map<String, String> params);


    /**
     * 提交反馈
     *
     * @param content
     * @return
     */
    @POST("api/1.0/feedback/create")
    @FormUrlEncoded
    Observable<JSONObject> submitFeedback(@Field("content") String content);

    /**
     * 获取数据统计信息
     *
     * @param type
     * @return
     */
    @GET("api/1.0/user/mileage")
    Observable<JSONObject> fetchUserMileageByType(@Query("type") int type);

    /**
     * 获取运动轨迹列表
     *
     * @param page
     * @param pageSize
     * @return
     */
    @GET("api/1.0/user/myTraceList")
    Observable<JSONObject> fetchPersonalSportTrackList(@Query("page") int page, @Query("page_size") int pageSize);

    /**
     * 获取运动轨迹截图图片
     *
     * @param id
     * @return
     */
    @GET("api/1.0/user/getTrace")
    Observable<JSONObject> fetchPersonalSportTrace(@Query("id") int id);

    /**
     * 获取历程轨迹列表
     *
     * @param page
     * @param pageSize
     * @return
     */
    @GET("api/1.0/user/tracerecord")
    Observable<JSONObject> fetchHistoryTraceRecord(@Query("page") int page, @Query("page_size") int pageSize, @Query("type") int type);

    /**
     * 注销账号
     *
     * @return
     */
    @GET("api/1.0/user/del")
    Observable<JSONObject> delAccount();

    /**
     * 退出登陆
     *
     * @return
     */
    @GET("api/1.0/user/logOut")
    Observable<JSONObject> logout();

    /**
     * 获取字体分类
     *
     * @return
     */
    @GET("api/1.0/user/shortContent")
    Observable<JSONArray> fetchFontCategory();

    /**
     * 创建运动
     *
     * @return
     */
    @GET("api/1.0/user/start")
    Observable<JSONObject> createSport();

    /**
     * 保存轨迹图片和轨迹信息
     *
     * @param params
     * @return
     */
    @POST("api/2.0/user/createTrace")
    @FormUrlEncoded
    Observable<JSONObject> createTrace(@FieldMap Map<String, Object> params);

    /**
     * 图片上传
     *
     * @param img
     * @param id
     * @return
     */
    @Multipart
    @POST("api/1.0/upload/image")
    Observable<JSONObject> uploadImage(@Part MultipartBody.Part img, @Part MultipartBody.Part id);

    /**
     * 保存标点信息
     *
     * @param body
     * @return
     */
    @POST("api/1.0/user/createClocks")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<JSONObject> createClocks(@Body RequestBody body);

    /**
     * 更新标点信息
     *
     * @param body
     * @return
     */
    @POST("api/1.0/user/updateClocks")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<JSONObject> updateClickPoint(@Body RequestBody body);

    /**
     * 删除标点
     *
     * @param id
     * @return
     */
    @POST("api/1.0/user/delClocks")
    @FormUrlEncoded
    Observable<JSONObject> delClocks(@Field("id") int id);

    /**
     * 获取标点列表
     *
     * @param id 轨迹id
     * @return
     */
    @GET("api/1.0/user/getClocks")
    Observable<JSONObject> fetchClickPointList(@Query("id") int id);

    /**
     * 获取标点详情
     *
     * @param id 标点id
     * @return
     */
    @GET("api/1.0/user/getClock")
    Observable<JSONObject> fetchClickPointDetail(@Query("id") int id);

    /**
     * 获取标点下的图片
     *
     * @param id 标点id
     * @return
     */
    @GET("api/1.0/user/clockImg")
    Observable<JSONObject> fetchClickPointImageList(@Query("id") int id);

    /**
     * 上传照片
     *
     * @param body
     * @return
     */
    @POST("api/1.0/content/image")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<JSONObject> uploadSportImage(@Body RequestBody body);

    /**
     * 上传视频
     *
     * @param body
     * @return
     */
    @POST("api/1.0/content/video")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<JSONObject> uploadSportVideo(@Body RequestBody body);

    /**
     * 获取城市列表
     *
     * @return
     */
    @GET("api/1.0/content/getcity")
    Observable<JSONObject> fetchCityList();

    /**
     * 获取城市列表
     *
     * @return
     */
    @GET("api/1.0/content/getListByArea")
    Observable<JSONObject> fetchCityByArea();

    /**
     * 获取附近轨迹组作品
     *
     * @param lat
     * @param lng
     * @return
     */
    @GET("api/1.0/content/nearby")
    Observable<JSONObject> searchTrackByLocation(@Query("lat") double lat, @Query("lng") double lng, @Query("area") String area);

    /**
     * 获取启动广告图
     *
     * @return
     */
    @GET("api/tools/start/get")
    Observable<JSONObject> fetchLauncherAD();

    /**
     * 获取banner
     *
     * @return
     */
    @GET("api/1.0/banner/list")
    Observable<JSONObject> fetchBannerList();

    /**
     * 获取户外列表
     *
     * @return
     */
    @GET("api/1.0/discovery/list")
    Observable<JSONObject> fetchOutdoorBanner();

    /**
     * 获取内容详情
     *
     * @return
     */
    @GET("api/1.0/content/get")
    Observable<JSONObject> fetchContentDetail(@Query("id") int id);

    /**
     * 获取官方图片
     *
     * @return
     */
    @GET("api/1.0/content/officialImg")
    Observable<JSONObject> fetchOfficialImage(@Query("id") int id, @Query("page") int page, @Query("page_size") int pageSize);

    /**
     * 获取运动视频/图片详情
     *
     * @return
     */
    @GET("api/1.0/content/mediaDetail")
    Observable<JSONObject> fetchMediaDetail(@Query("id") int id);

    /**
     * 获取用户视频/图片详情
     *
     * @return
     */
    @GET("api/1.0/content/userMedia")
    Observable<JSONObject> fetchUserMedia(
            @Query("id") int id,
            @Query("type") String type,
            @Query("page") int page,
            @Query("page_size") int pageSize);

    /**
     * 获取热门内容列表
     *
     * @return
     */
    @GET("api/1.0/content/hot")
    Observable<JSONObject> fetchHotContent(@Query("page") int page, @Query("page_size") int page_size);

    /**
     * 收藏目的地
     *
     * @param id
     * @param action
     * @return
     */
    @POST("api/1.0/user/star")
    @FormUrlEncoded
    Observable<JSONObject> collectDestination(
            @Field("id") int id,
            @Field("action") int action
    );

    /**
     * 获取用户收藏列表
     *
     * @return
     */
    @GET("api/1.0/user/myStar")
    Observable<JSONObject> fetchCollectList(@Query("page") int page, @Query("page_size") int page_size);

    /**
     * 获取评论列表
     *
     * @param mediaId   媒体id
     * @param page      页码
     * @param page_size 每页条数
     * @return
     */
    @GET("api/1.0/comment/list")
    Observable<JSONObject> fetchCommentList(
            @Query("id") int mediaId,
            @Query("page") int page,
            @Query("page_size") int page_size
    );

    /**
     * 发布评论
     *
     * @param requestBody
     * @return
     */
    @POST("api/1.0/comment/add")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<JSONObject> publishComment(@Body RequestBody requestBody);


    /**
     * 发表用户轨迹
     *
     * @param requestBody
     * @return
     */
    @POST("api/1.0/user/publish")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<JSONObject> publishUserTrace(@Body RequestBody requestBody);

    /**
     * 获取频道列表
     *
     * @return
     */
    @GET("api/1.0/channel/list")
    Observable<JSONObject> fetchChannelList();

    /**
     * 获取频道内容
     *
     * @param params
     * @return
     */
    @GET("api/1.0/content/list")
    Observable<JSONObject> fetchChannelContent(@QueryMap() Map<String, String> params);

    /**
     * 获取最近的比赛信息
     *
     * @return
     */
    @GET("api/1.0/competition/late")
    Observable<JSONObject> fetchRecentMatch();

    /**
     * 获取比赛简讯列表
     *
     * @param page
     * @param pageSize
     * @return
     */
    @GET("api/1.0/competition/news")
    Observable<JSONObject> fetchMatchNews(@Query("page") int page, @Query("page_size") int pageSize);

    /**
     * 获取比赛简讯详情
     *
     * @param id
     * @return
     */
    @GET("api/1.0/competition/getNew")
    Observable<JSONObject> fetchNewsDetail(@Query("id") int id);

    /**
     * 获取比赛赛事视频列表
     *
     * @param page
     * @param pageSize
     * @return
     */
    @GET("api/1.0/competition/video")
    Observable<JSONObject> fetchMatchVideo(@Query("page") int page, @Query("page_size") int pageSize);

    /**
     * 获取赛事视频信息
     *
     * @param id
     * @return
     */
    @GET("api/1.0/competition/getVideo")
    Observable<JSONObject> fetchVideoDetail(@Query("id") int id);

    /**
     * 获取最新比赛信息
     *
     * @param page
     * @param pageSize
     * @return
     */
    @GET("api/1.0/competition/list")
    Observable<JSONObject> fetchMatchList(@Query("page") int page, @Query("page_size") int pageSize);
}
