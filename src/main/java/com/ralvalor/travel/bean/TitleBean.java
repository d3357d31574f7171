package com.ralvalor.travel.bean;

/**
 * A section title row in a mixed list, built locally.
 */
public class TitleBean {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
