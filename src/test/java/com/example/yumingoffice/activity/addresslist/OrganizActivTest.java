/*
 * Checks the organisation screen, which reuses one ListView for two levels. It first lists
 * departments with their head counts; tapping one swaps in a PersonAdapter of its employees and
 * adds a breadcrumb. Tapping an employee starts the colleague card with that employee as the
 * "bean" extra, and tapping the root crumb returns to the departments. Each test logs in its own
 * user on the shared backend and rebuilds the company, and waitUntil from the address-book test
 * polls the main looper until the loads land.
 */
package com.example.yumingoffice.activity.addresslist;

import android.os.Looper;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.adapter.addresslist.PersonAdapter;
import com.example.yumingoffice.backend.Backend;
import com.example.yumingoffice.backend.BackendServer;
import com.example.yumingoffice.baen.AddressOrganizBean;
import com.example.yumingoffice.baen.QueryEmpListBean;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.view.HorizontalListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static com.example.yumingoffice.activity.addresslist.AddressListActivTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Browsing by department: departments with head counts, a department's employees, the breadcrumb back to the top. */
@RunWith(RobolectricTestRunner.class)
public class OrganizActivTest {

    /** Runs what clicks left queued (ButterKnife re-enables clicks from the main looper); empties the address book. */
    @After
    public void idleMainLooper() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        BackendServer.shared().backend().clearCompany();
    }


    @Test
    public void departmentsOpenTheirEmployeesWhoOpenTheirCardAndTheRootCrumbGoesBack() throws Exception {
        BackendServer server = BackendServer.shared();
        server.backend().addUser("13922220000", "pw222222", "管理员");
        Application app = RuntimeEnvironment.getApplication();
        // Each test logs in with its own phone number, so the users added by different tests never
        // collide on the shared backend.
        UserPrefs2.getInstance(app).setToken(server.backend().login("13922220000", "pw222222"));
        Backend book = server.backend();
        // Clears the company so the top level holds exactly the departments added here.
        book.clearCompany();
        long dev = book.addDept(0, "研发部");
        book.addEmployee(dev, "张三", "13800000003", "zhangsan@corp.test", "1");
        book.addEmployee(dev, "王五", "13800000005", "wangwu@corp.test", "1");
        book.addEmployee(book.addDept(0, "财务部"), "李四", "13800000004", "lisi@corp.test", "2");

        final OrganizActiv activity = Robolectric.buildActivity(OrganizActiv.class).setup().get();
        final ListView list = activity.findViewById(R.id.listview);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Two top-level departments, 研发部 and 财务部, both created under parent 0.
                return list.getAdapter().getCount() == 2;
            }
        });
        AddressOrganizBean.DataBean first = (AddressOrganizBean.DataBean) list.getAdapter().getItem(0);
        // The head count is 2 because 张三 and 王五 were both added to 研发部.
        assertEquals("研发部 2", first.getDeptName() + " " + first.getPeoples());

        // Position 0 is 研发部; the click loads its employees into the same ListView.
        list.performItemClick(null, 0, 0);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The list counts as switched once its adapter class is PersonAdapter rather than
                // the department adapter.
                return list.getAdapter() instanceof PersonAdapter;
            }
        });
        assertEquals(2, list.getAdapter().getCount());
        HorizontalListView crumbs = activity.findViewById(R.id.flowLayout);
        // Two crumbs: the root and the department just opened.
        assertEquals(2, crumbs.getAdapter().getCount());

        // Position 1 is 王五, the second employee added to 研发部.
        list.performItemClick(null, 1, 1);
        Intent card = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonalInfoActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("王五", ((QueryEmpListBean.DataBean) card.getSerializableExtra("bean")).getUserName());

        // The root crumb at position 0 drops the department crumb and brings back the department
        // list.
        crumbs.performItemClick(null, 0, 0);
        assertEquals(1, crumbs.getAdapter().getCount());
        // Position 1 of the restored list is 财务部, the second department added.
        assertEquals("财务部", ((AddressOrganizBean.DataBean) list.getAdapter().getItem(1)).getDeptName());
    }

    @Test
    public void anEmployeeWithoutANumberIsListedWithoutTheCallIcon() throws Exception {
        BackendServer server = BackendServer.shared();
        server.backend().addUser("13922220001", "pw222222", "管理员");
        UserPrefs2.getInstance(RuntimeEnvironment.getApplication()).setToken(server.backend().login("13922220001", "pw222222"));
        Backend book = server.backend();
        book.clearCompany();
        long dev = book.addDept(0, "研发部");
        book.addEmployee(dev, "张三", "13800000003", "zhangsan@corp.test", "1");
        // An employee added with a null mobile, to check how a row shows a missing number.
        book.addEmployee(dev, "赵六", null, "zhaoliu@corp.test", "1");

        final OrganizActiv activity = Robolectric.buildActivity(OrganizActiv.class).setup().get();
        final ListView list = activity.findViewById(R.id.listview);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Only one department, 研发部, exists in this company.
                return list.getAdapter().getCount() == 1;
            }
        });
        list.performItemClick(null, 0, 0);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() instanceof PersonAdapter;
            }
        });
        View first = list.getAdapter().getView(0, null, list);
        assertEquals(View.VISIBLE, first.findViewById(R.id.img_call).getVisibility());
        // Passing the first row back in as convertView makes the adapter reuse it, so this checks
        // that the call icon shown for 张三 is hidden again for 赵六.
        View second = list.getAdapter().getView(1, first, list); // the row recycled for 赵六
        assertEquals("赵六", ((TextView) second.findViewById(R.id.tv_bumen)).getText().toString());
        // A null mobile is shown as empty text.
        assertEquals("", ((TextView) second.findViewById(R.id.tv_per_numb)).getText().toString());
        assertEquals(View.GONE, second.findViewById(R.id.img_call).getVisibility());
    }
}
