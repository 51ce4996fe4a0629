package app.http;

import java.io.IOException;

import net.jalvovia.connect.ConnectionHolder;

import httpcore.HttpRequest;
import httpcore.HttpRequestBuilder;

import httpio.HttpResponseBody;
import httpio.ResponseSink;

/**
 * Writes a request and reads its response over connection(); cancel() is the only method not
 * declared to throw IOException.
 */
public interface HttpCodec {
    ResponseSink createRequestBody(HttpRequest request, long contentLength) throws IOException;

    void flushRequest() throws IOException;

    void finishRequest() throws IOException;

    HttpRequestBuilder.ResponseBuilder readResponseHeaders(boolean expectContinue) throws IOException;

    long requestBodyLength(HttpRequestBuilder response) throws IOException;

    HttpResponseBody openResponseBody(HttpRequestBuilder response) throws IOException;

    void cancel();

    void writeRequestHeaders(HttpRequest request) throws IOException;

    ConnectionHolder connection();
}
