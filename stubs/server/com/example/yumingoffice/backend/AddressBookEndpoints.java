// Replacement for the app's back-end: the company address book (departments and employees).
package com.example.yumingoffice.backend;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * com.shuige.business.getDeptList (the departments under a parent "pId", 0 for the top level) and
 * com.shuige.business.getEmpList (the employees of a department "deptId", or of the whole company),
 * answered in AddressOrganizBean's and QueryEmpListBean's shapes from the departments and employees
 * added with {@link #addDept} and {@link #addEmployee}.
 */
public class AddressBookEndpoints {

    private static final Map<BackendServer, AddressBookEndpoints> books = new WeakHashMap<>();

    private final List<Map<String, Object>> depts = new ArrayList<>();
    private final List<Map<String, Object>> employees = new ArrayList<>();
    private long nextDeptId = 1;

    static void register(BackendServer server) {
        AddressBookEndpoints book = new AddressBookEndpoints();
        books.put(server, book);
        book.answerFirst(server);
    }

    /**
     * The address book that a server answers from. Other parts serve the same two methods from their own
     * state (the seal approvers, the finance departments) and may register after this one: while this book
     * has entries it answers them, else the handler it found registered does.
     */
    public static synchronized AddressBookEndpoints of(BackendServer server) {
        AddressBookEndpoints book = books.get(server);
        book.answerFirst(server);
        return book;
    }

    @SuppressWarnings("unchecked")
    private void answerFirst(BackendServer server) {
        Map<String, GatewayHandler> handlers;
        try {
            Field field = BackendServer.class.getDeclaredField("handlers");
            field.setAccessible(true);
            handlers = (Map<String, GatewayHandler>) field.get(server);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        for (final String method : new String[]{"com.shuige.business.getDeptList", "com.shuige.business.getEmpList"}) {
            final GatewayHandler other = handlers.get(method);
            if (other instanceof BookHandler) {
                continue;
            }
            server.on(method, new BookHandler() {
                @Override
                public Object handle(GatewayRequest request) {
                    if (employees.isEmpty() && depts.isEmpty() && other != null) {
                        return other.handle(request);
                    }
                    return Answers.ok(method.endsWith("getDeptList") ? deptsUnder(parseLong(request.param("pId")))
                            : employeesOf(request.param("deptId")));
                }
            });
        }
    }

    private interface BookHandler extends GatewayHandler {
    }

    /** Removes every department and employee. */
    public synchronized void clear() {
        depts.clear();
        employees.clear();
    }

    /** Adds a department under the parent (0: top level) and returns its id. */
    public synchronized long addDept(long parentId, String deptName) {
        Map<String, Object> dept = new LinkedHashMap<>();
        long deptId = nextDeptId++;
        dept.put("deptId", String.valueOf(deptId));
        dept.put("deptName", deptName);
        dept.put("pId", parentId);
        depts.add(dept);
        return deptId;
    }

    /** Adds an employee of the department; sex "1" male, "2" female. */
    public synchronized void addEmployee(long deptId, String userName, String mobile, String userEmail, String sex) {
        Map<String, Object> emp = new LinkedHashMap<>();
        emp.put("userId", String.valueOf(employees.size() + 1));
        emp.put("userName", userName);
        emp.put("mobile", mobile);
        emp.put("userEmail", userEmail);
        emp.put("sex", sex);
        emp.put("deptName", deptName(deptId));
        emp.put("deptId", String.valueOf(deptId));
        employees.add(emp);
    }

    private synchronized List<Map<String, Object>> deptsUnder(long parentId) {
        List<Map<String, Object>> answer = new ArrayList<>();
        for (Map<String, Object> dept : depts) {
            if (((Long) dept.get("pId")) == parentId) {
                Map<String, Object> row = new LinkedHashMap<>(dept);
                row.put("peoples", String.valueOf(employeesOf((String) dept.get("deptId")).size()));
                answer.add(row);
            }
        }
        return answer;
    }

    private synchronized List<Map<String, Object>> employeesOf(String deptId) {
        List<Map<String, Object>> answer = new ArrayList<>();
        for (Map<String, Object> emp : employees) {
            if (deptId == null || deptId.isEmpty() || deptId.equals(emp.get("deptId"))) {
                answer.add(emp);
            }
        }
        return answer;
    }

    private String deptName(long deptId) {
        for (Map<String, Object> dept : depts) {
            if (dept.get("deptId").equals(String.valueOf(deptId))) {
                return (String) dept.get("deptName");
            }
        }
        return null;
    }

    private static long parseLong(String value) {
        return value == null || value.isEmpty() ? 0 : Long.parseLong(value);
    }
}
