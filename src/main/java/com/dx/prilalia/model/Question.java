/*
 * Holds a question read with Gson: the JSON key subject fills title, answer fills answer_index,
 * and options is matched by its field name.
 */
package com.dx.prilalia.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Question {
    @SerializedName("subject")
    private String title;

    public int getAnswer_index() {
        return answer_index;
    }

    public List<String> getOptions() {
        return options;
    }

    public String getTitle() {
        return title;
    }

    public void setAnswer_index(int answer_index) {
        this.answer_index = answer_index;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * If the answer key is missing, answer_index stays 0, which cannot be told apart from a real
     * value of 0.
     */
    @SerializedName("answer")
    private int answer_index;

    private List<String> options;
}
