/*
 * Keeps one shared uploader and sends a local file under an object key, passing the library's
 * progress and result callbacks on to the caller's interfaces. getInstance is synchronized, so
 * concurrent first calls still build a single Cos. Its TransferManager is created once along with
 * it and reused by every putObj.
 */
package com.evdanex.qiyou.util;

import com.evdanex.qiyou.config.ServerConfig;
import com.evdanex.qiyou.inter.CosPutProgress;
import com.evdanex.qiyou.inter.CosPutResult;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.TransferManager;

/**
 * Object storage: files are stored through the server's upload path, and the stored file's URL
 * comes back as accessUrl. Progress and result are delivered on the main thread.
 */
public class Cos {
    private static Cos instance;
    private final TransferManager transferMgr = new TransferManager(new CosXmlService());

    public static synchronized Cos getInstance() {
        if (instance == null) {
            instance = new Cos();
        }
        return instance;
    }

    private Cos() {
    }

    public TransferManager getTransferMgr() {
        return transferMgr;
    }

    /**
     * objKey is the stored name, e.g. one from FileUtil's makeObjKey methods. progress may be
     * null, and then no progress listener is given. result receives onPutSuccess or onPutFail,
     * posted the same way as the progress updates.
     */
    public void putObj(String objKey, String localPath, CosPutProgress progress, CosPutResult result) {
        String url = ServerConfig.BASE_URL + "index.php/Api/Home/upload";
        // The target address is built from ServerConfig.BASE_URL on each call rather than stored.
        transferMgr.upload(url, objKey, localPath,
                progress == null ? null : (complete, target) -> HandlerUtil.getHandler().post(() -> progress.onProgress(complete, target)),
                new CosXmlResultListener() {
                    @Override
                    public void onSuccess(CosXmlRequest request, CosXmlResult cosXmlResult) {
                        HandlerUtil.getHandler().post(() -> result.onPutSuccess(request, cosXmlResult));
                    }

                    @Override
                    public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                        HandlerUtil.getHandler().post(() -> result.onPutFail(request, clientException, serviceException));
                    }
                });
    }
}
