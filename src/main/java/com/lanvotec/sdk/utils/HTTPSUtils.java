/*
 * Each HttpGet starts its own thread, opens the URL with 10 s connect and read timeouts, and
 * passes the listener a success flag plus either the body or an error text. The listener runs on
 * that worker thread.
 */
package com.lanvotec.sdk.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

// GET requests off the main thread; the answer comes back on the worker thread
public class HTTPSUtils {

    public interface OnResponseListener {
        void OnResponse(boolean success, String response);
    }

    public static void HttpGet(String url, OnResponseListener listener) {
        ThreadUtils.runInThread(new Runnable() {
            @Override
            public void run() {
                boolean success = false;
                String response;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    // Only status 200 counts as success; any other status, 201 or 204 included,
                    // gives false with the status message as the response.
                    success = connection.getResponseCode() == 200;
                    response = success ? read(connection.getInputStream()) : connection.getResponseMessage();
                    connection.disconnect();
                } catch (IOException e) {
                    // Connection, timeout and read failures land here with success still false,
                    // and the exception's text becomes the response.
                    response = e.toString();
                }
                // With a null listener the request still runs, but its result goes nowhere.
                if (listener != null) {
                    listener.OnResponse(success, response);
                }
            }
        });
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // read returns -1 at the end of the stream, which ends the loop; a 4096-byte buffer never
        // reads 0 bytes.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        // The body is decoded as UTF-8, whatever charset the server declares.
        return out.toString("UTF-8");
    }
}
