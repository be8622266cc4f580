// Replacement for the app's back-end (the real one can't be had): its state, in memory.
package com.example.yumingoffice.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The server's data: users and the tokens issued to them, and the company's departments and employees
 * (one list that the address book, the seal flows and the finance forms all read). Every answer is
 * computed from it.
 */
public class Backend {

    public static class User {
        public final String userId;
        public String mobile;
        public String userName;
        public final String userType;
        public String userEmail;
        /** "1" male, "2" female. */
        public String sex;
        /** The employee's department, 0 for none. */
        public long deptId;
        String password;

        User(String userId, String mobile, String password, String userName, String userType) {
            this.userId = userId;
            this.mobile = mobile;
            this.password = password;
            this.userName = userName;
            this.userType = userType;
        }
    }

    /** A department of the company; parentId 0 is the top level. */
    public static class Dept {
        public final long deptId;
        public final long parentId;
        public final String deptName;

        Dept(long deptId, long parentId, String deptName) {
            this.deptId = deptId;
            this.parentId = parentId;
            this.deptName = deptName;
        }
    }

    private final Map<String, User> usersByMobile = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final List<Dept> depts = new ArrayList<>();
    private final List<User> employees = new ArrayList<>();
    private int nextUserId = 1;
    private long nextDeptId = 1;

    /** Creates a user who can log in with this phone number and password. */
    public synchronized User addUser(String mobile, String password, String userName) {
        User user = new User(String.valueOf(nextUserId++), mobile, password, userName, "1");
        usersByMobile.put(mobile, user);
        return user;
    }

    /** Checks the stored password and issues a new token, or returns null. */
    public synchronized String login(String mobile, String password) {
        User user = usersByMobile.get(mobile);
        if (user == null || password == null || !password.equals(user.password)) {
            return null;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        usersByToken.put(token, user);
        return token;
    }

    /** The user who logs in with this phone number, or null. */
    public synchronized User userByMobile(String mobile) {
        return usersByMobile.get(mobile);
    }

    /** The user with this id (the job number a personal card's QR address ends with), or null. */
    public synchronized User userById(String userId) {
        for (User user : usersByMobile.values()) {
            if (user.userId.equals(userId)) {
                return user;
            }
        }
        return null;
    }

    /** Moves the user's login to another phone number. */
    public synchronized void changeMobile(User user, String mobile) {
        usersByMobile.remove(user.mobile);
        user.mobile = mobile;
        usersByMobile.put(mobile, user);
    }

    /** The user a token was issued to, or null for an unknown token. */
    public synchronized User userOf(String token) {
        return token == null ? null : usersByToken.get(token);
    }

    /** Adds a department under the parent (0: top level) and returns its id. */
    public synchronized long addDept(long parentId, String deptName) {
        depts.add(new Dept(nextDeptId, parentId, deptName));
        return nextDeptId++;
    }

    /** Lists the user as an employee of the department (0: none). */
    public synchronized void addEmployee(User user, long deptId) {
        user.deptId = deptId;
        employees.add(user);
    }

    /** Adds an employee of the department who has no login; sex "1" male, "2" female. */
    public synchronized User addEmployee(long deptId, String userName, String mobile, String userEmail, String sex) {
        User user = new User(String.valueOf(nextUserId++), mobile, null, userName, "1");
        user.userEmail = userEmail;
        user.sex = sex;
        addEmployee(user, deptId);
        return user;
    }

    /** Forgets the departments and employees. */
    public synchronized void clearCompany() {
        depts.clear();
        employees.clear();
    }

    public synchronized List<Dept> deptsUnder(long parentId) {
        List<Dept> list = new ArrayList<>();
        for (Dept dept : depts) {
            if (dept.parentId == parentId) {
                list.add(dept);
            }
        }
        return list;
    }

    public synchronized Dept dept(long deptId) {
        for (Dept dept : depts) {
            if (dept.deptId == deptId) {
                return dept;
            }
        }
        return null;
    }

    /** The employees of the department, or of the whole company for null. */
    public synchronized List<User> employees(Long deptId) {
        List<User> list = new ArrayList<>();
        for (User user : employees) {
            if (deptId == null || user.deptId == deptId) {
                list.add(user);
            }
        }
        return list;
    }

    /** The employee with this user id, or null. */
    public synchronized User employee(String userId) {
        for (User user : employees) {
            if (user.userId.equals(userId)) {
                return user;
            }
        }
        return null;
    }
}
