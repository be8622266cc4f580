package com.example.sealsignbao.service;

import com.example.sealsignbao.config.StoragePaths;
import com.yanzhenjie.andserver.RequestMethod;
import com.yanzhenjie.andserver.a.a;
import com.yanzhenjie.andserver.d_2;
import com.yanzhenjie.andserver.g.f;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.Map;

import org.apache.httpcore.HttpException;
import org.apache.httpcore.c.d;
import org.apache.httpcore.entity.ContentType;
import org.apache.httpcore.entity.FileEntity;
import org.apache.httpcore.entity.StringEntity;
import org.apache.httpcore.n;
import org.apache.httpcore.q;

public class FileHandler implements d_2 {

    @a(a = {RequestMethod.GET })
    @Override
    public void handle(n request, q response, d httpContext) throws
            HttpException, IOException {
        Map<String, String> requestParams = f.a(request);
        if (requestParams.containsKey("fileLongName")) {
            String fileName = URLDecoder.decode(
                    requestParams.get("fileLongName"), "utf-8");
            // Only the bare file name is used so the request stays inside the shared directory.
            File output = new File(StoragePaths.externalStorageRoot+StoragePaths.wifiFileDir+new File(fileName).getName());
            FileEntity fileEntity = new FileEntity(output,
                    ContentType.create(com.yanzhenjie.andserver.g.e.a(output.getAbsolutePath()), Charset.defaultCharset()));
            response.b("Content-Disposition", "attachment;filename=" + fileName);
            response.a(200);
            response.a(fileEntity);
        } else {
            response(500, "The server can not save the file.", response);
        }
    }

    private void response(int code, String message, q response)
            throws IOException {
        response.a(code);
        StringEntity stringEntity = new StringEntity(message, "utf-8");
        response.a(stringEntity);
    }

}
