/*
 * Exercises the states of a finance request through the app's own FinanceApi calls against the
 * shared in-process backend, without screens. setUp creates an applicant and two approvers,
 * registers the head under role 1 and the accountant under role 2, and logs all three in;
 * submitReimbursement names the head and then the accountant as approvers, so approval runs in
 * that order. The helpers wrap the calls: act posts an operation, detail reads a request's status
 * and trail, buttons lists the button keys a user is offered, and tasks counts a user's pending
 * approvals. Status values and button keys are compared as the server returns them.
 */
package com.example.xixinaccount;

import com.example.yumingoffice.activity.seals.SealJobs;

import com.example.xixinaccount.bean.AddAccountBean;
import com.example.xixinaccount.bean.AddDrawMoneyBean;
import com.example.xixinaccount.bean.FinanceInfoProcessBaseBean;
import com.example.xixinaccount.bean.request.OperationBean;
import com.example.yumingoffice.backend.FinanceEndpoints;
import com.example.yumingoffice.backend.Backend;
import com.example.yumingoffice.backend.BackendServer;
import com.example.yumingoffice.baen.BaseEntity;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.net.FinanceApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * The states a finance request moves through on each action (detail screens, AccountCommentActivity,
 * SelectPersonActivity's transfer), as the app's FinanceApi calls see them.
 */
@RunWith(RobolectricTestRunner.class)
public class FinanceRequestStatesTest {

    /**
     * Static, so names stay distinct across tests that share the backend: the first user made in a
     * run gets 1 appended to its name, the next 2, and so on.
     */
    private static int users;
    private FinanceApi api;
    private Backend backend;
    private FinanceEndpoints finance;
    private Backend.User head, accountant;
    private String applicant, headToken, accountantToken;

    @Before
    public void setUp() throws Exception {
        BackendServer server = BackendServer.shared();
        backend = server.backend();
        finance = FinanceEndpoints.of(server);
        // The FinanceApi the app itself builds, made from the test application.
        api = HttpUtil.get_Account(RuntimeEnvironment.getApplication());
        applicant = token(user("申请人"));
        head = user("主管");
        accountant = user("会计");
        finance.addRoleUser("1", head);
        finance.addRoleUser("2", accountant);
        headToken = token(head);
        accountantToken = token(accountant);
    }

    private Backend.User user(String name) {
        // Every user gets the password pw, which token() relies on when it logs a user in.
        return backend.addUser(SealJobs.newMobile(), "pw", name + ++users);
    }

    private String token(Backend.User user) {
        return backend.login(user.mobile, "pw");
    }

    private String submitReimbursement(String total) throws Exception {
        AddAccountBean bean = new AddAccountBean("1.0.0");
        bean.setTitle("差旅");
        bean.setTotalMoney(total);
        // Approver ids go as integers, so userId must parse as a number; the list order sets who
        // approves first.
        bean.setApproverIds(Arrays.asList(Integer.parseInt(head.userId), Integer.parseInt(accountant.userId)));
        // An empty list of lines; the request carries only its title and total.
        bean.setReimbrurseList(new ArrayList<AddAccountBean.ReimbrurseListBean>());
        // Code 0 marks success in all of these tests.
        assertEquals("0", api.addReimbursement(bean, applicant).execute().body().getCode());
        // Takes the first running entry as the new request's id; each test has a new applicant, so
        // requests from other tests do not appear here.
        List<FinanceInfoProcessBaseBean> mine = api.getApplies("run", new HashMap<String, String>(), applicant).execute().body().getData().getElements();
        return mine.get(0).getId();
    }

    private BaseEntity<FinanceInfoProcessBaseBean> act(String method, String applyId, String token) throws Exception {
        OperationBean bean = new OperationBean("1.0.0");
        bean.setApplyId(applyId);
        // Returns the whole response body so that tests can read either its code or its message.
        return api.submitOperation(method, bean, token).execute().body();
    }

    private FinanceInfoProcessBaseBean detail(String applyId, String token) throws Exception {
        Map<String, String> query = new HashMap<>();
        query.put("applyId", applyId);
        return api.getProcessDetail(query, token).execute().body().getData();
    }

    private List<String> buttons(String applyId, String token) throws Exception {
        List<String> keys = new ArrayList<>();
        // Keys are kept in the order the server sends them; the tests compare whole lists, so the
        // order matters.
        for (FinanceInfoProcessBaseBean.AppButtonOModelsBean button : detail(applyId, token).getAppButtonOModels()) {
            keys.add(button.getButtonkey());
        }
        return keys;
    }

    /**
     * Only the size of the user's turnTask list is used.
     */
    private int tasks(String token) throws Exception {
        return api.getTaskList("turnTask", new HashMap<String, String>(), token).execute().body().getData().getElements().size();
    }

    @Test
    public void aRequestGoesToEachApproverInTurnThenIsApprovedAndMarkedPaid() throws Exception {
        String id = submitReimbursement("120.50");
        assertEquals("9", detail(id, applicant).getStatus());
        assertEquals(Arrays.asList("1", "2", "3"), buttons(id, applicant));
        assertEquals(1, tasks(headToken));
        assertEquals(0, tasks(accountantToken));

        // The accountant is second in line, so acting before the head is refused with a message.
        assertEquals("不是当前审批人", act("agree", id, accountantToken).getMsg());
        assertEquals("0", act("agree", id, headToken).getCode());
        assertEquals("9", detail(id, applicant).getStatus());
        assertEquals(1, tasks(accountantToken));

        // Once the last approver agrees, the status goes from 9 to 1 and the accountant is offered
        // a different set of buttons.
        act("agree", id, accountantToken);
        assertEquals("1", detail(id, applicant).getStatus());
        assertEquals(Arrays.asList("8", "9", "13", "3"), buttons(id, accountantToken));
        // marketPay sets 7, moves the request into the applicant's finished list and adds a fourth
        // trail entry, read at index 3.
        act("marketPay", id, accountantToken);
        assertEquals("7", detail(id, applicant).getStatus());
        assertEquals(id, api.getApplies("over", new HashMap<String, String>(), applicant).execute().body().getData().getElements().get(0).getId());
        assertEquals("标记支付", detail(id, applicant).getApproveContents().get(3).getOperateDes());
    }

    @Test
    public void refusingReturningRevokingAndResubmittingSetTheirStates() throws Exception {
        String refused = submitReimbursement("10");
        // A refused request cannot be revoked; the server answers with a message instead of code
        // 0.
        act("refuse", refused, headToken);
        assertEquals("2", detail(refused, applicant).getStatus());
        assertEquals(Arrays.asList("14", "3"), buttons(refused, applicant));
        assertEquals("无法撤销", api.revokeProcess("cancel", operation(refused), applicant).execute().body().getMsg());

        String returned = submitReimbursement("20");
        act("back", returned, headToken);
        assertEquals("5", detail(returned, applicant).getStatus());
        // The edit carries only a new total; resubmitting moves the request from 5 to 3 and gives
        // the head approval buttons again.
        AddAccountBean again = new AddAccountBean("1.0.0");
        again.setTotalMoney("25");
        assertEquals("0", api.editReimbursement(returned, again, applicant).execute().body().getCode());
        assertEquals("3", detail(returned, applicant).getStatus());
        assertEquals(Arrays.asList("4", "5", "6", "7", "3"), buttons(returned, headToken));

        // A resubmitted request can be revoked; this sets 4 and removes it from the head's task
        // list.
        assertEquals("0", api.revokeProcess("cancel", operation(returned), applicant).execute().body().getCode());
        assertEquals("4", detail(returned, applicant).getStatus());
        assertEquals(0, tasks(headToken));
    }

    private OperationBean operation(String applyId) {
        OperationBean bean = new OperationBean("1.0.0");
        bean.setApplyId(applyId);
        return bean;
    }

    @Test
    public void aTransferredTaskGoesToTheNewApprover() throws Exception {
        String id = submitReimbursement("30");
        Backend.User deputy = user("代理");
        String deputyToken = token(deputy);
        // Lists the deputy's tasks once before the transfer; the count is not checked.
        tasks(deputyToken);
        OperationBean bean = operation(id);
        // The new approver travels in the operation bean as its string user id.
        bean.setNextApprover(deputy.userId);

        // The head, as current approver, transfers the task; it moves to the deputy, and the
        // deputy's agreement passes the request on to the accountant, the next approver in line.
        assertEquals("0", api.accountOperation("changeAssign", bean, headToken).execute().body().getCode());
        assertEquals(0, tasks(headToken));
        assertEquals(1, tasks(deputyToken));
        assertEquals("0", act("agree", id, deputyToken).getCode());
        assertEquals(1, tasks(accountantToken));
    }

    @Test
    public void aPaidAdvanceIsReimbursedUpToWhatRemains() throws Exception {
        AddDrawMoneyBean draw = new AddDrawMoneyBean("1.0.0");
        draw.setTitle("备用金");
        draw.setTotalMoney("100");
        // The accountant is the only approver of the advance, so one agreement approves it.
        draw.setApproverIds(Arrays.asList(Integer.parseInt(accountant.userId)));
        api.addDrawMoney(draw, applicant).execute();
        String id = api.getApplies("run", new HashMap<String, String>(), applicant).execute().body().getData().getElements().get(0).getId();
        act("agree", id, accountantToken);
        assertEquals(Arrays.asList("8", "13", "3"), buttons(id, accountantToken));
        act("marketPay", id, accountantToken);
        assertEquals(Arrays.asList("12", "3"), buttons(id, applicant));

        AddAccountBean tooMuch = new AddAccountBean("1.0.0");
        tooMuch.setTotalMoney("150");
        tooMuch.setApproverIds(Arrays.asList(Integer.parseInt(accountant.userId)));
        // A total of 150 against an advance of 100 is refused; the same bean is then resent with
        // 60, which is accepted and leaves 100 - 60 = 40.00 as the advance's sum.
        assertEquals("报销金额超过领款剩余", api.reimburseLoan(id, tooMuch, applicant).execute().body().getMsg());
        tooMuch.setTotalMoney("60");
        assertEquals("0", api.reimburseLoan(id, tooMuch, applicant).execute().body().getCode());
        assertEquals("40.00", detail(id, applicant).getSumMoney());
    }
}
