/*
 * Retrofit declarations for two form-encoded POST endpoints. Each sends the given map as form
 * fields and emits the server reply, parsed into ResultEntity, as an Observable.
 */
package com.evdanex.qiyou.http.retrofit;

import com.evdanex.qiyou.entity.Kf;
import com.evdanex.qiyou.entity.NULL;
import com.evdanex.qiyou.http.result.ResultEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiServer {

    @FormUrlEncoded
    @POST("Api/Public/kf")
    Observable<ResultEntity<Kf>> kf(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Api/Sheet/addUserSheetApp")
    Observable<ResultEntity<NULL>> addUserSheetApp(@FieldMap Map<String, String> params);
}
