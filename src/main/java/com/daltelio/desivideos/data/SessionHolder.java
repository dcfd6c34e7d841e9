/*
 * Process-wide singleton that holds one string, which starts empty and is replaced by each
 * setValue call.
 */
package com.daltelio.desivideos.data;

public class SessionHolder {

    private static SessionHolder instance = new SessionHolder();
    private String value = "";

    public static SessionHolder getInstance() {
        return instance;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
