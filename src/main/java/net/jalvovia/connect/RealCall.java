/*
 * Holds state fields only, set from elsewhere in the package. canceled is volatile, so a write on
 * one thread is seen by readers on others.
 */
package net.jalvovia.connect;

import okhttp3.EventListener;
import okhttp3.OkHttpClient;

public final class RealCall {
  OkHttpClient client;
  EventListener eventListener;
  ExchangeFinder exchangeFinder;
  Exchange interceptorScopedExchange;
  Exchange exchange;
  boolean expectMoreExchanges = true;
  boolean requestBodyOpen;
  boolean responseBodyOpen;
  volatile boolean canceled;
}
