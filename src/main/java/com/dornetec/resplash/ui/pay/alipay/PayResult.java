/*
 * Keeps the two values of a payment result map, read once in the constructor and never changed.
 */
package com.dornetec.resplash.ui.pay.alipay;

import java.util.Map;

/**
 * The result map of PayTask.payV2: resultStatus "9000" means paid.
 */
public class PayResult {
    private final String resultStatus;
    private final String result;

    /**
     * A key missing from the map leaves its field null.
     */
    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
