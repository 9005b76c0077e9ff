/*
 * Response of the clear-history request. The fragment only checks that it is non-null before
 * emptying its list, so neither result nor the status fields are read there.
 */
package com.pet.cnn.ui.search.page;

public class DeleteSearchModel {

    public boolean success;
    public String message;
    public int code;
    public Object result;
    public long timestamp;

    @Override
    public String toString() {
        return "DeleteSearchModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }
}
