// Replacement for the app's back-end: the file, face, e-signature ("sealbao") and real-name servers.
package com.example.yumingoffice.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUpload;
import org.apache.commons.fileupload.RequestContext;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Uploaded files ("file/upload/"), the face service's token and police ID check ("face/"), ID card
 * recognition and real-name saving ("sealbao/realName/...", "realname/realName/save"), and the
 * gateway's real-name and face methods. The police register, the ID card photos the recognition
 * can read and the enrolled faces are this server's state. A document's pages and a seal's image are
 * served as pictures under "zuul/files/" by the path the answers give, the stamp photos under "signet/files/".
 */
public class SealSignEndpoints {

    private static final Map<BackendServer, SealSignEndpoints> BY_SERVER = new HashMap<>();

    private final Backend backend;
    private final Gson gson = new Gson();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Map<String, String>> idCardPhotos = new HashMap<>();
    private final Map<String, String> policeRegister = new HashMap<>();
    private final Map<String, String> policeChecked = new HashMap<>();
    private final Map<String, String> faceTokens = new HashMap<>();
    private final Map<String, String> realNames = new HashMap<>();
    private final Map<String, String> faces = new HashMap<>();
    private final Map<String, Backend.User> faceUsers = new HashMap<>();
    private final Map<String, String> fileNames = new HashMap<>();
    private final Map<String, Document> documents = new LinkedHashMap<>();
    private final Map<String, UserFile> userFiles = new LinkedHashMap<>();
    private int nextFileId = 1;
    private int refusedUploads;
    private final Map<Backend.User, Integer> signetHeights = new HashMap<>();
    private int nextUserFileId = 1;

    /** A cloud document: an HTML text the user writes in the app. */
    public static class UserFile {
        public final String userFileId;
        public final Backend.User owner;
        public String fileName;
        public String content;
        public String updatedTime;

        UserFile(String userFileId, Backend.User owner) {
            this.userFileId = userFileId;
            this.owner = owner;
        }
    }
    private int nextProcessId = 1;

    /** A document to sign: its pages (uploaded files shown as page images), the signers it was sent to. */
    public static class Document {
        public final String processId;
        public final Backend.User owner;
        public String name;
        public final List<String> pageFileIds = new ArrayList<>();
        /** "0" being prepared, "1" sent (or saved), "9" a draft. */
        public String state = "0";
        public String sendType;
        public String sendState;
        public boolean ownerSigned;
        /** The seals' places on the pages the owner's signing sent (SendSignerBean's position). */
        public String position;
        public final List<Map<String, String>> signers = new ArrayList<>();

        Document(String processId, Backend.User owner, String name) {
            this.processId = processId;
            this.owner = owner;
            this.name = name;
        }
    }

    private SealSignEndpoints(Backend backend) {
        this.backend = backend;
    }

    /** The endpoints (and their state) of a running server. */
    public static synchronized SealSignEndpoints of(BackendServer server) {
        return BY_SERVER.get(server);
    }

