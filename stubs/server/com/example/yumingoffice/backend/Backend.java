// Replacement for the app's back-end (the real one can't be had): its state, in memory.
package com.example.yumingoffice.backend;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** The server's data: users and the tokens issued to them. Every answer is computed from it. */
public class Backend {

    public static class User {
        public final String userId;
        public String mobile;
        public String userName;
        public final String userType;
        String password;

        User(String userId, String mobile, String password, String userName, String userType) {
            this.userId = userId;
            this.mobile = mobile;
            this.password = password;
            this.userName = userName;
            this.userType = userType;
        }
    }

    private final Map<String, User> usersByMobile = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private int nextUserId = 1;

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
}
