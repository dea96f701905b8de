package com.talmeren.lib.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class FileUtils {

    public static String charset = "GB2312";

    /**
     * Recurses up the parents first: for a/b/c where only a exists, it makes a/b, then a/b/c.
     * Returns false when the directory already exists or any level cannot be made.
     */
    public static boolean makeDirectory(File file) {
        File parent = file.getParentFile();
        // A File with no parent (a root, or a relative name alone) is made directly.
        if (parent == null || parent.isDirectory()) {
            return file.mkdir();
        } else if (makeDirectory(parent)) {
            return file.mkdir();
        }
        return false;
    }

    /**
     * A missing or unreadable source makes the FileInputStream constructor throw, which is
     * reported here as false.
     */
    private static boolean copyFile(File src, File dst) {
        boolean isSuc = true;
        try {
            isSuc = copyStream(new FileInputStream(src), dst);
        } catch (IOException e) {
            isSuc = false;
            e.printStackTrace();
        }
        return isSuc;
    }

    /**
     * Takes ownership of in and closes it on both success and failure.
     */
    private static boolean copyStream(InputStream in, File dst) {
        FileOutputStream out = null;
        boolean isSuc = true;
        try {
            out = new FileOutputStream(dst);
            byte[] buffer = new byte[1024];
            int length = -1;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            in.close();
            out.close();
        } catch (IOException e) {
            isSuc = false;
            // Both streams are closed in any case; the file is deleted only when dst exists as a
            // file.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (dst.isFile()) {
                dst.delete();
            }
            e.printStackTrace();
        }
        return isSuc;
    }

    public static boolean copyTo(String src, File dst) {
        boolean isSuc = true;
        try {
            if (src.startsWith("http://")) {
                URL url = new URL(src);
                isSuc = copyStream(url.openStream(), dst);
            } else {
                isSuc = copyFile(new File(src), dst);
            }
        } catch (IOException e) {
            isSuc = false;
            dst.delete();
            System.out.println("copyTo:文件copy失败[" + e.getMessage() + "]");
        }
        return isSuc;
    }


}
