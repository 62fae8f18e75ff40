package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Supplier;

/**
 * The stand-in's in-memory store, seeded from server-data.json, and the one table that maps each
 * action to its collection, operation and key fields.
 */
public class Store {

    enum Op {
        LIST,    // records matching the keys, paged
        GET,     // the first record matching the keys
        ADD,     // a new record from the request fields (keys rename request fields: req=field)
        SAVE,    // ADD, or update when the first key names an existing record
        UPDATE,  // the record matching the first key gets the other non-empty request fields
        DELETE,  // the record matching all keys is removed
        FLIP,    // the record matching the first key gets the field named by the second key flipped 0/1
        REL,     // targets of the caller's relations <collection> (kind:collection in keys)
        CONFIG,  // one object of the "config" block
        FAIL,    // a failure with the message in keys
        OK,      // success, nothing stored
        SPECIAL  // its own case in special()
    }

    record Route(String collection, Op op, String[] keys) {
    }

    static final Map<String, Route> TABLE = new HashMap<>();

    // request fields sent comma-separated that the beans read as lists
    private static final Set<String> LISTS = Set.of("pics", "app_ids", "label_ids");

    private static void on(String actions, String collection, Op op, String keys) {
        for (String action : actions.split(" ")) {
            TABLE.put(action, new Route(collection, op, keys.isEmpty() ? new String[0] : keys.split(",")));
        }
    }

    // key syntax: "f" request field f matches record field f, "r=f" request field r matches f,
    // "r~f" record field f contains request field r, "r@f" list field f holds r (or an item with id r),
    // "f:v" record field f holds v whatever the request, "-f" the highest f first
    static {
        // actions with a case of their own in special()
        on("pwdLogin phoneLogin phoneOnceLogin getCode getEmailCode otherLoginCheck otherLogin bindWxQq checkPhone "
                + "updatePhone forgetPassword setPassword getUserHome getUserTotalCount getNoReadCount fansList "
                + "attention collect zan getCollectRecord getLookRecord delUserLook forumSignIn flagFinishPlayTime "
                + "setFyRecord duihuanFyCount buyDressUp convertMedal rewardPosts rewardAppIntegral compReward "
                + "settingMedal getUserMedal gameIsUpdate getAllMonths getLeaderboard getSearchResult homeData "
                + "forumDetail gambitBangDetail addUserSheetApp delUserSheetApp downloadSound play_sound delUserMessage "
                + "getAppCommentScore transfeFileCheck transfeFileDel downloadTransfeApp transfeFileDownloadCount "
                + "increaseDownloadCount codeSearchFile getGrades getTask getPostsList", null, Op.SPECIAL, "");
        // users
        on("updatePro", "users", Op.UPDATE, "uid");
        on("getTail", "tails", Op.LIST, "uid");
        on("saveTail", "tails", Op.SAVE, "id");
        on("getUserIntegral getMemberData getInviteInfo getFyCount", "users", Op.GET, "uid");
        on("attentionList", "users", Op.REL, "attention");
        on("lijianQiangUser", "users", Op.LIST, "");
        on("signPaihang", "users", Op.LIST, "-sign_count");
        on("rewardPaihang", "users", Op.LIST, "-sh_count");
        on("getUserPhoto", "photos", Op.LIST, "uid");
        on("addUserPhoto", "photos", Op.ADD, "url=pic");
        on("delUserPhoto", "photos", Op.DELETE, "id,uid");
        on("getMoneyAddGradeRecord", "orders", Op.LIST, "uid");
        on("addUserIntegral", null, Op.FAIL, "卡密无效");
        on("getPayCert", null, Op.FAIL, "支付未完成");
        on("postPay", null, Op.FAIL, "支付未完成");
        // games, sheets, rankings
        on("appInfo", "games", Op.GET, "app_id=id");
        on("getGame", "games", Op.LIST, "cate_id,label_id@labels");
        on("getMoNiQi", "games", Op.LIST, "cate_id,type:2");
        on("getCateApp", "games", Op.LIST, "cate_id");
        on("getNewApp", "games", Op.LIST, "type");
        on("lijianQiangGame", "recs", Op.LIST, "is_publish:1");
        on("searchApp", "games", Op.LIST, "keyword~name");
        on("downAppRecord", "games", Op.REL, "down");
        on("appRaiders", "methods", Op.LIST, "app_id");
        on("getAppCate", "cates", Op.LIST, "type");
        on("getCate", "dress_cates", Op.LIST, "");
        on("getPostsCate", "post_cates", Op.LIST, "forum_id");
        on("getAppLabel", "labels", Op.LIST, "");
        on("getHotGame", "hot_games", Op.LIST, "");
        on("getHomeGame", "home_games", Op.LIST, "");
        on("getBigPicture", "big_pictures", Op.LIST, "");
        on("getShaky", "shakies", Op.LIST, "");
        on("getUserShare", "user_shares", Op.LIST, "");
        on("gameReserve", "reserves", Op.LIST, "uid");
        on("getMonthRec", "month_rec", Op.CONFIG, "");
        on("leaderboardDesc", "bill_descs", Op.GET, "type");
        on("getSearchKeyword", "keywords", Op.LIST, "");
        on("getSearchPointKeyword", "point_keywords", Op.LIST, "");
        on("getUserApp", "user_apps", Op.LIST, "uid,status");
        on("addUserApp", "user_apps", Op.ADD, "reason=rec_reason");
        on("deleteUserApp", "user_apps", Op.DELETE, "app_id=id,uid");
        on("getHomeSheet", "sheet_choices", Op.LIST, "label_id");
        on("lijianQiangSheet", "sheets", Op.LIST, "label_id@label_ids");
        on("getSheetInfo", "sheets", Op.GET, "sheet_id=id");
        on("getSheetLabel", "sheet_label", Op.CONFIG, "");
        // comments on apps, posts, sheets, topics and recommendations
        on("getAppComment", "comments", Op.LIST, "app_id");
        on("getPostsComment", "comments", Op.LIST, "point_id=posts_id");
        on("getSheetComment", "comments", Op.LIST, "sheet_id");
        on("getTopicComment", "comments", Op.LIST, "topic_id");
        on("getRecComment", "comments", Op.LIST, "rec_id");
        on("getAppCommentReply getSheetCommentReply getTopicCommentReply getRecCommentReply", "comments", Op.GET, "id");
        on("commentApp sheetComment commentTopic userRecAppCommnet", "comments", Op.ADD, "cid=pid,channel=phone_type");
        on("commentPosts", "comments", Op.ADD, "point_id=posts_id,cid=pid");
        on("deleteAppComment deletePostsComment deleteRecComment deleteSheetComment deleteTopicComment", "comments", Op.DELETE, "id,uid");
        on("deletePostsCommentByPostOwner", "comments", Op.DELETE, "id");
        // community
        on("getForumDesc", "forums", Op.GET, "forum_id=id");
        on("getUserPosts", "posts", Op.LIST, "fuid=uid");
        on("getAppGambit", "posts", Op.LIST, "app_id");
        on("postsDetail", "posts", Op.GET, "point_id=id");
        on("setPosts", "posts", Op.SAVE, "posts_id=id,review_type=look_type,review_grade=look_intagral");
        on("delUserPosts", "posts", Op.DELETE, "id,uid");
        on("delForumPosts", "posts", Op.DELETE, "id");
        on("topForumPosts", "posts", Op.FLIP, "id,is_top");
        on("checkForumPosts", "posts", Op.FLIP, "id,is_check");
        on("getRewardRecord", "rewards", Op.LIST, "point_id=posts_id");
        on("getTopic", "topics", Op.LIST, "type");
        on("getTopicInfo", "topics", Op.GET, "id");
        on("userRecApp", "recs", Op.SAVE, "id,position=score");
        on("userRecAppCaogao", "recs", Op.LIST, "uid,is_publish:0");
        on("userRecAppInfo", "recs", Op.GET, "id");
        on("userRecAppDelete", "recs", Op.DELETE, "id,uid");
        on("getUserMessage", "messages", Op.LIST, "uid");
        on("getUserNotice", "notices", Op.LIST, "uid");
        // shop, tasks, medals, dress-up, rings
        on("getIntegralGoods", "goods", Op.LIST, "");
        on("downGetIntegral", "down_tasks", Op.LIST, "");
        on("getMedal", "medals", Op.LIST, "");
        on("getMedalInfo", "medals", Op.GET, "id");
        on("getDressUp", "dresses", Op.LIST, "cate_id");
        on("getThemLike", "dresses", Op.LIST, "");
        on("getDressUpInfo", "dresses", Op.GET, "id");
        on("getSound", "rings", Op.LIST, "cate_id,keyword~name");
        on("getSoundCate", "ring_cates", Op.LIST, "");
        on("downSoundRecord", "rings", Op.REL, "down");
        // settings, pages, reports, feedback
        on("pageContent", "pages", Op.GET, "type");
        on("kf", "kf", Op.CONFIG, "");
        on("getConfigPlayTime", "play_time", Op.CONFIG, "");
        on("moneyChargeDesc", "money_charge", Op.CONFIG, "");
        on("getFySdk", "fy_sdk", Op.CONFIG, "");
        on("getReportType", "report_types", Op.LIST, "");
        on("report", "reports", Op.ADD, "");
        on("setQuestion", "questions", Op.ADD, "");
        on("xuYuan", "wishes", Op.ADD, "");
        // file transfer by code
        on("transfeList uploadList", "transfers", Op.LIST, "uid");
        on("transfeInfo transportUpload", "transfers", Op.ADD, "path=url");
        on("transfeCloudInfo", "transfers", Op.ADD, "link=url,code=take_number,qiyou_code=code");
        on("downTransportFile", "transfers", Op.GET, "id");
        on("delUploadRecord", "transfers", Op.DELETE, "id,uid");
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Supplier<String> baseUrl;
    private final Supplier<String> filesUrl;
    private final JsonObject data;
    private final Set<String> relations = new LinkedHashSet<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Set<String> daily = new HashSet<>();
    private final Map<String, Integer> downloads = new HashMap<>();
    private final Random random = new Random();

    Store(Supplier<String> baseUrl, Supplier<String> filesUrl) {
        this.baseUrl = baseUrl;
        this.filesUrl = filesUrl;
        String text;
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream("server-data.json")) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // image and download links point at this stand-in
        data = JsonParser.parseString(text.replace("{base}files/", filesUrl.get()).replace("{base}", baseUrl.get())).getAsJsonObject();
        for (JsonElement r : data.remove("relations").getAsJsonArray()) {
            relations.add(r.getAsString());
        }
    }

