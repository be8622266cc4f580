/*
 * Answers the file-list route with a JSON array that describes the Word and PDF files in the
 * shared directory. When there are none it returns the fixed Chinese text 暂无数据 instead.
 * GetVideoFileName scans the directory and creates it if it is missing. For each matching file it
 * builds a FileBean holding the name parts, modification time, formatted date and a readable size,
 * then sorts the list by FileBean's natural ordering. The handler always answers 200, so a client
 * can only tell an empty directory from a full one by the body.
 */
package com.example.sealsignbao.service;

import android.text.format.Formatter;

import com.example.sealsignbao.config.StoragePaths;
import com.example.sealsignbao.bean.FileBean;
import com.example.sealsignbao.util.JsonUtils;
import com.gj.base.lib.app.AppContextHolder;
import com.yanzhenjie.andserver.RequestMethod;
import com.yanzhenjie.andserver.RequestHandler;
import com.yanzhenjie.andserver.annotation.RequestMapping;
import com.yanzhenjie.andserver.util.HttpRequestParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.httpcore.HttpException;
import org.apache.httpcore.HttpRequest;
import org.apache.httpcore.HttpResponse;
import org.apache.httpcore.protocol.HttpContext;
import org.apache.httpcore.entity.StringEntity;

class GetUpWifiFileHandler implements RequestHandler {

    @RequestMapping(method = {RequestMethod.GET })
    @Override
    public void handle(HttpRequest request, HttpResponse response, HttpContext context) throws
            HttpException, IOException {
        // The parsed parameters are discarded; the listing is the same whatever the query says.
        HttpRequestParser.parseParams(request);

        List<FileBean> fileBeanList = GetVideoFileName(StoragePaths.externalStorageRoot+StoragePaths.wifiFileDir);

        StringEntity body;
        // GetVideoFileName always returns a list, so only the size test decides which body is
        // sent.
        if (fileBeanList != null&&fileBeanList.size()>0) {
            body = new StringEntity(JsonUtils.toJsonString(fileBeanList), "utf-8");
        } else {
            body = new StringEntity("暂无数据", "utf-8");
        }
        response.setStatusCode(200);
        response.setEntity(body);
    }


    /**
     * Returns an empty list rather than null when the directory cannot be listed, for example when
     * listFiles returns null.
     */
    public List<FileBean> GetVideoFileName(String filePath){
        List<FileBean> list=new ArrayList<FileBean>();
        File file=new File(filePath);
        // The result of mkdirs is not checked. If creation fails, listFiles returns null and the
        // early return below applies.
        if(!file.exists())
            file.mkdirs();
        File[] files = file.listFiles();
        if(files == null)
            return list;
        for(int i=0;i<files.length;i++){
            if(!files[i].isDirectory()){
                File tempFile = files[i];
                String fileName = tempFile.getName();
                // endsWith is case-sensitive, so a file named Report.PDF is left out, while
                // report.pdf and memo.docx are kept.
                if(fileName.endsWith(".docx") || fileName.endsWith(".doc") || fileName.endsWith(".pdf")){
                    FileBean fileBean = new FileBean();
                    fileBean.setFileLongName(fileName);
                    // split[0] is the text before the first dot and split[1] is the text between
                    // the first and second dots: report.pdf gives the name report and the type
                    // pdf.
                    fileBean.setFileName(fileName.split("\\.")[0]);
                    fileBean.setFileType(fileName.split("\\.")[1]);
                    fileBean.setLastModifyTime(tempFile.lastModified());
                    // The pattern gives minute precision and uses the device's default time zone
                    // and locale.
                    fileBean.setFileAddTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(tempFile.lastModified())));
                    FileInputStream fis = null;
                    try {
                        fis = new FileInputStream(tempFile);
                        // On a newly opened file stream, available() gives the bytes left to read,
                        // which is used as the file size. formatFileSize then turns it into a
                        // short localized string with a unit.
                        int size = fis.available();
                        fileBean.setFileSize(""+ Formatter.formatFileSize(AppContextHolder.getInstance().getContext(), size));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        // If either the open or the read fails, the size is recorded as "0" and
                        // the entry is still added to the list.
                        fileBean.setFileSize("0");
                    } catch (IOException e) {
                        e.printStackTrace();
                        fileBean.setFileSize("0");
                    } finally {
                        if (fis != null) {
                            try {
                                fis.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    list.add(fileBean);
                }
            }
        }
        // Sorting depends on FileBean being Comparable, so the order of the list comes from its
        // compareTo.
        Collections.sort(list);
        return list;
    }
}
