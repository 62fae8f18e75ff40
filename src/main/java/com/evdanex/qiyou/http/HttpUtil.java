/*
 * Wraps every server call behind a lazily created singleton and one shared OkHttpClient. Most
 * endpoints are one-line wrappers that pass alternating field names and values to post(), which
 * builds a form request through PostHelper and enqueues it with the caller's ResultCallback. Two
 * endpoints go through a Retrofit ApiServer instead and return Observables that subscribe on the
 * io scheduler and deliver on the main thread. The recognition and translation helpers are static:
 * they build their own form bodies, pick keys from OfficialFragment or the stored
 * TranslationConfig according to TranslationFragment.isOfficial, and parse the raw JSON
 * themselves.
 */
package com.evdanex.qiyou.http;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.evdanex.qiyou.config.ServerConfig;
import com.evdanex.qiyou.entity.AddGradeBean;
import com.evdanex.qiyou.entity.AllMonth;
import com.evdanex.qiyou.entity.AppScore;
import com.evdanex.qiyou.entity.BaseApp;
import com.evdanex.qiyou.entity.BaseGame;
import com.evdanex.qiyou.entity.BillDesc;
import com.evdanex.qiyou.entity.Cate;
import com.evdanex.qiyou.entity.Comment;
import com.evdanex.qiyou.entity.Decorate;
import com.evdanex.qiyou.entity.DecorateDetail;
import com.evdanex.qiyou.entity.DetailForum;
import com.evdanex.qiyou.entity.DetailGambit;
import com.evdanex.qiyou.entity.DetailPoint;
import com.evdanex.qiyou.entity.DetailSpecial;
import com.evdanex.qiyou.entity.DownGame;
import com.evdanex.qiyou.entity.DownTask;
import com.evdanex.qiyou.entity.DownTaskComplete;
import com.evdanex.qiyou.entity.Events.LijianSheet;
import com.evdanex.qiyou.entity.FileDownload;
import com.evdanex.qiyou.entity.FileRecord;
import com.evdanex.qiyou.entity.ForumDesc;
import com.evdanex.qiyou.entity.Gallery;
import com.evdanex.qiyou.entity.GameBigPicture;
import com.evdanex.qiyou.entity.GameGame;
import com.evdanex.qiyou.entity.GameHome;
import com.evdanex.qiyou.entity.Goods;
import com.evdanex.qiyou.entity.GradeBean;
import com.evdanex.qiyou.entity.Invited;
import com.evdanex.qiyou.entity.Kf;
import com.evdanex.qiyou.entity.Label;
import com.evdanex.qiyou.entity.Medal;
import com.evdanex.qiyou.entity.MedalDetail;
import com.evdanex.qiyou.entity.Method;
import com.evdanex.qiyou.entity.MoneyChargeDesc;
import com.evdanex.qiyou.entity.MonthRec;
import com.evdanex.qiyou.entity.MsgSystem;
import com.evdanex.qiyou.entity.MsgUser;
import com.evdanex.qiyou.entity.MyRes;
import com.evdanex.qiyou.entity.NULL;
import com.evdanex.qiyou.entity.NoReadCount;
import com.evdanex.qiyou.entity.Point;
import com.evdanex.qiyou.entity.PointRewardRecord;
import com.evdanex.qiyou.entity.QianDao;
import com.evdanex.qiyou.entity.RecAppCommnet;
import com.evdanex.qiyou.entity.RecGame;
import com.evdanex.qiyou.entity.Record;
import com.evdanex.qiyou.entity.Recycler;
import com.evdanex.qiyou.entity.Report;
import com.evdanex.qiyou.entity.ReserveGame;
import com.evdanex.qiyou.entity.Ring;
import com.evdanex.qiyou.entity.RingCate;
import com.evdanex.qiyou.entity.SearchFile;
import com.evdanex.qiyou.entity.SearchKeyWord;
import com.evdanex.qiyou.entity.Shaky;
import com.evdanex.qiyou.entity.SheQu;
import com.evdanex.qiyou.entity.SheetChoice;
import com.evdanex.qiyou.entity.SheetInfo;
import com.evdanex.qiyou.entity.SheetLabel;
import com.evdanex.qiyou.entity.Special;
import com.evdanex.qiyou.entity.Tail;
import com.evdanex.qiyou.entity.TotalCount;
import com.evdanex.qiyou.entity.TransfeDownloadConfigBean;
import com.evdanex.qiyou.entity.TransfeList;
import com.evdanex.qiyou.entity.UploadFile;
import com.evdanex.qiyou.entity.User;
import com.evdanex.qiyou.entity.UserHome;
import com.evdanex.qiyou.entity.UserIntegral;
import com.evdanex.qiyou.entity.UserMedal;
import com.evdanex.qiyou.entity.UserRecApp;
import com.evdanex.qiyou.entity.UserShare;
import com.evdanex.qiyou.entity.UserVip;
import com.evdanex.qiyou.entity.XieYi;
import com.evdanex.qiyou.entity.lijianQiangGame;
import com.evdanex.qiyou.http.request.PostHelper;
import com.evdanex.qiyou.http.request.ReqHelper;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.http.retrofit.ApiServer;
import com.evdanex.qiyou.net.OKLogger;
import com.evdanex.qiyou.room.entity.TranslationConfig;
import com.evdanex.qiyou.ui.main.fragments.TranslationFragment;
import com.evdanex.qiyou.ui.translation.entity.BaiduErr;
import com.evdanex.qiyou.ui.translation.entity.BaiduImage;
import com.evdanex.qiyou.ui.translation.entity.FyCount;
import com.evdanex.qiyou.ui.translation.entity.SDkInfo;
import com.evdanex.qiyou.ui.translation.entity.TencentImg;
import com.evdanex.qiyou.ui.translation.entity.TencentImgErr;
import com.evdanex.qiyou.ui.translation.entity.TencentTrans;
import com.evdanex.qiyou.ui.translation.entity.TencentTransErr;
import com.evdanex.qiyou.ui.translation.fragment.OfficialFragment;
import com.evdanex.qiyou.util.AppConfig;
import com.evdanex.qiyou.util.UserMgr;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's server: every action is a form POST to ServerConfig.BASE_URL + "index.php/Api/" + path,
 * with the fields named below, answered with {code, msg, data, pageInfo}. Empty (null) fields are
 * sent as "". Uploads are multipart to "index.php/Api/Home/upload" (part "file", field "uid").
 * kf() and addUserSheetApp() go through ApiServer (index.php/Api/Public/kf, index.php/Api/Sheet/addUserSheetApp).
 *
 * Text recognition and translation (form POSTs, keys from AppConfig.getTranslationConfig()):
 * - ServerConfig.getOcrUrl() + "baidu/general": image (base64 JPEG), api_key, secret_key;
 *   answers {"words_result":[{"words"}]} or {"error_code","error_msg"}.
 * - ServerConfig.getOcrUrl() + "tencent/general": image (base64 JPEG), secret_id, secret_key;
 *   answers {"Response":{"TextDetections":[{"DetectedText"}]}} or {"Response":{"Error":{"Code","Message"}}}.
 * - ServerConfig.getTransUrl() + "baidu/translate": q, from, to, appid, secret_key;
 *   answers {"from","to","trans_result":[{"src","dst"}]} or {"error_code","error_msg"}.
 * - ServerConfig.getTransUrl() + "tencent/translate": text, source, target, secret_id, secret_key;
 *   answers {"Response":{"TargetText"}} or {"Response":{"Error":{"Code","Message"}}}.
 * from/source default to "auto", to/target to "zh".
 */
