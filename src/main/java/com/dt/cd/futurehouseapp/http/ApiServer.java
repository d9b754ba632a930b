/*
 * Declares the app's HTTP endpoints as a Retrofit service interface, where each method becomes a
 * Call whose response body is converted into the named bean type. Most calls send a token and
 * userid as request headers plus form-encoded fields, while login, getOaUsers, download and the
 * two identity checks send no token header. The static token() helper builds that header value on
 * the device from the stored uid and account and the current day, using the SPUtils instance and
 * date formatter held as interface constants. Several methods share one endpoint and differ only
 * in which fields they send or which bean they parse the reply into.
 */
package com.dt.cd.futurehouseapp.http;

import com.dt.cd.futurehouseapp.bean.BaseBean;
import com.dt.cd.futurehouseapp.bean.CallBackBean;
import com.dt.cd.futurehouseapp.bean.CallList;
import com.dt.cd.futurehouseapp.bean.Card;
import com.dt.cd.futurehouseapp.bean.CuRecord;
import com.dt.cd.futurehouseapp.bean.CustomBean;
import com.dt.cd.futurehouseapp.bean.DataChange;
import com.dt.cd.futurehouseapp.bean.GrabBean;
import com.dt.cd.futurehouseapp.bean.GrabList;
import com.dt.cd.futurehouseapp.bean.MyShop;
import com.dt.cd.futurehouseapp.bean.NewBean;
import com.dt.cd.futurehouseapp.bean.OaUser;
import com.dt.cd.futurehouseapp.bean.OrderCount;
import com.dt.cd.futurehouseapp.bean.Phone;
import com.dt.cd.futurehouseapp.bean.RentShop;
import com.dt.cd.futurehouseapp.bean.SectionBack;
import com.dt.cd.futurehouseapp.bean.SellShop;
import com.dt.cd.futurehouseapp.bean.ShopBean;
import com.dt.cd.futurehouseapp.bean.ShopMsg;
import com.dt.cd.futurehouseapp.bean.User;
import com.dt.cd.futurehouseapp.utils.SPUtils;
import com.dt.cd.futurehouseapp.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit resolves every relative path below against the base URL of the Retrofit instance that
 * creates the proxy.
 */
