/*
 * getBody assembles the whole multipart payload in memory. For each added file, in addFile order,
 * it writes a boundary line, the part headers, the raw file bytes and a line end, then the closing
 * boundary. getBodyContentType names the same boundary, so both must come from one instance.
 */
package com.priritro.zsgj.base.net.volley.multipart;

import com.android.volley.AuthFailureError;
import com.priritro.zsgj.base.net.volley.TXBaseRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * POST request sending files as multipart/form-data. The answer is parsed into a TXResponse as
 * in TXBaseRequest.
 */
public class MultipartRequest extends TXBaseRequest {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final String LINE_END = "\r\n";

    /**
     * Built once per instance, so every call to getBody and getBodyContentType uses the same text.
     */
    private final String boundary = "----TXBoundary" + System.currentTimeMillis();
    /**
     * LinkedHashMap keeps insertion order, and adding a second file under the same name replaces
     * the first.
     */
    private final Map<String, File> files = new LinkedHashMap<>();

    public MultipartRequest(String url) {
        super(Method.POST, url, null);
    }

    public void addFile(String name, File file) {
        files.put(name, file);
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            for (Map.Entry<String, File> file : files.entrySet()) {
                // For example, name "img" with file a.jpg gives the boundary line, then
                // Content-Disposition with name="img"; filename="a.jpg", the octet-stream type, a
                // blank line and the bytes.
                write(out, "--" + boundary + LINE_END);
                write(out, "Content-Disposition: form-data; name=\"" + file.getKey()
                        + "\"; filename=\"" + file.getValue().getName() + "\"" + LINE_END);
                write(out, "Content-Type: application/octet-stream" + LINE_END + LINE_END);
                InputStream in = new FileInputStream(file.getValue());
                try {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                } finally {
                    in.close();
                }
                write(out, LINE_END);
            }
            // The trailing -- ends the body; with no files, the body is only this line.
            write(out, "--" + boundary + "--" + LINE_END);
        } catch (IOException e) {
            // getBody may only throw AuthFailureError, so a missing or unreadable file surfaces as
            // that error.
            throw new AuthFailureError("无法读取上传文件:" + e.getMessage());
        }
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) throws IOException {
        out.write(text.getBytes(UTF_8));
    }
}
