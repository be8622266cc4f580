/*
 * Checks APIService's police ID check against the shared in-process back end. setUp registers one
 * citizen, writes a small photo file and gets an access token, which must come first. The test
 * then sends three checks: a matching name and number, a wrong number, and a different name.
 * Results arrive through OnResultListener on the main thread, so Result.await idles the main
 * looper until a callback has set done.
 */
package com.example.sealsignbao.realname;

import android.os.Looper;

import com.example.sealsignbao.realname.exception.FaceException;
import com.example.sealsignbao.realname.model.AccessToken;
import com.example.sealsignbao.realname.model.LivenessVsIdcardResult;
import com.example.yumingoffice.backend.BackendServer;
import com.example.yumingoffice.backend.SealSignEndpoints;

import com.facebook.soloader.SoLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The police ID check that the real-name liveness screen makes before it saves the real name. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class APIServiceTest {

    /**
     * Path of the photo sent with each check.
     */
    private String face;

    @Before
    public void setUp() throws Exception {
        SoLoader.setInTestMode();
        // Only this name and number pair is known to the back end.
        SealSignEndpoints.of(BackendServer.shared()).addCitizen("330106199003071236", "王五");
        // The photo is a four-byte temp file; only its path is passed.
        File file = File.createTempFile("face", ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[]{1, 2, 3, 4});
        out.close();
        face = file.getAbsolutePath();
        // The service is initialised with the application before any request.
        APIService.getInstance().init(RuntimeEnvironment.getApplication());
        Result<AccessToken> token = new Result<>();
        // The token from the configured key pair must be in hand before policeVerify is called.
        APIService.getInstance().initAccessTokenWithAkSk(token, Config.apiKey, Config.secretKey);
        assertNotNull(token.await().getAccessToken());
    }

    @Test
    public void theCheckScoresAMatchingNameAndNumberAndRefusesAWrongNumberOrName() throws Exception {
        Result<LivenessVsIdcardResult> match = new Result<>();
        APIService.getInstance().policeVerify("王五", "330106199003071236", face, match);
        // A match answers with a score of 92.5.
        assertEquals(92.5, match.await().getScore(), 0.01);

        Result<LivenessVsIdcardResult> badNumber = new Result<>();
        APIService.getInstance().policeVerify("王五", "330106199003071235", face, badNumber);
        badNumber.await();
        // A wrong number ends in onError with code 216600.
        assertEquals(216600, badNumber.error.getErrorCode());

        Result<LivenessVsIdcardResult> otherName = new Result<>();
        APIService.getInstance().policeVerify("赵六", "330106199003071236", face, otherName);
        otherName.await();
        // A known number with another name ends in onError with code 216601.
        assertEquals(216601, otherName.error.getErrorCode());
    }

    /** Collects the answer, which comes on the main thread. */
    static class Result<T> implements OnResultListener<T> {
        /**
         * Set by onResult; stays null when an error arrives.
         */
        T result;
        FaceException error;
        /**
         * Set by either callback; await stops once it is true.
         */
        boolean done;

        @Override
        public void onResult(T result) {
            this.result = result;
            done = true;
        }

        @Override
        public void onError(FaceException error) {
            this.error = error;
            done = true;
        }

        /**
         * Polls every 10 ms for up to 60 s, idling the main looper each time so the callback can
         * run. Returns the result, which is null on error.
         */
        T await() throws InterruptedException {
            for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end && !done; ) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // No callback within 60 s fails the test.
            if (!done) throw new AssertionError("no answer");
            return result;
        }
    }
}
