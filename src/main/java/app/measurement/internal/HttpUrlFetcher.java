/*
 * Opens HTTP connections with fixed settings and reads response bodies into byte arrays.
 * openConnection rejects URLs that do not yield an HttpURLConnection, installs the compatibility
 * SSL factory on HTTPS connections when one exists, and sets cache, timeout, redirect and input
 * options. readStream then drains a connection's input stream.
 */
package app.measurement.internal;

import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public final class HttpUrlFetcher extends ServiceComponent {
  // Custom socket factory, only used below API 19
  public final SSLSocketFactory sslSocketFactory;

  public HttpUrlFetcher(MeasurementRuntime owner) {
    super(owner);
    sslSocketFactory = Build.VERSION.SDK_INT < 19 ? new CompatSslSocketFactory() : null;
  }

  @Override
  public final boolean isCompressed() {
    return false;
  }

  public static byte[] readStream(HttpURLConnection urlConnection)
      throws IOException {
    InputStream inputStream = null;
    try {
      ByteArrayOutputStream output = new ByteArrayOutputStream();
      inputStream = urlConnection.getInputStream();
      // Reads in 1024-byte chunks and stops when read returns no bytes, which is -1 at end of
      // stream. For example, a 2500-byte body takes three reads of data plus the final one.
      byte[] buffer = new byte[1024];
      int readedBytesCount;
      while (true) {
        readedBytesCount = inputStream.read(buffer);
        if (readedBytesCount > 0) {
          output.write(buffer, 0, readedBytesCount);
        } else {
          break;
        }
      }
      return output.toByteArray();
    } finally {
      // The stream is closed even if reading throws. The connection itself is not disconnected
      // here.
      if (inputStream != null) {
        inputStream.close();
      }
    }
  }

  public final HttpURLConnection openConnection(URL url) throws IOException {
    URLConnection urlConnection = url.openConnection();
    if (!(urlConnection instanceof HttpURLConnection)) {
      throw new IOException("Failed to obtain HTTP connection");
    }

    if (sslSocketFactory != null && urlConnection instanceof HttpsURLConnection) {
      ((HttpsURLConnection)urlConnection).setSSLSocketFactory(sslSocketFactory);
    }

    HttpURLConnection connection = (HttpURLConnection)urlConnection;
    connection.setDefaultUseCaches(false);
    // Timeouts are in milliseconds: 60 seconds to connect and 61 seconds for each read.
    connection.setConnectTimeout(60000);
    connection.setReadTimeout(61000);
    // Redirects are not followed, so a 3xx response comes back to the caller as it is.
    connection.setInstanceFollowRedirects(false);
    connection.setDoInput(true);
    return connection;
  }
}
