/*
 * Static helpers for blocking HTTP calls over the JDK URL classes: downloading a URL to a file,
 * fetching text with GET, posting JSON as form data and posting a query string. readStream is the
 * shared reader that turns a response stream into a UTF-8 string, and fetchText, parseResponse and
 * postJson all rely on it. Failure handling splits in two. downloadFile, fetchText and postQuery
 * report failure as false or null. readStream, parseResponse and postJson rethrow any exception
 * unchecked through sneakyThrow, so callers of those must catch at runtime.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import ro.prinezo.utils.noarch.AsyncComeBackLater;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

/**
 * Provide HTTP related facilities.
 */
public final class HttpHelper {
    /**
     * None of the static helpers touch these instance fields; only toString reads them.
     */
    public Date date;
    public String text;

    /**
     * Method to transfer files over HTTP to the local file system.
     */
    public static boolean downloadFile(String url, String path) {
        BufferedInputStream bufferedInputStream = null;
        byte data[];
        FileOutputStream fileOutputStream = null;
        try {
            // The output file is opened before the URL, so a URL that fails to open still leaves
            // the file at path created and empty.
            fileOutputStream = new FileOutputStream(path);
            InputStream inputStream = new URL(url).openStream();
            bufferedInputStream = new BufferedInputStream(inputStream);
            data = new byte[65535];
            int byteContent;
            boolean lastRead = false;
            // Each read copies up to 65535 bytes; the -1 returned at end of stream ends the loop.
            while (!lastRead) {
                if ((byteContent = bufferedInputStream.read(data)) > 0) {
                    fileOutputStream.write(data, 0, byteContent);
                    // Flushing every chunk makes the file grow as data arrives, not only at close.
                    fileOutputStream.flush();
                } else
                    lastRead = true;
            }
            return true;
        } catch (ConnectException connectException) {
            connectException.printStackTrace();
            return false;
        } catch (IOException iOException) {
            iOException.printStackTrace();
            return false;
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        } finally {
            // Closing the buffered stream also closes the URL stream it wraps. A close failure is
            // only printed, so the return value already chosen stands.
            try {
                if (fileOutputStream != null)
                    fileOutputStream.close();
                if (bufferedInputStream != null)
                    bufferedInputStream.close();
            } catch (IOException iOException) {
                iOException.printStackTrace();
            }
        }
    }

    /**
     * Fetches the body of an HTTP GET response as text.
     */
    public static String fetchText(String url) {
        try {
            URL address = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) address.openConnection();
            // The connect timeout is 2200 * 25 = 55000 ms. No read timeout is set.
            connection.setConnectTimeout(2200 * 25);
            connection.setRequestMethod("GET");
            connection.connect();
            // For a status of 400 or above, getInputStream throws an IOException, which the
            // catches below turn into null.
            return readStream(connection.getInputStream());
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after a caught exception, so any failure gives null.
        return null;
    }

