package com.dx.prilalia.model;

/**
 * One row of the charm-score rules dialog: what earns or costs charm, and by how much ("+2").
 */
public class CharmScoreRule {
    private String name;
    private String score;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
