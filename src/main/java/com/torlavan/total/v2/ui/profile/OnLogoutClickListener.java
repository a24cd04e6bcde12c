/*
 * Callback contract with two hooks, one for a logout tap and one for a delete tap.
 */
package com.torlavan.total.v2.ui.profile;

public interface OnLogoutClickListener {
    public void logoutClicked();
    public void deleteClicked();
}
