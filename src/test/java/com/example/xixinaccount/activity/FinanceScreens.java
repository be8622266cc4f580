/*
 * Scaffolding shared by the finance screen tests. The constructor resets the company on the shared
 * backend, adds three departments and three fresh users, and gives the head role "1" and the
 * accountant role "2". It also logs the applicant in, so screens send the applicant's token. Some
 * helpers call the finance API directly (submit, act, addFolderInvoice). The others drive screens
 * under Robolectric: start and next build activities from intents, pick opens a picker and passes
 * its result back by hand, and waitUntil runs the main looper until a condition holds. click and
 * start both drain the main looper before returning.
 */
package com.example.xixinaccount.activity;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.seals.SealJobs;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;
import com.example.xixinaccount.bean.InvoiceInfoBean;
import org.robolectric.shadows.ShadowDialog;

import com.example.yumingoffice.backend.FinanceEndpoints;
import com.example.yumingoffice.backend.Backend;
import com.example.yumingoffice.backend.BackendServer;
import com.example.yumingoffice.uitl.UserPrefs2;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import com.example.xixinaccount.bean.AddAccountBean;
import com.example.xixinaccount.bean.AddDrawMoneyBean;
import com.example.xixinaccount.bean.AddPayMoneyBean;
import com.example.xixinaccount.bean.request.OperationBean;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.net.FinanceApi;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the finance screen tests share: a server with three departments, a logged-in applicant and two approvers. */
class FinanceScreens {

    /**
     * A static counter appended to each name, so users stay distinct across every FinanceScreens
     * made in one run.
     */
    private static int users;
    final Backend backend;
    final FinanceEndpoints finance;
    final Backend.User applicant, head, accountant;
    final String applicantToken, headToken, accountantToken;

    FinanceScreens() throws Exception {
        BackendServer server = BackendServer.shared();
        backend = server.backend();
        finance = FinanceEndpoints.of(server);
        backend.clearCompany();
        // The three department names the pickers in the tests look for.
        for (String dept : new String[]{"行政部", "财务部", "技术部"}) {
            backend.addDept(0, dept);
        }
        applicant = user("小王");
        head = user("李主管");
        accountant = user("张会计");
        // Head and accountant get finance roles "1" and "2"; the tests choose them in that order
        // for approver rows 0 and 1.
        finance.addRoleUser("1", head);
        finance.addRoleUser("2", accountant);
        // All three log in now, so act can later work as head or accountant while the screens keep
        // the applicant's session.
        applicantToken = backend.login(applicant.mobile, "pw");
        headToken = backend.login(head.mobile, "pw");
        accountantToken = backend.login(accountant.mobile, "pw");
        logIn(applicantToken);
    }

    /** The applicant's request of a flow type ("5", "6" or "7") sent to the head and then the accountant; its id. */
    String submit(String flowType, String title, String total) throws Exception {
        // Requests go straight through the app's finance API with the applicant's token, without
        // any screen.
        FinanceApi api = HttpUtil.get_Account(RuntimeEnvironment.getApplication());
        // The approver ids are parsed from the string user ids, head first, so the server records
        // head and then accountant.
        List<Integer> approvers = Arrays.asList(Integer.parseInt(head.userId), Integer.parseInt(accountant.userId));
        // Flow "7" sends a draw-money bean and "6" a payment with a fixed payee. Anything else,
        // "5" included, sends a reimbursement.
        if ("7".equals(flowType)) {
            AddDrawMoneyBean bean = new AddDrawMoneyBean("1.0.0");
            bean.setTitle(title);
            bean.setTotalMoney(total);
            bean.setApproverIds(approvers);
            api.addDrawMoney(bean, applicantToken).execute();
        } else if ("6".equals(flowType)) {
            AddPayMoneyBean bean = new AddPayMoneyBean("1.0.0");
            bean.setTitle(title);
            bean.setTotalMoney(total);
            bean.setReceiverName("某某文具店");
            bean.setApproverIds(approvers);
            api.addPayMoney(bean, applicantToken).execute();
        } else {
            AddAccountBean bean = new AddAccountBean("1.0.0");
            bean.setTitle(title);
            bean.setTotalMoney(total);
            bean.setApproverIds(approvers);
            api.addReimbursement(bean, applicantToken).execute();
        }
        // execute() waited for the answer, so the last apply on the server is taken as this
        // request's, and its id is returned as text.
        List<FinanceEndpoints.Apply> applies = finance.applies();
        return String.valueOf(applies.get(applies.size() - 1).id);
    }

    /** An approval action (agree, refuse ...) taken outside the screens under test. */
    void act(String method, String applyId, String token) throws Exception {
        // Only the apply id is set; the method argument names the operation, and the token chooses
        // who performs it.
        OperationBean bean = new OperationBean("1.0.0");
        bean.setApplyId(applyId);
        HttpUtil.get_Account(RuntimeEnvironment.getApplication()).submitOperation(method, bean, token).execute();
    }

