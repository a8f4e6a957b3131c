/*
 * Holds the page list that Gson reads from a chapter's "pages" key; addPage appends to the same
 * mutable list that getPages returns.
 */
package com.belbetix.happyhallows.book.client;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ChapterContents {
    @SerializedName("pages")
    private List<GuideBook.Page> pages = new ArrayList<>();

    public List<GuideBook.Page> getPages() {
        return pages;
    }

    public void addPage(GuideBook.Page page) {
        this.pages.add(page);
    }
}
