// Replacement for the app's back-end: the company address book (departments and employees).
package com.example.yumingoffice.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * com.shuige.business.getDeptList (the departments under a parent "pId", 0 for the top level) and
 * com.shuige.business.getEmpList (the employees of a department "deptId", or of the whole company, without
 * the caller), answered in AddressOrganizBean's and QueryEmpListBean's shapes from the company's departments
 * and employees in {@link Backend}. The address book, the seal and leave approver pickers, the mail contacts
 * and the finance department picker all read these two.
 */
public class AddressBookEndpoints {

    static void register(BackendServer server) {
        server.on("com.shuige.business.getDeptList", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                List<Map<String, Object>> answer = new ArrayList<>();
                for (Backend.Dept dept : request.backend.deptsUnder(parseLong(request.param("pId")))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("deptId", String.valueOf(dept.deptId));
                    row.put("deptName", dept.deptName);
                    row.put("pId", dept.parentId);
                    row.put("peoples", String.valueOf(request.backend.employees(dept.deptId).size()));
                    answer.add(row);
                }
                return Answers.ok(answer);
            }
        });
        server.on("com.shuige.business.getEmpList", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                String deptId = request.param("deptId");
                List<Map<String, Object>> answer = new ArrayList<>();
                for (Backend.User emp : request.backend.employees(deptId == null || deptId.isEmpty() ? null : Long.parseLong(deptId))) {
                    if (emp != request.user()) {
                        Backend.Dept dept = request.backend.dept(emp.deptId);
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("userId", emp.userId);
                        row.put("userName", emp.userName);
                        row.put("mobile", emp.mobile);
                        row.put("userEmail", emp.userEmail);
                        row.put("sex", emp.sex);
                        row.put("deptName", dept == null ? null : dept.deptName);
                        row.put("deptId", String.valueOf(emp.deptId));
                        answer.add(row);
                    }
                }
                return Answers.ok(answer);
            }
        });
    }

    private static long parseLong(String value) {
        return value == null || value.isEmpty() ? 0 : Long.parseLong(value);
    }
}
