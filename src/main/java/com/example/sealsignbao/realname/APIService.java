package com.example.sealsignbao.realname;

import android.content.Context;

import com.example.sealsignbao.realname.exception.FaceException;
import com.example.sealsignbao.realname.model.AccessToken;

/**
 * The online face service (Baidu's AK/SK token). That service can't be reached here, so a token
 * request reports an error and the face functions stay off.
 */
public class APIService {

    private static final APIService instance = new APIService();

    public static APIService getInstance() {
        return instance;
    }

    public void init(Context context) {
    }

    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, String ak, String sk) {
        listener.onError(new FaceException(-1, "no face service"));
    }
}
