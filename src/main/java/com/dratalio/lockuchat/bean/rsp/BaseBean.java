/*
 * Generic response envelope read with Gson: a status code, a message and a payload of type T, each
 * mapped from the JSON key in its SerializedName annotation; toString prints all three.
 */
package com.dratalio.lockuchat.bean.rsp;

import com.google.gson.annotations.SerializedName;

public class BaseBean<T> {
    @SerializedName("coeosvdote")
    public int code;
    @SerializedName("mqfsahg")
    public String msg;
    @SerializedName("deladotxna")
    public T data;

    @Override
    public String toString() {
        return "BaseBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
