/*
 * newCodec$okhttp ignores both arguments and returns whatever the codec field holds, possibly
 * null.
 */
package net.jalvovia.connect;

import app.http.HttpCodec;

import okhttp3.OkHttpClient;

public final class ConnectionHolder {
  HttpCodec codec;

  HttpCodec newCodec$okhttp(OkHttpClient client, RealInterceptorChain chain) {
    return codec;
  }
}
