/*
 * Single-method callback that hands one String id to its implementer.
 */
package com.example.onlyrunone.onlybean;

/**
 * 返回id
 */
public interface ResultID {
    void resultID(String id);


}
