/*
 * Stream helpers. Copy.copy moves an input stream into an output stream in 8 KB chunks and closes
 * both streams however the copy ends.
 */
package support.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具, k.daniel.android.util.io.FileUtil 在此基础上加了 sdcard 的方法
 */
public class FileUtil {

    public static class Copy {

        /**
         * 把输入流全部写到输出流, 结束后关闭两个流
         * @return 是否复制成功
         */
        public static boolean copy(InputStream in, OutputStream out) {
            byte[] buffer = new byte[8192];
            try {
                int len;
                // read returns -1 only at end of stream, and each write sends just the len bytes
                // actually read.
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                out.flush();
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } finally {
                // Each close has its own try, so a failure closing in still lets out be closed.
                try {
                    in.close();
                } catch (IOException ignored) {
                }
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
