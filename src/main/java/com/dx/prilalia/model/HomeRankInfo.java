package com.dx.prilalia.model;

/**
 * The ranking information shown on a profile page.
 */
public class HomeRankInfo {
}