    // ---- answers

    static JsonObject ok(JsonElement payload) {
        JsonObject o = answer(0, "操作成功");
        o.add("data", payload == null ? JsonNull.INSTANCE : payload);
        o.add("pageInfo", pageInfo(1, 1, payload != null && payload.isJsonArray() ? payload.getAsJsonArray().size() : 1));
        return o;
    }

    static JsonObject fail(int code, String msg) {
        JsonObject o = answer(code, msg);
        o.add("data", JsonNull.INSTANCE);
        return o;
    }

    private static JsonObject answer(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonObject pageInfo(int page, int pageCount, int total) {
        JsonObject p = new JsonObject();
        p.addProperty("page", page);
        p.addProperty("pageCount", pageCount);
        p.addProperty("total", total);
        return p;
    }

    static String shortCode(String seed) {
        return Integer.toString(Math.abs(seed.hashCode() % 46656), 36);
    }

    // ---- the call

    synchronized JsonElement call(String action, ServerStandIn.Req req) {
        Route route = TABLE.get(action);
        if (route == null) {
            return fail(404, "接口不存在：" + action);
        }
        String me = req.uid();
        String c = route.collection();
        String[] keys = route.keys();
        switch (route.op()) {
            case LIST:
                return page(list(c, keys, req), req, c, me);
            case GET: {
                JsonObject r = find(c, keys, req);
                if (r == null) {
                    return fail(1, "内容不存在");
                }
                if (!me.isEmpty() && (c.equals("games") || c.equals("posts"))) {
                    relations.remove(rel("look", c, me, id(r)));
                    relations.add(rel("look", c, me, id(r)));
                }
                return ok(view(r, c, me));
            }
            case ADD:
                return ok(view(add(c, keys, req, me), c, me));
            case SAVE: {
                String[] k = keys[0].split("=");
                JsonObject r = find(c, k[k.length - 1], req.get(k[0]));
                if (r == null) {
                    return ok(view(add(c, keys, req, me), c, me));
                }
                copy(req, r, keys);
                return ok(view(r, c, me));
            }
            case UPDATE: {
                JsonObject r = find(c, new String[]{keys[0]}, req);
                if (r == null) {
                    return fail(1, "内容不存在");
                }
                // the client sends a field it leaves unchanged as an empty value
                req.params.values().removeIf(String::isEmpty);
                copy(req, r, new String[0]);
                return ok(view(r, c, me));
            }
            case DELETE: {
                JsonObject r = find(c, keys, req);
                if (r == null) {
                    return fail(1, "内容不存在或无权删除");
                }
                coll(c).remove(r);
                return ok(null);
            }
            case FLIP: {
                JsonObject r = find(c, new String[]{keys[0]}, req);
                if (r == null) {
                    return fail(1, "内容不存在");
                }
                r.addProperty(keys[1], "1".equals(str(r, keys[1])) ? "0" : "1");
                return ok(view(r, c, me));
            }
            case REL:
                return page(targets(keys[0], c, me), req, c, me);
            case CONFIG:
                return ok(view(data.getAsJsonObject("config").getAsJsonObject(c), c, me));
            case FAIL:
                return fail(1, keys[0]);
            case OK:
                return ok(null);
            default:
                return special(action, req, me);
        }
    }

    private JsonElement special(String action, ServerStandIn.Req req, String me) {
        switch (action) {
            case "pwdLogin": {
                JsonObject u = find("users", "phone", req.get("phone"));
                if (u == null) {
                    return fail(1, "该手机号未注册");
                }
                if (!str(u, "password").equals(req.get("pwd"))) {
                    return fail(1, "密码错误");
                }
                return ok(view(u, "users", id(u)));
            }
            case "getCode":
            case "getEmailCode": {
                String to = req.has("email") ? req.get("email") : req.get("phone");
                if (to.isEmpty()) {
                    return fail(1, "请输入手机号");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(to, code);
                System.out.println("验证码 " + to + " : " + code);
                return ok(null);
            }
            case "phoneLogin":
            case "otherLogin": {
                String phone = req.get("phone");
                if (!checkCode(phone, req.get("code"))) {
                    return fail(1, "验证码错误");
                }
                JsonObject u = find("users", "phone", phone);
                if (u == null) {
                    u = newUser(phone);
                }
                if (action.equals("otherLogin")) {
                    u.addProperty("qq_openid", req.get("openid"));
                    u.addProperty("is_bind_qq", 1);
                }
                return ok(view(u, "users", id(u)));
            }
            case "phoneOnceLogin":
                return fail(1, "一键登录不可用");
            case "otherLoginCheck": {
                JsonObject u = find("users", "qq_openid", req.get("openid"));
                if (u == null || req.get("openid").isEmpty()) {
                    JsonObject none = new JsonObject();
                    none.addProperty("isRegister", 0);
                    return ok(none);
                }
                JsonObject v = view(u, "users", id(u));
                v.addProperty("isRegister", 1);
                return ok(v);
            }
            case "bindWxQq": {
                JsonObject u = user(me);
                u.addProperty("qq_openid", req.get("openid"));
                u.addProperty("is_bind_qq", 1);
                return ok(null);
            }
            case "checkPhone":
                return checkCode(req.get("phone"), req.get("code")) ? ok(null) : fail(1, "验证码错误");
            case "updatePhone": {
                if (!checkCode(req.get("phone"), req.get("code"))) {
                    return fail(1, "验证码错误");
                }
                user(me).addProperty("phone", req.get("phone"));
                return ok(null);
            }
            case "forgetPassword": {
                if (!checkCode(req.get("phone"), req.get("code"))) {
                    return fail(1, "验证码错误");
                }
                JsonObject u = find("users", "phone", req.get("phone"));
                if (u == null) {
                    return fail(1, "该手机号未注册");
                }
                u.addProperty("password", req.get("pwd"));
                return ok(null);
            }
            case "setPassword": {
                JsonObject u = user(me);
                if (u == null || !str(u, "password").equals(req.get("old_pwd"))) {
                    return fail(1, "原密码错误");
                }
                u.addProperty("password", req.get("new_pwd"));
                u.addProperty("is_pwd", "1");
                return ok(null);
            }
            case "getUserHome": {
                String uid = req.has("fuid") ? req.get("fuid") : me;
                JsonObject u = user(uid);
                if (u == null) {
                    return fail(1, "用户不存在");
                }
                JsonObject home = counts(uid);
                home.add("user", view(u, "users", me));
                home.add("apps", views(filter("user_apps", "uid", uid), "user_apps", me));
                home.add("sheets", views(filter("sheets", "uid", uid), "sheets", me));
                home.add("gallerys", views(filter("photos", "uid", uid), "photos", me));
                home.add("dress", u.get("dress"));
                return ok(home);
            }
            case "getUserTotalCount":
                return ok(counts(me));
            case "getNoReadCount": {
                JsonObject o = new JsonObject();
                o.addProperty("count", String.valueOf(filter("messages", "uid", me).size()));
                o.addProperty("notice_count", String.valueOf(filter("notices", "uid", me).size()));
                return ok(o);
            }
            case "fansList": {
                List<JsonObject> fans = new ArrayList<>();
                for (String r : relations) {
                    String[] p = r.split(":");
                    if (p[0].equals("attention") && p[1].equals("users") && p[3].equals(me) && user(p[2]) != null) {
                        fans.add(user(p[2]));
                    }
                }
                return page(fans, req, "users", me);
            }
            case "attention":
                return toggle("attention", "users", me, req.get("fuid"), null);
            case "collect":
                return toggle("collect", collectTarget(req.get("type")), me, req.get("id"), "collect_count");
            case "zan":
                return toggle("zan", zanTarget(req.get("type")), me, req.get("id"), "zan_count");
            case "getCollectRecord":
                return page(targets("collect", collectTarget(req.get("type")), me), req, collectTarget(req.get("type")), me);
            case "getLookRecord": {
                String c = "1".equals(req.get("type")) ? "posts" : "games";
                return page(targets("look", c, me), req, c, me);
            }
            case "delUserLook": {
                for (String id : req.get("id").split(",")) {
                    relations.remove(rel("look", "games", me, id));
                    relations.remove(rel("look", "posts", me, id));
                }
                return ok(null);
            }
            case "forumSignIn": {
                JsonObject u = user(me);
                if (u == null) {
                    return fail(1, "请先登录");
                }
                if (!daily.add("sign:" + me + ":" + req.get("forum_id") + ":" + LocalDate.now())) {
                    return fail(1, "今日已签到");
                }
                JsonObject gain = new JsonObject();
                gain.addProperty("integral", 5);
                gain.addProperty("exp", 10);
                gain.addProperty("contribution", 1);
                points(me, "integral", 5, "签到");
                points(me, "contribution", 1, "签到");
                addTo(u, "exp", 10);
                addTo(u, "sign_count", 1);
                return ok(gain);
            }
            case "flagFinishPlayTime": {
                if (user(me) == null) {
                    return fail(1, "请先登录");
                }
                if (!daily.add("play:" + me + ":" + LocalDate.now())) {
                    return fail(1, "今日奖励已领取");
                }
                points(me, "integral", 10, "试玩奖励");
                return ok(null);
            }
            case "setFyRecord": {
                JsonObject u = user(me);
                if (u == null || num(u, "sy") <= 0) {
                    return fail(1, "翻译次数不足");
                }
                addTo(u, "sy", -1);
                addTo(u, "shiyong", 1);
                return ok(null);
            }
            case "duihuanFyCount": {
                int count = Integer.parseInt(req.has("count") ? req.get("count") : "0");
                JsonElement r = spend(me, "integral", count, "兑换翻译次数");
                if (r == null) {
                    addTo(user(me), "sy", count);
                    return ok(null);
                }
                return r;
            }
            case "buyDressUp":
            case "convertMedal": {
                String c = action.equals("buyDressUp") ? "dresses" : "medals";
                JsonObject item = find(c, "id", req.get("id"));
                if (item == null) {
                    return fail(1, "内容不存在");
                }
                boolean owned = relations.contains(rel("buy", c, me, id(item)));
                if (owned && c.equals("medals")) {
                    return fail(1, "已拥有");
                }
                String field = c.equals("dresses") ? "integral" : "contribution";
                // an owned dress-up is applied again without paying
                JsonElement r = owned ? null : spend(me, field, num(item, field), "兑换" + str(item, "name"));
                if (r == null) {
                    relations.add(rel("buy", c, me, id(item)));
                    if (c.equals("dresses")) {
                        JsonObject dress = new JsonObject();
                        dress.addProperty("pic", str(item, "pic"));
                        user(me).add("dress", dress);
                    }
                    return ok(null);
                }
                return r;
            }
            case "rewardPosts":
            case "rewardAppIntegral": {
                int amount = Integer.parseInt(req.has("integral") ? req.get("integral") : "0");
                JsonElement r = spend(me, "integral", amount, action.equals("rewardPosts") ? "打赏帖子" : "打赏游戏");
                if (r != null) {
                    return r;
                }
                if (action.equals("rewardPosts")) {
                    add("rewards", new String[]{"point_id=posts_id"}, req, me);
                }
                return ok(null);
            }
            case "compReward": {
                JsonObject post = find("posts", "id", req.get("posts_id"));
                JsonObject comment = find("comments", "id", req.get("comment_id"));
                if (post == null || comment == null || !me.equals(str(post, "uid"))) {
                    return fail(1, "无权操作");
                }
                post.addProperty("is_reward_complete", 1);
                comment.addProperty("is_complet", "1");
                return ok(null);
            }
            case "settingMedal":
                return toggle("show", "medals", me, req.get("medal_id"), null);
            case "getGrades": {
                // type 0 is every record, 1 the gains, 2 the spending
                List<JsonObject> rows = filter("grades", "uid", me);
                rows.removeIf(g -> !"0".equals(req.get("type")) && !req.get("type").equals(str(g, "type")));
                return page(rows, req, "grades", me);
            }
            case "getTask": {
                // a task's progress is today's points records of its kind
                JsonArray out = new JsonArray();
                List<JsonObject> grades = filter("grades", "uid", me);
                for (JsonObject t : objects("tasks")) {
                    int done = 0;
                    for (JsonObject g : grades) {
                        if (str(g, "desc").equals(str(t, "grade")) && str(g, "createtime_text").startsWith(LocalDate.now().toString())) {
                            done++;
                        }
                    }
                    JsonObject v = t.deepCopy();
                    v.addProperty("complete_count", String.valueOf(Math.min(done, num(t, "task_count"))));
                    v.addProperty("is_complete", done >= num(t, "task_count") ? "1" : "0");
                    out.add(v);
                }
                return ok(out);
            }
            case "getPostsList": {
                // type (the community tab) or order_type (a forum's page) 0: the posts of the users the
                // caller follows and the caller's own, newest first; 1: the most read first
                String order = req.has("type") ? req.get("type") : req.get("order_type");
                String measure = "1".equals(order) ? "-look_count" : "-createtime";
                List<JsonObject> rows = list("posts", new String[]{"forum_id", "cate_id", "search_string~title", measure}, req);
                if ("0".equals(order)) {
                    rows.removeIf(p -> !me.equals(str(p, "uid")) && !relations.contains(rel("attention", "users", me, str(p, "uid"))));
                }
                return page(rows, req, "posts", me);
            }
            case "getUserMedal":
                return ok(medals(me, me, true));
            case "gameIsUpdate": {
                String[] pks = req.get("packages").split(",");
                String[] vers = req.get("versions").split(",");
                JsonArray out = new JsonArray();
                for (int i = 0; i < pks.length; i++) {
                    JsonObject g = find("games", "package", pks[i]);
                    if (g != null && i < vers.length && !str(g, "version").equals(vers[i])) {
                        // the version the device has, which the update row shows
                        JsonObject v = view(g, "games", me);
                        v.addProperty("old_version", vers[i]);
                        out.add(v);
                    }
                }
                return ok(out);
            }
            case "getAllMonths": {
                List<JsonObject> games = objects("games");
                JsonObject o = new JsonObject();
                o.add("now", views(games.subList(0, games.size() / 2), "games", me));
                o.add("prev", views(games.subList(games.size() / 2, games.size()), "games", me));
                return ok(o);
            }
            case "getLeaderboard": {
                // each board by its measure, highest first: 0 newest, 1 downloads, 2 score, 3 players by
                // experience, 4 downloads weighted by score
                int type = parse(req.get("type"), 0);
                String c = type == 3 ? "users" : "games";
                String[] measures = {"createtime", "down_count", "score", "exp"};
                List<JsonObject> rows = objects(c);
                rows.sort(Comparator.comparingDouble(r -> -(type < 4 ? dec(r, measures[type]) : dec(r, "score") * dec(r, "down_count"))));
                return page(rows, req, c, me);
            }
            case "getSearchResult": {
                String type = req.get("type");
                String c = "1".equals(type) ? "users" : "2".equals(type) ? "sheets" : "games";
                String field = c.equals("sheets") ? "title" : "name";
                return page(list(c, new String[]{"keyword~" + field}, req), req, c, me);
            }
            case "homeData": {
                JsonObject o = new JsonObject();
                o.add("actives", views(objects("actives"), "actives", me));
                o.add("forums", views(objects("forums"), "forums", me));
                return ok(o);
            }
            case "forumDetail": {
                JsonObject f = find("forums", "id", req.get("forum_id"));
                if (f == null) {
                    return fail(1, "版块不存在");
                }
                JsonObject o = new JsonObject();
                o.add("forum", view(f, "forums", me));
                o.getAsJsonObject("forum").addProperty("is_signin", daily.contains("sign:" + me + ":" + id(f) + ":" + LocalDate.now()) ? 1 : 0);
                o.add("forum_host", f.get("forum_host"));
                List<JsonObject> top = new ArrayList<>();
                for (JsonObject p : filter("posts", "forum_id", id(f))) {
                    if ("1".equals(str(p, "is_top")) || "1".equals(str(p, "is_gonggao"))) {
                        top.add(p);
                    }
                }
                o.add("posts", views(top, "posts", me));
                return ok(o);
            }
            case "gambitBangDetail": {
                JsonObject g = find("gambits", "id", req.get("gambit_id"));
                if (g == null) {
                    return fail(1, "话题不存在");
                }
                List<JsonObject> posts = new ArrayList<>();
                for (JsonObject p : objects("posts")) {
                    if (contains(p.get("gambits"), id(g))) {
                        posts.add(p);
                    }
                }
                JsonObject o = page(posts, req, "posts", me);
                JsonObject d = new JsonObject();
                d.add("gambit", g.deepCopy());
                d.add("postslist", o.get("data"));
                o.add("data", d);
                return o;
            }
            case "addUserSheetApp": {
                // sheet_id 0 makes a new sheet; on an existing sheet the apps are added to its list
                JsonObject s = find("sheets", "id", req.get("sheet_id"));
                if (s == null) {
                    return ok(view(add("sheets", new String[]{"sheet_id=id"}, req, me), "sheets", me));
                }
                if (!me.equals(str(s, "uid"))) {
                    return fail(1, "无权操作");
                }
                for (String appId : req.get("app_ids").split(",")) {
                    if (!appId.isEmpty() && !contains(s.get("app_ids"), appId)) {
                        s.getAsJsonArray("app_ids").add(appId);
                    }
                }
                return ok(view(s, "sheets", me));
            }
            case "delUserSheetApp": {
                JsonObject s = find("sheets", "id", req.get("sheet_id"));
                if (s == null || !me.equals(str(s, "uid"))) {
                    return fail(1, "无权操作");
                }
                JsonArray ids = new JsonArray();
                for (JsonElement e : s.getAsJsonArray("app_ids")) {
                    if (!e.getAsString().equals(req.get("app_id"))) {
                        ids.add(e);
                    }
                }
                s.add("app_ids", ids);
                // a sheet whose last app is removed is deleted
                if (ids.isEmpty()) {
                    coll("sheets").remove(s);
                }
                return ok(null);
            }
            case "downloadSound": {
                relations.remove(rel("down", "rings", me, req.get("id")));
                relations.add(rel("down", "rings", me, req.get("id")));
                return ok(null);
            }
            case "play_sound": {
                JsonObject r = find("rings", "id", req.get("id"));
                if (r == null) {
                    return fail(1, "铃声不存在");
                }
                addTo(r, "play_count", 1);
                return ok(null);
            }
            case "delUserMessage": {
                String c = "1".equals(req.get("type")) ? "notices" : "messages";
                JsonObject r = find(c, "id", req.get("id"));
                if (r == null || !me.equals(str(r, "uid"))) {
                    return fail(1, "消息不存在");
                }
                coll(c).remove(r);
                return ok(null);
            }
            case "getAppCommentScore": {
                JsonObject o = new JsonObject();
                for (int s = 1; s <= 5; s++) {
                    o.addProperty(String.valueOf(s), 0);
                }
                for (JsonObject c : filter("comments", "app_id", req.get("app_id"))) {
                    String s = str(c, "score").replaceAll("\\..*", "");
                    if (o.has(s)) {
                        addTo(o, s, 1);
                    }
                }
                return ok(o);
            }
            case "transfeFileCheck": {
                // code 2 is the app's "wrong code"; a cloud link's extraction code comes only with the download
                JsonObject t = find("transfers", "code", req.get("code"));
                if (t == null) {
                    return fail(2, "接收码错误");
                }
                JsonObject v = view(t, "transfers", me);
                if ("1".equals(str(t, "type"))) {
                    v.remove("take_number");
                }
                return ok(v);
            }
            case "downloadTransfeApp": {
                JsonObject t = find("transfers", "id", req.get("id"));
                if (t == null) {
                    return fail(1, "文件不存在");
                }
                JsonObject u = user(me);
                if (u == null) {
                    return fail(1, "请先登录");
                }
                if (!"1".equals(str(u, "is_member")) && num(transfeCount(me), "sy") <= 0) {
                    return fail(1, "今日下载次数已用完");
                }
                int price = num(t, "integral");
                if (price > 0) {
                    JsonElement r = spend(me, "integral", price, "下载" + str(t, "name"));
                    if (r != null) {
                        return r;
                    }
                    addTo(t, "sum_integral", price);
                }
                downloads.merge("used:" + me + ":" + LocalDate.now(), 1, Integer::sum);
                addTo(t, "sum_count", 1);
                return ok(view(t, "transfers", me));
            }
            case "transfeFileDel": {
                JsonObject t = find("transfers", "id", req.get("id"));
                if (t == null || !me.equals(str(t, "uid"))) {
                    return fail(1, "文件不存在");
                }
                coll("transfers").remove(t);
                return ok(transfeCount(me));
            }
            case "codeSearchFile": {
                // the older share text carries the code upper-cased, and codes match in any case
                for (JsonObject t : objects("transfers")) {
                    if (!req.get("code").isEmpty() && str(t, "code").equalsIgnoreCase(req.get("code"))) {
                        return ok(view(t, "transfers", me));
                    }
                }
                return fail(2, "接收码错误");
            }
            case "transfeFileDownloadCount":
                return ok(transfeCount(me));
            case "increaseDownloadCount":
                downloads.merge("extra:" + me + ":" + LocalDate.now(), 1, Integer::sum);
                return ok(null);
            default:
                return fail(404, "接口不存在：" + action);
        }
    }

    /**
     * Today's downloads by code: day_count allowed (the setting plus extras), shiyong used, sy left;
     * a member is not limited, so sy never runs out for one.
     */
    private JsonObject transfeCount(String uid) {
        String today = ":" + uid + ":" + LocalDate.now();
        int day = num(data.getAsJsonObject("config").getAsJsonObject("transfe_config"), "day_count")
                + downloads.getOrDefault("extra" + today, 0);
        int used = downloads.getOrDefault("used" + today, 0);
        JsonObject o = new JsonObject();
        o.addProperty("day_count", day);
        o.addProperty("shiyong", used);
        JsonObject u = user(uid);
        o.addProperty("sy", u != null && "1".equals(str(u, "is_member")) ? day : Math.max(0, day - used));
        return o;
    }

    // ---- operations

    private List<JsonObject> list(String c, String[] keys, ServerStandIn.Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : objects(c)) {
            // replies are listed under their comment, not on their own
            if (matches(r, keys, req) && (!c.equals("comments") || str(r, "pid").isEmpty() || "0".equals(str(r, "pid")))) {
                out.add(r);
            }
        }
        for (String k : keys) {
            if (k.startsWith("-")) {
                out.sort(Comparator.comparingDouble(r -> -dec(r, k.substring(1))));
            }
        }
        return out;
    }

    private JsonObject find(String c, String[] keys, ServerStandIn.Req req) {
        for (JsonObject r : objects(c)) {
            if (matches(r, keys, req) && keys.length > 0) {
                String[] first = keys[0].split("[=~@]");
                if (!req.get(first[0]).isEmpty()) {
                    return r;
                }
            }
        }
        return null;
    }

    private JsonObject find(String c, String field, String value) {
        for (JsonObject r : objects(c)) {
            if (!value.isEmpty() && str(r, field).equals(value)) {
                return r;
            }
        }
        return null;
    }

    private boolean matches(JsonObject r, String[] keys, ServerStandIn.Req req) {
        for (String k : keys) {
            if (k.contains(":")) {
                if (!str(r, k.split(":")[0]).equals(k.split(":")[1])) {
                    return false;
                }
                continue;
            }
            String[] p = k.split("[=~@]");
            String want = req.get(p[0]);
            String field = p[p.length - 1];
            if (want.isEmpty()) {
                continue;
            }
            if (k.contains("~")) {
                if (!str(r, field).contains(want)) {
                    return false;
                }
            } else if (k.contains("@")) {
                if (!contains(r.get(field), want)) {
                    return false;
                }
            } else if (!str(r, field).equals(want)) {
                return false;
            }
        }
        return true;
    }

    private JsonObject add(String c, String[] keys, ServerStandIn.Req req, String me) {
        JsonObject r = new JsonObject();
        copy(req, r, keys);
        r.addProperty("id", nextId(c));
        if (!me.isEmpty()) {
            r.addProperty("uid", me);
        }
        r.addProperty("createtime", String.valueOf(System.currentTimeMillis() / 1000));
        if (c.equals("posts") && str(r, "app_id").isEmpty()) {
            // a post with no attached app
            r.addProperty("app_id", "0");
        }
        if (c.equals("posts") || c.equals("comments") || c.equals("sheets")) {
            r.addProperty("zan_count", "0");
            r.addProperty("comment_count", "0");
            r.addProperty("collect_count", "0");
            r.addProperty("look_count", "0");
        }
        JsonObject game = c.equals("recs") ? find("games", "id", str(r, "app_id")) : null;
        if (game != null) {
            // the draft list and the write screen show the game by name and icon
            r.addProperty("name", str(game, "name"));
            r.addProperty("icon", str(game, "icon"));
        }
        if (c.equals("user_apps")) {
            // a shared resource waits for review
            r.addProperty("status", "0");
        }
        if (c.equals("transfers")) {
            // type 1 is a cloud-disk link, 2 an uploaded file
            r.addProperty("type", r.has("disk_type") ? "1" : "2");
            r.addProperty("sum_count", "0");
            r.addProperty("sum_integral", 0);
        }
        prepend(c, r);
        if (c.equals("comments")) {
            for (String target : new String[]{"posts_id=posts", "app_id=games", "sheet_id=sheets", "topic_id=topics"}) {
                String[] t = target.split("=");
                JsonObject parent = find(t[1], "id", str(r, t[0]));
                if (parent != null) {
                    addTo(parent, "comment_count", 1);
                }
            }
        }
        return r;
    }

    /** One more than the highest numeric id of c. */
    private String nextId(String c) {
        int max = 0;
        for (JsonObject o : objects(c)) {
            max = Math.max(max, parse(str(o, "id"), 0));
        }
        return String.valueOf(max + 1);
    }

    /** Adds r to c, newest first. */
    private void prepend(String c, JsonObject r) {
        JsonArray sorted = new JsonArray();
        sorted.add(r);
        sorted.addAll(coll(c));
        data.add(c, sorted);
    }

    private void copy(ServerStandIn.Req req, JsonObject r, String[] renames) {
        Map<String, String> names = new HashMap<>();
        for (String k : renames) {
            String[] p = k.split("=");
            if (p.length == 2) {
                names.put(p[0], p[1]);
            }
        }
        for (Map.Entry<String, String> e : req.params.entrySet()) {
            String key = names.getOrDefault(e.getKey(), e.getKey());
            String v = e.getValue();
            if (LISTS.contains(key)) {
                JsonArray items = new JsonArray();
                for (String item : v.isEmpty() ? new String[0] : v.split(",")) {
                    items.add(item);
                }
                r.add(key, items);
            } else if (key.equals("tail")) {
                JsonObject tail = new JsonObject();
                tail.addProperty("content", v);
                r.add("tail", tail);
            } else if (key.equals("gambits")) {
                JsonArray gambits = new JsonArray();
                for (String name : v.split("\\|")) {
                    JsonObject g = find("gambits", "name", name);
                    if (g != null) {
                        gambits.add(g.deepCopy());
                    }
                }
                r.add("gambits", gambits);
            } else if (!key.equals("page") && !key.equals("limit") && !key.equals("token") && !key.equals("id")) {
                r.addProperty(key, v);
            }
        }
    }

    private JsonObject page(List<JsonObject> rows, ServerStandIn.Req req, String c, String me) {
        int page = Math.max(1, parse(req.get("page"), 1));
        int size = Math.max(1, parse(req.get("limit"), 20));
        int from = Math.min(rows.size(), (page - 1) * size);
        int to = Math.min(rows.size(), from + size);
        JsonObject o = ok(views(rows.subList(from, to), c, me));
        o.add("pageInfo", pageInfo(page, Math.max(1, (rows.size() + size - 1) / size), rows.size()));
        return o;
    }

    private JsonObject toggle(String kind, String c, String me, String target, String countField) {
        if (user(me) == null) {
            return fail(1, "请先登录");
        }
        JsonObject t = c.equals("users") ? user(target) : find(c, "id", target);
        if (t == null) {
            return fail(1, "内容不存在");
        }
        String key = rel(kind, c, me, target);
        boolean on = !relations.remove(key);
        if (on) {
            relations.add(key);
        }
        if (countField != null) {
            addTo(t, countField, on ? 1 : -1);
        }
        JsonObject o = new JsonObject();
        o.addProperty("state", on ? 1 : 0);
        o.addProperty("count", countField == null ? 0 : num(t, countField));
        return ok(o);
    }

    private List<JsonObject> targets(String kind, String c, String uid) {
        List<String> ids = new ArrayList<>();
        for (String r : relations) {
            String[] p = r.split(":");
            if (p[0].equals(kind) && p[1].equals(c) && p[2].equals(uid)) {
                ids.add(0, p[3]);
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids) {
            JsonObject t = c.equals("users") ? user(id) : find(c, "id", id);
            if (t != null) {
                out.add(t);
            }
        }
        return out;
    }

    /** Null when the user had enough and it was taken (with its points record), else the failure to answer. */
    private JsonElement spend(String uid, String field, int amount, String desc) {
        JsonObject u = user(uid);
        if (u == null) {
            return fail(1, "请先登录");
        }
        if (amount <= 0) {
            return fail(1, "数量不正确");
        }
        if (num(u, field) < amount) {
            return fail(1, field.equals("integral") ? "积分不足" : "贡献值不足");
        }
        points(uid, field, -amount, desc);
        return null;
    }

    /** Changes uid's integral (or contribution) and writes the points record of it, newest first. */
    private void points(String uid, String field, int delta, String desc) {
        addTo(user(uid), field, delta);
        JsonObject g = new JsonObject();
        g.addProperty("id", nextId("grades"));
        g.addProperty("uid", uid);
        // type 1 a gain, 2 a spending
        g.addProperty("type", delta > 0 ? "1" : "2");
        g.addProperty("desc", field.equals("integral") ? desc : desc + "（贡献值）");
        g.addProperty("integral", delta);
        g.addProperty("createtime_text", LocalDateTime.now().format(TIME));
        prepend("grades", g);
    }

    private JsonObject counts(String uid) {
        JsonObject o = new JsonObject();
        int fans = 0;
        for (String r : relations) {
            if (r.startsWith("attention:users:") && r.endsWith(":" + uid)) {
                fans++;
            }
        }
        o.addProperty("attention", String.valueOf(targets("attention", "users", uid).size()));
        o.addProperty("fans", String.valueOf(fans));
        o.addProperty("collect", String.valueOf(targets("collect", "games", uid).size() + targets("collect", "posts", uid).size()));
        o.addProperty("posts", String.valueOf(filter("posts", "uid", uid).size()));
        return o;
    }

    private JsonObject newUser(String phone) {
        JsonObject u = new JsonObject();
        int max = 10000;
        for (JsonObject o : objects("users")) {
            max = Math.max(max, parse(str(o, "uid"), 0));
        }
        // every field a seeded user has, as a fresh account has it: counts 0, texts empty
        for (Map.Entry<String, JsonElement> e : objects("users").get(0).entrySet()) {
            if (e.getValue().isJsonPrimitive() && !e.getKey().equals("password")) {
                u.addProperty(e.getKey(), e.getValue().getAsString().matches("\\d+") ? "0" : "");
            }
        }
        u.addProperty("uid", String.valueOf(max + 1));
        u.addProperty("name", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        u.addProperty("phone", phone);
        u.addProperty("head", filesUrl.get() + "head.png");
        u.addProperty("grade_id", "1");
        u.addProperty("invite_code", "QY" + (max + 1));
        coll("users").add(u);
        return u;
    }

    private boolean checkCode(String to, String code) {
        return !code.isEmpty() && code.equals(codes.get(to));
    }

    synchronized String codeFor(String phone) {
        return codes.get(phone);
    }

    synchronized void setMember(String uid, boolean member) {
        JsonObject u = user(uid);
        u.addProperty("is_member", member ? "1" : "0");
        u.addProperty("member_end", member ? LocalDateTime.now().plusMonths(1).format(TIME) : "");
    }

    synchronized void setPaid(String uid, String postId, boolean paid) {
        if (paid) {
            relations.add(rel("paid", "posts", uid, postId));
        } else {
            relations.remove(rel("paid", "posts", uid, postId));
        }
    }

    // ---- what a record looks like to the caller me

    private JsonArray views(List<JsonObject> rows, String c, String me) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) {
            a.add(view(r, c, me));
        }
        return a;
    }

    private JsonObject view(JsonObject r, String c, String me) {
        JsonObject o = r.deepCopy();
        o.remove("password");
        String id = id(r);
        if (!c.equals("users") && o.has("uid") && user(str(o, "uid")) != null) {
            o.add("user", view(user(str(o, "uid")), "users", me));
        }
        if (o.has("fuid") && user(str(o, "fuid")) != null) {
            o.add("fuser", view(user(str(o, "fuid")), "users", me));
        }
        if (!c.equals("games") && o.has("app_id") && find("games", "id", str(o, "app_id")) != null) {
            o.add("app", view(find("games", "id", str(o, "app_id")), "games", me));
        }
        if (!c.equals("sheets") && !c.equals("comments") && o.has("sheet_id") && find("sheets", "id", str(o, "sheet_id")) != null) {
            o.add("sheet", view(find("sheets", "id", str(o, "sheet_id")), "sheets", me));
        }
        if (!c.equals("messages") && !c.equals("users") && o.has("forum_id") && find("forums", "id", str(o, "forum_id")) != null) {
            o.add("forum", find("forums", "id", str(o, "forum_id")).deepCopy());
        }
        if (c.equals("messages") && o.has("posts_id") && find("posts", "id", str(o, "posts_id")) != null) {
            o.add("posts", view(find("posts", "id", str(o, "posts_id")), "posts", me));
        }
        if (o.has("app_ids") && o.get("app_ids").isJsonArray()) {
            JsonArray apps = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("app_ids")) {
                JsonObject g = find("games", "id", e.getAsString());
                if (g != null) {
                    apps.add(view(g, "games", me));
                }
            }
            o.add("apps", apps);
        }
        // id lists go out comma-separated, as the app sends them
        for (String key : LISTS) {
            if (!key.equals("pics") && o.has(key) && o.get(key).isJsonArray()) {
                List<String> ids = new ArrayList<>();
                o.getAsJsonArray(key).forEach(e -> ids.add(e.getAsString()));
                o.addProperty(key, String.join(",", ids));
            }
        }
        if (c.equals("comments")) {
            JsonArray replys = views(filter("comments", "pid", id), "comments", me);
            o.add("replys", replys);
            o.addProperty("reply_count", String.valueOf(replys.size()));
            if (user(str(o, "reply_uid")) != null) {
                o.addProperty("reply_name", str(user(str(o, "reply_uid")), "name"));
            }
        }
        if (c.equals("users")) {
            o.addProperty("is_attention", relations.contains(rel("attention", "users", me, str(r, "uid"))) ? 1 : 0);
            o.add("medals", medals(str(r, "uid"), me, false));
            o.addProperty("is_pwd", str(r, "password").isEmpty() ? "0" : "1");
        } else if (o.has("uid")) {
            o.addProperty("is_attention", relations.contains(rel("attention", "users", me, str(r, "uid"))) ? 1 : 0);
            o.addProperty("isAttention", relations.contains(rel("attention", "users", me, str(r, "uid"))) ? "1" : "0");
        }
        if (r.has("id")) {
            o.addProperty("is_zan", relations.contains(rel("zan", c, me, id)) ? "1" : "0");
            o.addProperty("is_collect", relations.contains(rel("collect", c, me, id)) ? "1" : "0");
        }
        if (c.equals("games") || c.equals("posts")) {
            o.addProperty("look_id", id);
        }
        if (c.equals("transfers")) {
            // the transfer screens show the date as it comes
            o.addProperty("createtime", TIME.format(Instant.ofEpochSecond(num(r, "createtime")).atZone(ZoneId.systemDefault())));
        }
        if (c.equals("posts")) {
            // look_type 1: visible once the caller has commented; 2: paid with integral
            int lookType = parse(str(r, "look_type"), 0);
            boolean commented = false;
            for (JsonObject cm : filter("comments", "posts_id", id)) {
                commented |= me.equals(str(cm, "uid"));
            }
            boolean free = lookType == 0 || me.equals(str(r, "uid")) || lookType == 1 && commented
                    || relations.contains(rel("paid", "posts", me, id));
            o.addProperty("is_look", free ? "1" : "0");
            // the caller hosts the post's forum
            JsonObject forum = find("forums", "id", str(r, "forum_id"));
            boolean host = false;
            if (forum != null && forum.has("forum_host")) {
                for (JsonElement h : forum.getAsJsonArray("forum_host")) {
                    host |= !me.isEmpty() && me.equals(str(h.getAsJsonObject(), "uid"));
                }
            }
            o.addProperty("is_forum_host", host ? 1 : 0);
        }
        if (c.equals("dresses") || c.equals("medals")) {
            boolean owned = relations.contains(rel("buy", c, me, id));
            o.addProperty("is_buy", owned ? "1" : "0");
            o.addProperty("is_get", owned ? "1" : "0");
            // every seeded medal can be converted; is_get tells whether it is had
            o.addProperty("is_convert", "1");
        }
        return o;
    }