    /**
     * Method to convert a stream to a simple string; the stream is read to its end and closed.
     */
    public static String readStream(InputStream inputStream) {
        // try-with-resources closes the wrapper, and with it the caller's stream, even when
        // reading fails.
        try (BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte data[] = new byte[65535];
            int byteContent;
            boolean lastRead = false;
            while (!lastRead) {
                // The bytes are decoded as UTF-8 once all are read, so a character split between
                // two reads stays whole.
                if ((byteContent = bufferedInputStream.read(data)) > 0)
                    bytes.write(data, 0, byteContent);
                else
                    lastRead = true;
            }
            // An empty stream yields an empty string, not null.
            return bytes.toString("UTF-8");
        } catch (Throwable throwable) {
            // Any exception reaches the caller unchanged and undeclared, checked ones included.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Parses the JSON body of an HTTP response into an object of the given class.
     */
    public static Object parseResponse(Class classToUse, HttpURLConnection connection) {
        try {
            // The body is read in full before parsing, and the finally block disconnects whether
            // parsing succeeds or throws.
            String content = readStream(connection.getInputStream());
            Object result = null;
            if (Validators.correctString(content)) {
                // Every body that passes Validators.correctString is parsed twice at most. When
                // getComeBackMillis is set, that AsyncComeBackLater object is returned instead of
                // a classToUse instance, so callers must check the result's type.
                AsyncComeBackLater comeBackLater = (AsyncComeBackLater) JsonConverter.fromJson(content, AsyncComeBackLater.class);
                if (comeBackLater.getComeBackMillis() == null) // not asynch http call
                    result = JsonConverter.fromJson(content, classToUse);
                else
                    result = comeBackLater;
            }
            // Null when the body fails Validators.correctString.
            return result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Method to make a post of JSON encoded data.
     */
    public static boolean postJson(Object object, String target, String formatDates, Map<String, String> headerValueMap, StringBuffer resultText) {
        // A null timeout leaves the connection's default connect timeout.
        return postJson(object, target, formatDates, headerValueMap, resultText, null);
    }

    /**
     * Method to make a post of JSON encoded data with a timeout.
     */
    public static boolean postJson(Object object, String target, String formatDates, Map<String, String> headerValueMap, StringBuffer resultText, Long timeoutMillis) {
        try {
            URL urlAddress = new URL(target);
            HttpURLConnection httpConnection = (HttpURLConnection) urlAddress.openConnection();
            // Only connecting is bounded; reading the response has no limit here.
            if (timeoutMillis != null)
                httpConnection.setConnectTimeout(timeoutMillis.intValue());
            httpConnection.setRequestMethod("POST");
            // This is set before the caller's headers, so a Content-Type entry in headerValueMap
            // replaces it. headerValueMap must not be null.
            httpConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            Iterator<String> keyIterator = headerValueMap.keySet().iterator();
            String nextKey;
            while (keyIterator.hasNext()) {
                nextKey = keyIterator.next();
                httpConnection.setRequestProperty(nextKey, headerValueMap.get(nextKey));
            }
            httpConnection.setDoOutput(true);
            // formatDates is the pattern Gson uses for Date fields in the JSON.
            Gson gson = new GsonBuilder().setDateFormat(formatDates).create();
            // With a null object no body is written and the POST goes out empty.
            if (object != null) {
                Map<String, String> formData = new HashMap<String, String>();
                // The JSON becomes the single form field data. For example, {"a":1} is sent as
                // data=%7B%22a%22%3A1%7D.
                formData.put("data", gson.toJson(object));
                String parameters = encodeForm(formData);
                System.out.println("Sending : " + parameters);
                try (OutputStream os = httpConnection.getOutputStream()) {
                    byte[] postData = parameters.getBytes("utf-8");
                    os.write(postData, 0, postData.length);
                }
            }
            // getResponseCode sends the request and waits for the status. Only 200 counts as
            // success; any other code, 201 included, returns false.
            if (httpConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // The body is appended to whatever resultText already holds.
                resultText.append(readStream(httpConnection.getInputStream()));
                return true;
            } else {
                try {
                    resultText.append(readStream(httpConnection.getErrorStream()));
                } catch (Exception io) {
                    // a missing or unreadable error body is ignored
                    if (!(io instanceof IOException)) {
                        throw io;
                    }
                }
                return false;
            }
        } catch (Throwable throwable) {
            // Failures before a status arrives, such as a bad URL or a refused connection, are
            // rethrown unchecked rather than returned as false.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * String representation of the entity.
     */
    @Override
    public final String toString() {
        // With date set, the result is the formatted date, then ": ", then text. With date null it
        // is just text, and a null text shows as "null".
        return (date != null ? Formatters.DATE_FORMAT.format(date) + ": " : "") + text;
    }

    /**
     * Utility method to encode form parameters provided as a Map.
     */
    private static String encodeForm(Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder encodedParam = new StringBuilder();
        boolean firstParam = true;
        // Pairs are joined with & in the map's iteration order, and each key and value is
        // URL-encoded as UTF-8, so a space becomes +.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (firstParam)
                firstParam = false;
            else {
                encodedParam.append("&");
            }
            encodedParam.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            encodedParam.append("=");
            encodedParam.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        return encodedParam.toString();
    }

    /**
     * Executes a POST Request. Includes POST data by parsing out query parameters from the requested URL.
     */
    public static String postQuery(String urlString) {
        int postDataIndex = urlString.indexOf('?');
        // Parse out POST data from the URL; without '?' the whole URL is posted to, with no data
        String url = postDataIndex < 0 ? urlString : urlString.substring(0, postDataIndex);
        String data = postDataIndex < 0 ? "" : urlString.substring(postDataIndex + 1);
        // Send a POST request to the URL
        OutputStreamWriter writer = null;
        BufferedReader bufferedReader = null;
        try {
            URL urlObject = new URL(url);
            URLConnection connection = urlObject.openConnection();
            // Both connecting and reading are limited to 20 seconds.
            connection.setReadTimeout(20000);
            connection.setConnectTimeout(20000);
            // Enabling output makes an HTTP connection send POST instead of GET.
            connection.setDoOutput(true);
            // Write the data
            writer = new OutputStreamWriter(connection.getOutputStream());
            writer.write(data);
            writer.flush();
            // Read the response
            bufferedReader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            // Only the first line of the response is returned; an empty body gives null.
            return bufferedReader.readLine();
        } catch (IOException exception) {
            // Any IOException, including one from an error status, logs only the URL and returns
            // null.
            Logger.logDebug("HttpUtils", "Exception for address : " + url);
            return null;
        } finally {
            try {
                if (writer != null)
                    writer.close();
                if (bufferedReader != null)
                    bufferedReader.close();
            } catch (IOException iOException) {
                iOException.printStackTrace();
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so no throws clause is needed. The cast
        // does nothing at runtime, so the original throwable is thrown. The return type only lets
        // callers write throw sneakyThrow(...), and the method never returns.
        throw (T) thrown;
    }
}
