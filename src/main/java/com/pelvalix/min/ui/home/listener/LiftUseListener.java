/*
 * Callback that hands a listener a single integer total.
 */
package com.pelvalix.min.ui.home.listener;

public interface LiftUseListener {
    public  void total(int count);

}