    /** The medals uid owns, each with is_show as uid set it; only the shown ones unless all. */
    private JsonArray medals(String uid, String me, boolean all) {
        JsonArray out = new JsonArray();
        for (JsonObject m : targets("buy", "medals", uid)) {
            boolean shown = relations.contains(rel("show", "medals", uid, id(m)));
            if (shown || all) {
                JsonObject v = view(m, "medals", me);
                v.addProperty("is_show", shown ? "1" : "0");
                out.add(v);
            }
        }
        return out;
    }

    // ---- small helpers

    private JsonArray coll(String c) {
        if (!data.has(c)) {
            data.add(c, new JsonArray());
        }
        return data.getAsJsonArray(c);
    }

    private List<JsonObject> objects(String c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : coll(c)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private List<JsonObject> filter(String c, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : objects(c)) {
            if (str(r, field).equals(value)) {
                out.add(r);
            }
        }
        return out;
    }

    private JsonObject user(String uid) {
        return uid == null ? null : find("users", "uid", uid);
    }

    private static String rel(String kind, String c, String uid, String id) {
        return kind + ":" + c + ":" + uid + ":" + id;
    }

    private static String collectTarget(String type) {
        return "2".equals(type) ? "games" : "3".equals(type) ? "posts" : "sheets";
    }

    private static String zanTarget(String type) {
        return "2".equals(type) ? "posts" : "0".equals(type) || "1".equals(type) ? "sheets" : "comments";
    }

    private static boolean contains(JsonElement list, String want) {
        if (list == null || !list.isJsonArray()) {
            return false;
        }
        for (JsonElement e : list.getAsJsonArray()) {
            String v = e.isJsonObject() ? str(e.getAsJsonObject(), "id") : e.getAsString();
            if (v.equals(want)) {
                return true;
            }
        }
        return false;
    }

    private static String id(JsonObject r) {
        return r.has("id") ? str(r, "id") : str(r, "uid");
    }

    static String str(JsonObject r, String field) {
        JsonElement e = r.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int num(JsonObject r, String field) {
        return parse(str(r, field), 0);
    }

    private static double dec(JsonObject r, String field) {
        try {
            return Double.parseDouble(str(r, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void addTo(JsonObject r, String field, int delta) {
        r.addProperty(field, String.valueOf(num(r, field) + delta));
    }

    private static int parse(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
