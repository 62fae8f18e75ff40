/*
 * Builds a form-encoded POST request to getUrl(), sending each entry of the params map as one form
 * field.
 */
package com.evdanex.qiyou.http.request;

import okhttp3.FormBody;
import okhttp3.Request;

public class PostHelper extends ReqHelper {
    @Override
    public Request createReq() {
        FormBody.Builder builder = new FormBody.Builder();
        for (String key : getParams().keySet()) {
            // A null key ends the loop, so entries after it in iteration order are not sent.
            if (key == null)
                break;
            // Values are cast to String, so a non-String value throws ClassCastException; a null
            // value is sent as an empty field.
            String value = (String) getParams().get(key);
            if (value == null) {
                value = "";
            }
            builder.add(key, value);
        }
        FormBody formBody = builder.build();
        Request request = new Request.Builder()
                .post(formBody)
                .url(getUrl())
                .build();
        return request;
    }
}
