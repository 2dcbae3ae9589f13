/*
 * Declares no fields, so parsing into it keeps nothing from the data.
 */
package com.dratalio.locku.base.beans.responsebean;

public class OtherInfoResponse {
}