    static synchronized void register(BackendServer server) {
        final SealSignEndpoints endpoints = new SealSignEndpoints(server.backend());
        BY_SERVER.put(server, endpoints);
        HttpHandler rest = new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                endpoints.answer(exchange);
            }
        };
        for (String root : new String[]{"/file/", "/face/", "/sealbao/", "/realname/", "/zuul/files/", "/signet/files/"}) {
            server.route(root, rest);
        }
        server.on("com.shuige.user.getByUserInfoRealNew", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                return endpoints.saveUserRealName(request);
            }
        });
        server.on("com.shuige.user.getByUserInfoReal", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                return endpoints.saveUserRealName(request);
            }
        });
        server.on("com.shuige.admin.insertAdminUserFace", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                endpoints.enrolFace(request.user(), request.param("faceImage"));
                return Answers.ok("1");
            }
        });
        server.on("com.shuige.admin.UserFaceToFaceBy1V1", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                String enrolled;
                synchronized (endpoints) {
                    enrolled = endpoints.faces.get(request.user().userId);
                }
                if (enrolled == null) {
                    return Answers.fail("未录入人脸");
                }
                // A face matches here only when the image string equals the enrolled one exactly
                // in this stub, whereas a real face comparison judges likeness between two
                // different photos of the same person.
                return Answers.ok(enrolled.equals(request.param("faceImage")));
            }
        });
        server.on("com.shuige.flow.searchUserInfo", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                return endpoints.searchUser(request.param("mobile"));
            }
        });
        server.onPublic("com.shuige.user.loginByFace", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                return endpoints.loginByFace(request);
            }
        });
    }

    // ---- what tests and the demo set up -------------------------------------------------------

    /** The police register: this ID card number belongs to this name. */
    public synchronized void addCitizen(String idCardNo, String name) {
        policeRegister.put(idCardNo, name);
    }

    /** ID card recognition reads these fields (name, idCardNo, gender ...) from this photo. */
    public synchronized void addIdCardPhoto(byte[] photo, Map<String, String> fields) {
        idCardPhotos.put(Arrays.toString(photo), fields);
    }

    /** The real name the user has been certified under, or null. */
    public synchronized String realNameOf(String userId) {
        return realNames.get(userId);
    }

    /** The face image the user enrolled, or null. */
    public synchronized String faceOf(String userId) {
        return faces.get(userId);
    }

    public synchronized void enrolFace(Backend.User user, String faceImage) {
        faces.put(user.userId, faceImage);
        faceUsers.put(user.userId, user);
    }

    /** A document of this user made from one uploaded file, as the WiFi transfer makes it. */
    public synchronized Document addDocument(Backend.User owner, String fileName, byte[] content) {
        String fileId = addFile(fileName, content);
        Document document = new Document("P" + (nextProcessId++), owner, fileName);
        document.pageFileIds.add(fileId);
        documents.put(document.processId, document);
        return document;
    }

    /** An uploaded file; its id is returned, as the upload answers it. */
    public synchronized String addFile(String fileName, byte[] content) {
        String fileId = "F" + (nextFileId++);
        files.put(fileId, content);
        fileNames.put(fileId, fileName);
        return fileId;
    }

    /** The SignatureDocumentBaseBean JSON of a document, as the server answers it. */
    public synchronized String documentJson(Document document) {
        return gson.toJson(documentBean(document));
    }

    /** Certifies the user's real name (as a finished real-name check does). */
    public synchronized void setRealName(Backend.User user, String name) {
        realNames.put(user.userId, name);
    }

    /** A document by its process id, or null. */
    public synchronized Document document(String processId) {
        return documents.get(processId);
    }

    /** An uploaded file's content, by the id the upload answered. */
    public synchronized byte[] file(String fileId) {
        return files.get(fileId);
    }

    // ---- gateway methods ----------------------------------------------------------------------

    private synchronized Object saveUserRealName(GatewayRequest request) {
        Map<String, Object> data = new LinkedHashMap<>();
        String name = request.param("userName");
        String idCard = request.param("idCard");
        boolean checked = name != null && name.equals(policeChecked.get(idCard)) && score(request.param("score")) >= 80;
        if (checked) {
            realNames.put(request.user().userId, name);
        }
        data.put("isReal", checked ? "1" : "0");
        return Answers.ok(data);
    }

    /** SignPeopleData: the registered user with this phone number (no data when there is none). */
    private synchronized Object searchUser(String mobile) {
        Backend.User user = backend.userByMobile(mobile);
        if (user == null) {
            return Answers.ok(new LinkedHashMap<String, Object>());
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("userId", user.userId);
        info.put("userName", user.userName);
        info.put("loginName", user.mobile);
        info.put("isReal", realNames.containsKey(user.userId) ? "1" : "0");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userInfoDto", info);
        data.put("entList", new ArrayList<Object>());
        return Answers.ok(data);
    }

    private synchronized Object loginByFace(GatewayRequest request) {
        String face = request.param("faceImage");
        for (Map.Entry<String, String> enrolled : faces.entrySet()) {
            if (enrolled.getValue().equals(face)) {
                Backend.User user = faceUsers.get(enrolled.getKey());
                String token = backend.login(user.mobile, user.password);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("token", token);
                data.put("userId", user.userId);
                data.put("userName", user.userName);
                data.put("userType", user.userType);
                data.put("loginName", user.mobile);
                data.put("mobile", user.mobile);
                return Answers.ok(data);
            }
        }
        return Answers.fail("人脸识别失败");
    }

    // ---- REST calls ---------------------------------------------------------------------------

    private void answer(HttpExchange exchange) throws IOException {
        Object answer;
        try {
            answer = route(exchange.getRequestURI().getPath(), new Call(exchange));
        } catch (Exception e) {
            answer = Answers.fail(String.valueOf(e.getMessage()));
        }
        if (answer == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = answer instanceof byte[] ? (byte[]) answer : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private synchronized Object route(String path, Call call) throws Exception {
        switch (path) {
            case "/file/upload/":
                return upload(call);
            case "/face/oauth/token":
                return faceToken(call);
            case "/face/person/verify":
                return policeVerify(call);
            case "/realname/realName/save":
                return saveRealName(call);
        }
        if (path.contains("/signet/files/") && backend.userOf(call.param("token")) != null) {
            // a stamp photo (signet/upload/), asked for by its path or under file/view/, with the viewer's token
            return SealEndpoints.Upload.file(path.substring(path.indexOf("signet/files/")));
        }
        if (path.startsWith("/file/view/")) {
            return files.get(path.substring("/file/view/".length()));
        }
        if (path.startsWith("/zuul/files/")) {
            return pageImage(files.get(path.substring("/zuul/files/".length())));
        }
        if (path.startsWith("/sealbao/") && files.containsKey(path.substring("/sealbao/".length()))) {
            // a process's file, by the id "signatureTask/fileId" answered
            return files.get(path.substring("/sealbao/".length()));
        }
        Backend.User user = backend.userOf(call.header("token"));
        if (user == null) {
            return Answers.fail("登录已失效，请重新登录");
        }
        switch (path) {
            case "/sealbao/realName/idCard":
                return recognizeIdCard(call);
            case "/sealbao/realName/verify":
                JsonObject bean = call.json();
                bean.addProperty("userId", user.userId);
                return Answers.ok(bean);
            case "/sealbao/signatureDocument/wifi":
                return newDocument(user, call.json(), "filePath");
            case "/sealbao/signatureDocument/pictures":
                return newDocument(user, call.json(), "picPaths");
            case "/sealbao/signatureDocument/convertState":
                return ownDocument(user, call.param("processId")) == null ? Answers.fail("文件不存在") : Answers.ok("1");
            case "/sealbao/signatureDocument/pages":
            case "/sealbao/signatureDocument/draft":
                Document document = ownDocument(user, call.param("processId"));
                if (document == null && signerOf(documents.get(call.param("processId")), user) != null) {
                    document = documents.get(call.param("processId"));
                }
                return document == null ? Answers.fail("文件不存在") : Answers.ok(documentBean(document));
            case "/sealbao/signatureDocument/submit":
                return submitDocument(user, call.json());
            case "/sealbao/userFile/page":
                return userFilePage(user, call);
            case "/sealbao/userFile/detail":
                UserFile detail = ownUserFile(user, call.param("userFileIdString"));
                return detail == null ? Answers.fail("文件不存在") : Answers.ok(userFileBean(detail, true));
            case "/sealbao/userFile/save":
                return saveUserFile(user, call.json());
            case "/sealbao/userFile/delete":
                UserFile deleted = ownUserFile(user, text(call.json(), "userFileId"));
                if (deleted == null) {
                    return Answers.fail("文件不存在");
                }
                userFiles.remove(deleted.userFileId);
                return Answers.ok(new LinkedHashMap<String, Object>());
            case "/sealbao/signatureDocument/htmlToPdf":
                return htmlToPdf(user, text(call.json(), "userFileId"));
            case "/sealbao/signatureDocument/template":
                return templateDocument(user, call.json());
            case "/sealbao/userSign/signets":
            case "/sealbao/userSign/list":
                return Answers.ok(signets(user));
            case "/sealbao/userSign/certificates":
                return Answers.ok(certificates(user, call.param("signetId")));
            case "/sealbao/signatureTask/sendSigner":
                return sign(user, call.json());
            case "/sealbao/signatureTask/page":
                List<Map<String, Object>> tasks = tasks(user, call.param("state"), call.param("rwtype"));
                int from = Math.min(tasks.size(), (Integer.parseInt(call.param("pagenum")) - 1) * 10);
                return Answers.ok(tasks.subList(from, Math.min(tasks.size(), from + 10)));
            case "/sealbao/signatureTask/delete":
                Document dropped = ownDocument(user, text(call.json(), "processId"));
                if (dropped == null) {
                    return Answers.fail("文件不存在");
                }
                documents.remove(dropped.processId);
                return Answers.ok(new LinkedHashMap<String, Object>());
            case "/sealbao/signatureTask/fileId":
                Document signed = documents.get(call.param("processId"));
                Map<String, Object> pdf = new LinkedHashMap<>();
                pdf.put("code", signed == null ? "1" : "0");
                pdf.put("data", signed == null ? null : signed.pageFileIds.get(0));
                return pdf;
        }
        return Answers.fail("不支持的接口：" + path);
    }

    /** Makes the next upload under "file/upload/" answer an HTTP error (404), as a file server in trouble does. */
    public synchronized void refuseNextUpload() {
        refusedUploads++;
    }

    /** Makes the user's signet this many pixels tall (a signature wider than tall); 120, as wide, by default. */
    public synchronized void setSignetHeight(Backend.User user, int height) {
        signetHeights.put(user, height);
    }

    private Object upload(Call call) throws Exception {
        if (refusedUploads > 0) {
            refusedUploads--;
            return null;
        }
        List<Object> pictures = new ArrayList<>();
        for (FileItem item : call.multipart()) {
            if (!item.isFormField()) {
                String id = "F" + (nextFileId++);
                files.put(id, item.get());
                fileNames.put(id, new java.io.File(item.getName()).getName());
                if (!"files".equals(item.getFieldName())) {
                    return Answers.ok(id);
                }
                pictures.add(Collections.singletonMap("path", id));
            }
        }
        // "files" parts (GatewayApi.uploadUserPic: avatar, feedback and comment pictures) answer UserPicBean's list of paths.
        return pictures.isEmpty() ? Answers.fail("没有上传文件") : Answers.ok(pictures);
    }

    /** The face service's own answers: {"accessToken": ...} or {"error_code": ..., "error_msg": ...}. */
    private Object faceToken(Call call) {
        String ak = call.param("client_id");
        if (ak == null || ak.isEmpty() || call.param("client_secret") == null) {
            return faceError(110, "Access token invalid or no longer valid");
        }
        String token = UUID.randomUUID().toString();
        faceTokens.put(token, ak);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("accessToken", token);
        return answer;
    }

    private Object policeVerify(Call call) {
        if (!faceTokens.containsKey(call.param("access_token"))) {
            return faceError(110, "Access token invalid or no longer valid");
        }
        String idCard = call.param("id_card_number");
        String name = call.param("name");
        if (!isIdCardNo(idCard)) {
            return faceError(216600, "id number format error");
        }
        if (name == null || !name.equals(policeRegister.get(idCard))) {
            return faceError(216601, "id number and name not match");
        }
        if (call.param("image") == null || call.param("image").isEmpty()) {
            return faceError(222200, "image is empty");
        }
        policeChecked.put(idCard, name);
        Map<String, Object> answer = new LinkedHashMap<>();
        // The score and liveness are fixed values in this stub, the same for any non-empty image,
        // whereas a real face verification service computes them by comparing the sent image with
        // the person's ID photo.
        answer.put("score", 92.5);
        answer.put("faceliveness", 0.99);
        return answer;
    }

    private static Object faceError(int code, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error_code", code);
        answer.put("error_msg", msg);
        return answer;
    }

    private Object saveRealName(Call call) {
        JsonObject bean = call.json();
        String name = text(bean, "realName");
        String idCard = text(bean, "idCard");
        boolean checked = name != null && name.equals(policeChecked.get(idCard)) && score(text(bean, "score")) >= 80;
        bean.addProperty("certStatus", checked ? "1" : "0");
        bean.addProperty("retry", checked ? "0" : "1");
        return Answers.ok(bean);
    }

    private Object recognizeIdCard(Call call) {
        Map<String, String> card = new LinkedHashMap<>();
        for (JsonElement side : call.json().getAsJsonArray("idCards")) {
            byte[] photo = files.get(text(side.getAsJsonObject(), "picContent"));
            // Recognition here only finds fields for a photo whose bytes exactly equal one given
            // to addIdCardPhoto, and any other photo adds nothing, whereas a real ID card
            // recognition reads the fields from the picture itself.
            Map<String, String> fields = photo == null ? null : idCardPhotos.get(Arrays.toString(photo));
            if (fields != null) {
                card.putAll(fields);
            }
        }
        return Answers.ok(card);
    }

    /** A document from uploaded files: the WiFi transfer's one file ("filePath") or photos ("picPaths"). */
    private Object newDocument(Backend.User user, JsonObject bean, String source) {
        List<String> fileIds = new ArrayList<>();
        if ("filePath".equals(source)) {
            fileIds.add(text(bean, "filePath"));
        } else {
            for (JsonElement picture : bean.getAsJsonArray("picPaths")) {
                fileIds.add(text(picture.getAsJsonObject(), "path"));
            }
        }
        for (String fileId : fileIds) {
            if (!files.containsKey(fileId)) {
                return Answers.fail("文件不存在");
            }
        }
        String name = "filePath".equals(source) ? fileNames.get(fileIds.get(0)) : text(bean, "name");
        Document document = new Document("P" + (nextProcessId++), user, name);
        document.pageFileIds.addAll(fileIds);
        documents.put(document.processId, document);
        return Answers.ok(documentBean(document));
    }

    private UserFile ownUserFile(Backend.User user, String userFileId) {
        UserFile file = userFiles.get(userFileId);
        return file == null || file.owner != user ? null : file;
    }

    /** YunFileListData: the user's cloud documents, newest first, "limit" a page, "offset" the page number. */
    private Object userFilePage(Backend.User user, Call call) {
        List<Map<String, Object>> own = new ArrayList<>();
        for (UserFile file : userFiles.values()) {
            if (file.owner == user) {
                own.add(0, userFileBean(file, false));
            }
        }
        int limit = Integer.parseInt(call.param("limit"));
        int from = Math.min(own.size(), (Integer.parseInt(call.param("offset")) - 1) * limit);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("elements", own.subList(from, Math.min(own.size(), from + limit)));
        return Answers.ok(page);
    }

    private static Map<String, Object> userFileBean(UserFile file, boolean withContent) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("userFileId", file.userFileId);
        bean.put("fileName", file.fileName);
        bean.put("updatedTime", file.updatedTime);
        if (withContent) {
            bean.put("content", file.content);
        }
        return bean;
    }

    private Object saveUserFile(Backend.User user, JsonObject bean) {
        String id = text(bean, "userFileId");
        UserFile file;
        if (id == null) {
            file = new UserFile("U" + (nextUserFileId++), user);
            userFiles.put(file.userFileId, file);
        } else if ((file = ownUserFile(user, id)) == null) {
            return Answers.fail("文件不存在");
        }
        String name = text(bean, "fileName");
        file.fileName = name.endsWith(".html") ? name : name + ".html";
        file.content = text(bean, "content");
        file.updatedTime = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
        return Answers.ok(file.userFileId);
    }

    /** A document to sign from a cloud document (its text as the one page). */
    private Object htmlToPdf(Backend.User user, String userFileId) {
        UserFile file = ownUserFile(user, userFileId);
        if (file == null) {
            return Answers.fail("文件不存在");
        }
        String fileId = "F" + (nextFileId++);
        files.put(fileId, file.content.getBytes(StandardCharsets.UTF_8));
        String name = file.fileName.replace(".html", ".pdf");
        fileNames.put(fileId, name);
        Document document = new Document("P" + (nextProcessId++), user, name);
        document.pageFileIds.add(fileId);
        documents.put(document.processId, document);
        return Answers.ok(documentBean(document));
    }

    /** A contract from a system template: the filled-in values make its one page. */
    private Object templateDocument(Backend.User user, JsonObject bean) {
        StringBuilder text = new StringBuilder();
        for (JsonElement value : bean.getAsJsonArray("templateValues")) {
            text.append(text(value.getAsJsonObject(), "key")).append(": ").append(text(value.getAsJsonObject(), "value")).append('\n');
        }
        String fileId = "F" + (nextFileId++);
        files.put(fileId, text.toString().getBytes(StandardCharsets.UTF_8));
        fileNames.put(fileId, "合同.pdf");
        Document document = new Document("P" + (nextProcessId++), user, "合同.pdf");
        document.pageFileIds.add(fileId);
        documents.put(document.processId, document);
        return Answers.ok(documentBean(document));
    }

    /** SignBean: the user's personal seal (one per user, made when first asked for). */
    private List<Map<String, Object>> signets(Backend.User user) throws IOException {
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> signet = new LinkedHashMap<>();
        signet.put("signetId", "S" + user.userId);
        signet.put("userId", user.userId);
        signet.put("signetWidth", 120);
        signet.put("signetHeight", signetHeights.containsKey(user) ? signetHeights.get(user) : 120);
        signet.put("signetModelIcon", sealFile("signet-" + user.userId, 120));
        list.add(signet);
        return list;
    }

    /** The path (served under zuul/files/) of a round red seal's picture of this size, kept as the file of this name when first asked for. */
    public synchronized String sealFile(String name, int size) {
        try {
            if (!files.containsKey(name)) {
                files.put(name, png(sealImage(size)));
            }
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return name;
    }

    /** UserSignCerBean: the certificate the seal signs with. */
    private List<Map<String, Object>> certificates(Backend.User user, String signetId) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (("S" + user.userId).equals(signetId)) {
            Map<String, Object> certificate = new LinkedHashMap<>();
            certificate.put("accountId", user.userId);
            certificate.put("userCertAuthId", "C" + user.userId);
            certificate.put("certAuthId", "CA1");
            certificate.put("caName", "本地测试CA");
            certificate.put("providerType", "1");
            list.add(certificate);
        }
        return list;
    }

    /** The user places a signature: the sender signs first, a signer in his turn; when every signer who must sign has signed the document is done ("2"). */
    private Object sign(Backend.User user, JsonObject bean) {
        Document document = documents.get(text(bean, "processId"));
        if (document == null) {
            return Answers.fail("文件不存在");
        }
        boolean mine = document.owner == user;
        for (Map<String, String> signer : document.signers) {
            if (user.userId.equals(signer.get("userId"))) {
                if (!turnOf(document, signer)) {
                    return Answers.fail("前一位签署人尚未签署");
                }
                signer.put("signed", "1");
                mine = true;
            }
        }
        if (!mine) {
            return Answers.fail("不是该文件的签署人");
        }
        if (document.owner == user) {
            document.ownerSigned = true;
            document.position = text(bean, "position");
        }
        boolean all = document.ownerSigned;
        for (Map<String, String> signer : document.signers) {
            all &= finished(signer);
        }
        if (all) {
            document.state = "2";
        }
        return Answers.ok(new LinkedHashMap<String, Object>());
    }

    /** A signer has nothing left to do once he has signed, or when he needn't sign (sendState "1"). */
    private static boolean finished(Map<String, String> signer) {
        return "1".equals(signer.get("signed")) || "1".equals(signer.get("sendState"));
    }

    /** A signer's turn has come: at once, but with 顺序签 (sendType "1") once every signer before him has finished. */
    private static boolean turnOf(Document document, Map<String, String> signer) {
        if (!"1".equals(document.sendType)) {
            return true;
        }
        for (Map<String, String> before : document.signers.subList(0, document.signers.indexOf(signer))) {
            if (!finished(before)) {
                return false;
            }
        }
        return true;
    }

    /** The signer entry of this user on the document, or null. */
    private static Map<String, String> signerOf(Document document, Backend.User user) {
        for (Map<String, String> signer : document == null ? new ArrayList<Map<String, String>>() : document.signers) {
            if (user.userId.equals(signer.get("userId"))) {
                return signer;
            }
        }
        return null;
    }

    /**
     * SignTaskListData.ElementsBean list of a folder (ten a page): "9" drafts, "2" done, "1" waiting (rwtype "2" for
     * me to sign, "3" for others), "3" cancelled (none here).
     */
    private List<Map<String, Object>> tasks(Backend.User user, String state, String rwtype) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Document document : documents.values()) {
            boolean signer = false;
            boolean nothingToSign = false;
            for (Map<String, String> one : document.signers) {
                if (user.userId.equals(one.get("userId"))) {
                    signer = true;
                    nothingToSign = finished(one) || !turnOf(document, one);
                }
            }
            boolean owner = document.owner == user;
            boolean in;
            if ("9".equals(state)) {
                in = owner && "9".equals(document.state);
            } else if ("2".equals(state)) {
                in = (owner || signer) && "2".equals(document.state);
            } else if ("1".equals(state)) {
                in = "1".equals(document.state) && ("2".equals(rwtype) ? signer && !nothingToSign : owner);
            } else {
                in = false;
            }
            if (in) {
                Map<String, Object> task = new LinkedHashMap<>();
                task.put("processId", document.processId);
                task.put("documentName", document.name);
                task.put("documentType", "1");
                // the app's codes: "1" done, "3" waiting; never "2" (a signature still being applied)
                task.put("currentSignatureStatus", "2".equals(document.state) ? "1" : "3");
                task.put("usersData", document.owner.userName);
                Map<String, Object> cz = new LinkedHashMap<>();
                cz.put("continueState", "1".equals(document.state) && signer && !nothingToSign);
                cz.put("reminderState", false);
                cz.put("refuseState", false);
                cz.put("downState", "2".equals(document.state));
                cz.put("deleteState", owner);
                task.put("czState", cz);
                list.add(task);
            }
        }
        return list;
    }

    /** The user's cloud documents. */
    public synchronized List<UserFile> userFilesOf(Backend.User user) {
        List<UserFile> own = new ArrayList<>();
        for (UserFile file : userFiles.values()) {
            if (file.owner == user) {
                own.add(file);
            }
        }
        return own;
    }

    private Document ownDocument(Backend.User user, String processId) {
        Document document = documents.get(processId);
        return document == null || document.owner != user ? null : document;
    }

    private Object submitDocument(Backend.User user, JsonObject bean) {
        Document document = ownDocument(user, text(bean, "processId"));
        if (document == null) {
            return Answers.fail("文件不存在");
        }
        document.name = text(bean, "name");
        document.sendType = text(bean, "sendType");
        document.sendState = text(bean, "sendState");
        document.state = "1".equals(text(bean, "saveState")) ? "9" : "1";
        document.signers.clear();
        String signers = text(bean, "tSignatorys");
        if (signers != null && !signers.isEmpty()) {
            for (JsonElement signer : gson.fromJson(signers, com.google.gson.JsonArray.class)) {
                Map<String, String> one = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> field : signer.getAsJsonObject().entrySet()) {
                    one.put(field.getKey(), field.getValue().getAsString());
                }
                document.signers.add(one);
            }
        }
        return Answers.ok(documentBean(document));
    }

    /** SignatureDocumentBaseBean */
    private Map<String, Object> documentBean(Document document) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("processId", document.processId);
        bean.put("processType", document.sendType);
        bean.put("fileName", document.name);
        Map<String, Object> signatureDocument = new LinkedHashMap<>();
        signatureDocument.put("documentName", document.name);
        bean.put("signatureDocument", signatureDocument);
        List<Map<String, Object>> pages = new ArrayList<>();
        for (String fileId : document.pageFileIds) {
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("preSignedPagePath", fileId);
            pages.add(page);
        }
        bean.put("signatureDocumentPageList", pages);
        Map<String, Object> sender = new LinkedHashMap<>();
        sender.put("userName", document.owner.userName);
        sender.put("mobile", document.owner.mobile);
        sender.put("realNameCertification", realNames.containsKey(document.owner.userId) ? "1" : "0");
        bean.put("postUserRes", sender);
        // UserResBean: the sender ("1" started it) but on a draft, then each signer ("2" signed, "3" to sign, "5" needn't sign)
        List<Map<String, Object>> people = new ArrayList<>();
        if (!"9".equals(document.state)) {
            people.add(new LinkedHashMap<String, Object>(sender));
            people.get(0).put("userState", "1");
        }
        for (Map<String, String> signer : document.signers) {
            Backend.User one = backend.userByMobile(signer.get("tel"));
            Map<String, Object> person = new LinkedHashMap<>();
            person.put("userName", one == null ? signer.get("tel") : one.userName);
            person.put("mobile", signer.get("tel"));
            person.put("userId", signer.get("userId"));
            person.put("typestate", signer.get("sendState"));
            person.put("userState", "1".equals(signer.get("signed")) ? "2" : "1".equals(signer.get("sendState")) ? "5" : "3");
            people.add(person);
        }
        bean.put("userExtVoList", people);
        return bean;
    }

    /** A file as a page picture: a picture as it is, any other file (a PDF, a text) as a blank A4 page with a line a text line. */
    private static byte[] pageImage(byte[] file) throws IOException {
        if (file == null || ImageIO.read(new ByteArrayInputStream(file)) != null) {
            return file;
        }
        BufferedImage page = new BufferedImage(793, 1123, BufferedImage.TYPE_INT_RGB);
        int lines = new String(file, StandardCharsets.UTF_8).split("\n").length;
        for (int y = 0; y < page.getHeight(); y++) {
            int line = (y - 80) / 40;
            boolean ink = y >= 80 && line < Math.min(lines, 25) && (y - 80) % 40 < 12;
            for (int x = 0; x < page.getWidth(); x++) {
                page.setRGB(x, y, ink && x >= 80 && x < 713 ? 0x999999 : 0xFFFFFF);
            }
        }
        return png(page);
    }

    /** A round red seal of this size. */
    private static BufferedImage sealImage(int size) {
        BufferedImage seal = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
        double r = size / 2.0;
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                double d = Math.hypot(x + 0.5 - r, y + 0.5 - r);
                seal.setRGB(x, y, d < r && (d > r * 0.85 || d < r * 0.2) ? 0xFFE60012 : 0);
            }
        }
        return seal;
    }

    private static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static String text(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static double score(String score) {
        try {
            return Double.parseDouble(score);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** 18 characters, the last a check digit (or X) computed from the first 17. */
    static boolean isIdCardNo(String id) {
        if (id == null || !id.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /** One REST request: query and form parameters, headers, a JSON or multipart body. */
    static class Call {
        final HttpExchange exchange;
        final byte[] body;
        final Map<String, String> params = new HashMap<>();

        Call(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            InputStream in = exchange.getRequestBody();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            body = out.toByteArray();
            parseForm(exchange.getRequestURI().getRawQuery());
            if (String.valueOf(contentType()).startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            }
        }

        String contentType() {
            return exchange.getRequestHeaders().getFirst("Content-Type");
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String param(String name) {
            return params.get(name);
        }

        JsonObject json() {
            return new Gson().fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
        }

        List<FileItem> multipart() throws Exception {
            return new FileUpload(new DiskFileItemFactory()).parseRequest(new RequestContext() {
                @Override
                public String getCharacterEncoding() {
                    return "UTF-8";
                }

                @Override
                public String getContentType() {
                    return contentType();
                }

                @Override
                public int getContentLength() {
                    return body.length;
                }

                @Override
                public InputStream getInputStream() {
                    return new ByteArrayInputStream(body);
                }
            });
        }

        private void parseForm(String form) throws IOException {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }
}
