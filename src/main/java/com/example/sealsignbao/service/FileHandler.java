/*
 * Streams one file from the shared directory (externalStorageRoot plus wifiFileDir) as an
 * attachment. The fileLongName query parameter is URL-decoded and cut down to its last path
 * segment before it is resolved under that directory. The Content-Type is guessed from the file's
 * path. Requests without the parameter get a plain-text 500 reply.
 */
package com.example.sealsignbao.service;

import com.example.sealsignbao.config.StoragePaths;
import com.yanzhenjie.andserver.RequestMethod;
import com.yanzhenjie.andserver.RequestHandler;
import com.yanzhenjie.andserver.annotation.RequestMapping;
import com.yanzhenjie.andserver.util.HttpRequestParser;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.Map;

import org.apache.httpcore.HttpException;
import org.apache.httpcore.HttpRequest;
import org.apache.httpcore.HttpResponse;
import org.apache.httpcore.protocol.HttpContext;
import org.apache.httpcore.entity.ContentType;
import org.apache.httpcore.entity.FileEntity;
import org.apache.httpcore.entity.StringEntity;

public class FileHandler implements RequestHandler {

    @RequestMapping(method = {RequestMethod.GET })
    @Override
    public void handle(HttpRequest request, HttpResponse response, HttpContext httpContext) throws
            HttpException, IOException {
        Map<String, String> requestParams = HttpRequestParser.parseParams(request);
        if (requestParams.containsKey("fileLongName")) {
            // For fileLongName=..%2Fdocs%2Freport.pdf the decoded value is ../docs/report.pdf, and
            // getName below keeps only report.pdf.
            String fileName = URLDecoder.decode(
                    requestParams.get("fileLongName"), "utf-8");
            // Only the bare file name is used so the request stays inside the shared directory.
            File output = new File(StoragePaths.externalStorageRoot+StoragePaths.wifiFileDir+"/"+new File(fileName).getName());
            // The MIME type comes from the resolved path's extension and is paired with the
            // platform default charset.
            FileEntity fileEntity = new FileEntity(output,
                    ContentType.create(com.yanzhenjie.andserver.util.FileUtils.getMimeType(output.getAbsolutePath()), Charset.defaultCharset()));
            response.setHeader("Content-Disposition", "attachment;filename=" + fileName);
            response.setStatusCode(200);
            response.setEntity(fileEntity);
        } else {
            // A missing parameter is answered with status 500 and the same text the upload handler
            // uses when it cannot save a file.
            response(500, "The server can not save the file.", response);
        }
    }

    /**
     * Sets the status and replaces the response body with the message encoded as UTF-8 text.
     */
    private void response(int code, String message, HttpResponse response)
            throws IOException {
        response.setStatusCode(code);
        StringEntity stringEntity = new StringEntity(message, "utf-8");
        response.setEntity(stringEntity);
    }

}
