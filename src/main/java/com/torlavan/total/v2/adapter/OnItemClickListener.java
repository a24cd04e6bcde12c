/*
 * Click callback: NewsAdapter passes a news id, and NewsSliderAdapter passes a page position.
 */
package com.torlavan.total.v2.adapter;

public interface OnItemClickListener {
    void onItemClick(int id);
}
