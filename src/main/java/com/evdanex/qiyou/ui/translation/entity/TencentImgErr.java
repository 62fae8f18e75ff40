/*
 * Data model for an error reply: the outer object holds a Response carrying a request id and an
 * Error with a string Code and Message. It has the same shape as TencentTransErr, but the two are
 * separate types that cannot stand in for each other.
 */
package com.evdanex.qiyou.ui.translation.entity;

public class TencentImgErr {
    private Response Response;

    public Response getResponse() {
        return Response;
    }

    public void setResponse(Response response) {
        Response = response;
    }

    public static class Response {

        /**
         * Null when the reply carries no error object, so readers must check it before calling
         * getCode or getMessage.
         */
        private Error Error;
        private String RequestId;

        public Error getError() {
            return Error;
        }

        public void setError(Error error) {
            Error = error;
        }

        public String getRequestId() {
            return RequestId;
        }

        public void setRequestId(String requestId) {
            RequestId = requestId;
        }

        public static class Error {

            private String Code;
            private String Message;

            public String getCode() {
                return Code;
            }

            public void setCode(String code) {
                Code = code;
            }

            public String getMessage() {
                return Message;
            }

            public void setMessage(String message) {
                Message = message;
            }
        }
    }
}
