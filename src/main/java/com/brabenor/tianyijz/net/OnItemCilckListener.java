/*
 * Receives the adapter position of the tapped list row.
 */
package com.brabenor.tianyijz.net;

public interface OnItemCilckListener {
    void setOnItemCilckListener(int position);
}
