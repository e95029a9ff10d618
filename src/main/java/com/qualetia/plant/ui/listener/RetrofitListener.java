/*
 * Generic callback that receives either an error message or typed result data.
 */
package com.qualetia.plant.ui.listener;

public interface RetrofitListener<T> {
    /**错误*/
    void onError(String message);
    /**成功*/
    void onSuccess(T data);
}
