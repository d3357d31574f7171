package com.ralvalor.travel.bean;

/**
 * One cell of an image-picking grid, built locally. type 0 is a picked image (URL or local path)
 * with a delete button, 1 the "add" cell, 2 an image shown without a delete button.
 */
public class ImageBean {
    private String imageUrl;
    private int type;

    public String getImageUrl() {
        return imageUrl;
    }

    public int getType() {
        return type;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setType(int type) {
        this.type = type;
    }
}
