// Stand-in for RichEditorNew, a fork of the RichEditor widget (not served): a WebView editor whose HTML is held here in Java; inserts are appended at the end, edits typed in the page come back through a JavaScript bridge.
package com.rex.editor.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.Locale;

/**
 * Clickable fragments carry a data-tag; a tap on one reports the tag to the OnClickTextListener:
 * "uid" + uid for a mention, "gambit" + topic, "point" + id + "," + show type, "url" + link and
 * "gameId@" + id + "&&" + uid for a game image. A tap on any other image reports its src to the
 * OnClickImageTagListener.
 */
public class RichEditorNew extends WebView {
    // HTML font sizes 1 to 7 in CSS pixels
    private static final int[] FONT_SIZES = {10, 13, 16, 18, 24, 32, 48};
    private static final int MENTION_COLOR = Color.rgb(0x2A, 0xB7, 0x6F);

    private String html = "";
    private String hint = "";
    private int fontSize = 3;
    private int textColor = Color.rgb(0x33, 0x33, 0x33);
    private boolean editable = true;
    private OnTextChangeListener onTextChangeListener;
    private OnClickTextListener onClickTextListener;
    private OnClickImageTagListener onClickImageTagListener;

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    public interface OnClickTextListener {
        void onClickText(String text);
    }

    public interface OnClickImageTagListener {
        void onClickImage(String url);
    }

    public RichEditorNew(Context context) {
        this(context, null);
    }

    public RichEditorNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "RichEditor");
        load();
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        editable = true;
        this.html = html == null ? "" : html;
        changed();
    }

    /**
     * Shows the HTML read-only.
     */
    public void loadRichEditorCode(String html) {
        editable = false;
        this.html = html == null ? "" : html;
        load();
    }

    public void focusEditor() {
        requestFocus();
        evaluateJavascript("document.getElementById('editor').focus();", null);
    }

    public void setHint(String hint) {
        this.hint = hint == null ? "" : hint;
        load();
    }

    public void setFontSize(int fontSize) {
        this.fontSize = Math.max(1, Math.min(fontSize, FONT_SIZES.length));
        load();
    }

    /**
     * The colour of what is inserted from now on.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void insertHtml(String fragment) {
        html += fragment;
        changed();
    }

    public void insertImage(String url) {
        insertHtml("<img src=\"" + TextUtils.htmlEncode(url) + "\"/>");
    }

    public void insertImage(String url, String localPath) {
        insertImage(url);
    }

    public void insertVideo(String url) {
        insertHtml("<video src=\"" + TextUtils.htmlEncode(url) + "\" controls=\"controls\"></video>");
    }

    public void insertAite(String name, String uid) {
        insertLink("uid" + uid, "@" + name, textColor);
    }

    /**
     * A mention in the mention colour, whatever the text colour.
     */
    public void insertAite2(String name, String uid) {
        insertLink("uid" + uid, "@" + name, MENTION_COLOR);
    }

    public void insertGambit(String name, String gambit) {
        insertLink("gambit" + gambit, "#" + name + "#", textColor);
    }

    public void insertPoint(String title, String id, String showType) {
        insertLink("point" + id + "," + showType, title, textColor);
    }

    public void insertUrl(String link, String title) {
        insertLink("url" + link, title, textColor);
    }

    public void insertImageGame(String url, String localPath, String id, String uid) {
        insertHtml("<img src=\"" + TextUtils.htmlEncode(url) + "\" data-tag=\""
                + TextUtils.htmlEncode("gameId@" + id + "&&" + uid) + "\"/>");
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        onTextChangeListener = listener;
    }

    public void setOnClickTextListener(OnClickTextListener listener) {
        onClickTextListener = listener;
    }

    public void setOnClickImageTagListener(OnClickImageTagListener listener) {
        onClickImageTagListener = listener;
    }

    private void insertLink(String tag, String text, int color) {
        insertHtml("<a data-tag=\"" + TextUtils.htmlEncode(tag) + "\" style=\"color:" + cssColor(color) + "\">"
                + TextUtils.htmlEncode(text) + "</a>&nbsp;");
    }

    private void changed() {
        load();
        if (onTextChangeListener != null) {
            onTextChangeListener.onTextChange(html);
        }
    }

    private void load() {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><style>"
                + "body{margin:0;padding:8px;word-wrap:break-word;font-size:" + FONT_SIZES[fontSize - 1] + "px;color:#333333}"
                + "img,video{max-width:100%}"
                + "#editor{min-height:40px;outline:none}"
                + "#editor:empty:before{content:attr(placeholder);color:#999999}"
                + "</style></head><body>"
                + "<div id=\"editor\" contenteditable=\"" + editable + "\" placeholder=\"" + TextUtils.htmlEncode(hint) + "\">"
                + html + "</div><script>"
                + "var e=document.getElementById('editor');"
                + "e.addEventListener('input',function(){RichEditor.onInput(e.innerHTML);});"
                + "e.addEventListener('click',function(ev){for(var t=ev.target;t&&t!==e;t=t.parentNode){"
                + "var tag=t.getAttribute('data-tag');"
                + "if(tag){ev.preventDefault();RichEditor.onClickText(tag);return;}"
                + "if(t.tagName==='IMG'){RichEditor.onClickImage(t.getAttribute('src'));return;}}});"
                + "</script></body></html>";
        loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }

    private static String cssColor(int color) {
        return String.format(Locale.US, "#%06X", color & 0xFFFFFF);
    }

    /**
     * Called by the page's script on the JavaBridge thread; the work is posted to the main thread.
     */
    private class Bridge {

        @JavascriptInterface
        public void onInput(String pageHtml) {
            post(() -> {
                html = pageHtml;
                if (onTextChangeListener != null) {
                    onTextChangeListener.onTextChange(html);
                }
            });
        }

        @JavascriptInterface
        public void onClickText(String tag) {
            post(() -> {
                if (onClickTextListener != null) {
                    onClickTextListener.onClickText(tag);
                }
            });
        }

        @JavascriptInterface
        public void onClickImage(String url) {
            post(() -> {
                if (onClickImageTagListener != null) {
                    onClickImageTagListener.onClickImage(url);
                }
            });
        }
    }
}
