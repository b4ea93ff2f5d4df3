/*
 * Parses a payment result string of the form key={value};key={value} into the resultStatus, memo
 * and result fields.
 */
package com.torvelio.yizhu.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 支付宝支付结果：resultStatus={..};memo={..};result={..}
 */
public class PayResult {

    /**
     * key={value}，value 一直到下一个 ";key={" 或整串结尾前的 "}"
     */
    private static final Pattern ITEM = Pattern.compile("(\\w+)=\\{(.*?)\\}(?=;\\w+=\\{|$)", Pattern.DOTALL);

    /**
     * Fields start empty, so null input or a missing key leaves "" rather than null.
     */
    private String resultStatus = "";
    private String result = "";
    private String memo = "";

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        // ITEM's lazy value stops at the first "}" that is followed by ";word={" or by the end of
        // the text. Braces inside a value therefore survive: "result={x}y}" yields "x}y". DOTALL
        // lets a value span several lines.
        Matcher m = ITEM.matcher(rawResult);
        while (m.find()) {
            String key = m.group(1);
            String value = m.group(2);
            // Unknown keys are skipped, and a repeated key keeps its last value.
            if ("resultStatus".equals(key)) {
                resultStatus = value;
            } else if ("result".equals(key)) {
                result = value;
            } else if ("memo".equals(key)) {
                memo = value;
            }
        }
    }

    /**
     * 9000 成功，8000 处理中，4000 失败，6001 用户取消，6002 网络错误
     */
    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        // Rebuilds the string in a fixed order, with memo before result.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
