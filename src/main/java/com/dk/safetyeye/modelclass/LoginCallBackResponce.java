/*
 * A read-only holder: fields have getters and no setters, so their values come only from parsing
 * an answer into this object. Payload nests the account details under the payload key.
 */
package com.dk.safetyeye.modelclass;

/**
 * Body of the login and sign-up answers, and of their error bodies.
 */
public class LoginCallBackResponce {

    /**
     * The same class also parses error bodies, so this flag and message are read in both the
     * success and the failure paths.
     */
    private boolean result;
    private String message;
    private Payload payload;

    public boolean isResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public Payload getPayload() {
        return payload;
    }

    public static class Payload {
        private int id;
        private String role;
        private String username;
        private String email;
        /**
         * Kept as text, exactly as the answer gives it.
         */
        private String account_status;

        public int getId() {
            return id;
        }

        public String getRole() {
            return role;
        }

        public String getUsername() {
            return username;
        }

        public String getEmail() {
            return email;
        }

        public String getAccount_status() {
            return account_status;
        }
    }
}
