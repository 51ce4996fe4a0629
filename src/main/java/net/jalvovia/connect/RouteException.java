/*
 * An unchecked wrapper: the same IOException is both its cause and lastConnectException.
 */
package net.jalvovia.connect;

import java.io.IOException;

public final class RouteException extends RuntimeException {
  final IOException lastConnectException;

  RouteException(IOException cause) {
    super(cause);
    lastConnectException = cause;
  }
}
