/*
 * Holds a single name string, the text SearchlsAdapter shows for each row.
 */
package com.example.administrator.free_will_android.bean;

public class SearchTextBean {
    String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
