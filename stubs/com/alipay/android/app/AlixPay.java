/*
 * pay wraps orderInfo unchanged in the result braces.
 */
package com.alipay.android.app;

/**
 * Stand-in for the Alipay secure pay client, an app of its own that is not served by any
 * registry: the package it is installed under, and its pay entry. It charges nothing and answers
 * resultStatus {@link #resultStatus} (9000 paid, 6001 cancelled), 4000 (failed) unless a test sets it.
 */
public class AlixPay {
    public static final String PACKAGE = "com.alipay.android.app";

    public static int resultStatus = 4000;

    public static String pay(String orderInfo) {
        return "resultStatus={" + resultStatus + "};memo={};result={" + orderInfo + "}";
    }
}