public interface ApiServer {
    /**
     * The caller's id travels twice, as the int userid header and as the String user_id form
     * field. Retrofit omits any form field or header whose value is null instead of sending it
     * empty.
     */
    @POST("login/analysis")
    @FormUrlEncoded
    Call<BaseBean> analy(@Header("token") String token, @Header("userid") int userid, @Field("equipment") String equipment,
                         @Field("operate_system") String operate_system, @Field("edition") String edition, @Field("ratio") String ratio,
                         @Field("type") String type, @Field("user_id") String userid1);
    @GET
    @Streaming
    Call<ResponseBody> download(@Url String url); // 下载
    @POST("User/getUserList")
    @FormUrlEncoded
    Call<CallList> getUsers(@Header("token") String token, @Header("userid") int userid, @Field("key") String keyword,@Field("user_id") int user_id);
    /**
     * Posts an account and a new pwd to Login/updatePwd, unlike changePwd, which posts a password
     * for a user_id to User/userEdit.
     */
    @POST("Login/updatePwd")
    @FormUrlEncoded
    Call<BaseBean> updatePwd(@Header("token") String token, @Header("userid") int userid, @Field("account") String account, @Field("pwd") String pwd);
    @POST("User/userEdit")
    @FormUrlEncoded
    Call<DataChange> changeData(@Header("token") String token, @Header("userid") int userid, @Field("user_id") int user_id,@Field("photo") String photo);
    @POST("User/userEdit")
    @FormUrlEncoded
    Call<DataChange> changePwd(@Header("token") String token, @Header("userid") int userid, @Field("user_id") int user_id,@Field("password") String password);
    @POST("User/userEdit")
    @FormUrlEncoded
    Call<DataChange> changeSex(@Header("token") String token, @Header("userid") int userid, @Field("user_id") int user_id,@Field("sex") int sex);
    /**
     * Each element of the path array is sent as its own repeated path form field, so an empty
     * array adds no path field at all and a null array is omitted.
     */
    @POST("Feedback/feedbackAdd")
    @FormUrlEncoded
    Call<BaseBean> postData(@Header("token") String token, @Header("userid") int userid, @Field("user_id") int user_id,@Field("type") int type,
                            @Field("txt") String txt,@Field("contact") String contact,@Field("path") String[] path);
    /**
     * page and limit are passed through unchanged, and how pages are numbered is decided by the
     * server.
     */
    @POST("Robassets/disk_type")
    @FormUrlEncoded
    Call<DataChange> type(@Header("token") String token, @Header("userid") int userid, @Field("user_id") int user_id, @Field("page") int page, @Field("limit") int limit);
    @POST("Robassets/getDate")
    @FormUrlEncoded
    Call<GrabList> robList(@Header("token") String token, @Header("userid") int userid, @Field("user_id") int user_id, @Field("page") int page, @Field("limit") int limit);
    /**
     * The two identity checks carry a fixed Authorization header instead of token and userid.
     * Retrofit trims the text after the colon, so this header without a space and the one on
     * checkPhone with a space yield the same value.
     */
    @Headers("Authorization:APPCODE APPCODE_PLACEHOLDER")
    @FormUrlEncoded
    @POST("idenAuthentication")
    Call<Card> checkCard(@Field("idNo") String id,@Field("name") String name);
    @Headers("Authorization: APPCODE APPCODE_PLACEHOLDER")
    @FormUrlEncoded
    @POST("mobile/verify_real_name")
    Call<Phone> checkPhone(@Field("idNo") String id,@Field("name") String name,@Field("phone") String phone);
    /**
     * setRob and setRob2 hit the same Robassets/setRob endpoint, and setRob2 only adds the
     * disk_type field.
     */
    @POST("Robassets/setRob")
    @FormUrlEncoded
    Call<GrabBean> setRob(@Header("token") String token, @Header("userid") int userid, @Field("user_id") int user_id,@Field("id") int id,@Field("data_type") int type);
    @POST("Robassets/setRob")
    @FormUrlEncoded
    Call<GrabBean> setRob2(@Header("token") String token, @Header("userid") int userid, @Field("user_id") int user_id,@Field("id") int id,@Field("data_type") int type
            ,@Field("disk_type") int disk_type);
    /**
     * user_id is a String here while most other calls send it as an int, and both become the same
     * text in the form body.
     */
    @POST("Cloudstore/save_cloud_store")
    @FormUrlEncoded
    Call<ShopBean> save_cloud_store(@Header("token") String token, @Header("userid") int userid,@Field("user_id") String user_id,@Field("name") String name);
    /**
     * cloud_store_id is a String field here but an int in get_cloud_house1 to 3 and
     * get_sneak_guest_list.
     */
    @POST("Cloudstore/get_cloud_store")
    @FormUrlEncoded
    Call<ShopMsg> get_cloud_store(@Header("token") String token, @Header("userid") int userid,@Field("cloud_store_id") String id);
    @POST("Cloudstore/delete_source")
    @FormUrlEncoded
    Call<ShopBean> delete_source(@Header("token") String token, @Header("userid") int userid,@Field("id") int id);
    /**
     * get_cloud_house1, 2 and 3 post identical fields to one endpoint and differ only in the bean
     * the reply is parsed into (SellShop, RentShop or MyShop), so the method chosen alone decides
     * how the reply is read.
     */
    @POST("Cloudhouse/get_cloud_house")
    @FormUrlEncoded
    Call<RentShop> get_cloud_house2(@Header("token") String token, @Header("userid") int userid, @Field("cloud_store_id") int id, @Field("type") int type);
    @POST("Cloudhouse/get_cloud_house")
    @FormUrlEncoded
    Call<SellShop> get_cloud_house1(@Header("token") String token, @Header("userid") int userid, @Field("cloud_store_id") int id, @Field("type") int type);
    @POST("Cloudhouse/get_cloud_house")
    @FormUrlEncoded
    Call<MyShop> get_cloud_house3(@Header("token") String token, @Header("userid") int userid, @Field("cloud_store_id") int id, @Field("type") int type);
    /**
     * save_cloud_house changes one house_id with a state, while save_cloud_houseall sends
     * is_remove_all in place of house_id and state.
     */
    @POST("Cloudhouse/save_cloud_house")
    @FormUrlEncoded
    Call<ShopBean> save_cloud_house(@Header("token") String token, @Header("userid") int userid, @Field("user_id") int user_id, @Field("type") int type, @Field("house_id") int house_id, @Field("state") int state);
    @POST("Cloudhouse/save_cloud_house")
    @FormUrlEncoded
    Call<ShopBean> save_cloud_houseall(@Header("token") String token, @Header("userid") int userid, @Field("user_id") int user_id, @Field("type") int type, @Field("is_remove_all") int is_remove_all);