    /** Chooses the head and then the accountant as the form's two approvers, submits, and returns what the server got. */
    FinanceEndpoints.Apply submitToHeadAndAccountant(final Activity form, RecyclerView approverList) throws Exception {
        click(row(approverList, 0).findViewById(R.id.img_person));
        pick(form, SelectApproverActivity.class, head.userName);
        click(row(approverList, 1).findViewById(R.id.img_person));
        pick(form, SelectApproverActivity.class, accountant.userName);
        // tap keeps the submit clear of the button's one-second guard.
        tap(form.findViewById(R.id.tv_submit));
        // The server's last apply is read only after the form finishes.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return form.isFinishing();
            }
        });
        return finance.applies().get(finance.applies().size() - 1);
    }

    /** An invoice of the applicant's folder, for a form to pick. */
    void addFolderInvoice(String amount) throws Exception {
        // The invoice details are fixed; only the amount changes from test to test.
        InvoiceInfoBean invoice = new InvoiceInfoBean("1.0.0");
        invoice.setEinvoiceType("10");
        invoice.setEinvoiceNumber("87654321");
        invoice.setIssueTime("2023-01-05");
        invoice.setAmount(amount);
        invoice.setEinvoiceFile("upload/fapiao.jpg");
        HttpUtil.get_Account(RuntimeEnvironment.getApplication()).addInvoice(invoice, applicantToken).execute();
    }

    /** Takes the folder's one invoice through the form's add-picture choice, and confirms it. */
    static void pickFolderInvoice(Activity form, View addPicture) throws Exception {
        click(addPicture);
        // The add-picture choice is an AlertDialog list, and position 1 is the entry that opens
        // the invoice folder.
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(choices, 1, 1);
        final InvoiceFolderActivity folder = next(form, InvoiceFolderActivity.class);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The folder is expected to hold exactly the one invoice added.
                return folder.recyclerView.getAdapter().getItemCount() == 1;
            }
        });
        click(row(folder.recyclerView, 0));
        // The invoice opens in AddInvoiceActivity, whose right header button confirms it; tap
        // spaces this click from the previous one.
        tap(next(folder, AddInvoiceActivity.class).findViewById(R.id.tv_right));
    }

    /**
     * A linear search that compares ids as text; it returns null when no apply has that id.
     */
    FinanceEndpoints.Apply apply(String id) {
        for (FinanceEndpoints.Apply apply : finance.applies()) {
            if (String.valueOf(apply.id).equals(id)) {
                return apply;
            }
        }
        return null;
    }

    private Backend.User user(String name) {
        // Each name gets the counter appended. In a first construction the users are 小王1, 李主管2 and
        // 张会计3, all with the password "pw" used by login.
        return backend.addUser(SealJobs.newMobile(), "pw", name + ++users);
    }

    /** The app's session: the token the screens send. */
    static void logIn(String token) {
        UserPrefs2.getInstance(RuntimeEnvironment.getApplication()).setToken(token);
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity to resumed, then idle runs what it posted.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller.get();
    }

    static <T extends Activity> T start(Class<T> type) {
        // The default intent names the type itself and carries no extras.
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Opens the screen the given one started last, with the intent it built. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent;
        // Each call takes one started intent off the record, so intents for other screens are
        // consumed until one for the wanted class appears. The assertion fails if none does.
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && !type.getName().equals(intent.getComponent().getClassName()));
        assertTrue("expected " + type.getSimpleName(), intent != null);
        return start(type, intent);
    }

    /** Opens the picker the caller started for a result, taps the row showing the text and hands the choice back. */
    static void pick(Activity caller, Class<? extends Activity> type, final String text) throws Exception {
        // The picker must have been started for a result, and its intent is built into the picker
        // screen.
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(type.getName(), request.intent.getComponent().getClassName());
        Activity picker = start(type, request.intent);
        // Every picker class is expected to declare a field named recyclerView itself;
        // getDeclaredField throws otherwise. Reflection reaches it whatever its access.
        Field field = type.getDeclaredField("recyclerView");
        field.setAccessible(true);
        final RecyclerView list = (RecyclerView) field.get(picker);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return rowShowing(list, text) != null;
            }
        });
        click(rowShowing(list, text));
        // Tapping a row must make the picker finish with its result.
        assertTrue(picker.isFinishing());
        // The result is passed to the caller by hand with the picker's result code and intent, and
        // idle then lets the caller handle it.
        shadowOf(caller).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    static View rowShowing(RecyclerView list, String text) {
        // Row views that findViewByPosition cannot return are skipped, and null means no row shows
        // the text.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (row != null && shows(row, text)) {
                return row;
            }
        }
        return null;
    }

    /**
     * A depth-first search for a TextView whose text equals the given one exactly.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, where Retrofit answers arrive, until the condition holds (60 s at most: a loaded machine is slow). */
    static void waitUntil(Callable<Boolean> condition) throws Exception {
        // The loop stops as soon as SealJobs.holds accepts the condition; otherwise it sleeps 10
        // ms and runs the looper again, for up to 60000 ms.
        for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end && !SealJobs.holds(condition); ) {
            Thread.sleep(10);
            idle();
        }
        // The condition is called once more, so a condition still false fails with "timed out".
        assertTrue("timed out", condition.call());
    }

    static void click(View view) {
        // performClick returns false when the view has no click listener, so clicking a view that
        // would ignore the click fails the test.
        assertTrue(view.performClick());
        idle();
    }

    /** Clicks a button that ThrottleTimer guards: it ignores a second tap within a second. */
    static void tap(View view) throws InterruptedException {
        // 1001 ms is just past the one-second window.
        Thread.sleep(1001);
        click(view);
    }

    /** The row views of a list once laid out. */
    static View row(RecyclerView list, int position) {
        // Measuring with unspecified specs and laying out at 1080 by 4000 gives room for many
        // rows; a position not laid out returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }
}
