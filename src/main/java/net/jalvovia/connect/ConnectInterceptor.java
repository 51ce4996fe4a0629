/*
 * Interceptor step that gets a healthy connection for a call, wraps it in an exchange and sends
 * the request on down the chain with that exchange attached. Under the call's lock it first checks
 * that the call still accepts exchanges and has no request or response body open. It then finds a
 * connection and records the exchange on the call. Next it marks both bodies open, again under the
 * lock, before proceeding. Connection failures are reported to the exchange finder and thrown as
 * RouteException.
 */
package net.jalvovia.connect;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import app.http.HttpCodec;

public final class ConnectInterceptor implements Interceptor {
  /** Opens a connection to the target server and proceeds to the next interceptor. */
  public static final ConnectInterceptor instance = new ConnectInterceptor();

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    final RealInterceptorChain realChain = (RealInterceptorChain) chain;
    final RealCall call = realChain.call;
    synchronized (call) {
      if (!call.expectMoreExchanges) {
        throw new IllegalStateException("released");
      }
      if (call.responseBodyOpen) {
        throw new IllegalStateException("Check failed.");
      }
      if (call.requestBodyOpen) {
        throw new IllegalStateException("Check failed.");
      }
    }
    final ExchangeFinder exchangeFinder = call.exchangeFinder;
    Objects.requireNonNull(exchangeFinder);
    final OkHttpClient client = call.client;
    final Request request = realChain.request;

    // Anything other than a GET gets the extensive health checks on the pooled connection.
    final boolean doExtensiveHealthChecks = !"GET".equals(request.method());
    final HttpCodec httpCodec;
    try {
      httpCodec = exchangeFinder.findHealthyConnection(realChain.connectTimeoutMillis, realChain.readTimeoutMillis,
          realChain.writeTimeoutMillis, 0, client.retryOnConnectionFailure(), doExtensiveHealthChecks)
          .newCodec$okhttp(client, realChain);
    } catch (RouteException e) {
      // A RouteException already describes the failed route, so its last connect exception is
      // tracked and it is rethrown unchanged; other IOExceptions are tracked and then wrapped.
      exchangeFinder.trackFailure(e.lastConnectException);
      throw e;
    } catch (IOException e) {
      exchangeFinder.trackFailure(e);
      throw new RouteException(e);
    }
    final Exchange exchange = new Exchange(call, call.eventListener, exchangeFinder, httpCodec);
    call.interceptorScopedExchange = exchange;
    call.exchange = exchange;
    synchronized (call) {
      call.requestBodyOpen = true;
      call.responseBodyOpen = true;
    }
    // A cancel that arrives while the connection is being set up stops the call here.
    if (call.canceled) {
      throw new IOException("Canceled");
    }

    return RealInterceptorChain.copy$okhttp$default(realChain, 0, exchange, null, 0, 0, 0, 61).proceed(request);
  }
}
