package com.ralvalor.travel.apiservice;

import reactive.core.ApiCall;

import net.RequestBody;
import net.MultipartBody;

import java.util.Map;

import rest.http.BodyParam;
import rest.http.FieldParam;
import rest.http.FormEncoded;
import rest.http.FieldMapParam;
import rest.http.Headers;
import rest.http.Multipart;
import rest.http.PostRequest;
import rest.http.GetRequest;
import rest.http.PartParam;
import rest.http.QueryMapParam;
import rest.http.QueryParam;

import org.json.JSONArray;
import org.json.JSONObject;

public interface CommonService {

    /**
     * 第三方登录
     *
     * @param params
     * @return
     */
    @PostRequest("api/1.0/user/thirdLogin")
    @FormEncoded
    ApiCall<JSONObject> thirdLogin(@FieldMapParam Map<String, Object> params);

    /**
     * 使用手机号 + 验证码 登录
     *
     * @param phoneNum
     * @param smsCode
     * @param type
     * @return
     */
    @PostRequest("api/1.0/user/login")
    @FormEncoded
    ApiCall<JSONObject> login(
            @FieldParam("type") int type,
            @FieldParam("mobile") String phoneNum,
            @FieldParam("smsCode") String smsCode
    );

    /**
     * 发送短信验证码
     *
     * @param phoneNum
     * @param type
     * @return
     */
    @GetRequest("api/1.0/user/sendSms")
    ApiCall<JSONObject> sendSMS(
            @QueryParam("mobile") String phoneNum,
            @QueryParam("type") int type
    );

    /**
     * 校验短信验证码
     *
     * @param phoneNum
     * @param smsCode
     * @return
     */
    @GetRequest("api/1.0/user/validMobile")
    ApiCall<JSONObject> verifySms(
            @QueryParam("mobile") String phoneNum,
            @QueryParam("code") String smsCode
    );

    /**
     * 绑定手机号
     *
     * @param phoneNum
     * @param smsCode
     * @param token
     * @return
     */
    @PostRequest("api/1.0/user/bindMobile")
    @FormEncoded
    ApiCall<JSONObject> bindMobile(
            @FieldParam("mobile") String phoneNum,
            @FieldParam("code") String smsCode,
            @FieldParam("token") String token
    );

    /**
     * 获取用户信息
     *
     * @return
     */
    @GetRequest("api/1.0/user/userInfo")
    ApiCall<JSONObject> fetchUserInfo();

    /**
     * 更新用户资料
     *
     * @param params
     * @return
     */
    @PostRequest("api/1.0/user/update")
    @FormEncoded
    ApiCall<JSONObject> updateProfile(@FieldMapParam Map<String, String> params);


    /**
     * 提交反馈
     *
     * @param content
     * @return
     */
    @PostRequest("api/1.0/feedback/create")
    @FormEncoded
    ApiCall<JSONObject> submitFeedback(@FieldParam("content") String content);

    /**
     * 获取数据统计信息
     *
     * @param type
     * @return
     */
    @GetRequest("api/1.0/user/mileage")
    ApiCall<JSONObject> fetchUserMileageByType(@QueryParam("type") int type);

    /**
     * 获取运动轨迹列表
     *
     * @param page
     * @param pageSize
     * @return
     */
    @GetRequest("api/1.0/user/myTraceList")
    ApiCall<JSONObject> fetchPersonalSportTrackList(@QueryParam("page") int page, @QueryParam("page_size") int pageSize);

    /**
     * 获取运动轨迹截图图片
     *
     * @param id
     * @return
     */
    @GetRequest("api/1.0/user/getTrace")
    ApiCall<JSONObject> fetchPersonalSportTrace(@QueryParam("id") int id);

    /**
     * 获取历程轨迹列表
     *
     * @param page
     * @param pageSize
     * @return
     */
    @GetRequest("api/1.0/user/tracerecord")
    ApiCall<JSONObject> fetchHistoryTraceRecord(@QueryParam("page") int page, @QueryParam("page_size") int pageSize, @QueryParam("type") int type);

    /**
     * 注销账号
     *
     * @return
     */
    @GetRequest("api/1.0/user/del")
    ApiCall<JSONObject> delAccount();

