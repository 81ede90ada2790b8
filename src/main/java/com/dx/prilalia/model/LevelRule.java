package com.dx.prilalia.model;

/**
 * One charm level as the level list shows it: the level, its image (a drawable id), its name and
 * the score text that reaches it.
 */
public class LevelRule {
    private int level;
    private int img;
    private String name;
    private String score;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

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
