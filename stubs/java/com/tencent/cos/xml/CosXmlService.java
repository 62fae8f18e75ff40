// Stand-in for the Tencent COS SDK (not served): runs uploads, here as multipart POSTs (part "file") to the given storage URL, and cancels them.
package com.tencent.cos.xml;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Built with no arguments, unlike the COS SDK's service, which takes a context, a service config
 * and a credential provider; nothing here needs credentials.
 */
public class CosXmlService {
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");
    private final OkHttpClient client = new OkHttpClient();
    private final List<Call> calls = new ArrayList<>();

    /**
     * The server answers {code, msg, data: {url}}; code 0 is stored, and data.url becomes accessUrl.
     * Listeners are called on OkHttp's thread; a cancelled upload calls neither.
     */
    public void putObject(String uploadUrl, final CosXmlRequest request, final CosXmlProgressListener progressListener,
                          final CosXmlResultListener resultListener) {
        final File file = new File(request.getSrcPath());
        if (!file.isFile()) {
            resultListener.onFail(request, new CosXmlClientException("文件不存在：" + request.getSrcPath()), null);
            return;
        }
        // Only the last segment of the cos path names the uploaded part, so "avatar/u1/a.jpg" is
        // sent as "a.jpg" and the server picks the stored URL, whereas in COS the whole cos path
        // is the object's key.
        String name = request.getCosPath().substring(request.getCosPath().lastIndexOf('/') + 1);
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", name, new FileBody(file, progressListener))
                .build();
        Call call = client.newCall(new Request.Builder().url(uploadUrl).post(body).build());
        synchronized (calls) {
            calls.add(call);
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                remove(call);
                if (!call.isCanceled()) {
                    resultListener.onFail(request, new CosXmlClientException(e.getMessage(), e), null);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                remove(call);
                String text = response.body().string();
                if (call.isCanceled()) {
                    return;
                }
                if (!response.isSuccessful()) {
                    resultListener.onFail(request, null, new CosXmlServiceException("HTTP " + response.code()));
                    return;
                }
                JsonObject json;
                try {
                    json = JsonParser.parseString(text).getAsJsonObject();
                } catch (RuntimeException e) {
                    resultListener.onFail(request, null, new CosXmlServiceException("无法解析的应答：" + text));
                    return;
                }
                JsonElement data = json.get("data");
                if (json.get("code").getAsInt() != 0 || data == null || !data.isJsonObject()
                        || !data.getAsJsonObject().has("url")) {
                    JsonElement msg = json.get("msg");
                    resultListener.onFail(request, null, new CosXmlServiceException(msg == null ? text : msg.getAsString()));
                    return;
                }
                CosXmlResult result = new CosXmlResult();
                result.accessUrl = data.getAsJsonObject().get("url").getAsString();
                resultListener.onSuccess(request, result);
            }
        });
    }

    public void cancelAll() {
        synchronized (calls) {
            for (Call call : calls) {
                call.cancel();
            }
            calls.clear();
        }
    }

    private void remove(Call call) {
        synchronized (calls) {
            calls.remove(call);
        }
    }

    private static class FileBody extends RequestBody {
        private final File file;
        private final CosXmlProgressListener listener;

        FileBody(File file, CosXmlProgressListener listener) {
            this.file = file;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return OCTET_STREAM;
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = file.length();
            long complete = 0;
            try (Source source = Okio.source(file)) {
                long read;
                while ((read = source.read(sink.buffer(), 8192)) != -1) {
                    sink.flush();
                    complete += read;
                    if (listener != null) {
                        listener.onProgress(complete, total);
                    }
                }
            }
        }
    }
}