    @POST("Privacycall/get_privacy_power")
    @FormUrlEncoded
    Call<ShopBean> get_privacy_power(@Header("token") String token, @Header("userid") int userid, @Field("id") int id);

    @POST("Privacycall/get_privacy_phone")
    @FormUrlEncoded
    Call<CallBackBean> get_privacy_phone(@Header("token") String token, @Header("userid") int userid, @Field("resource") String resource, @Field("resource_pk") int resource_pk, @Field("user_info") Map<String, Integer> user_info);

    /**
     * Keyed by cloud_store_id, whereas get_guest_record below takes cloud_source_id; both page
     * with page and limit.
     */
    @POST("Cloudstore/get_sneak_guest_list")
    @FormUrlEncoded
    Call<CustomBean> get_sneak_guest_list(@Header("token") String token, @Header("userid") int userid, @Field("cloud_store_id") int cloud_store_id,
                                          @Field("page") int page, @Field("limit") int limit);
    @POST("Cloudstore/get_guest_record")
    @FormUrlEncoded
    Call<CuRecord> get_guest_record(@Header("token") String token, @Header("userid") int userid, @Field("cloud_source_id") int cloud_source_id,
                                          @Field("page") int page, @Field("limit") int limit);
    @POST("Workload/{mold}")
    @FormUrlEncoded
    Call<NewBean> getNew(@Header("token") String token, @Header("userid") int userid,@Field("start_time") String start_time, @Field("end_time") String end_time,
                         @Field("type") String type,@Field("area_id") String sectionId,@Path("mold") String mold);
    /**
     * A GET that sends jobnum and password as query parameters, with no token header, and parses
     * the reply as OaUser.
     */
    @GET("Login/login")
    Call<OaUser> getOaUsers(@Query("jobnum") String jobnum, @Query("password") String password);
    /**
     * getNew2 adds sectionname, and getNew3 adds both sectionname and section_id, to the same
     * Workload/{mold} request. The area id is passed as sectionId but sent under the area_id
     * field.
     */
    @POST("Workload/{mold}")
    @FormUrlEncoded
    Call<NewBean> getNew2(@Header("token") String token, @Header("userid") int userid,@Field("start_time") String start_time, @Field("end_time") String end_time,
                          @Field("type") String type,@Field("area_id") String sectionId,@Field("sectionname")String sectionname,@Path("mold") String mold);
    @POST("Workload/{mold}")
    @FormUrlEncoded
    Call<NewBean> getNew3(@Header("token") String token, @Header("userid") int userid,@Field("start_time") String start_time, @Field("end_time") String end_time,
                         @Field("type") String type, @Field("area_id") String sectionId, @Field("sectionname")String sectionname,@Field("section_id")String section_id,@Path("mold") String mold);

