/*
 * Accepts multipart POST or PUT uploads and stores every file part in the shared directory. handle
 * rejects bodies that are not multipart with 403 and makes sure the directory exists. It then
 * calls processFileUpload, turning any exception into 500 and success into "Ok.".
 * processFileUpload parses the body with commons-fileupload and writes each file part under its
 * bare name.
 */
package com.example.sealsignbao.service;

import com.example.sealsignbao.config.StoragePaths;
import com.yanzhenjie.andserver.RequestMethod;
import com.yanzhenjie.andserver.RequestHandler;
import com.yanzhenjie.andserver.annotation.RequestMapping;
import com.yanzhenjie.andserver.util.HttpRequestParser;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.httpcore.HttpException;
import org.apache.httpcore.HttpRequest;
import org.apache.httpcore.HttpResponse;
import org.apache.httpcore.protocol.HttpContext;
import org.apache.httpcore.entity.StringEntity;
import org.apache.httpcore.HttpEntityEnclosingRequest;

public class UploadHandler implements RequestHandler {

    @RequestMapping(method = {RequestMethod.POST, RequestMethod.PUT})
    @Override
    public void handle(HttpRequest request, HttpResponse response, HttpContext context) throws HttpException, IOException {
        // This check runs before storage is touched, so a non-multipart request creates no
        // directory.
        if (!HttpRequestParser.isMultipartContentRequest(request)) {
            String error = "You must upload file.";
            response(403, error, response);
        } else {
            File dir = new File(StoragePaths.externalStorageRoot+StoragePaths.wifiFileDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // isDirectory is false both when mkdirs failed and when the path already exists as a
            // regular file.
            if (dir.isDirectory()) {
                try {
                    // Parsing the request is provided file.
                    processFileUpload(request, dir);
                    // Save successful.
                    String success = "Ok.";
                    response(200, success, response);
                } catch (Exception e) {
                    // Every failure, whether in parsing or writing, gets this same text; the
                    // exception itself is discarded.
                    String error = "Save the file when the error occurs.";
                    response(500, error, response);
                }
            } else {
                String error = "The server can not save the file.";
                response(500, error, response);
            }
        }
    }

    /**
     * Processing results.
     */
    private void response(int code, String error, HttpResponse response) throws IOException {
        response.setStatusCode(code);
        StringEntity entity = new StringEntity(error, "utf-8");
        response.setEntity(entity);
    }

    /**
     * Parse the file upload.
     *
     * @param request   body.
     * @param directory the directory of local location.
     * @throws Exception if exception occur.
     */
    private void processFileUpload(HttpRequest request, File directory) throws Exception {

        // Create a factory for disk-based file items
        DiskFileItemFactory factory = new DiskFileItemFactory(1048576, directory);

        // 从 request 仓库中获取数据.
        com.yanzhenjie.andserver.upload.HttpFileUpload upload = new com.yanzhenjie.andserver.upload.HttpFileUpload(factory);

        // 开始解析请求实体.
        com.yanzhenjie.andserver.upload.HttpUploadContext requestContext = new com.yanzhenjie.andserver.upload.HttpUploadContext((HttpEntityEnclosingRequest) request);
        // Parsing consumes the request body, so it can only happen once per request.
        List<FileItem> items = upload.parseRequest(requestContext);

        // 获取本地文件，循环上传的文件列表.
        for (FileItem fileItem : items) {
            // Only parts that are not form fields are written to disk.
            if (!fileItem.isFormField()) {
                // 这里是文件类，只保留文件名，防止写到目录之外
                File file = new File(directory, new File(fileItem.getName()).getName());
                fileItem.write(file);
            } else {
                // 这里是普通控件
                String name = fileItem.getName();
                String value = fileItem.getString();
            }
        }
    }
}
