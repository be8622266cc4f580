/*
 * policeVerify yields this on success by mapping the reply onto these two doubles; a value absent
 * from the reply stays 0.0.
 */
package com.example.sealsignbao.realname.model;

/**
 * The answer of the police ID check: how well the face matches the ID photo and how likely it is
 * alive.
 */
public class LivenessVsIdcardResult {

    private double score;
    private double faceliveness;

    public double getScore() {
        return score;
    }

    public double getFaceliveness() {
        return faceliveness;
    }
}
