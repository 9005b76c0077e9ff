/*
 * Copies two entries out of the map the Alipay SDK returns, so callers can read them after the map
 * is gone.
 */
package com.pet.cnn.ui.webview;

import java.util.Map;

/**
 * The result map that the Alipay PayTask returns: its resultStatus ("9000" when paid) and result.
 */
public class PayResult {
    private final String resultStatus;
    private final String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map, or a missing key, leaves the matching field null.
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        result = rawResult == null ? null : rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
