/*
 * Click callback that delivers an item's id together with its name.
 */
package com.torlavan.total.v2.adapter;

public interface OnStationClickListener {
    void onItemClicks(int id, String name);
}
