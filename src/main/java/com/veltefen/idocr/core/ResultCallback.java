/*
 * Contract: parse raw response text, then report result, error or empty.
 */
package com.veltefen.idocr.core;

public interface ResultCallback {

    String parse(String result);

    void onResult(String result);

    void onError(String error);

    void onEmpty();
}
