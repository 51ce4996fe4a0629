/*
 * findHealthyConnection ignores every timeout and flag and returns the stored connection.
 * trackFailure keeps only the latest exception, replacing any earlier one.
 */
package net.jalvovia.connect;

import java.io.IOException;

public final class ExchangeFinder {
  ConnectionHolder connection;
  IOException lastFailure;

  ConnectionHolder findHealthyConnection(int connectTimeout, int readTimeout, int writeTimeout, int pingIntervalMillis,
      boolean connectionRetryEnabled, boolean doExtensiveHealthChecks) throws IOException {
    return connection;
  }

  void trackFailure(IOException e) {
    lastFailure = e;
  }
}