    /**
     * 退出登陆
     *
     * @return
     */
    @GetRequest("api/1.0/user/logOut")
    ApiCall<JSONObject> logout();

    /**
     * 获取字体分类
     *
     * @return
     */
    @GetRequest("api/1.0/user/shortContent")
    ApiCall<JSONArray> fetchFontCategory();

    /**
     * 创建运动
     *
     * @return
     */
    @GetRequest("api/1.0/user/start")
    ApiCall<JSONObject> createSport();

    /**
     * 保存轨迹图片和轨迹信息
     *
     * @param params
     * @return
     */
    @PostRequest("api/2.0/user/createTrace")
    @FormEncoded
    ApiCall<JSONObject> createTrace(@FieldMapParam Map<String, Object> params);

    /**
     * 图片上传
     *
     * @param img
     * @param id
     * @return
     */
    @Multipart
    @PostRequest("api/1.0/upload/image")
    ApiCall<JSONObject> uploadImage(@PartParam MultipartBody.Part img, @PartParam MultipartBody.Part id);

    /**
     * 保存标点信息
     *
     * @param body
     * @return
     */
    @PostRequest("api/1.0/user/createClocks")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    ApiCall<JSONObject> createClocks(@BodyParam RequestBody body);

    /**
     * 更新标点信息
     *
     * @param body
     * @return
     */
    @PostRequest("api/1.0/user/updateClocks")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    ApiCall<JSONObject> updateClickPoint(@BodyParam RequestBody body);

    /**
     * 删除标点
     *
     * @param id
     * @return
     */
    @PostRequest("api/1.0/user/delClocks")
    @FormEncoded
    ApiCall<JSONObject> delClocks(@FieldParam("id") int id);

    /**
     * 获取标点列表
     *
     * @param id 轨迹id
     * @return
     */
    @GetRequest("api/1.0/user/getClocks")
    ApiCall<JSONObject> fetchClickPointList(@QueryParam("id") int id);

    /**
     * 获取标点详情
     *
     * @param id 标点id
     * @return
     */
    @GetRequest("api/1.0/user/getClock")
    ApiCall<JSONObject> fetchClickPointDetail(@QueryParam("id") int id);

    /**
     * 获取标点下的图片
     *
     * @param id 标点id
     * @return
     */
    @GetRequest("api/1.0/user/clockImg")
    ApiCall<JSONObject> fetchClickPointImageList(@QueryParam("id") int id);

    /**
     * 上传照片
     *
     * @param body
     * @return
     */
    @PostRequest("api/1.0/content/image")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    ApiCall<JSONObject> uploadSportImage(@BodyParam RequestBody body);

    /**
     * 上传视频
     *
     * @param body
     * @return
     */
    @PostRequest("api/1.0/content/video")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    ApiCall<JSONObject> uploadSportVideo(@BodyParam RequestBody body);

    /**
     * 获取城市列表
     *
     * @return
     */
    @GetRequest("api/1.0/content/getcity")
    ApiCall<JSONObject> fetchCityList();

    /**
     * 获取城市列表
     *
     * @return
     */
    @GetRequest("api/1.0/content/getListByArea")
    ApiCall<JSONObject> fetchCityByArea();

    /**
     * 获取附近轨迹组作品
     *
     * @param x
     * @param y
     * @return
     */
    @GetRequest("api/1.0/content/nearby")
    ApiCall<JSONObject> searchTrackByLocation(@QueryParam("lat") double x, @QueryParam("lng") double y, @QueryParam("area") String area);

    /**
     * 获取启动广告图
     *
     * @return
     */
    @GetRequest("api/tools/start/get")
    ApiCall<JSONObject> fetchLauncherAD();

    /**
     * 获取banner
     *
     * @return
     */
    @GetRequest("api/1.0/banner/list")
    ApiCall<JSONObject> fetchBannerList();

    /**
     * 获取户外列表
     *
     * @return
     */
    @GetRequest("api/1.0/discovery/list")
    ApiCall<JSONObject> fetchOutdoorBanner();

    /**
     * 获取内容详情
     *
     * @return
     */
    @GetRequest("api/1.0/content/get")
    ApiCall<JSONObject> fetchContentDetail(@QueryParam("id") int id);

