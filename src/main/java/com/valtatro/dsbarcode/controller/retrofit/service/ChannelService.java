/*
 * Declares three Retrofit GET endpoints that send their arguments as query parameters and return
 * an untyped List wrapped in a Call, which the caller must execute or enqueue.
 */
package com.valtatro.dsbarcode.controller.retrofit.service;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ChannelService {

    @GET("BuscarDatosCanal")
    Call<List> getDataChannel(@Query("login") String login);

    /**
     * Called with the user id and system code as strings, whereas verifyLicense sends them as
     * ints.
     */
    @GET("GuardarLicencia")
    Call<List> getNameAndIdUser(@Query("id_usuario") String idUser, @Query("codsistema") String codsistema,
                                @Query("cliente") String cliente, @Query("serial") String serial);

    @GET("VerificarLicencia")
    Call<List> verifyLicense(@Query("id_usuario") int idUser, @Query("codsistema") int codsistema,
                             @Query("cliente") String cliente, @Query("serial") String serial);
}