public class HttpUtil {
    /**
     * Set once by getInstance. HttpUtil has no instance fields, so every caller shares one
     * stateless object.
     */
    private static HttpUtil instance;
    /**
     * Shared by post, uploadFile, the Retrofit service and the static translation helpers, so
     * every request uses one connection pool and one logging interceptor.
     */
    private static OkHttpClient client;

    /**
     * Synchronized so that two threads calling at the same time cannot both see null and each
     * create an instance.
     */
    public static synchronized HttpUtil getInstance() {
        if (instance == null) {
            instance = new HttpUtil();
        }
        return instance;
    }

    /**
     * Static and synchronized because the static translation helpers need the client without going
     * through getInstance. It is built on first use and reused after that.
     */
    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new OKLogger());
            // BODY level passes headers and full bodies of every request and response to OKLogger,
            // including the key fields and base64 images of the recognition calls.
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            client = new OkHttpClient.Builder().addInterceptor(logging).build();
        }
        return client;
    }

    /**
     * Posts the key/value pairs as form fields to index.php/Api/{path}.
     */
    private void post(String path, ResultCallback<?> callback, Object... fields) {
        // The URL is made from BASE_URL and the path. For example, "User/pwdLogin" becomes
        // BASE_URL + "index.php/Api/User/pwdLogin".
        ReqHelper helper = new PostHelper().setUrl(ServerConfig.BASE_URL + "index.php/Api/" + path);
        // Fields must come as name, value pairs. An odd count throws
        // ArrayIndexOutOfBoundsException at fields[i + 1], and a name that is not a String throws
        // ClassCastException.
        for (int i = 0; i < fields.length; i += 2) {
            Object value = fields[i + 1];
            // Non-null values become text through String.valueOf, so an int page of 2 is sent as
            // "2". A null stays null instead of becoming the text "null".
            helper.addParam((String) fields[i], value == null ? null : String.valueOf(value));
        }
        // The ResultCallback is handed straight to enqueue, so it is an OkHttp Callback. This
        // method returns at once, and the outcome arrives on OkHttp's dispatcher thread.
        getClient().newCall(helper.createReq()).enqueue(callback);
    }

    /**
     * Builds a new Retrofit and ApiServer on every call; only the OkHttpClient is shared. The base
     * URL stops at index.php/, so ApiServer's own paths carry the Api/ part.
     */
    private ApiServer api() {
        return new Retrofit.Builder()
                .baseUrl(ServerConfig.BASE_URL + "index.php/")
                .client(getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiServer.class);
    }

    /**
     * Reads the logged-in user's id when the request is built. The endpoints that call it take no
     * uid argument and always post the current user.
     */
    private static String uid() {
        return UserMgr.getInstance().getUid();
    }

    // ---------------------------------------------------------------- Public

    public void getCode(String phone, int type, ResultCallback<NULL> callback) {
        // type is an int and goes out as its decimal text, so 1 is sent as "1".
        post("Public/getCode", callback, "phone", phone, "type", type);
    }

    public void getEmailCode(String email, ResultCallback<NULL> callback) {
        post("Public/getEmailCode", callback, "email", email);
    }

    public void pageContent(String type, ResultCallback<XieYi> callback) {
        post("Public/pageContent", callback, "type", type);
    }

    /**
     * Sends an empty field map. Nothing is requested until the returned Observable is subscribed,
     * and each subscription sends a new request.
     */
    public Observable<ResultEntity<Kf>> kf() {
        return api().kf(new HashMap<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void getReportType(ResultCallback<List<Report>> callback) {
        // This overload sends no type field at all, rather than an empty one.
        post("Public/getReportType", callback);
    }

    public void getReportType(String type, ResultCallback<List<Report>> callback) {
        post("Public/getReportType", callback, "type", type);
    }

    public void report(String uid, String type, String type_id, String fuid, String content, String comment_type, ResultCallback<NULL> callback) {
        // Every argument is a String taken by position, so swapping type and type_id, or uid and
        // fuid, still compiles.
        post("Public/report", callback, "uid", uid, "type", type, "type_id", type_id, "fuid", fuid, "content", content, "comment_type", comment_type);
    }

    public void setQuestion(String uid, String content, String pics, ResultCallback<NULL> callback) {
        post("Public/setQuestion", callback, "uid", uid, "content", content, "pics", pics);
    }

    public void getSearchKeyword(ResultCallback<List<SearchKeyWord>> callback) {
        // Called with no fields, so the form body is empty; the same holds for
        // getSearchPointKeyword and the other calls without fields.
        post("Public/getSearchKeyword", callback);
    }

    public void getSearchPointKeyword(ResultCallback<List<SearchKeyWord>> callback) {
        post("Public/getSearchPointKeyword", callback);
    }

    /**
     * type: "0" apps, "1" users, "2" sheets.
     */
    public <T> void getSearchResult(String type, String uid, String keyword, String page, String limit, ResultCallback<T> callback) {
        // The caller's T fixes the type of the data handed to onSuccess, because one path answers
        // with different lists depending on type.
        post("Public/getSearchResult", callback, "type", type, "uid", uid, "keyword", keyword, "page", page, "limit", limit);
    }

    public void xuYuan(String uid, String describe, String pics, String cate, ResultCallback<NULL> callback) {
        post("Public/xuYuan", callback, "uid", uid, "describe", describe, "pics", pics, "cate", cate);
    }

    public void getShaky(String page, String limit, ResultCallback<List<Shaky>> callback) {
        post("Public/getShaky", callback, "page", page, "limit", limit);
    }

    public void getConfigPlayTime(ResultCallback<Map<String, String>> callback) {
        // The data is typed as a flat map of string keys to string values.
        post("Public/getConfigPlayTime", callback);
    }

    public void flagFinishPlayTime(String uid, ResultCallback<Void> callback) {
        // Typed Void, so callers get no usable data value.
        post("Public/flagFinishPlayTime", callback, "uid", uid);
    }

    // ---------------------------------------------------------------- User

    public void pwdLogin(String phone, String pwd, ResultCallback<User> callback) {
        // The password goes into the form exactly as passed in; this method does no hashing or
        // encoding of it.
        post("User/pwdLogin", callback, "phone", phone, "pwd", pwd);
    }

    public void phoneLogin(String phone, String code, ResultCallback<User> callback) {
        post("User/phoneLogin", callback, "phone", phone, "code", code);
    }

    public void phoneOnceLogin(String token, ResultCallback<User> callback) {
        post("User/phoneOnceLogin", callback, "token", token);
    }

    public void otherLogin(String channel, String openid, String phone, String code, String nickname, String head, ResultCallback<User> callback) {
        // Posts the same channel, openid, nickname and head fields as otherLoginCheck, plus phone
        // and code.
        post("User/otherLogin", callback, "channel", channel, "openid", openid, "phone", phone, "code", code, "nickname", nickname, "head", head);
    }

    public void otherLoginCheck(String channel, String openid, String nickname, String head, ResultCallback<User> callback) {
        post("User/otherLoginCheck", callback, "channel", channel, "openid", openid, "nickname", nickname, "head", head);
    }

    public void forgetPassword(String uid, String phone, String code, String pwd, ResultCallback<Object> callback) {
        // With Object as the type argument, the shape of the data is left to the callback.
        post("User/forgetPassword", callback, "uid", uid, "phone", phone, "code", code, "pwd", pwd);
    }

    public void setPassword(String uid, String old_pwd, String new_pwd, ResultCallback<Object> callback) {
        post("User/setPassword", callback, "uid", uid, "old_pwd", old_pwd, "new_pwd", new_pwd);
    }

    public void checkPhone(String uid, String code, String phone, ResultCallback<Object> callback) {
        post("User/checkPhone", callback, "uid", uid, "code", code, "phone", phone);
    }

    public void updatePhone(String uid, String code, String phone, ResultCallback<Object> callback) {
        // Posts exactly the same fields as checkPhone; only the path differs.
        post("User/updatePhone", callback, "uid", uid, "code", code, "phone", phone);
    }

    public void bindWxQq(String uid, String type, String openid, ResultCallback<NULL> callback) {
        post("User/bindWxQq", callback, "uid", uid, "type", type, "openid", openid);
    }

    public void updatePro(String uid, String head, String name, String sign, String sex, String birthday, String email, String qq, ResultCallback<NULL> callback) {
        // All eight profile fields are posted on every call, including any that the caller passes
        // as null.
        post("User/updatePro", callback, "uid", uid, "head", head, "name", name, "sign", sign, "sex", sex, "birthday", birthday, "email", email, "qq", qq);
    }

    public void saveTail(String uid, String id, String content, ResultCallback<NULL> callback) {
        post("User/saveTail", callback, "uid", uid, "id", id, "content", content);
    }

    public void getTail(String uid, ResultCallback<List<Tail>> callback) {
        post("User/getTail", callback, "uid", uid);
    }

    public void getUserHome(String uid, String fuid, ResultCallback<UserHome> callback) {
        // Sends the viewer's uid and the viewed user's fuid as separate fields.
        post("User/getUserHome", callback, "uid", uid, "fuid", fuid);
    }

    public void getUserTotalCount(String uid, ResultCallback<TotalCount> callback) {
        post("User/getUserTotalCount", callback, "uid", uid);
    }

    public void getNoReadCount(String uid, ResultCallback<NoReadCount> callback) {
        post("User/getNoReadCount", callback, "uid", uid);
    }

    public void getMemberData(String uid, ResultCallback<UserVip> callback) {
        post("User/getMemberData", callback, "uid", uid);
    }

    public void getInviteInfo(String uid, ResultCallback<Invited> callback) {
        post("User/getInviteInfo", callback, "uid", uid);
    }

    /**
     * type "0" follows / unfollows fuid.
     */
    public void attention(String uid, String fuid, String type, ResultCallback<NULL> callback) {
        post("User/attention", callback, "uid", uid, "fuid", fuid, "type", type);
    }

    public void attentionList(String uid, String page, String limit, ResultCallback<List<User>> callback) {
        // Page and limit are Strings here, while getGrades and getMoneyAddGradeRecord take ints.
        // Both kinds reach the server as text.
        post("User/attentionList", callback, "uid", uid, "page", page, "limit", limit);
    }

    public void fansList(String uid, String page, String limit, ResultCallback<List<User>> callback) {
        post("User/fansList", callback, "uid", uid, "page", page, "limit", limit);
    }

    /**
     * type: "2" app, "3" post, "0" sheet.
     */
    public void collect(String uid, String id, String type, ResultCallback<NULL> callback) {
        post("User/collect", callback, "uid", uid, "id", id, "type", type);
    }

    /**
     * type: "2" app, "3" post, "0" sheet.
     */
    public <T> void getCollectRecord(String uid, String type, ResultCallback<T> callback) {
        post("User/getCollectRecord", callback, "uid", uid, "type", type);
    }

    /**
     * type: "0" sheet, "2" post, "3" topic comment, "4" app comment, "5" recommend comment,
     * "6" sheet comment; the adapters pass their own.
     */
    public void zan(String uid, String id, String type, ResultCallback<NULL> callback) {
        post("User/zan", callback, "uid", uid, "id", id, "type", type);
    }

    /**
     * type: "0" apps, "1" posts.
     */
    public void getLookRecord(String uid, String type, String type_id, ResultCallback<List<Record>> callback) {
        // This overload posts no page or limit fields at all.
        post("User/getLookRecord", callback, "uid", uid, "type", type, "type_id", type_id);
    }

    public <T> void getLookRecord(String uid, String type, String type_id, int page, int limit, ResultCallback<T> callback) {
        // The int page and limit are sent as decimal text, and the caller chooses T for the data.
        post("User/getLookRecord", callback, "uid", uid, "type", type, "type_id", type_id, "page", page, "limit", limit);
    }

    public void delUserLook(String uid, String id, ResultCallback<Object> callback) {
        post("User/delUserLook", callback, "uid", uid, "id", id);
    }

    public void getUserMessage(String uid, String page, String limit, ResultCallback<List<MsgUser>> callback) {
        post("User/getUserMessage", callback, "uid", uid, "page", page, "limit", limit);
    }

    public void getUserNotice(String uid, String page, String limit, ResultCallback<List<MsgSystem>> callback) {
        post("User/getUserNotice", callback, "uid", uid, "page", page, "limit", limit);
    }

    /**
     * type: "0" user message, "1" notice.
     */
    public void delUserMessage(String type, String uid, String id, ResultCallback<Object> callback) {
        post("User/delUserMessage", callback, "type", type, "uid", uid, "id", id);
    }

    public void getUserPhoto(String uid, String page, String limit, ResultCallback<List<Gallery>> callback) {
        post("User/getUserPhoto", callback, "uid", uid, "page", page, "limit", limit);
    }

    public void addUserPhoto(String uid, String url, ResultCallback<NULL> callback) {
        post("User/addUserPhoto", callback, "uid", uid, "url", url);
    }

    public void delUserPhoto(String uid, String id, ResultCallback<NULL> callback) {
        post("User/delUserPhoto", callback, "uid", uid, "id", id);
    }

    public void getUserMedal(String uid, ResultCallback<List<UserMedal>> callback) {
        post("User/getUserMedal", callback, "uid", uid);
    }

    public void settingMedal(String uid, String medal_id, ResultCallback<NULL> callback) {
        post("User/settingMedal", callback, "uid", uid, "medal_id", medal_id);
    }

    public void getUserIntegral(String uid, ResultCallback<UserIntegral> callback) {
        post("User/getUserIntegral", callback, "uid", uid);
    }

    public void addUserIntegral(String uid, String code, ResultCallback<UserIntegral> callback) {
        // Typed to return a UserIntegral, the same type getUserIntegral returns.
        post("User/addUserIntegral", callback, "uid", uid, "code", code);
    }

    public void getGrades(String uid, int type, int page, int limit, ResultCallback<List<GradeBean>> callback) {
        // type, page and limit are ints converted by post. For example, page 3 with limit 20 sends
        // "3" and "20".
        post("User/getGrades", callback, "uid", uid, "type", type, "page", page, "limit", limit);
    }

    public void getMoneyAddGradeRecord(String uid, int page, int limit, ResultCallback<List<AddGradeBean>> callback) {
        post("User/getMoneyAddGradeRecord", callback, "uid", uid, "page", page, "limit", limit);
    }

    public void moneyChargeDesc(String uid, ResultCallback<MoneyChargeDesc> callback) {
        post("User/moneyChargeDesc", callback, "uid", uid);
    }

    /**
     * type: "1" WeChat (PayWxInfo), "0" Alipay (AliOrderInfo).
     */
    public <T> void getPayCert(String uid, String money, String type, ResultCallback<T> callback) {
        // The caller's T must match the payment data for the type it sends.
        post("User/getPayCert", callback, "uid", uid, "money", money, "type", type);
    }

    // ---------------------------------------------------------------- Game

    public <T> void appInfo(String uid, String app_id, ResultCallback<T> callback) {
        // The caller chooses the data type T.
        post("Game/appInfo", callback, "uid", uid, "app_id", app_id);
    }

    public void appRaiders(String uid, String app_id, String page, String limit, ResultCallback<List<Method>> callback) {
        post("Game/appRaiders", callback, "uid", uid, "app_id", app_id, "page", page, "limit", limit);
    }

    public void getAppCate(String type, ResultCallback<List<Cate>> callback) {
        post("Game/getAppCate", callback, "type", type);
    }

    public void getAppLabel(String type, ResultCallback<List<Label>> callback) {
        post("Game/getAppLabel", callback, "type", type);
    }

    public void getGame(String uid, String cate_id, String label_id, String page, String limit, ResultCallback<List<GameGame>> callback) {
        // cate_id and label_id are both posted on every call, whether or not the caller uses them.
        post("Game/getGame", callback, "uid", uid, "cate_id", cate_id, "label_id", label_id, "page", page, "limit", limit);
    }

    public void getMoNiQi(String uid, String cate_id, String page, String limit, ResultCallback<List<GameGame>> callback) {
        post("Game/getMoNiQi", callback, "uid", uid, "cate_id", cate_id, "page", page, "limit", limit);
    }

    public void getHomeGame(String page, String limit, ResultCallback<List<GameHome>> callback) {
        // Sends no uid, unlike getGame and getHotGame.
        post("Game/getHomeGame", callback, "page", page, "limit", limit);
    }

    public void getHotGame(String uid, ResultCallback<List<BaseGame>> callback) {
        post("Game/getHotGame", callback, "uid", uid);
    }

    public void getBigPicture(String page, String limit, ResultCallback<List<GameBigPicture>> callback) {
        post("Game/getBigPicture", callback, "page", page, "limit", limit);
    }

    public void getMonthRec(ResultCallback<MonthRec> callback) {
        post("Game/getMonthRec", callback);
    }

    public void getAllMonths(String uid, ResultCallback<AllMonth> callback) {
        post("Game/getAllMonths", callback, "uid", uid);
    }

    public void getNewApp(String uid, String type, String page, String limit, ResultCallback<List<BaseApp>> callback) {
        post("Game/getNewApp", callback, "uid", uid, "type", type, "page", page, "limit", limit);
    }

    public void getCateApp(String uid, String type, String cate_id, String page, String limit, ResultCallback<List<BaseApp>> callback) {
        // type and cate_id are sent side by side, with the uid first as in getNewApp.
        post("Game/getCateApp", callback, "uid", uid, "type", type, "cate_id", cate_id, "page", page, "limit", limit);
    }

    public void searchApp(String keyword, String type, String page, String limit, ResultCallback<List<BaseApp>> callback) {
        // Sends no uid.
        post("Game/searchApp", callback, "keyword", keyword, "type", type, "page", page, "limit", limit);
    }

    /**
     * packages and versions: comma-separated, in the same order.
     */
    public void gameIsUpdate(String packages, String versions, ResultCallback<List<BaseApp>> callback) {
        // For example, two apps p1 and p2 at versions 3 and 7 go out as packages "p1,p2" and
        // versions "3,7". The lists are not checked for matching length before sending.
        post("Game/gameIsUpdate", callback, "packages", packages, "versions", versions);
    }

    public void gameReserve(String uid, ResultCallback<List<ReserveGame>> callback) {
        post("Game/gameReserve", callback, "uid", uid);
    }

    public <T> void getLeaderboard(String uid, String type, String cate_id, String page, String limit, ResultCallback<T> callback) {
        // T is left to the caller.
        post("Game/getLeaderboard", callback, "uid", uid, "type", type, "cate_id", cate_id, "page", page, "limit", limit);
    }

    public void leaderboardDesc(String type, ResultCallback<BillDesc> callback) {
        post("Game/leaderboardDesc", callback, "type", type);
    }

    public void getAppComment(String uid, String app_id, String page, String limit, String order_type, ResultCallback<List<Comment>> callback) {
        // The sort field here is "order_type". The sheet and topic comment lists use "order".
        post("Game/getAppComment", callback, "uid", uid, "app_id", app_id, "page", page, "limit", limit, "order_type", order_type);
    }

    public void getAppCommentReply(String uid, String id, ResultCallback<Comment> callback) {
        post("Game/getAppCommentReply", callback, "uid", uid, "id", id);
    }

    public void getAppCommentScore(String app_id, ResultCallback<AppScore> callback) {
        post("Game/getAppCommentScore", callback, "app_id", app_id);
    }

    /**
     * cid / reply_uid: the comment and user answered, empty for a new comment.
     */
    public <T> void commentApp(String uid, String app_id, String cid, String reply_uid, String phone_type, String content, String score, String tail, String pics, ResultCallback<T> callback) {
        // T is chosen by the caller. phone_type comes before content here, the reverse of
        // sheetComment.
        post("Game/commentApp", callback, "uid", uid, "app_id", app_id, "cid", cid, "reply_uid", reply_uid, "phone_type", phone_type, "content", content, "score", score, "tail", tail, "pics", pics);
    }

    public void deleteAppComment(String uid, String id, ResultCallback<NULL> callback) {
        post("Game/deleteAppComment", callback, "uid", uid, "id", id);
    }

    public void getAppGambit(String uid, String app_id, String order_by, String page, String limit, ResultCallback<List<Point>> callback) {
        post("Game/getAppGambit", callback, "uid", uid, "app_id", app_id, "order_by", order_by, "page", page, "limit", limit);
    }

    public void downAppRecord(String uid, String page, String limit, ResultCallback<List<DownGame>> callback) {
        post("Game/downAppRecord", callback, "uid", uid, "page", page, "limit", limit);
    }

    public void addUserApp(String uid, String icon, String app_path, String cate_id, String down_url, String name, String desc, String introduction, String pics, String version, String size, String reason, String package_name, ResultCallback<NULL> callback) {
        // The Java parameter package_name is posted under the field name "package".
        post("Game/addUserApp", callback, "uid", uid, "icon", icon, "app_path", app_path, "cate_id", cate_id, "down_url", down_url, "name", name, "desc", desc, "introduction", introduction, "pics", pics, "version", version, "size", size, "reason", reason, "package", package_name);
    }

    public void getUserApp(String uid, String status, String page, String limit, ResultCallback<List<MyRes>> callback) {
        // MyResFragment calls this with its host's fuid as uid, a status of "0", "1" or "2", page
        // "1" and limit "9999".
        post("Game/getUserApp", callback, "uid", uid, "status", status, "page", page, "limit", limit);
    }

    public void deleteUserApp(String uid, String app_id, ResultCallback<NULL> callback) {
        post("Game/deleteUserApp", callback, "uid", uid, "app_id", app_id);
    }

    public void rewardAppIntegral(String uid, String app_id, String integral, ResultCallback<NULL> callback) {
        // integral is a String, sent as given.
        post("Game/rewardAppIntegral", callback, "uid", uid, "app_id", app_id, "integral", integral);
    }

    public void lijianQiangGame(String uid, String page, String limit, ResultCallback<List<lijianQiangGame>> callback) {
        post("Game/lijianQiangGame", callback, "uid", uid, "page", page, "limit", limit);
    }

    public void lijianQiangUser(String uid, ResultCallback<List<User>> callback) {
        post("Game/lijianQiangUser", callback, "uid", uid);
    }

    public void getUserShare(String page, String limit, ResultCallback<List<UserShare>> callback) {
        // Sends no uid.
        post("Game/getUserShare", callback, "page", page, "limit", limit);
    }

    /**
     * is_publish: "1" publish, "0" save as draft.
     */
    public void userRecApp(String uid, String id, String app_id, String phone_type, String rec_reason, String position, String is_publish, ResultCallback<RecGame> callback) {
        // id and position are posted alongside app_id, and the answer is typed as a RecGame.
        post("Game/userRecApp", callback, "uid", uid, "id", id, "app_id", app_id, "phone_type", phone_type, "rec_reason", rec_reason, "position", position, "is_publish", is_publish);
    }

    public void userRecAppCaogao(String uid, String page, String limit, ResultCallback<List<Recycler>> callback) {
        post("Game/userRecAppCaogao", callback, "uid", uid, "page", page, "limit", limit);
    }

    public void userRecAppInfo(String uid, String id, ResultCallback<UserRecApp> callback) {
        post("Game/userRecAppInfo", callback, "uid", uid, "id", id);
    }

    public void userRecAppDelete(String uid, String id, ResultCallback<NULL> callback) {
        post("Game/userRecAppDelete", callback, "uid", uid, "id", id);
    }

    public void userRecAppCommnet(String uid, String rec_id, String cid, String reply_uid, String phone_type, String content, String tail, String pics, ResultCallback<Comment> callback) {
        // Same reply fields as commentApp (cid, reply_uid, phone_type, content, tail, pics) but
        // with rec_id and no score.
        post("Game/userRecAppCommnet", callback, "uid", uid, "rec_id", rec_id, "cid", cid, "reply_uid", reply_uid, "phone_type", phone_type, "content", content, "tail", tail, "pics", pics);
    }

    public void getRecComment(String uid, String rec_id, String page, String limit, ResultCallback<List<RecAppCommnet>> callback) {
        post("Game/getRecComment", callback, "uid", uid, "rec_id", rec_id, "page", page, "limit", limit);
    }

    public void getRecCommentReply(String uid, String id, String page, String limit, ResultCallback<Comment> callback) {
        // Reply fetches here take page and limit, unlike getAppCommentReply.
        post("Game/getRecCommentReply", callback, "uid", uid, "id", id, "page", page, "limit", limit);
    }

    public void deleteRecComment(String uid, String id, ResultCallback<NULL> callback) {
        post("Game/deleteRecComment", callback, "uid", uid, "id", id);
    }

    // ---------------------------------------------------------------- Sheet

    public void getHomeSheet(String label_id, String is_hot, String is_new, ResultCallback<List<SheetChoice>> callback) {
        // Sends no uid.
        post("Sheet/getHomeSheet", callback, "label_id", label_id, "is_hot", is_hot, "is_new", is_new);
    }

    public void lijianQiangSheet(String uid, String label_id, String is_new, ResultCallback<List<LijianSheet>> callback) {
        post("Sheet/lijianQiangSheet", callback, "uid", uid, "label_id", label_id, "is_new", is_new);
    }

    public void getSheetInfo(String uid, String sheet_id, ResultCallback<SheetInfo> callback) {
        post("Sheet/getSheetInfo", callback, "uid", uid, "sheet_id", sheet_id);
    }

    public void getSheetLabel(ResultCallback<SheetLabel> callback) {
        post("Sheet/getSheetLabel", callback);
    }

    public void getSheetComment(String uid, String sheet_id, String page, String limit, String order, ResultCallback<List<Comment>> callback) {
        // The sort field is "order", placed after limit in the argument list.
        post("Sheet/getSheetComment", callback, "uid", uid, "sheet_id", sheet_id, "page", page, "limit", limit, "order", order);
    }

    public void getSheetCommentReply(String uid, String id, String page, String limit, ResultCallback<Comment> callback) {
        post("Sheet/getSheetCommentReply", callback, "uid", uid, "id", id, "page", page, "limit", limit);
    }

    public <T> void sheetComment(String uid, String sheet_id, String cid, String reply_uid, String content, String phone_type, String score, String tail, String pics, ResultCallback<T> callback) {
        // content comes before phone_type here, unlike commentApp and commentPosts. Both are
        // Strings, so mixing up the order compiles.
        post("Sheet/sheetComment", callback, "uid", uid, "sheet_id", sheet_id, "cid", cid, "reply_uid", reply_uid, "content", content, "phone_type", phone_type, "score", score, "tail", tail, "pics", pics);
    }

    public void deleteSheetComment(String uid, String id, ResultCallback<NULL> callback) {
        post("Sheet/deleteSheetComment", callback, "uid", uid, "id", id);
    }

    /**
     * sheet_id "0" makes a new sheet; app_ids comma-separated.
     */
    public Observable<ResultEntity<NULL>> addUserSheetApp(String uid, String sheet_id, String title, String label_ids, String desc, String pic, String app_ids) {
        // Unlike post(), this map path does its own null handling.
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("sheet_id", sheet_id);
        params.put("title", title);
        // Only label_ids, desc and pic are replaced with "" when null; uid, sheet_id, title and
        // app_ids go in as given.
        params.put("label_ids", label_ids == null ? "" : label_ids);
        params.put("desc", desc == null ? "" : desc);
        params.put("pic", pic == null ? "" : pic);
        params.put("app_ids", app_ids);
        // Subscribing sends the request on the io scheduler and delivers the result on the main
        // thread.
        return api().addUserSheetApp(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void delUserSheetApp(String uid, String sheet_id, String app_id, ResultCallback<NULL> callback) {
        post("Sheet/delUserSheetApp", callback, "uid", uid, "sheet_id", sheet_id, "app_id", app_id);
    }

    // ---------------------------------------------------------------- Forum

    public void homeData(String uid, ResultCallback<SheQu> callback) {
        // homeData, forumDetail and the other Forum calls take the uid as an argument.
        post("Forum/homeData", callback, "uid", uid);
    }

    public void forumDetail(String uid, String forum_id, ResultCallback<DetailForum> callback) {
        post("Forum/forumDetail", callback, "uid", uid, "forum_id", forum_id);
    }

    public void forumSignIn(String uid, String forum_id, ResultCallback<QianDao> callback) {
        // The answer is typed as a QianDao.
        post("Forum/forumSignIn", callback, "uid", uid, "forum_id", forum_id);
    }

    public void getForumDesc(String uid, String forum_id, ResultCallback<ForumDesc> callback) {
        post("Forum/getForumDesc", callback, "uid", uid, "forum_id", forum_id);
    }

    public void getPostsCate(String uid, String forum_id, ResultCallback<List<Cate>> callback) {
        post("Forum/getPostsCate", callback, "uid", uid, "forum_id", forum_id);
    }

    public void getPostsList(String uid, String forum_id, String type, String order_type, String cate_id, String page, String limit, String is_top, String search_string, ResultCallback<List<Point>> callback) {
        // Nine fields, all Strings in field-list order, including the search_string filter.
        post("Forum/getPostsList", callback, "uid", uid, "forum_id", forum_id, "type", type, "order_type", order_type, "cate_id", cate_id, "page", page, "limit", limit, "is_top", is_top, "search_string", search_string);
    }

    public void getUserPosts(String uid, String page, String limit, String fuid, ResultCallback<List<Point>> callback) {
        // fuid comes last in the argument list, after page and limit, although uid comes first.
        post("Forum/getUserPosts", callback, "uid", uid, "page", page, "limit", limit, "fuid", fuid);
    }

    public void postsDetail(String uid, String point_id, ResultCallback<DetailPoint> callback) {
        post("Forum/postsDetail", callback, "uid", uid, "point_id", point_id);
    }

    public void getPostsComment(String uid, String point_id, String order, String page, String limit, ResultCallback<List<Comment>> callback) {
        post("Forum/getPostsComment", callback, "uid", uid, "point_id", point_id, "order", order, "page", page, "limit", limit);
    }

    public void commentPosts(String uid, String point_id, String cid, String reply_uid, String phone_type, String content, String score, String tail, String pics, String aite_uids, ResultCallback<Comment> callback) {
        // aite_uids is the only field beyond the usual comment fields.
        post("Forum/commentPosts", callback, "uid", uid, "point_id", point_id, "cid", cid, "reply_uid", reply_uid, "phone_type", phone_type, "content", content, "score", score, "tail", tail, "pics", pics, "aite_uids", aite_uids);
    }

    public void deletePostsComment(String uid, String id, ResultCallback<NULL> callback) {
        post("Forum/deletePostsComment", callback, "uid", uid, "id", id);
    }

    public void deletePostsCommentByPostOwner(String uid, String id, ResultCallback<NULL> callback) {
        // Posts the same fields as deletePostsComment; only the path differs.
        post("Forum/deletePostsCommentByPostOwner", callback, "uid", uid, "id", id);
    }

    /**
     * show_type: "1" text, "2" pictures, "3" video; posts_id set when editing a post.
     */
    public void setPosts(String uid, String forum_id, String title, String gambits, String aite_uids, String links, String content, String pics, String video,
                         String phone_type, String is_reward, String reward_integral, String cate_id, String app_id, String tail, String is_draft,
                         String show_type, String posts_id, String review_type, String review_grade, ResultCallback<NULL> callback) {
        // Twenty String fields taken by position. A swapped pair such as review_type and
        // review_grade still compiles, so keep the argument order in line with this field list.
        post("Forum/setPosts", callback, "uid", uid, "forum_id", forum_id, "title", title, "gambits", gambits, "aite_uids", aite_uids,
                "links", links, "content", content, "pics", pics, "video", video, "phone_type", phone_type, "is_reward", is_reward,
                "reward_integral", reward_integral, "cate_id", cate_id, "app_id", app_id, "tail", tail, "is_draft", is_draft,
                "show_type", show_type, "posts_id", posts_id, "review_type", review_type, "review_grade", review_grade);
    }

    public void delUserPosts(String uid, String id, ResultCallback<NULL> callback) {
        post("Forum/delUserPosts", callback, "uid", uid, "id", id);
    }

    public void delForumPosts(String uid, String id, ResultCallback<NULL> callback) {
        // Posts the same fields as delUserPosts; only the path differs.
        post("Forum/delForumPosts", callback, "uid", uid, "id", id);
    }

    public void topForumPosts(String uid, String id, ResultCallback<NULL> callback) {
        post("Forum/topForumPosts", callback, "uid", uid, "id", id);
    }

    public void checkForumPosts(String uid, String id, ResultCallback<NULL> callback) {
        // topForumPosts and checkForumPosts post the same uid and id fields.
        post("Forum/checkForumPosts", callback, "uid", uid, "id", id);
    }

    public void postPay(String uid, String point_id, ResultCallback<Object> callback) {
        // The Object type leaves the data's shape to the callback.
        post("Forum/postPay", callback, "uid", uid, "point_id", point_id);
    }

    public void rewardPosts(String uid, String point_id, String integral, ResultCallback<NULL> callback) {
        // integral is a String, sent as given.
        post("Forum/rewardPosts", callback, "uid", uid, "point_id", point_id, "integral", integral);
    }

    public void getRewardRecord(String uid, String point_id, String page, String limit, ResultCallback<List<PointRewardRecord>> callback) {
        post("Forum/getRewardRecord", callback, "uid", uid, "point_id", point_id, "page", page, "limit", limit);
    }

    public void compReward(String uid, String posts_id, String comment_id, ResultCallback<Object> callback) {
        // This call names the post "posts_id", where the other reward calls use "point_id".
        post("Forum/compReward", callback, "uid", uid, "posts_id", posts_id, "comment_id", comment_id);
    }

    public void signPaihang(String uid, String forum_id, String page, String limit, ResultCallback<List<User>> callback) {
        post("Forum/signPaihang", callback, "uid", uid, "forum_id", forum_id, "page", page, "limit", limit);
    }

    public void rewardPaihang(String uid, String forum_id, String page, String limit, ResultCallback<List<User>> callback) {
        post("Forum/rewardPaihang", callback, "uid", uid, "forum_id", forum_id, "page", page, "limit", limit);
    }

    public void gambitBangDetail(String gambit_id, String type, String page, String limit, ResultCallback<DetailGambit> callback) {
        // Sends no uid.
        post("Forum/gambitBangDetail", callback, "gambit_id", gambit_id, "type", type, "page", page, "limit", limit);
    }

    // ---------------------------------------------------------------- Topic

    public void getTopic(String type, ResultCallback<List<Special>> callback) {
        // Topic lookups send no uid.
        post("Topic/getTopic", callback, "type", type);
    }

    public void getTopicInfo(String id, ResultCallback<DetailSpecial> callback) {
        post("Topic/getTopicInfo", callback, "id", id);
    }

    public void getTopicComment(String uid, String topic_id, String page, String limit, String order, ResultCallback<List<Comment>> callback) {
        post("Topic/getTopicComment", callback, "uid", uid, "topic_id", topic_id, "page", page, "limit", limit, "order", order);
    }

    public void getTopicCommentReply(String uid, String id, String page, String limit, ResultCallback<Comment> callback) {
        post("Topic/getTopicCommentReply", callback, "uid", uid, "id", id, "page", page, "limit", limit);
    }

    public void commentTopic(String uid, String topic_id, String cid, String reply_uid, String channel, String content, String token, String pics, ResultCallback<Comment> callback) {
        // Sends channel and token where the other comment calls send phone_type and tail, and it
        // has no score field.
        post("Topic/commentTopic", callback, "uid", uid, "topic_id", topic_id, "cid", cid, "reply_uid", reply_uid, "channel", channel, "content", content, "token", token, "pics", pics);
    }

    public void deleteTopicComment(String uid, String id, ResultCallback<NULL> callback) {
        post("Topic/deleteTopicComment", callback, "uid", uid, "id", id);
    }

    // ---------------------------------------------------------------- Shop (integral, medals, dress-up, tasks)

    public void getIntegralGoods(String page, String limit, ResultCallback<List<Goods>> callback) {
        // Sends no uid.
        post("Shop/getIntegralGoods", callback, "page", page, "limit", limit);
    }

    public void getTask(String uid, ResultCallback<List<DownTaskComplete>> callback) {
        post("Shop/getTask", callback, "uid", uid);
    }

    public void downGetIntegral(String page, String limit, ResultCallback<List<DownTask>> callback) {
        // The uid comes from UserMgr at call time, not from an argument.
        post("Shop/downGetIntegral", callback, "uid", uid(), "page", page, "limit", limit);
    }

    public void getMedal(String page, String limit, ResultCallback<List<Medal>> callback) {
        // The uid comes from UserMgr.
        post("Shop/getMedal", callback, "uid", uid(), "page", page, "limit", limit);
    }

    public void getMedalInfo(String uid, String id, ResultCallback<MedalDetail> callback) {
        post("Shop/getMedalInfo", callback, "uid", uid, "id", id);
    }

    public void convertMedal(String uid, String id, ResultCallback<NULL> callback) {
        post("Shop/convertMedal", callback, "uid", uid, "id", id);
    }

    public void getCate(String type, ResultCallback<List<Cate>> callback) {
        post("Shop/getCate", callback, "type", type);
    }

    public void getDressUp(String type, String cate_id, String page, String limit, ResultCallback<List<Decorate>> callback) {
        // The uid comes from UserMgr, while getDressUpInfo below takes it as an argument.
        post("Shop/getDressUp", callback, "uid", uid(), "type", type, "cate_id", cate_id, "page", page, "limit", limit);
    }

    public void getDressUpInfo(String uid, String id, ResultCallback<DecorateDetail> callback) {
        post("Shop/getDressUpInfo", callback, "uid", uid, "id", id);
    }

    public void getThemLike(String uid, String id, String page, String limit, ResultCallback<List<Decorate>> callback) {
        post("Shop/getThemLike", callback, "uid", uid, "id", id, "page", page, "limit", limit);
    }

    public void buyDressUp(String uid, String id, ResultCallback<NULL> callback) {
        post("Shop/buyDressUp", callback, "uid", uid, "id", id);
    }

    // ---------------------------------------------------------------- Sound (ringtones)

    public void getSoundCate(String type, ResultCallback<List<RingCate>> callback) {
        // Sound lookups send no uid.
        post("Sound/getSoundCate", callback, "type", type);
    }

    public void getSound(String cate_id, String keyword, String page, String limit, ResultCallback<List<Ring>> callback) {
        post("Sound/getSound", callback, "cate_id", cate_id, "keyword", keyword, "page", page, "limit", limit);
    }

    public void play_sound(String id, ResultCallback<Object> callback) {
        // Sends only the sound id, with no uid.
        post("Sound/play_sound", callback, "id", id);
    }

    public void downloadSound(String uid, String id, ResultCallback<Object> callback) {
        post("Sound/downloadSound", callback, "uid", uid, "id", id);
    }

    public void downSoundRecord(String uid, String page, String limit, ResultCallback<List<Ring>> callback) {
        post("Sound/downSoundRecord", callback, "uid", uid, "page", page, "limit", limit);
    }

    // ---------------------------------------------------------------- Fy (translation counts)

    public void getFyCount(String uid, ResultCallback<FyCount> callback) {
        post("Fy/getFyCount", callback, "uid", uid);
    }

    public void duihuanFyCount(String uid, String count, ResultCallback<Object> callback) {
        // count is a String, sent as given.
        post("Fy/duihuanFyCount", callback, "uid", uid, "count", count);
    }

    public void setFyRecord(String uid, ResultCallback<Object> callback) {
        post("Fy/setFyRecord", callback, "uid", uid);
    }

    public void getFySdk(String type, ResultCallback<SDkInfo> callback) {
        post("Fy/getFySdk", callback, "type", type);
    }

    // ---------------------------------------------------------------- Transfe (file transfer by code)

    public void transfeFileCheck(String code, ResultCallback<TransfeList> callback) {
        // Every Transfe call from here through downloadTransfeApp and transfeCloudInfo reads the
        // uid from UserMgr.
        post("Transfe/transfeFileCheck", callback, "uid", uid(), "code", code);
    }

    public void transfeList(int page, int limit, ResultCallback<ArrayList<TransfeList>> callback) {
        // page and limit are ints, and the answer is typed as an ArrayList rather than a List.
        post("Transfe/transfeList", callback, "uid", uid(), "page", page, "limit", limit);
    }

    public void transfeFileDel(String id, ResultCallback<TransfeDownloadConfigBean> callback) {
        // A delete that is typed to return a TransfeDownloadConfigBean, the same type as
        // transfeFileDownloadCount.
        post("Transfe/transfeFileDel", callback, "uid", uid(), "id", id);
    }

    public void transfeFileDownloadCount(ResultCallback<TransfeDownloadConfigBean> callback) {
        post("Transfe/transfeFileDownloadCount", callback, "uid", uid());
    }

    public void increaseDownloadCount(ResultCallback<Void> callback) {
        post("Transfe/increaseDownloadCount", callback, "uid", uid());
    }

    public void downloadTransfeApp(String id, ResultCallback<UploadFile> callback) {
        // This overload sends no type field.
        post("Transfe/downloadTransfeApp", callback, "uid", uid(), "id", id);
    }

    public void downloadTransfeApp(String id, String type, ResultCallback<UploadFile> callback) {
        post("Transfe/downloadTransfeApp", callback, "uid", uid(), "id", id, "type", type);
    }

    public void transfeInfo(String path, String integral, String code, String name, String size, String icon, ResultCallback<Object> callback) {
        post("Transfe/transfeInfo", callback, "uid", uid(), "path", path, "integral", integral, "code", code, "name", name, "size", size, "icon", icon);
    }

    public void transfeCloudInfo(String disk_type, String name, String link, String code, String integral, String qiyou_code, ResultCallback<Object> callback) {
        // Sends both code and qiyou_code as separate fields, along with the disk_type and link.
        post("Transfe/transfeCloudInfo", callback, "uid", uid(), "disk_type", disk_type, "name", name, "link", link, "code", code, "integral", integral, "qiyou_code", qiyou_code);
    }

    public void codeSearchFile(String uid, String code, ResultCallback<SearchFile> callback) {
        // Unlike transfeFileCheck, this takes uid as an argument.
        post("Transfe/codeSearchFile", callback, "uid", uid, "code", code);
    }

    public void downTransportFile(String uid, String id, ResultCallback<FileDownload> callback) {
        post("Transfe/downTransportFile", callback, "uid", uid, "id", id);
    }

    public void transportUpload(String uid, String url, String integral, String code, String size, String name, String icon, ResultCallback<Object> callback) {
        post("Transfe/transportUpload", callback, "uid", uid, "url", url, "integral", integral, "code", code, "size", size, "name", name, "icon", icon);
    }

    public void uploadList(String uid, ResultCallback<List<FileRecord>> callback) {
        post("Transfe/uploadList", callback, "uid", uid);
    }

    public void delUploadRecord(String uid, String id, ResultCallback<Object> callback) {
        post("Transfe/delUploadRecord", callback, "uid", uid, "id", id);
    }

    // ---------------------------------------------------------------- Home (uploads)

    public void upload(File file, String uid, ResultCallback<UploadFile> callback) {
        // upload and uploadNoYs both build the same request through uploadFile.
        uploadFile(file, uid, callback);
    }

    public void uploadNoYs(File file, String uid, ResultCallback<UploadFile> callback) {
        uploadFile(file, uid, callback);
    }

    private void uploadFile(File file, String uid, ResultCallback<UploadFile> callback) {
        // A null uid is posted as "". The file part uses the file's own name and a generic
        // octet-stream type.
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("uid", uid == null ? "" : uid)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        // This URL is built by hand rather than through post(), because the body is multipart and
        // not a form.
        Request request = new Request.Builder()
                .url(ServerConfig.BASE_URL + "index.php/Api/Home/upload")
                .post(body)
                .build();
        // The file is read while the request is written on OkHttp's thread. A file that is missing
        // or unreadable at that moment surfaces as a failed call.
        getClient().newCall(request).enqueue(callback);
    }

    // ---------------------------------------------------------------- text recognition and translation

    public interface ImageCallBack {
        /**
         * Called by baiduGeneral on the main thread. onFailure receives a message and, in every
         * call made here, code -1.
         */
        void onResult(BaiduImage data);

        void onFailure(String msg, int code);
    }

    public interface ImageTencentCallBack {
        /**
         * The tencentGeneral counterpart, with the same main-thread delivery and code -1 on
         * failure.
         */
        void onResult(TencentImg data);

        void onFailure(String msg, int code);
    }

    public interface TransTencentCallBack {
        /**
         * Used by getTencentTransResult, with the same main-thread delivery and code -1 on
         * failure.
         */
        void onResult(TencentTrans data);

        void onFailure(String msg, int code);
    }

    /**
     * Calls url with the form fields and hands the body (or null on a network error or a body that
     * cannot be read as JSON) to result on the main thread.
     */
    private static void postRaw(String url, Map<String, String> fields, RawResult result) {
        // Built on the calling thread but bound to the main looper, so every onBody runs on the
        // main thread, whichever thread started the call.
        Handler handler = new Handler(Looper.getMainLooper());
        getClient().newCall(formRequest(url, fields)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures deliver null, which each caller reports with its fixed timeout
                // message.
                handler.post(() -> result.onBody(null));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on OkHttp's thread before posting, because a body can be read
                // only once and network reads are not allowed on the main thread. The HTTP status
                // is not checked, so an error page is passed on like any other body.
                String body = response.body().string();
                handler.post(() -> {
                    try {
                        result.onBody(body);
                    } catch (JsonParseException e) {
                        result.onBody(null);
                    }
                });
            }
        });
    }

    private static Request formRequest(String url, Map<String, String> fields) {
        // HashMap iteration order decides the order of the form fields, and the server reads them
        // by name.
        FormBody.Builder builder = new FormBody.Builder();
        for (String key : fields.keySet()) {
            // Null values become "" because FormBody.Builder.add does not accept null.
            builder.add(key, fields.get(key) == null ? "" : fields.get(key));
        }
        return new Request.Builder().url(url).post(builder.build()).build();
    }

    /**
     * Receives the raw response text, or null, always on the main thread through postRaw.
     */
    private interface RawResult {
        void onBody(String body);
    }

    private static String base64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 90. Base64 then grows the data by about a third, so a 300 KB JPEG
        // becomes a field of roughly 400 KB.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        // NO_WRAP keeps the encoded image on one line, with no newlines inside the form value.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static void baiduGeneral(Bitmap bitmap, ImageCallBack callBack) {
        // The config's getters run only on the custom side of each ternary below.
        TranslationConfig config = AppConfig.getTranslationConfig();
        Map<String, String> fields = new HashMap<>();
        fields.put("image", base64(bitmap));
        // Official translation uses the keys the server hands out (getFySdk), custom the user's own.
        boolean official = TranslationFragment.isOfficial;
        // In official mode the keys come from static fields in OfficialFragment, which must
        // already be set when this runs.
        fields.put("api_key", official ? OfficialFragment.baidu_key_img : config.getBaidu_image_key());
        fields.put("secret_key", official ? OfficialFragment.baidu_sk_img : config.getBaidu_image_secretKey());
        // Answers are classified before parsing. No body means a network or parse failure, a body
        // containing "error_code" is parsed as BaiduErr, and anything else is parsed as
        // BaiduImage.
        postRaw(ServerConfig.getOcrUrl() + "baidu/general", fields, body -> {
            if (body == null) {
                callBack.onFailure("网络连接超时，请重试", -1);
            } else if (body.contains("error_code")) {
                callBack.onFailure(new Gson().fromJson(body, BaiduErr.class).getError_msg(), -1);
            } else {
                callBack.onResult(new Gson().fromJson(body, BaiduImage.class));
            }
        });
    }

    public static void tencentGeneral(Bitmap bitmap, ImageTencentCallBack callBack) {
        // Same flow as baiduGeneral, but with Tencent's secret_id and secret_key fields and its
        // error shape.
        TranslationConfig config = AppConfig.getTranslationConfig();
        Map<String, String> fields = new HashMap<>();
        fields.put("image", base64(bitmap));
        boolean official = TranslationFragment.isOfficial;
        fields.put("secret_id", official ? OfficialFragment.key_tencent : config.getTencent_key());
        fields.put("secret_key", official ? OfficialFragment.sk_tencent : config.getTencent_secretKey());
        postRaw(ServerConfig.getOcrUrl() + "tencent/general", fields, body -> {
            if (body == null) {
                callBack.onFailure("网络连接超时，请重试", -1);
            } else if (body.contains("\"Error\"")) {
                callBack.onFailure(new Gson().fromJson(body, TencentImgErr.class).getResponse().getError().getMessage(), -1);
            } else {
                callBack.onResult(new Gson().fromJson(body, TencentImg.class));
            }
        });
    }

    /**
     * Baidu translation; the body is handed over as it is through callback.onRawResponse.
     */
    public static void getTransResult(String tran, String from, String to, ResultCallback<Object> callback) {
        // The body is not classified here, because the ResultCallback handles it.
        TranslationConfig config = AppConfig.getTranslationConfig();
        Map<String, String> fields = new HashMap<>();
        fields.put("q", tran);
        // TextUtils.isEmpty treats null and "" alike, so both become "auto" (and "zh" for to); a
        // given code such as "en" is sent unchanged.
        fields.put("from", TextUtils.isEmpty(from) ? "auto" : from);
        fields.put("to", TextUtils.isEmpty(to) ? "zh" : to);
        boolean official = TranslationFragment.isOfficial;
        fields.put("appid", official ? OfficialFragment.baidu_key : config.getBaidu_key());
        fields.put("secret_key", official ? OfficialFragment.baidu_sk : config.getBaidu_secretKey());
        // The ResultCallback is the OkHttp callback here. Unlike the postRaw helpers, it runs on
        // OkHttp's thread with no hop to the main looper and no JSON check.
        getClient().newCall(formRequest(ServerConfig.getTransUrl() + "baidu/translate", fields)).enqueue(callback);
    }

    public static void getTencentTransResult(String tran, String from, String to, TransTencentCallBack callBack) {
        // Same key choice and language defaults as getTransResult, but the field names are text,
        // source and target.
        TranslationConfig config = AppConfig.getTranslationConfig();
        Map<String, String> fields = new HashMap<>();
        fields.put("text", tran);
        fields.put("source", TextUtils.isEmpty(from) ? "auto" : from);
        fields.put("target", TextUtils.isEmpty(to) ? "zh" : to);
        boolean official = TranslationFragment.isOfficial;
        fields.put("secret_id", official ? OfficialFragment.key_tencent : config.getTencent_key());
        fields.put("secret_key", official ? OfficialFragment.sk_tencent : config.getTencent_secretKey());
        // Same classification as tencentGeneral: null for failure, a quoted "Error" key for a
        // TencentTransErr, otherwise a TencentTrans.
        postRaw(ServerConfig.getTransUrl() + "tencent/translate", fields, body -> {
            if (body == null) {
                callBack.onFailure("网络连接超时，请重试", -1);
            } else if (body.contains("\"Error\"")) {
                callBack.onFailure(new Gson().fromJson(body, TencentTransErr.class).getResponse().getError().getMessage(), -1);
            } else {
                callBack.onResult(new Gson().fromJson(body, TencentTrans.class));
            }
        });
    }
}
