/*
 * Gson holder for three int counters; a missing key leaves its field at 0 rather than failing the
 * parse.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

public class CountBean {
    @SerializedName("fexapynrxsdpNgsubamgwbhneior")
    public int value1;
    @SerializedName("fugomtlsflrjocxwilewodlqNcvupkmzvbedeoyr")
    public int value2;
    @SerializedName("fxirttizeectnqvdzkNdjucgmmhbsuekkr")
    public int value3;
}
