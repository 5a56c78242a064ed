/*
 * Fetches a URL with an HTTP GET and returns the response body as text. executeGet opens the
 * connection through initConnection, which applies fixed timeouts and headers, and then passes the
 * response stream to ioReader, which decodes it as UTF-8. A Gson instance is also held for
 * subclasses and the package.
 */
package jc.product.sdk.java.util;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class Util {
    
    protected static Gson gson = new Gson();
    

    /**
     * 初始化连接
     */
    protected static HttpURLConnection initConnection(URL url) throws IOException {
        HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
        urlConn.setDoInput(true);
        urlConn.setInstanceFollowRedirects(true);
        // Both timeouts are in milliseconds, so reads and connects each give up after 20 seconds.
        urlConn.setReadTimeout(20000);
        urlConn.setConnectTimeout(20000);
        urlConn.setRequestProperty("user-agent", "Android");
        return urlConn;
    }
    
    
    /**
     * 执行Get方法
     */
    protected static String executeGet(String url) throws MalformedURLException,
            IOException {
        HttpURLConnection urlConn = initConnection(new URL(url));
        urlConn.setRequestMethod(HttpMethod.GET.getValue());
        // getInputStream throws IOException on error status codes, so only successful responses
        // reach ioReader.
        return ioReader(urlConn.getInputStream());
    }
    
    
    /**
     * 获取返回结果
     */
    protected static String ioReader(InputStream inputStream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
        StringBuffer stringBuffer = new StringBuffer();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                // readLine drops line terminators, so "a\nb" comes back as "ab".
                stringBuffer.append(line);
            }
        } finally {
            // Closing the reader also closes the wrapped stream, even when reading fails.
            reader.close();
        }
        return stringBuffer.toString();
    }

}
