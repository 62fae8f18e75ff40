/*
 * Wraps one nested Response whose only value is TargetText; both getters return null until the
 * fields are filled from outside.
 */
package com.evdanex.qiyou.ui.translation.entity;

public class TencentTrans {
    private Response Response;

    public Response getResponse() {
        return Response;
    }

    public static class Response {
        private String TargetText;

        public String getTargetText() {
            return TargetText;
        }
    }
}
