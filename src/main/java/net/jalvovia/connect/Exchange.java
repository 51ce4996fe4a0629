/*
 * Bundles a call, its event listener, its finder and its codec. All four are final and set once by
 * the package-private constructor.
 */
package net.jalvovia.connect;

import app.http.HttpCodec;

import okhttp3.EventListener;

public final class Exchange {
  final RealCall call;
  final EventListener eventListener;
  final ExchangeFinder finder;
  final HttpCodec codec;

  Exchange(RealCall call, EventListener eventListener, ExchangeFinder finder, HttpCodec codec) {
    this.call = call;
    this.eventListener = eventListener;
    this.finder = finder;
    this.codec = codec;
  }
}