    /**
     * 获取官方图片
     *
     * @return
     */
    @GetRequest("api/1.0/content/officialImg")
    ApiCall<JSONObject> fetchOfficialImage(@QueryParam("id") int id, @QueryParam("page") int page, @QueryParam("page_size") int pageSize);

    /**
     * 获取运动视频/图片详情
     *
     * @return
     */
    @GetRequest("api/1.0/content/mediaDetail")
    ApiCall<JSONObject> fetchMediaDetail(@QueryParam("id") int id);

    /**
     * 获取用户视频/图片详情
     *
     * @return
     */
    @GetRequest("api/1.0/content/userMedia")
    ApiCall<JSONObject> fetchUserMedia(
            @QueryParam("id") int id,
            @QueryParam("type") String type,
            @QueryParam("page") int page,
            @QueryParam("page_size") int pageSize);

    /**
     * 获取热门内容列表
     *
     * @return
     */
    @GetRequest("api/1.0/content/hot")
    ApiCall<JSONObject> fetchHotContent(@QueryParam("page") int page, @QueryParam("page_size") int page_size);

    /**
     * 收藏目的地
     *
     * @param id
     * @param action
     * @return
     */
    @PostRequest("api/1.0/user/star")
    @FormEncoded
    ApiCall<JSONObject> collectDestination(
            @FieldParam("id") int id,
            @FieldParam("action") int action
    );

    /**
     * 获取用户收藏列表
     *
     * @return
     */
    @GetRequest("api/1.0/user/myStar")
    ApiCall<JSONObject> fetchCollectList(@QueryParam("page") int page, @QueryParam("page_size") int page_size);

    /**
     * 获取评论列表
     *
     * @param mediaId   媒体id
     * @param page      页码
     * @param page_size 每页条数
     * @return
     */
    @GetRequest("api/1.0/comment/list")
    ApiCall<JSONObject> fetchCommentList(
            @QueryParam("id") int mediaId,
            @QueryParam("page") int page,
            @QueryParam("page_size") int page_size
    );

    /**
     * 发布评论
     *
     * @param requestBody
     * @return
     */
    @PostRequest("api/1.0/comment/add")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    ApiCall<JSONObject> publishComment(@BodyParam RequestBody requestBody);


    /**
     * 发表用户轨迹
     *
     * @param requestBody
     * @return
     */
    @PostRequest("api/1.0/user/publish")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    ApiCall<JSONObject> publishUserTrace(@BodyParam RequestBody requestBody);

    /**
     * 获取频道列表
     *
     * @return
     */
    @GetRequest("api/1.0/channel/list")
    ApiCall<JSONObject> fetchChannelList();

    /**
     * 获取频道内容
     *
     * @param params
     * @return
     */
    @GetRequest("api/1.0/content/list")
    ApiCall<JSONObject> fetchChannelContent(@QueryMapParam() Map<String, String> params);

    /**
     * 获取最近的比赛信息
     *
     * @return
     */
    @GetRequest("api/1.0/competition/late")
    ApiCall<JSONObject> fetchRecentMatch();

    /**
     * 获取比赛简讯列表
     *
     * @param page
     * @param pageSize
     * @return
     */
    @GetRequest("api/1.0/competition/news")
    ApiCall<JSONObject> fetchMatchNews(@QueryParam("page") int page, @QueryParam("page_size") int pageSize);

    /**
     * 获取比赛简讯详情
     *
     * @param id
     * @return
     */
    @GetRequest("api/1.0/competition/getNew")
    ApiCall<JSONObject> fetchNewsDetail(@QueryParam("id") int id);

    /**
     * 获取比赛赛事视频列表
     *
     * @param page
     * @param pageSize
     * @return
     */
    @GetRequest("api/1.0/competition/video")
    ApiCall<JSONObject> fetchMatchVideo(@QueryParam("page") int page, @QueryParam("page_size") int pageSize);

    /**
     * 获取赛事视频信息
     *
     * @param id
     * @return
     */
    @GetRequest("api/1.0/competition/getVideo")
    ApiCall<JSONObject> fetchVideoDetail(@QueryParam("id") int id);

    /**
     * 获取最新比赛信息
     *
     * @param page
     * @param pageSize
     * @return
     */
    @GetRequest("api/1.0/competition/list")
    ApiCall<JSONObject> fetchMatchList(@QueryParam("page") int page, @QueryParam("page_size") int pageSize);
}
