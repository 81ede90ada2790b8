/*
 * Holds a ranking summary made of a ranking, a people count, a reward and the int mine_in_rank.
 */
package com.dx.prilalia.model;

public class InviteRkInfo {
    private String ranking;
    /**
     * The ranking and people values are kept as Strings, while InviteRankUser keeps its people
     * count as an int.
     */
    private String people;
    private int reward;
    private int mine_in_rank;

    public int getMine_in_rank() {
        return mine_in_rank;
    }

    public String getPeople() {
        return people;
    }

    public String getRanking() {
        return ranking;
    }

    public int getReward() {
        return reward;
    }

    public void setMine_in_rank(int mine_in_rank) {
        this.mine_in_rank = mine_in_rank;
    }

    public void setPeople(String people) {
        this.people = people;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }
}
