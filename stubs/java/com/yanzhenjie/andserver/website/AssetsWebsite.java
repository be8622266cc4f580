// Replacement for AndServer (com.yanzhenjie.andserver), written from this app's calls: serves the files under an assets folder ("/" is its index.html).
package com.yanzhenjie.andserver.website;

import android.content.res.AssetManager;

import com.yanzhenjie.andserver.util.FileUtils;
import com.yanzhenjie.andserver.util.HttpRequestParser;

import org.apache.httpcore.HttpRequest;
import org.apache.httpcore.HttpResponse;
import org.apache.httpcore.entity.InputStreamEntity;
import org.apache.httpcore.protocol.HttpContext;

import java.io.IOException;
import java.io.InputStream;

public class AssetsWebsite implements Website {
    private final AssetManager assets;
    private final String root;

    public AssetsWebsite(AssetManager assets, String root) {
        this.assets = assets;
        this.root = root;
    }

    private String assetPath(HttpRequest request) {
        String path = HttpRequestParser.getPath(request);
        return root + (path.endsWith("/") ? path + "index.html" : path);
    }

    @Override
    public boolean intercept(HttpRequest request) {
        if (!"GET".equals(request.getMethod())) return false;
        try {
            assets.open(assetPath(request)).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void handle(HttpRequest request, HttpResponse response, HttpContext context) throws IOException {
        String path = assetPath(request);
        InputStream in = assets.open(path);
        response.setStatusCode(200);
        response.setEntity(new InputStreamEntity(in, -1, FileUtils.getMimeType(path)));
    }
}
