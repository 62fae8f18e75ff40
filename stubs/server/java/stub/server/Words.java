/*
 * Answers OCR and translation requests in the two response shapes the path selects. Recognized
 * text is drawn from a fixed word list by a CRC32 of the image bytes rather than read from the
 * image, and translation is a word-by-word lookup in the same list.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;

/** Stand-in OCR and translation: a small English-Chinese word list, answers computed from the request. */
class Words {

    static final Map<String, String> EN_ZH = new LinkedHashMap<>();

    static {
        String[] pairs = {
                "hello", "你好", "world", "世界", "game", "游戏", "start", "开始", "play", "玩",
                "new", "新", "level", "关卡", "player", "玩家", "score", "分数", "time", "时间",
                "continue", "继续", "exit", "退出", "settings", "设置", "sound", "声音", "music", "音乐",
                "save", "保存", "load", "读取", "attack", "攻击", "defense", "防御", "gold", "金币",
                "item", "道具", "shop", "商店", "buy", "购买", "sell", "出售", "quest", "任务",
                "map", "地图", "friend", "朋友", "enemy", "敌人", "win", "胜利", "lose", "失败",
                "yes", "是", "no", "否", "ok", "确定", "cancel", "取消", "back", "返回",
                "next", "下一步", "skill", "技能", "weapon", "武器", "health", "生命", "magic", "魔法"
        };
        for (int i = 0; i < pairs.length; i += 2) {
            EN_ZH.put(pairs[i], pairs[i + 1]);
        }
    }

    static JsonElement answer(String path, ServerStandIn.Req req) {
        boolean tencent = path.contains("tencent");
        if (path.contains("/ocr/")) {
            List<String> lines = recognize(req.image());
            JsonObject o = new JsonObject();
            JsonArray list = new JsonArray();
            for (String line : lines) {
                JsonObject item = new JsonObject();
                item.addProperty(tencent ? "DetectedText" : "words", line);
                if (tencent) {
                    // Every line gets the fixed confidence 99, where a real OCR service scores
                    // each line on its own.
                    item.addProperty("Confidence", 99);
                }
                list.add(item);
            }
            if (tencent) {
                JsonObject r = new JsonObject();
                r.add("TextDetections", list);
                // The language is always reported as zh, whatever the image holds.
                r.addProperty("Language", "zh");
                r.addProperty("RequestId", Store.shortCode(lines.toString()));
                o.add("Response", r);
            } else {
                o.addProperty("words_result_num", lines.size());
                o.add("words_result", list);
            }
            return o;
        }
        String text = tencent ? req.get("text") : req.get("q");
        String from = tencent ? req.get("source") : req.get("from");
        String to = tencent ? req.get("target") : req.get("to");
        if (text.isEmpty()) {
            JsonObject err = new JsonObject();
            if (tencent) {
                JsonObject e = new JsonObject();
                e.addProperty("Code", "MissingParameter");
                e.addProperty("Message", "缺少参数 text");
                JsonObject r = new JsonObject();
                r.add("Error", e);
                err.add("Response", r);
            } else {
                err.addProperty("error_code", "54000");
                err.addProperty("error_msg", "缺少必填参数");
            }
            return err;
        }
        String dst = translate(text, from, to);
        JsonObject o = new JsonObject();
        if (tencent) {
            JsonObject r = new JsonObject();
            r.addProperty("TargetText", dst);
            r.addProperty("Source", from);
            r.addProperty("Target", to);
            r.addProperty("RequestId", Store.shortCode(text));
            o.add("Response", r);
        } else {
            o.addProperty("from", from);
            o.addProperty("to", to);
            JsonArray list = new JsonArray();
            JsonObject item = new JsonObject();
            item.addProperty("src", text);
            item.addProperty("dst", dst);
            list.add(item);
            o.add("trans_result", list);
        }
        return o;
    }

    /** One to three lines of two words each, picked by a hash of the image bytes. */
    static List<String> recognize(byte[] image) {
        CRC32 crc = new CRC32();
        crc.update(image);
        long h = crc.getValue();
        List<String> en = new ArrayList<>(EN_ZH.keySet());
        List<String> lines = new ArrayList<>();
        int n = image.length == 0 ? 0 : 1 + (int) (h % 3);
        for (int i = 0; i < n; i++) {
            String a = en.get((int) ((h >>> (i * 6)) % en.size()));
            String b = en.get((int) ((h >>> (i * 6 + 3)) % en.size()));
            lines.add(a + " " + b);
        }
        return lines;
    }

    static String translate(String text, String from, String to) {
        boolean toZh = to == null || to.isEmpty() || to.startsWith("zh");
        if (toZh) {
            StringBuilder sb = new StringBuilder();
            for (String w : text.split("\\s+")) {
                String key = w.toLowerCase().replaceAll("[^a-z]", "");
                // A word not in the list is passed through unchanged instead of being translated.
                sb.append(EN_ZH.getOrDefault(key, w));
            }
            return sb.toString();
        }
        List<String> out = new ArrayList<>();
        int i = 0;
        while (i < text.length()) {
            String hit = null;
            for (Map.Entry<String, String> e : EN_ZH.entrySet()) {
                if (text.startsWith(e.getValue(), i) && (hit == null || e.getValue().length() > EN_ZH.get(hit).length())) {
                    hit = e.getKey();
                }
            }
            if (hit != null) {
                out.add(hit);
                i += EN_ZH.get(hit).length();
            } else {
                int j = i;
                while (j < text.length() && !Character.isWhitespace(text.charAt(j)) && !startsWord(text, j)) {
                    j++;
                }
                if (j == i) {
                    j++;
                }
                String raw = text.substring(i, j).trim();
                if (!raw.isEmpty()) {
                    out.add(raw);
                }
                i = j;
            }
        }
        return String.join(" ", out);
    }

    private static boolean startsWord(String text, int i) {
        for (String zh : EN_ZH.values()) {
            if (text.startsWith(zh, i)) {
                return true;
            }
        }
        return false;
    }
}