    /**
     * Posts account, pwd and is_test with no token or userid header, and parses the reply as User.
     */
    @POST("Login/login")
    @FormUrlEncoded
    Call<User> login( @Field("account") String account,@Field("pwd") String pwd,@Field("is_test") String is_test);
    /**
     * get_source, getDeal, getCloud, get_sourcelook, get_sourcefollow, get_house and
     * get_housefollow take the same nine arguments and all return OrderCount. They are fixed-path
     * forms of the Workload/{mold} request with a user_id field added.
     */
    @POST("Workload/source")
    @FormUrlEncoded
    Call<OrderCount> get_source(@Header("token") String token, @Header("userid") int userid,@Field("start_time") String start_time, @Field("end_time") String end_time,
                          @Field("type") String type,@Field("area_id") String sectionId,@Field("sectionname") String sectionname,@Field("section_id") String section_id,@Field("user_id") String user_id);
    @POST("Workload/deal")
    @FormUrlEncoded
    Call<OrderCount> getDeal(@Header("token") String token, @Header("userid") int userid,@Field("start_time") String start_time, @Field("end_time") String end_time,
                              @Field("type") String type,@Field("area_id") String sectionId,@Field("sectionname") String sectionname,@Field("section_id") String section_id,@Field("user_id") String user_id);
    @POST("Workload/cloudstore")
    @FormUrlEncoded
    Call<OrderCount> getCloud(@Header("token") String token, @Header("userid") int userid,@Field("start_time") String start_time, @Field("end_time") String end_time,
                             @Field("type") String type,@Field("area_id") String sectionId,@Field("sectionname") String sectionname,@Field("section_id") String section_id,@Field("user_id") String user_id);
    /**
     * Sends area_id, sectionname and user_id without any date range, and parses the reply as
     * SectionBack.
     */
    @POST("Workload/get_area_section_group")
    @FormUrlEncoded
    Call<SectionBack> get_type(@Header("token") String token, @Header("userid") int userid, @Field("area_id") String sectionId, @Field("sectionname") String sectionname, @Field("user_id") String user_id);

    @POST("Workload/sourcelook")
    @FormUrlEncoded
    Call<OrderCount> get_sourcelook(@Header("token") String token, @Header("userid") int userid,@Field("start_time") String start_time, @Field("end_time") String end_time,
                          @Field("type") String type,@Field("area_id") String sectionId,@Field("sectionname") String sectionname,@Field("section_id") String section_id,@Field("user_id") String user_id);
    @POST("Workload/sourcefollow")
    @FormUrlEncoded
    Call<OrderCount> get_sourcefollow(@Header("token") String token, @Header("userid") int userid,@Field("start_time") String start_time, @Field("end_time") String end_time,
                                    @Field("type") String type,@Field("area_id") String sectionId,@Field("sectionname") String sectionname,@Field("section_id") String section_id,@Field("user_id") String user_id);
    @POST("Workload/house")
    @FormUrlEncoded
    Call<OrderCount> get_house(@Header("token") String token, @Header("userid") int userid,@Field("start_time") String start_time, @Field("end_time") String end_time,
                             @Field("type") String type,@Field("area_id") String sectionId,@Field("sectionname") String sectionname,@Field("section_id") String section_id,@Field("user_id") String user_id);
    @POST("Workload/housefollow")
    @FormUrlEncoded
    Call<OrderCount> get_housefollow(@Header("token") String token, @Header("userid") int userid,@Field("start_time") String start_time, @Field("end_time") String end_time,
                               @Field("type") String type,@Field("area_id") String sectionId,@Field("sectionname") String sectionname,@Field("section_id") String section_id,@Field("user_id") String user_id);
    /**
     * Interface fields are implicitly public static final, so this instance and the formatter
     * below are created once, when the interface is first initialized (for example by calling
     * token()), and are shared by every caller.
     */
    SPUtils instance = SPUtils.getInstance();
    /**
     * The pattern yyyy-M-d writes month and day without zero padding, and the token's value
     * changes whenever this formatted date changes.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-M-d");

    // Computed at each call, for the logged-in user and today's date: md5 of uid + account + date + salt
    static String token() {
        // The date comes from the device clock in the formatter's default time zone, so the
        // token's date part follows the device settings.
        Date date = new Date(System.currentTimeMillis());
        String time = simpleDateFormat.format(date);
        // Because the next operand is a String, the int uid is joined to the account text rather
        // than added to it. Utils.md5 then hashes that text together with the date and the salt.
        return Utils.md5(instance.getInt("uid") + instance.getString("account") + time + "TOKEN_SALT_PLACEHOLDER");
    }

}
