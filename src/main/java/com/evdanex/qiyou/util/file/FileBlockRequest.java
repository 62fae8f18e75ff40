/*
 * Uploads a file in 1 MiB blocks as multipart POST requests to the server's upload endpoint, using
 * a 20-thread pool, and reports progress to an UploadListener on the main thread. A caller gets a
 * new instance, sets the file path, context and listener, then calls generateRequest. Every block
 * except the last is sent in parallel. Each result goes through the synchronized onCallBack, which
 * tracks successes and failures in shared maps. The last block is sent only after all the others
 * succeed, because its response carries the stored file path. After failures, delayed network
 * checks call reStart to resend the missing blocks, up to connectMaxNumber times.
 */
package com.evdanex.qiyou.util.file;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.evdanex.qiyou.config.ServerConfig;
import com.evdanex.qiyou.entity.FileTransfeBean;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.widget.DialogFileUpload;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class FileBlockRequest {

    /**
     * Message code for the delayed network check that reConnectNet schedules; its value differs
     * from the UPLOAD_* codes, so the handler's switch treats it separately.
     */
    public final static int NETWORK_CONNECT = 30;

    /**
     * Message codes handled by mHandler; each one maps to a single UploadListener callback.
     */
    public final static int UPLOAD_SUCCESS = 1;
    public final static int UPLOAD_FAIL = 2;
    public final static int UPLOAD_ING = 3;
    public final static int UPLOAD_INIT = 4;
    public final static int UPLOAD_RESTART = 5;

    /**
     * Must be assigned before generateRequest, because every handler case calls it without a null
     * check.
     */
    public UploadListener uploadListener;
    public long timestamp;
    /**
     * Content type for the raw block part; the text parameters are sent as separate parts with no
     * type.
     */
    public static final MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("multipart/form-data");
    public int curBlockSize;
    public int offset = 0;
    private Context context;
    private int uploadStatus;
    private File file;
    private int position;
    private int blockLength;
    private String fileName;
    private int total;
    private int successNum;
    private int chuncks;
    private int chunck;
    private String successPath;
    private OkHttpClient mClient;
    private String filePath;
    DialogFileUpload fileUpload;
    private static FileBlockRequest fileBlockRequest;

    /**
     * Each call stores and returns a new object, so each upload starts with empty success and
     * failure maps and shares no state with earlier uploads.
     */
    public static FileBlockRequest getInstance() {
        fileBlockRequest =  new FileBlockRequest();
        return fileBlockRequest;
    }

    private FileBlockRequest() {
    }

    private static int mPoolSize = 20;
    private volatile ExecutorService mExecutor;

    public interface UploadListener {
        void uploadInit(int total);
        void uploading(int total, int successNum);
        void reStart(int successNum);
        void uploadSuccess(String path);
        void uploadFail();
    }

    /**
     * The timestamp set here goes into every block's parameters, resent blocks included, so all
     * requests of one upload carry the same value.
     */
    public void generateRequest() {
        successNum = 0;
        mExecutor = Executors.newFixedThreadPool(mPoolSize);
        chunck = 0;
        timestamp = System.currentTimeMillis();
        uploadFail.clear();
        initBlock();
        // A single-block file is sent at once, because that block is both the first and the last.
        if (chuncks == 1) {
            UploadRunnable uploadRunnable = new UploadRunnable();
            uploadRunnable.index = 0;
            mExecutor.submit(uploadRunnable);
        } else {
            // Only indexes 0 to chuncks-2 are queued here, and the last block waits for
            // onCallBack; with 3 blocks, indexes 0 and 1 are submitted now.
            for (int i = 0; i < chuncks - 1; i++) {
                UploadRunnable uploadRunnable = new UploadRunnable();
                uploadRunnable.index = i;
                mExecutor.submit(uploadRunnable);
            }
        }


    }

    /**
     * The block count is the file length divided by 1 MiB, rounded up, with a minimum of 1.
     */
    private void initBlock() {
        blockLength = 1024 * 1024;
        file = new File(filePath);
        fileName = file.getName();
        // Examples: 2 MiB gives 2 blocks, 2.5 MiB (2621440 bytes) gives 2 + 1 = 3, and an empty
        // file gives max(1, 0) = 1.
        if (file.length() % blockLength == 0) {
            chuncks = Math.max(1, (int) (file.length() / blockLength));
        } else {
            chuncks = (int) file.length() / blockLength + 1;
        }
        // The handler reads chuncks later on the main thread, and chuncks is already set by this
        // point.
        mHandler.sendEmptyMessage(UPLOAD_INIT);
        total = chuncks;
        System.out.println(String.format("dev.trace --> total %s ", total));
    }

    /**
     * Turns a block index into a byte offset, so index 2 reads from byte 2097152; the final block
     * may come back shorter than blockLength.
     */
    private byte[] getBlock(int offset) {
        return FileUtils.getBlock(offset * blockLength, file, blockLength);
    }

    /**
     * Uploads one block, chosen by index, on a pool thread and reports the outcome to onCallBack.
     */
    class UploadRunnable implements Runnable {

        public byte[] tempByte;
        public int index;

        @Override
        public void run() {
            try {
                // The result is only logged, and the request is sent either way.
                boolean isNetwork = isNetworkConnected(context);
                System.out.println("dev.trace--->isNetwork " + isNetwork);

                mClient = new OkHttpClient();
                MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                Map<String, String> params = new HashMap<String, String>();
                // Each block is read from disk when its request is built, so only blocks in flight
                // are held in memory.
                tempByte = getBlock(index);
                params.put("file_name", fileName);
                // blob_num is the zero-based index and total_blob_num is the block count, for
                // example 0 and 3.
                params.put("blob_num", index + "");
                params.put("total_blob_num", chuncks + "");
                params.put("size", file.length() + "");
                params.put("timestamp", timestamp + "");
                System.out.println(params.toString());
                addParams(multipartBuilder, params);
                RequestBody mBody1 = RequestBody.create(MEDIA_TYPE_MARKDOWN, tempByte);
                multipartBuilder.addFormDataPart("file", fileName, mBody1);
                Request request = new Request.Builder()
                        .url(ServerConfig.BASE_URL + "index.php/Api/Home/upload")
                        .addHeader("is_android", "1")
                        .addHeader("uid", UserMgr.getInstance().getUid())
                        .post(multipartBuilder
                                .build())
                        .build();
                // This call blocks; in the code here, run is only ever executed by the pool, never
                // on the main thread.
                Response response = mClient.newCall(request).execute();
                if (response.isSuccessful()) {
                    String responseInfo = response.body().string();
                    System.out.println("dev.trace  " + responseInfo);
                    System.out.println("dev.trace  chunck" + index + "    total " + chuncks);
                    // Only the last block's response is parsed; a code of 0 with a non-empty
                    // file_path sets successPath, which onCallBack needs before it can report
                    // success.
                    if (index == chuncks - 1) {
                        uploadStatus = UploadStatus.UPLOAD_STATUS_COMPLETED;
                        ResultEntity<FileTransfeBean> resultEntity = new Gson().fromJson(responseInfo, new TypeToken<ResultEntity<FileTransfeBean>>() {
                        }.getType());
                        if(resultEntity.getCode() == 0 && !TextUtils.isEmpty(resultEntity.getData().file_path)) {
                            successPath = resultEntity.getData().file_path;
                        }
                    }
                    // This counts as a success even when the last block's body had no path;
                    // onCallBack then sends UPLOAD_FAIL once all blocks have reported.
                    onCallBack(index, true);
                } else {
                    uploadStatus  = UploadStatus.UPLOAD_STATUS_ERROR;
                    onCallBack(index, false);
                }
            } catch (IOException | JsonParseException e) {
                // Network errors and malformed JSON both count as a failed attempt for this block.
                uploadStatus = UploadStatus.UPLOAD_STATUS_ERROR;
                onCallBack(index, false);
                e.printStackTrace();
            }
        }

    }

    /**
     * Returns this, so setFilePath and setContext can be chained after getInstance; the path must
     * be set before generateRequest.
     */
    public FileBlockRequest setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    /**
     * With a null context, every network check reports that the device is offline.
     */
    public FileBlockRequest setContext(Context context) {
        this.context = context;
        return this;
    }

    /**
     * Each parameter becomes its own form-data part named after its key, with no content type.
     */
    private void addParams(MultipartBody.Builder builder, Map<String, String> params) {
        if (params != null && !params.isEmpty()) {
            for (String key : params.keySet()) {
                builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"" + key + "\""), RequestBody.create(null, params.get(key)));
            }
        }
    }

    private int recordTotal;
    /**
     * All three maps are keyed by block index. uploadSuccess holds each finished block once,
     * uploadFail counts attempts per failed block and is emptied on every start, and
     * uploadTempIndex is reStart's snapshot of the successes.
     */
    private volatile Map<Integer, Integer> uploadTempIndex = new HashMap<>();
    private volatile Map<Integer, Integer> uploadSuccess = new HashMap<>();
    private volatile Map<Integer, Integer> uploadFail = new HashMap<>();
    /**
     * The number of retries used so far, checked against connectMaxNumber in reConnectNet.
     */
    private int reConnectNumber;
    /**
     * Reports online only when an active network exists and says it is available; returns false
     * for a null context.
     */
    private static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                return activeNetworkInfo.isAvailable();
            }
        }

        return false;
    }

    /**
     * Synchronized because pool threads report at the same time and share the maps and counters.
     * Each report decides the next step of the upload.
     */
    private synchronized void onCallBack(int index, boolean isSuccess) {

        if (isSuccess) {
            recordSuccess(index);
        } else {
            recordFail(index);
        }
        // Both maps are keyed by index, so recordTotal counts distinct blocks that have reported,
        // not attempts.
        recordTotal = uploadSuccess.size() + uploadFail.size();
        // A null executor means the upload has already finished, so late reports update the maps
        // but trigger nothing.
        if (mExecutor == null)
            return;
        if (isSuccess) {
            mHandler.sendEmptyMessage(UPLOAD_ING);
        }
        System.out.println("dev.trace recordTotal " + recordTotal + "  success " + uploadSuccess.size() + "  fail " + uploadFail.size());
        // The last block is only sent once all other blocks have succeeded
        if (isSuccess && uploadSuccess.size() == total - 1) {
            // Example with total 3: after blocks 0 and 1 succeed the success count is 2, so block
            // 2 is submitted. With a single block, total-1 is 0, so this branch never runs.
            UploadRunnable uploadRunnable = new UploadRunnable();
            uploadRunnable.index = total -1;
            mExecutor.submit(uploadRunnable);
        } else if (recordTotal == total - 1) {
            // Every non-last block has reported and at least one failed, so the last block is held
            // back and a retry is scheduled, or the upload fails once retries run out. For
            // example, with total 3, block 0 failing and block 1 succeeding gives recordTotal 2.
            if (!reConnectNet()) {
                mHandler.sendEmptyMessage(UPLOAD_FAIL);
            }
        } else if (recordTotal == total) {
            // Every block, the last one included, has reported. Success also needs successPath
            // from the last response, and in both outcomes the pool is shut down and cleared.
            if (uploadFail.size() == 0) {
                if (!TextUtils.isEmpty(successPath)) {
                    mHandler.sendEmptyMessage(UPLOAD_SUCCESS);
                    mExecutor.shutdownNow();
                    mExecutor = null;
                } else {
                    mHandler.sendEmptyMessage(UPLOAD_FAIL);
                    mExecutor.shutdownNow();
                    mExecutor = null;
                }
            } else {
                if (!reConnectNet()) {
                    mHandler.sendEmptyMessage(UPLOAD_FAIL);
                }
            }
        }
    }

    /**
     * The delay in milliseconds before each network check, and the number of checks allowed before
     * the upload is reported as failed.
     */
    private long waitReConnectTime = 3000;
    private int connectMaxNumber = 5;

    /**
     * Returns true when a check was scheduled. Each call uses up one retry, so the sixth call
     * returns false.
     */
    private boolean reConnectNet() {
        if (reConnectNumber < connectMaxNumber) {
            mHandler.sendEmptyMessageDelayed(NETWORK_CONNECT, waitReConnectTime);
            reConnectNumber ++;
            return true;
        }
        return false;
    }

    /**
     * Bound to the main looper, so all UploadListener callbacks run on the main thread.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPLOAD_INIT:
                    uploadListener.uploadInit(chuncks);
                    break;
                case UPLOAD_ING:
                    uploadListener.uploading(total, successNum);
                    break;
                case UPLOAD_FAIL:
                    uploadListener.uploadFail();
                    break;
                case UPLOAD_SUCCESS:
                    uploadListener.uploadSuccess(successPath);
                    break;
                case UPLOAD_RESTART:
                    uploadListener.reStart(successNum);
                    break;
                case NETWORK_CONNECT:
                    // Takes the same lock as onCallBack, so a restart and a block report never run
                    // at once. The retry count is saved and restored because reStart resets it to
                    // 0; this keeps the limit counting across restarts.
                    if (isNetworkConnected(context)) {
                        synchronized (FileBlockRequest.this) {
                            int number = reConnectNumber;
                            reStart();
                            reConnectNumber = number;
                        }
                    } else {
                        // Still offline: check again after the delay, or report failure once the
                        // retries are used up.
                        if (!reConnectNet()) {
                            uploadListener.uploadFail();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * A repeated index overwrites its entry, so successNum counts distinct blocks.
     */
    private void recordSuccess(int index) {
        uploadSuccess.put(index, 1);
        successNum = uploadSuccess.size();
        System.out.println("dev.trace success " + index + "   total " + successNum);
    }

    /**
     * Stores the number of failed attempts for this index: 1 after the first failure, 2 after the
     * second.
     */
    private void recordFail(int index) {
        if (!uploadFail.containsKey(index)) {
            uploadFail.put(index, 1);
        } else {
            uploadFail.put(index, uploadFail.get(index) + 1);
        }
    }

    /**
     * Resends only the blocks missing from uploadSuccess, on a new pool, and keeps the successes
     * from earlier attempts. It is also called from the handler once a network check passes.
     */
    public void reStart() {

        reConnectNumber = 0;
        mExecutor = Executors.newFixedThreadPool(mPoolSize);
        uploadFail.clear();
        uploadTempIndex.clear();
        uploadTempIndex.putAll(uploadSuccess);
        successNum = uploadTempIndex.size();
        mHandler.sendEmptyMessage(UPLOAD_RESTART);

        // The single block is resent only if it has not already succeeded.
        if (chuncks == 1) {
            if (!uploadTempIndex.containsKey(0)) {
                UploadRunnable uploadRunnable = new UploadRunnable();
                uploadRunnable.index = 0;
                mExecutor.submit(uploadRunnable);
            }
        } else {
            // Follows onCallBack's rule: with 3 blocks where 0 and 1 are done, only block 2 is
            // submitted; otherwise, the missing blocks among 0 to chuncks-2 are resent.
            if (uploadTempIndex.size() == chuncks - 1) {
                UploadRunnable uploadRunnable = new UploadRunnable();
                uploadRunnable.index = chuncks - 1;
                mExecutor.submit(uploadRunnable);
            } else {
                for (int i = 0; i < chuncks - 1; i++) {
                    if (!uploadTempIndex.containsKey(i)) {
                        UploadRunnable uploadRunnable = new UploadRunnable();
                        uploadRunnable.index = i;
                        mExecutor.submit(uploadRunnable);
                    }
                }
            }
        }
    }


}
