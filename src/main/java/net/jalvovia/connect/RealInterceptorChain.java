/*
 * copy$okhttp$default makes a shallow clone and applies at most the exchange argument; index,
 * request and the three timeouts are never used.
 */
package net.jalvovia.connect;

import okhttp3.Interceptor;
import okhttp3.Request;

public abstract class RealInterceptorChain implements Interceptor.Chain, Cloneable {
  RealCall call;
  Request request;
  int connectTimeoutMillis;
  int readTimeoutMillis;
  int writeTimeoutMillis;
  Exchange exchange;

  static RealInterceptorChain copy$okhttp$default(RealInterceptorChain chain, int index, Exchange exchange,
      Request request, int connectTimeoutMillis, int readTimeoutMillis, int writeTimeoutMillis, int mask) {
    try {
      RealInterceptorChain copy = (RealInterceptorChain) chain.clone();
      // When bit 2 of mask is clear, the given exchange replaces the cloned one. When it is set,
      // the copy keeps the original's exchange.
      if ((mask & 2) == 0) {
        copy.exchange = exchange;
      }
      return copy;
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }
}
