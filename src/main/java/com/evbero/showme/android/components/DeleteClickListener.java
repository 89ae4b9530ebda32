/*
 * Callback for a delete tap that receives the item position pos.
 */
package com.evbero.showme.android.components;

public interface DeleteClickListener {
     void onClickDelete(int pos);
 }
