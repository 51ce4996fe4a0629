/*
 * Declares the codec contract for writing HTTP requests and reading responses. It uses OkHttp
 * Request and Response types and okio Sink and Source streams, and also exposes cancel and the
 * ConnectionHolder behind the exchange.
 */
package app.http;

import java.io.IOException;

import net.jalvovia.connect.ConnectionHolder;

import okhttp3.Request;
import okhttp3.Response;

import okio.Source;
import okio.Sink;

public interface HttpCodec {
    Sink createRequestBody(Request request, long contentLength) throws IOException;

    void flushRequest() throws IOException;

    void finishRequest() throws IOException;

    Response.Builder readResponseHeaders(boolean expectContinue) throws IOException;

    long reportedContentLength(Response response) throws IOException;

    Source openResponseBody(Response response) throws IOException;

    void cancel();

    void writeRequestHeaders(Request request) throws IOException;

    ConnectionHolder connection();
}
