/*
 * Static helpers for checking, comparing and rewriting text files by path. writeString first calls
 * recreateFile to start from an empty file, then copies the string's bytes in, while
 * isContentDifferent reads the whole file and compares it with a string. The helpers catch their
 * I/O exceptions and only print them, so callers learn of failure only through a return value,
 * where there is one.
 */
package com.example.xixincontract.util;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {
    /**
    * 判断文件是否存在
    */
    public static boolean fileExists(String path) {
        // Stays false if the path does not exist or File throws, as it does for a null path.
        boolean flag = false;
        try {
            File f = new File(path);
            if (f.exists()) {
                flag = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    public static boolean isContentDifferent(String content,String path){
        // Starts true, so a missing or unreadable file counts as different.
        boolean different = true;
        try {
            InputStream inputStream= new ByteArrayInputStream(content.getBytes());
            FileInputStream fis=new FileInputStream(path);
            // Buffers are sized by available() and each stream is read in one call; both arrays
            // are decoded with the platform default charset before comparing. Example: content
            // "abc" and a file holding exactly abc give false.
            byte[] inputData=new byte[inputStream.available()];
            inputStream.read(inputData);
            byte []fileData = new byte[fis.available()];
            fis.read(fileData);
            String inputeStr=new String(inputData);
            String fileString=new String(fileData);
            different = !inputeStr.equals(fileString);
            inputStream.close();
            fis.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return different;
    }

    public static void recreateFile(String path){
        try{
            File file = new File(path);
            // A missing file is created empty; an existing one is deleted, and the recursive call
            // then reaches this create branch.
            if(file.exists() == false){
                file.createNewFile();
            } else {
                // If delete fails, the file is left as it is.
                if (file.delete()) {
                    recreateFile(path);
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * save string to file.path:your file path;
     */
    public static void writeString(String content , String path){
        try{
            recreateFile(path);
            OutputStream output = new FileOutputStream(path);
            InputStream input = new ByteArrayInputStream(content.getBytes());
            byte[] buffer = new byte[1024];
            // The loop ends when read returns -1 at end of input, so empty content leaves an empty
            // file; 2500 bytes are written as 1024, 1024 and 452.
            int bytesread = input.read(buffer);
            while(bytesread > 0){
                output.write(buffer,0,bytesread);
                bytesread = input.read(buffer);
            }
            output.flush();
            input.close();
            output.close();
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
