/*
 * Sends one HTTP or HTTPS POST on its own thread and hands the response text to a Handler. The
 * caller supplies the URL, the request body and the handler, and run does the whole exchange. The
 * reply arrives as a Message whose obj is the body string and whose what is the default 0. Any
 * exception instead sends an empty message with what -1, which ResultHandler treats as empty.
 */
package com.veltefen.idocr.core;

import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class RequestThread extends Thread {

    public String url;
    public Handler handler;
    public String body;

    public RequestThread(String url, String param, Handler handler) {
        this.url = url;
        this.handler = handler;
        body = param;
    }

    @Override
    public void run() {
        postRequest();
    }

    public void postRequest() {
        try {
            URL url2 = new URL(url);
            // 支持https
            if (url.startsWith("https://")) {
                HttpsURLConnection con = (HttpsURLConnection) url2.openConnection();
                con.setDoOutput(true);
                con.setRequestMethod("POST");
                con.setConnectTimeout(20 * 1000);
                con.setReadTimeout(20 * 1000);
                OutputStream out = con.getOutputStream();
                // The body is sent as UTF-8; a null body throws here and ends in the -1 message.
                out.write(body.getBytes("UTF-8"));
                out.flush();
                out.close();
                con.connect();
                // getInputStream throws for HTTP error statuses (400 and above), so such replies
                // are reported as -1, not as text.
                InputStream in = con.getInputStream();
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buff = new byte[4096];
                int len;
                while ((len = in.read(buff)) != -1) {
                    bos.write(buff, 0, len);
                }
                byte[] data = bos.toByteArray();
                // Decoded with the platform default charset.
                String result = new String(data);
                in.close();
                bos.close();
                if (handler != null) {
                    Message msg = Message.obtain();
                    msg.obj = result;
                    handler.sendMessage(msg);
                }
            } else {
                HttpURLConnection con = (HttpURLConnection) url2.openConnection();
                con.setDoOutput(true);
                con.setRequestMethod("POST");
                con.setConnectTimeout(20 * 1000);
                con.setReadTimeout(20 * 1000);
                OutputStream out = con.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.flush();
                out.close();
                con.connect();
                InputStream in = con.getInputStream();
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buff = new byte[4096];
                int len;
                while ((len = in.read(buff)) != -1) {
                    bos.write(buff, 0, len);
                }
                byte[] data = bos.toByteArray();
                String result = new String(data);
                in.close();
                bos.close();
                // A null handler means the response is read and then dropped.
                if (handler != null) {
                    Message msg = Message.obtain();
                    msg.obj = result;
                    handler.sendMessage(msg);
                }
            }
        } catch (Exception e) {
            if (handler != null) {
                handler.sendEmptyMessage(-1);
            }
            e.printStackTrace();
        }
    }

}
