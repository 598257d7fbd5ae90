// Stand-in for Remote Config's ConfigRealtimeHttpClient (obfuscated internal.e_2), as the SDK-internal
// lambda in CompositeListener uses it. No realtime connection is ever opened in this build.
package com.google.firebase.remoteconfig.internal;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.Date;

public class e_2 {
    public int c;
    public d_2 o = new d_2();

    public void i(boolean inProgress) {
    }

    public Stream k(HttpURLConnection connection) {
        return new Stream();
    }

    public void l(Date date) {
    }

    public void g(Exception error) {
    }

    public void h() {
    }

    public static void b(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }

    public static boolean d(int code) {
        return code == 408 || code == 429 || code == 502 || code == 503 || code == 504;
    }

    public static String f(InputStream in) {
        if (in == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in))) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            return "Unable to connect to the server, access is forbidden. HTTP status code: 403";
        }
        return sb.toString();
    }

    /** ConfigAutoFetch: c() = listenForNotifications(). */
    public static final class Stream {
        /**
         * Returns at once here, where Firebase's ConfigAutoFetch reads realtime updates from the
         * open stream.
         */
        public void c() {
        }
    }
}
