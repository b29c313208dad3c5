/*
 * Declares the REST calls as Retrofit methods: Retrofit sends each one as a POST against the base
 * URL from ApiClient, and Gson parses the answer into the declared type.
 */
package com.dk.safetyeye.retrofit;

import com.dk.safetyeye.modelclass.ChunkVideoAPIResponce;
import com.dk.safetyeye.modelclass.LoginCallBackResponce;
import com.google.gson.JsonElement;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The REST API's calls. Paths are relative to the base URL that ApiClient gives.
 */
public interface ApiInterface {

    /**
     * Username and password travel as form fields in the request body.
     */
    @FormUrlEncoded
    @POST("login")
    Call<LoginCallBackResponce> LoginUser(@Field("username") String username, @Field("password") String password);

    /**
     * Sign-up answers with the same response type as login.
     */
    @FormUrlEncoded
    @POST("signup")
    Call<LoginCallBackResponce> SignupUser(@Field("username") String username, @Field("password") String password,
                                           @Field("email") String email);

    /**
     * The map is sent as a JSON body, and the answer stays a raw JsonElement.
     */
    @POST("video_details")
    Call<JsonElement> UploadVideoDetails(@Body HashMap<String, Object> videoDetails);

    /**
     * The field map's entries go into the same form body as the named fields.
     */
    @FormUrlEncoded
    @POST("chunk_video")
    Call<ChunkVideoAPIResponce> ChunkVideoAPI(@Field("folder_name") String folderName, @Field("video_name") String videoName,
                                              @FieldMap HashMap<String, String> fields, @Field("device_id") String deviceId);
}
