/*
 * Checks the colleague card, built from a DataBean passed in the "bean" extra. open builds that
 * bean and the activity, and choose taps the phone button, picks one option in the dialog that
 * appears and returns the intent the option started. One test covers dialling, texting and saving
 * to contacts, the other the avatar click with and without a picture path.
 */
package com.example.yumingoffice.activity.addresslist;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.seals.SealJobs;
import com.example.yumingoffice.baen.QueryEmpListBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A colleague's card: dial, text or save the number from the phone dialog; the avatar. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoActivityTest {

    /** Runs what clicks left queued (ButterKnife re-enables clicks from the main looper). */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }


    /**
     * The card reads everything from the intent's "bean" extra; pic is the avatar path, and null
     * means the colleague has no avatar.
     */
    private PersonalInfoActivity open(String pic) {
        QueryEmpListBean.DataBean bean = new QueryEmpListBean.DataBean();
        bean.setUserName("张三");
        bean.setMobile("13800000003");
        bean.setDeptName("研发部");
        bean.setUserEmail("zhangsan@corp.test");
        bean.setSex("1");
        bean.setUserPic(pic);
        return Robolectric.buildActivity(PersonalInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalInfoActivity.class).putExtra("bean", bean)).setup().get();
    }

    /**
     * Each call reopens the phone dialog, because a choice must dismiss it, and
     * getNextStartedActivity consumes the intent, so the calls don't see each other's intents.
     */
    private Intent choose(PersonalInfoActivity activity, int button) {
        activity.findViewById(R.id.address_mobile).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePhoneDialogDialsTextsOrSavesTheColleague() {
        // Built without an avatar, since this test only needs the phone actions.
        PersonalInfoActivity activity = open(null);
        SealJobs.draw(activity);
        assertTrue(SealJobs.showsWord(activity.findViewById(R.id.address_mobile))); // the phone button shows its word
        assertTrue(SealJobs.showsBackArrow(activity.findViewById(R.id.ic_headleft)));

        Intent dial = choose(activity, R.id.call_layout);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent's data is the bean's mobile behind the tel: scheme; the SMS intent below
        // uses smsto:.
        assertEquals("tel:13800000003", dial.getDataString());

        Intent sms = choose(activity, R.id.sendmsg_layout);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13800000003", sms.getDataString());

        Intent save = choose(activity, R.id.save_layout);
        // Saving uses the Contacts insert action, with the name and phone taken from the bean.
        assertEquals(ContactsContract.Intents.Insert.ACTION, save.getAction());
        assertEquals("张三", save.getStringExtra(ContactsContract.Intents.Insert.NAME));
        assertEquals("13800000003", save.getStringExtra(ContactsContract.Intents.Insert.PHONE));
    }

    @Test
    public void theAvatarOpensFullSizeOnlyWhenTheColleagueHasOne() {
        PersonalInfoActivity activity = open(null);
        activity.findViewById(R.id.personal_head).performClick();
        // The toast is checked only after the main looper has run the queued click work.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("暂无设置头像", ShadowToast.getTextOfLatestToast());

        // A second card, this time with an avatar path.
        activity = open("head/3.png");
        activity.findViewById(R.id.personal_head).performClick();
        Intent shower = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageShower.class.getName(), shower.getComponent().getClassName());
        // The full-size image URL holds the picture path followed by a token query parameter.
        assertEquals(true, shower.getStringExtra("url").contains("head/3.png?token="));
    }
}
